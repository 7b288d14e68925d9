// Stands in for FirebaseApp: the default app's context.
package d4;

import android.content.Context;

public class f_2 {
    public static Context context;

    public static void f(Context context) {
        f_2.context = context.getApplicationContext();
    }
}
