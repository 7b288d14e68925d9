// Stands in for Remote Config: defaults f, fetched values g.e, settings i.
package R4;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class c_2 {
    private static c_2 instance;
    public final Context a = d4.f_2.context;
    public final Executor c = Executors.newSingleThreadExecutor();
    public final S4.ConfigCache f = new S4.ConfigCache();
    public final S4.n_2 i = new S4.n_2(a.getSharedPreferences("frc_settings", 0));
    public final S4.j_2 g = new S4.j_2(c, i);

    public static synchronized c_2 b() {
        if (instance == null || instance.a != d4.f_2.context) instance = new c_2();
        return instance;
    }

    /**
     * Fetched values win over defaults with no activation step, unlike Remote Config, which reads
     * activated values and then defaults.
     */
    public String getString(String key) {
        for (S4.f_2 config : new S4.f_2[] {g.e.config, f.config}) {
            if (config != null && config.a.has(key)) return config.a.optString(key);
        }
        return "";
    }
}
