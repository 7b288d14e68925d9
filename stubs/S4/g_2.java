// Stands in for Remote Config's fetch continuation with its throttle.
package S4;

import android.content.SharedPreferences;
import java.util.Map;
import m3.n_2;

public class g_2 implements m3.Continuation {
    private final j_2 handler;
    private final long minimumInterval;
    private final Map<String, String> headers;

    public g_2(j_2 handler, long minimumInterval, Map<String, String> headers) {
        this.handler = handler;
        this.minimumInterval = minimumInterval;
        this.headers = headers;
    }

    @Override
    public n_2 then(n_2 cached) throws Exception {
        SharedPreferences prefs = handler.metadata.a;
        long now = System.currentTimeMillis();
        long last = prefs.getLong("last_fetch_time_in_millis", -1L);
        // Throttles only on the minimum interval, unlike Remote Config, which also refuses fetches
        // while its backoff after throttled responses lasts.
        if (last >= 0 && now - last < minimumInterval * 1000L) return cached;
        try {
            f_2 config = handler.fetch(headers);
            synchronized (handler.metadata.b) {
                prefs.edit().putLong("last_fetch_time_in_millis", now).putInt("last_fetch_status", -1).commit();
            }
            return handler.e.e(config);
        } catch (Exception e) {
            synchronized (handler.metadata.b) {
                prefs.edit().putInt("last_fetch_status", 1).commit();
            }
            throw e;
        }
    }
}
