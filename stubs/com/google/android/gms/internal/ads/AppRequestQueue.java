// Stands in for Volley's RequestQueue (minified); the caller fills its fields.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import s1.d_2;
import s1.NetworkDispatcherThread;

public class AppRequestQueue extends RequestQueue {
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public final HashSet<Request<?>> currentRequests = new HashSet<>();
    public final PriorityBlockingQueue<Request<?>> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> networkQueue = new PriorityBlockingQueue<>();
    public final DiskBasedCache cache;
    public final BasicNetwork network;
    public final d_2 delivery = (d_2) getResponseDelivery();
    public final NetworkDispatcherThread[] dispatchers = new NetworkDispatcherThread[4];
    public Thread cacheDispatcher;

    public AppRequestQueue(DiskBasedCache cache, BasicNetwork network) {
        super(cache, network, 4, new d_2(new Handler(Looper.getMainLooper())));
        this.cache = cache;
        this.network = network;
        // Volley's finish() removes requests from its own private set; this listener does the same
        // for this public set, which Volley's add() never fills.
        addRequestFinishedListener(request -> {
            synchronized (currentRequests) {
                currentRequests.remove(request);
            }
        });
    }

    // Volley notifies request event listeners here; none are registered.
    public void sendRequestEvent() {
    }
}
