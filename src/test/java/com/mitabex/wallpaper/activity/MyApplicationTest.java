/*
 * Robolectric tests of application start-up: the crash handler it installs, Remote Config
 * defaults, settings and fetch, handling of malformed defaults XML, and the shared Volley request
 * queue. serve() starts a local HTTP server on a free port that answers with a fixed body and
 * records the fetch-type header. Its URL reaches the Remote Config stub through the
 * remote.config.url property, which tearDown clears along with stopping the server. settled()
 * drains Remote Config's executor and then the main looper, so checks see a finished fetch.
 */
package com.mitabex.wallpaper.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import com.android.volley.toolbox.StringRequest;
import com.sun.net.httpserver.HttpServer;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;
import ui.CrashHandler;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile.
     */
    private volatile String fetchType;

    @After
    public void tearDown() {
        // Without this property the fetch stub throws, so clearing it keeps later tests offline.
        System.clearProperty("remote.config.url");
        if (server != null) server.stop(0);
    }

    private String serve(String body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            fetchType = exchange.getRequestHeaders().getFirst("X-Firebase-RC-Fetch-Type");
            exchange.sendResponseHeaders(200, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static R4.c_2 settled() throws Exception {
        R4.c_2 remoteConfig = R4.c_2.b();
        ((ExecutorService) remoteConfig.c).submit(() -> { }).get(10, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
        return remoteConfig;
    }

    @Test
    public void startUpKeepsDefaultsSettingsAndFetchedValues() throws Exception {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        R4.c_2 remoteConfig = settled();
        // Trace: with no server property the fetch throws IOException, g_2 stores
        // last_fetch_status 1, and ads_enabled falls back to the default "true".
        assertEquals("true", remoteConfig.getString("ads_enabled"));
        // Start-up stored a 60 s timeout and a 0 s minimum interval. With 0, g_2's test now - last
        // < 0 never holds, so no later fetch is throttled.
        assertEquals(60L, remoteConfig.i.a.getLong("fetch_timeout_in_seconds", -1L));
        assertEquals(0L, remoteConfig.i.a.getLong("minimum_fetch_interval_in_seconds", -1L));
        assertEquals(1, remoteConfig.i.a.getInt("last_fetch_status", 0));

        System.setProperty("remote.config.url", serve("{\"ads_enabled\":\"false\"}"));
        RuntimeEnvironment.getApplication().onCreate();
        settled();
        assertEquals("false", remoteConfig.getString("ads_enabled"));
        assertEquals("BASE/1", fetchType);
    }

    @Test
    public void badDefaultsKeepCompleteEntriesReadBefore() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // Entry a is complete, b lacks a value, the third lacks a key, c is complete, and d is cut
        // off inside a tag, so parsing ends in an error.
        parser.setInput(new StringReader("<defaultsMap><entry><key>a</key><value>1</value></entry>"
                + "<entry><key>b</key></entry><entry><value>2</value></entry>"
                + "<entry><key>c</key><value>3</value></entry><entry><key>d</key"));
        Resources real = RuntimeEnvironment.getApplication().getResources();
        // Real assets and configuration, but every getXml call returns a proxy over the parser
        // above, whatever id is asked.
        Resources resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public XmlResourceParser getXml(int id) {
                return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] {XmlResourceParser.class}, (proxy, method, args) -> {
                            // Unwrapping InvocationTargetException lets the parser's own exception
                            // reach the caller as if the parser threw it directly.
                            try {
                                return method.invoke(parser, args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        });
            }
        };
        MyApplication app = new MyApplication() {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public Resources getResources() {
                return resources;
            }
        };
        app.attachBaseContext(RuntimeEnvironment.getApplication());
        app.onCreate();
        JSONObject defaults = R4.c_2.b().f.config.a;
        // Only a and c remain: b and the keyless entry are skipped, d never completes, and entries
        // read before the error are kept.
        assertEquals(2, defaults.length());
        assertEquals("1", defaults.getString("a"));
        assertEquals("3", defaults.getString("c"));
    }

    @Test
    public void requestsShareOneQueueAndReachListeners() throws Exception {
        String url = serve("hello");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        String[] answers = new String[2];
        StringRequest first = new StringRequest(url, response -> answers[0] = response, null);
        app.addToRequestQueue(first);
        Object queue = app.requestQueue;
        app.addToRequestQueue(new StringRequest(url, response -> answers[1] = response, null));
        assertSame(queue, app.requestQueue);
        assertEquals(5000, first.getTimeoutMs());
        // Polls at most 200 times 25 ms, about 5 s. Responses are delivered through a main-looper
        // handler, so the looper must be idled for the listeners to run.
        for (int n = 0; n < 200 && (answers[0] == null || answers[1] == null); n++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("hello", answers[0]);
        assertEquals("hello", answers[1]);
        assertTrue(app.requestQueue.currentRequests.isEmpty());
    }
}
