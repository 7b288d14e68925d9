// Stands in for Volley's RequestQueue as the ad SDK's minified copy names it; its fields are read and filled by the caller.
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
    public final d_2 i;
    public final f_2[] j = new f_2[4];
    public Thread k;

    public H3_2(S3_2 cache, M1_2 network) {
        this(cache, network, new d_2(new Handler(Looper.getMainLooper())));
    }

    private H3_2(S3_2 cache, M1_2 network, d_2 delivery) {
        super(cache, network, 4, delivery);
        g = cache;
        h = network;
        i = delivery;
        addRequestFinishedListener(request -> {
            synchronized (b) {
                b.remove(request);
            }
        });
    }

    // Called once a request is set up; no request event listeners are registered in this app.
    public void a() {
    }

    // Hands the fields the caller set on a request to Volley's own state as the request is queued.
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
