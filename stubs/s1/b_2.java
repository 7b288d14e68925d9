// Stands in for Volley's CacheDispatcher (minified); b() quits.
package s1;

import com.android.volley.CacheDispatcher;
import com.android.volley.Request;
import com.google.android.gms.internal.ads.S3_2;
import java.util.concurrent.PriorityBlockingQueue;

public class b_2 extends CacheDispatcher {
    public b_2(PriorityBlockingQueue<Request<?>> cacheQueue, PriorityBlockingQueue<Request<?>> networkQueue, S3_2 cache, d_2 delivery) {
        super(cacheQueue, networkQueue, cache, delivery);
    }

    public void b() {
        quit();
    }
}
