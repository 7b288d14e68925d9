/*
 * Runs once per process before any activity. It publishes itself in a static field, installs a
 * handler for uncaught exceptions, starts Firebase and analytics, and then sets up the
 * remote-config object with a zero fetch interval, defaults read from an XML resource and an
 * immediate fetch. It also owns one request queue that addToRequestQueue builds on first use and
 * reuses afterwards, giving every request a 5-second timeout. unbindService is overridden to
 * swallow the exception thrown for connections that are not bound.
 */
package com.mitabex.wallpaper.activity;

import S2.k_2;

import S4.e_2;
import S4.g_2;
import S4.n_2;

import android.app.Application;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.util.Log;

import com.android.volley.CacheDispatcher;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import com.google.android.gms.internal.ads.AppRequestQueue;
import com.google.firebase.analytics.FirebaseAnalytics;

import j3.B_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executor;

import k5.CacheDirectorySupplier;

import l4.i;
import l4.j_2;

import m3.l_2;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import s1.NetworkDispatcherThread;

import ui.CrashHandler;

public class MyApplication extends Application {
    /**
     * Set at the start of onCreate; null until the application object has been created.
     */
    public static MyApplication instance;
    /**
     * Built by the first addToRequestQueue call and shared by every later call.
     */
    public AppRequestQueue requestQueue;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        MyApplication.instance = this;

        // Installed before the rest of startup, so exceptions thrown later in this method also
        // reach it.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        d4.f_2.f((Context) this);
        FirebaseAnalytics.getInstance((Context) this);

        R4.c_2 remoteConfig = R4.c_2.b();
        // The builder's interval field is set to 0 and copied, together with its other field, into
        // a fresh settings object that is passed along with the remote-config object.
        R4.h_2 settingsBuilder = new R4.h_2(0);
        if (0L < 0L) throw new IllegalArgumentException(new StringBuilder("Minimum interval between fetches has to be a non-negative number. ").append(0L).append(" is an invalid argument").toString());
           settingsBuilder.b = 0L;
        R4.h_2 settings = new R4.h_2();
        settings.a = settingsBuilder.a;
        settings.b = settingsBuilder.b;
        d4.b_2.f(remoteConfig.c, new R4.b_2(remoteConfig, 0, settings));

