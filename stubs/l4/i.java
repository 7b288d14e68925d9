// Stands in for the app's remote config fetch listener.
package l4;

import android.util.Log;
import m3.n_2;

public class i implements m3.c_2 {
    public i(int kind) {
    }

    @Override
    public void onComplete(n_2 task) {
        Log.i("MyApplication", "Remote config fetch ended", task.getException());
    }
}
