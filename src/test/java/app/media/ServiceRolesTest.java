/*
 * Robolectric tests of MediaHolder in service roles, each built from an int and the object it
 * works on: ad loading, signal reporting, a web message bridge, analytics events sent into a crash
 * log, crash-report steps, measurement checks and providers. Each check reads back public fields
 * of the small objects handed in, or the value a call returns.
 */
package app.media;

import static org.junit.Assert.*;

import adconfig.ConfigRegistry;
import adrequest.AdRequestData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import com.google.android.gms.internal.ads.*;
import crash.*;
import holders.ValueBox;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.util.*;
import java.util.concurrent.*;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import reporting.EventReporter;
import scheduling.*;
import signals.SignalGenerator;
import tasks.TaskCompletion;
import transport.ContextFactory;

@RunWith(RobolectricTestRunner.class)
public class ServiceRolesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Builds a message proxy: getPorts returns no ports, and any other call returns the JSON text
     * with the method name and the appended data fragment.
     */
    private static InvocationHandler message(String method, String data) {
        String json = "{\"method\":\"" + method + "\"" + data + "}";
        return (proxy, m, args) -> m.getName().equals("getPorts") ? new InvocationHandler[0] : json;
    }

    @Test
    public void adsRoles() throws Exception {
        AdRequestData request = new AdRequestData("kw");
        Object[] got = new Object[2];
        // With no flags set, the ad is expected to load synchronously on the calling thread and
        // carry the request's keyword.
        MediaHolder.loadAd(ctx, request, ad -> { got[0] = ad; got[1] = Thread.currentThread(); });
        assertEquals("kw", ((gc) got[0]).payload);
        assertSame(Thread.currentThread(), got[1]);
        // With both flags on, loading is expected to move to another thread, so the test waits up
        // to five seconds on a latch.
        ConfigRegistry.instance.flags.set(l8.j, true);
        ConfigRegistry.instance.flags.set(M7.Aa, true);
        CountDownLatch loaded = new CountDownLatch(1);
        MediaHolder.loadAd(ctx, request, ad -> { got[1] = Thread.currentThread(); loaded.countDown(); });
        assertTrue(loaded.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), got[1]);

        EventReporter reporter = new EventReporter();
        SignalGenerator generator = new SignalGenerator(reporter);
        MediaHolder signals = new MediaHolder(2, generator);
        RuntimeException failure = new RuntimeException("x");
        // The initializer calls signals.t again with the same failure, so the first call re-enters
        // itself; afterwards four reports are expected, the fourth with sgi_rn "3".
        generator.initializer = () -> signals.t(failure);
        signals.t(failure);
        assertEquals(4, reporter.reports.size());
        assertEquals("3", reporter.reports.get(3).get("sgi_rn"));
        // After p(null), one more failure is expected to add a fifth report with action "sgs" and
        // bring the attempt count to four.
        signals.p(null);
        signals.t(failure);
        assertEquals("sgs", reporter.reports.get(4).get("action"));
        assertEquals(4, generator.attempts.get());

        xd sessions = new xd();
        MediaHolder js = new MediaHolder(4, new Wt(sessions));
        // The reply proxy calls the Callable passed as its first argument and returns that result.
        InvocationHandler reply = (proxy, m, args) -> ((Callable<?>) args[0]).call();
        WebView view = new WebView(ctx);
        Uri origin = Uri.parse("https://ads.example");
        String data = ",\"data\":{\"adSessionId\":\"s1\"}";
        // startSession with an id is expected to register a session under "s1", and finishSession
        // to mark that same object finished.
        js.onPostMessage(view, message("startSession", data), origin, true, reply);
        Ds session = sessions.x.get("s1");
        js.onPostMessage(view, message("finishSession", data), origin, true, reply);
        assertTrue(session.finished);
        // Without an adSessionId, nothing is expected to be stored, and an error is expected under
        // the "Ads" log tag.
        js.onPostMessage(view, message("startSession", ""), origin, true, reply);
        assertTrue(sessions.x.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.type == Log.ERROR));
        // A first character of "1" is expected to map to GRANTED.
        assertEquals(ConsentState.GRANTED, MediaHolder.fromFirstChar("1").delegate);
    }

    @Test
    public void crashRoles() throws Exception {
        // An event sent before register is expected to be dropped; after register, exactly one
        // entry reaches the crash log.
        MediaHolder listener = new MediaHolder(5, false);
        Bundle params = new Bundle();
        params.putString("item", "cat");
        listener.onEvent("select", params);
        CrashCore core = new CrashCore(System.currentTimeMillis());
        listener.register(new EventReceiver(core));
        listener.onEvent("select", params);
        core.workers.common.submit(() -> { }).get();
        assertEquals(1, core.log.size());
        // Expected entry: any prefix, then " $A$:" and the event as JSON with its name and
        // parameters.
        assertTrue(core.log.get(0).endsWith(" $A$:{\"name\":\"select\",\"parameters\":{\"item\":\"cat\"}}"));

        CrashController controller = new CrashController(new AppData("app-1"));
        MediaHolder step = new MediaHolder(6, new ControllerHolder(controller));
        // A null result is expected to complete without preparing anything; a non-null result
        // should upload for "app-1", set prepared and resolve reportsReady.
        assertTrue(step.then(null).isComplete());
        assertFalse(controller.prepared || controller.reportsReady.resolved);
        assertTrue(step.then(new Object()).isComplete());
        assertEquals(List.of("app-1"), controller.uploader.sent);
        assertTrue(controller.prepared && controller.reportsReady.resolved);

        TaskCompletion completion = new TaskCompletion();
        // onSuccess is expected to complete the wrapped task even when the result is null.
        new MediaHolder(7, new ValueBox(completion)).onSuccess(null);
        assertTrue(completion.task.isComplete());
    }

    @Test
    public void measurementRoles() {
        MeasurementCore core = new MeasurementCore("", new MeasurementLogger("FA"));
        MediaHolder pending = new MediaHolder(12, core);
        // checkPending is expected to be true only while debug logging for "FA" is on and before
        // an identifier is set.
        assertFalse(pending.checkPending());
        ShadowLog.setLoggable("FA", Log.DEBUG);
        assertTrue(pending.checkPending());
        core.identifier = "app-id";
        assertFalse(pending.checkPending());

        UploadService service = new UploadService();
        IOException error = new IOException("reset");
        // The first recorded response should keep the tag, the 503 status and the error, in that
        // order.
        new MediaHolder(13, service).onResponse("upload", 503, error, null, null);
        assertEquals(List.of("upload", 503, error), service.responses.get(0).subList(0, 3));

        ClockSource clock = new ClockSource(17);
        SchedulerInput input = new SchedulerInput();
        kotlin.Lazy<Object> lazy = kotlin.LazyKt.lazyOf("backend");
        // The scheduler built from the provider set is expected to use the set's last element as
        // its clock.
        UploadScheduler scheduler = (UploadScheduler) new MediaHolder(15,
                new widget.ProviderSet(lazy, lazy, lazy, lazy, input, input, clock)).create();
        assertSame(clock, scheduler.clock);

        // Roles 16 and 19 are expected to give back the boxed context, one inside a ContextFactory
        // and the other as it is.
        ContextFactory factory = (ContextFactory) new MediaHolder(16, new ValueBox(ctx)).get();
        assertSame(ctx, factory.context);
        assertSame(ctx, new MediaHolder(19, new ValueBox(ctx)).supply());
    }
}
