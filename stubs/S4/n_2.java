// Stands in for Remote Config's metadata: preferences and their lock.
package S4;

import android.content.SharedPreferences;

public class n_2 {
    public final SharedPreferences a;
    public final Object b = new Object();

    public n_2(SharedPreferences a) {
        this.a = a;
    }
}
