// Stands in for Volley's NetworkDispatcher (minified).
package s1;

import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * With quitRequested set, interrupt also calls quit, whereas Volley's NetworkDispatcher keeps
 * running after an interrupt until quit is called.
 */
public class NetworkDispatcherThread extends NetworkDispatcher {
    public volatile boolean quitRequested;
    private boolean quitting;

    public NetworkDispatcherThread(PriorityBlockingQueue<Request<?>> queue, BasicNetwork network, DiskBasedCache cache, d_2 delivery) {
        super(queue, network, cache, delivery);
    }

    @Override
    public void interrupt() {
        if (quitRequested && !quitting) {
            quitting = true;
            quit();
        }
        super.interrupt();
    }
}