        Context context = remoteConfig.a;
        // Defaults gathered from the XML resource; entries read before a parse error stay in the
        // map and are still applied below.
        HashMap hashMap = new HashMap();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(2132148224);
                int eventType = xml.getEventType();
                String tagName = null; // Name of the tag whose text is being read.
                String key = null; // Key of the current entry.
                String value = null; // Value of the current entry.
                // A small state machine: a start tag records its name, text inside key or value is
                // stored, and the end of an entry commits the pair. Example:
                // <entry><key>a</key><value>b</value></entry> adds a=b, while an entry missing
                // either part is logged and dropped.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key == null || value == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                // A duplicate key overwrites the earlier one, so the later entry
                                // wins.
                                hashMap.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        // Every end tag clears tagName, so whitespace between tags is not taken as
                        // a key or value.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        // The hash comparison is a cheap pre-filter and equals confirms the name;
                        // tagIndex 0 means key text, 1 means value text and -1 means any other
                        // tag.
                        int hashCode = tagName.hashCode();
                        int tagIndex;
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && tagName.equals("value")) {
                                tagIndex = 1;
                            } else {
                                tagIndex = -1;
                            }
                        } else if (tagName.equals("key")) {
                            tagIndex = 0;
                        } else {
                            tagIndex = -1;
                        }
                        if (tagIndex == 0) {
                            key = xml.getText();
                        } else if (tagIndex == 1) {
                            value = xml.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                    eventType = xml.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            e_2 defaultsBuilder = S4.f_2.c();
            // The map becomes a JSONObject and is submitted as the defaults; a JSONException is
            // logged instead of being thrown.
            defaultsBuilder.b = new JSONObject(hashMap);
            remoteConfig.f.e(defaultsBuilder.a()).j(j_2.INSTANCE, new B4.c_2(11));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            d4.b_2.v(null);
        }
        n_2 metadata = remoteConfig.i;
        long minimumFetchInterval;
        // Stored fetch settings are read under the metadata lock; a negative timeout or interval
        // stored there throws IllegalArgumentException out of onCreate.
        synchronized(metadata.b) {
            metadata.a.getLong("last_fetch_time_in_millis", -1L);
            metadata.a.getInt("last_fetch_status", 0);
            int[] intervals = S4.j_2.j;
            long fetchTimeout = metadata.a.getLong("fetch_timeout_in_seconds", 60L);
            if (fetchTimeout < 0L) {
                throw new IllegalArgumentException(String.format("Fetch connection timeout has to be a non-negative number. %d is an invalid argument", Long.valueOf(fetchTimeout)));
            }

            minimumFetchInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", S4.j_2.i);
            if (minimumFetchInterval < 0L) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + minimumFetchInterval + " is an invalid argument");
            }
        }

        S4.j_2 fetchHandler = remoteConfig.g;
        // A copy of the handler's header map, so adding the fetch-type header leaves the shared
        // map unchanged.
        HashMap customHeaders = new HashMap(fetchHandler.h);
        customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        m3.n_2 cachedConfigTask = fetchHandler.e.b();
        g_2 fetchContinuation = new g_2(fetchHandler, minimumFetchInterval, customHeaders);
        // The continuation runs on the handler's executor after the cached-config task and carries
        // the interval read above and the copied headers.
        m3.n_2 fetchTask = cachedConfigTask.e(fetchHandler.c, fetchContinuation).j(j_2.INSTANCE, new B4.c_2(12));
        i completeListener = new i(13);
        k_2 executor = m3.i.a;
        l_2 listenerEntry = new l_2((Executor) executor, (m3.c_2) completeListener);
        fetchTask.b.h(listenerEntry);
        fetchTask.p();

    }





    @Override
    public final void unbindService(ServiceConnection connection) {
        // Android throws IllegalArgumentException when the connection is not bound; it is
        // swallowed so a repeated or late unbind does not crash.
        try {
            super.unbindService(connection);
        } catch (IllegalArgumentException ignored) {
            // Ignore this exception
        }
    }

    public final void addToRequestQueue(Request<?> req) {
        // Every request gets a 5000 ms timeout with Volley's default retry count and backoff
        // multiplier before it is queued.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        req.setRetryPolicy(retryPolicy);
        // The first call builds the queue from a HurlStack network and a disk cache in the
        // directory given by CacheDirectorySupplier, then starts its threads.
        if (requestQueue == null) {
            Context applicationContext = getApplicationContext();
            BasicNetwork network = new BasicNetwork(new HurlStack(new B_2(21)));
            Context applicationContext2 = applicationContext.getApplicationContext();

            CacheDirectorySupplier cacheDirectory = new CacheDirectorySupplier();
            cacheDirectory.context = applicationContext2;
            cacheDirectory.directory = null;
            DiskBasedCache cache = new DiskBasedCache(cacheDirectory);

            AppRequestQueue newRequestQueue = new AppRequestQueue(cache, network);

            // Stop any running dispatchers before starting fresh ones.
            CacheDispatcher cacheDispatcher = (CacheDispatcher) newRequestQueue.cacheDispatcher;
            if (cacheDispatcher != null) {
                cacheDispatcher.quit();
            }
            for (NetworkDispatcherThread networkDispatcher : newRequestQueue.dispatchers) {
                if (networkDispatcher != null) {
                    networkDispatcher.quitRequested = true;
                    networkDispatcher.interrupt();
                }
            }
            Thread newCacheDispatcher = new CacheDispatcher(newRequestQueue.cacheQueue, newRequestQueue.networkQueue,
                    newRequestQueue.cache, newRequestQueue.delivery);
            newRequestQueue.cacheDispatcher = newCacheDispatcher;
            newCacheDispatcher.start();
            // One network dispatcher thread per slot in the dispatchers array, all sharing the
            // same queues, cache and delivery.
            for (int index = 0; index < newRequestQueue.dispatchers.length; index++) {
                NetworkDispatcherThread networkDispatcher = new NetworkDispatcherThread(newRequestQueue.networkQueue, newRequestQueue.network,
                        newRequestQueue.cache, newRequestQueue.delivery);
                newRequestQueue.dispatchers[index] = networkDispatcher;
                networkDispatcher.start();
            }

            requestQueue = newRequestQueue;
        }
        AppRequestQueue requestQueue = this.requestQueue;
        req.setRequestQueue(requestQueue);
        HashSet hashSet = requestQueue.currentRequests;
        // The tracked-request set is guarded by its own lock because dispatcher threads also
        // change it.
        synchronized (hashSet) {
            hashSet.add(req);
        }

        // The sequence number orders requests of equal priority first-in, first-out.
        req.setSequence(requestQueue.sequenceGenerator.incrementAndGet());
        req.addMarker("add-to-queue");
        requestQueue.sendRequestEvent();
        // Requests that should not be cached skip the cache queue and go straight to the network queue.
        if (!req.shouldCache()) {
            requestQueue.networkQueue.add(req);
        } else {
            requestQueue.cacheQueue.add(req);
        }
    }





}
