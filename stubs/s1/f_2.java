// Stands in for Volley's NetworkDispatcher (minified).
package s1;

import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.google.android.gms.internal.ads.S3_2;
import com.google.android.gms.internal.measurement.M1_2;
import java.util.concurrent.PriorityBlockingQueue;

public class f_2 extends NetworkDispatcher {
    public volatile boolean y;
    private boolean quitting;

    public f_2(PriorityBlockingQueue<Request<?>> queue, M1_2 network, S3_2 cache, d_2 delivery) {
        super(queue, network, cache, delivery);
    }

    @Override
    public void interrupt() {
        if (y && !quitting) {
            quitting = true;
            quit();
        }
        super.interrupt();
    }
}
