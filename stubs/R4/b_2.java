// Stands in for Remote Config's settings writer into the metadata.
package R4;

import java.util.concurrent.Callable;

public class b_2 implements Callable<Object> {
    private final S4.n_2 metadata;
    private final h_2 settings;

    public b_2(c_2 remoteConfig, int kind, h_2 settings) {
        metadata = remoteConfig.i;
        this.settings = settings;
    }

    @Override
    public Object call() {
        synchronized (metadata.b) {
            return metadata.a.edit().putLong("fetch_timeout_in_seconds", settings.a)
                    .putLong("minimum_fetch_interval_in_seconds", settings.b).commit();
        }
    }
}
