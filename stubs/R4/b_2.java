// Stands in for Firebase Remote Config's settings writer: stores the settings in the metadata preferences.
package R4;

import java.util.concurrent.Callable;

public class b_2 implements Callable<Object> {
    private final c_2 remoteConfig;
    private final h_2 settings;

    public b_2(c_2 remoteConfig, int kind, h_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Object call() {
        S4.n_2 metadata = remoteConfig.i;
        synchronized (metadata.b) {
            metadata.a.edit().putLong("fetch_timeout_in_seconds", settings.a)
                    .putLong("minimum_fetch_interval_in_seconds", settings.b).commit();
        }
        return null;
    }
}
