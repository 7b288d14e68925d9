// Stands in for Volley's RequestQueue (minified); the caller fills its fields.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.gms.internal.measurement.M1_2;
import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import s1.d_2;
import s1.f_2;
import t1.c_2;

public class H3_2 extends RequestQueue {
    public final AtomicInteger a = new AtomicInteger();
    public final HashSet<Request<?>> b = new HashSet<>();
    public final PriorityBlockingQueue<Request<?>> c = new Queue();
    public final PriorityBlockingQueue<Request<?>> d = new Queue();
    public final S3_2 g;
    public final M1_2 h;
    public final d_2 i = (d_2) getResponseDelivery();
    public final f_2[] j = new f_2[4];
    public Thread k;

    public H3_2(S3_2 cache, M1_2 network) {
        super(cache, network, 4, new d_2(new Handler(Looper.getMainLooper())));
        g = cache;
        h = network;
        addRequestFinishedListener(request -> {
            synchronized (b) {
                b.remove(request);
            }
        });
    }

    // Volley notifies request event listeners here; none are registered.
    public void a() {
    }

    private static final class Queue extends PriorityBlockingQueue<Request<?>> {
        @Override
        public boolean offer(Request<?> request) {
            c_2 req = (c_2) request;
            req.setRequestQueue(req.A);
            req.setSequence(req.z);
            req.setShouldCache(req.B);
            return super.offer(request);
        }
    }
}
