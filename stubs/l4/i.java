// Stands in for the app's remote config fetch listener: logs how the fetch ended.
package l4;

import android.util.Log;

import m3.n_2;

public class i implements m3.c_2 {
    public i(int kind) {
    }

    @Override
    public void onComplete(n_2 task) {
        if (task.getException() == null) {
            Log.d("MyApplication", "Remote config fetched");
        } else {
            Log.w("MyApplication", "Remote config fetch failed", task.getException());
        }
    }
}
