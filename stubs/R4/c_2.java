// Stands in for Firebase Remote Config of the default app: defaults (f), fetched values (g.e), settings (i).
package R4;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import S4.ConfigCache;

public class c_2 {
    private static c_2 instance;
    public final Context a;
    public final Executor c = Executors.newSingleThreadExecutor();
    public final ConfigCache f = new ConfigCache();
    public final S4.n_2 i;
    public final S4.j_2 g;

    private c_2(Context context) {
        a = context;
        i = new S4.n_2(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
        g = new S4.j_2(c, i);
    }

    public static synchronized c_2 b() {
        Context context = d4.f_2.instance.context;
        if (instance == null || instance.a != context) {
            instance = new c_2(context);
        }
        return instance;
    }

    public String getString(String key) {
        for (S4.f_2 config : new S4.f_2[] {g.e.config, f.config}) {
            if (config != null && config.a.has(key)) {
                return config.a.optString(key);
            }
        }
        return "";
    }
}
