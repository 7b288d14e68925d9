// Stands in for Remote Config's fetch handler; server URL: system property "remote.config.url".
package S4;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executor;
import org.json.JSONObject;

public class j_2 {
    public static final long i = 43200L;
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};
    public final Map<String, String> h = new HashMap<>();
    public final ConfigCache e = new ConfigCache();
    public final Executor c;
    final n_2 metadata;

    public j_2(Executor c, n_2 metadata) {
        this.c = c;
        this.metadata = metadata;
    }

    /**
     * Parses the whole GET response as the values, unlike Remote Config, which POSTs to its
     * backend and reads an entries object.
     */
    f_2 fetch(Map<String, String> headers) throws Exception {
        String url = System.getProperty("remote.config.url");
        if (url == null) throw new IOException("Offline: no server set");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int timeout = (int) metadata.a.getLong("fetch_timeout_in_seconds", 60L) * 1000;
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        headers.forEach(connection::setRequestProperty);
        try (InputStream in = connection.getInputStream()) {
            return new f_2(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
        }
    }
}
