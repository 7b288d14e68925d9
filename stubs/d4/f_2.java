// Stands in for FirebaseApp: initialises the default app with the application's context.
package d4;

import android.content.Context;

public class f_2 {
    public static f_2 instance;
    public final Context context;

    private f_2(Context context) {
        this.context = context;
    }

    public static f_2 f(Context context) {
        instance = new f_2(context.getApplicationContext());
        return instance;
    }
}
