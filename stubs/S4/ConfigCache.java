// Stands in for Remote Config's config cache.
package S4;

import m3.n_2;

public class ConfigCache {
    public volatile f_2 config;

    public n_2 e(f_2 config) {
        this.config = config;
        return d4.b_2.v(config);
    }

    public n_2 b() {
        return d4.b_2.v(config);
    }
}
