/*
 * Robolectric tests of MediaHolder's media helpers: saving bytes under the public Pictures and
 * Movies folders, sharing a GIF, setting it as a live wallpaper, fetching URL text, and reading
 * and formatting sizes. The wallpaper test also runs SetGIFAsWallpaperService's engine against a
 * proxy surface, to check that the saved GIF is really drawn and that the redraw loop stops once
 * the engine is hidden.
 */
package app.media;

import static android.os.Environment.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.os.Looper;
import android.view.SurfaceHolder;
import com.mitabex.wallpaper.utils.SetGIFAsWallpaperService;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class MediaHelpersTest {
    /**
     * Bytes of a small GIF that the tests below save, share and decode.
     */
    static final byte[] GIF = {71,73,70,56,57,97,1,0,1,0,-128,0,0,-1,0,0,0,0,0,44,0,0,0,0,1,0,1,0,0,2,2,68,1,0,59};
    final Activity ctx = Robolectric.setupActivity(Activity.class);

    /**
     * Where a helper is expected to write a file: the Wallpaper subfolder of the given public
     * directory.
     */
    static File saved(String type, String name) {
        return new File(getExternalStoragePublicDirectory(type), "Wallpaper/" + name);
    }

    @Test
    public void savesImageVideoAndSharesGif() throws Exception {
        MediaHolder.saveImageToPictures(ctx, new byte[]{1}, "a.jpg", "image/jpeg");
        MediaHolder.saveVideoToMovies(ctx, new byte[]{2}, "v.mp4");
        MediaHolder.shareGifImage(ctx, GIF, "s.gif");
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(saved(DIRECTORY_PICTURES, "a.jpg").toPath()));
        assertArrayEquals(new byte[]{2}, Files.readAllBytes(saved(DIRECTORY_MOVIES, "v.mp4").toPath()));
        assertArrayEquals(GIF, Files.readAllBytes(saved(DIRECTORY_PICTURES, "s.gif").toPath()));
        // Each save is expected to insert one media-store row in call order, so the shared GIF's
        // row is the third.
        var rows = shadowOf(ctx.getContentResolver()).getInsertStatements();
        assertEquals(3, rows.size());
        assertEquals("s.gif", rows.get(2).getContentValues().getAsString("_display_name"));
        Intent chooser = shadowOf(ctx).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("file://" + saved(DIRECTORY_PICTURES, "s.gif"), send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void setsGifWallpaperAndDrawsIt() {
        MediaHolder.saveGifAsWallpaper(ctx, GIF, "w.gif");
        var prefs = ctx.getSharedPreferences("status_app", 0);
        // The service rebuilds the path as path + "/" + gif_name, so the two stored keys must join
        // back into the saved file's path.
        assertEquals(saved(DIRECTORY_PICTURES, "w.gif").getPath(), prefs.getString("path", "") + "/" + prefs.getString("gif_name", ""));
        Intent intent = shadowOf(ctx).getNextStartedActivity();
        assertEquals(new ComponentName(ctx, SetGIFAsWallpaperService.class),
                intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

        // The proxy surface draws into this 4x4 bitmap: every lockCanvas returns a new canvas on
        // it, and each unlockCanvasAndPost call is counted.
        Bitmap screen = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        int[] posted = {0};
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (p, m, a) -> {
                    if (m.getName().equals("unlockCanvasAndPost")) posted[0]++;
                    return m.getName().equals("lockCanvas") ? new Canvas(screen) : null;
                });
        var engine = Robolectric.setupService(SetGIFAsWallpaperService.class).onCreateEngine();
        engine.onSurfaceCreated(holder);
        // Becoming visible draws at once, so the center pixel can be checked before the looper
        // runs.
        engine.onVisibilityChanged(true);
        assertEquals(Color.RED, screen.getPixel(2, 2));
        // Advancing 40 ms runs the one queued frame, which is the second post. Hiding then removes
        // the next frame, so the further 200 ms add nothing and the count stays at 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, posted[0]);
    }

    @Test
    public void fetchUrlTextOnlyOn200() throws Exception {
        HttpServer srv = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        srv.createContext("/", ex -> {
            // Only /ok answers 200. Both paths send the same two-byte body, so the null expected
            // from /gone can only come from the status code.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/ok") ? 200 : 404, 2);
            ex.getResponseBody().write("hi".getBytes());
            ex.close();
        });
        srv.start();
        String base = "http://127.0.0.1:" + srv.getAddress().getPort();
        assertEquals("hi", MediaHolder.fetchUrlText(base + "/ok"));
        assertNull(MediaHolder.fetchUrlText(base + "/gone"));
        srv.stop(0);
    }

    @Test
    public void readsFileAndFormatsCounts() throws Exception {
        File file = File.createTempFile("gif", null);
        byte[] data = new byte[100_000];
        // The fixed seed makes the 100,000 bytes the same on every run, and the whole array must
        // come back unchanged.
        new Random(1).nextBytes(data);
        Files.write(file.toPath(), data);
        assertArrayEquals(data, MediaHolder.readFileBytes(file));
        // Expected format: below 1000 the plain count, and from 1000 up one decimal with K or M on
        // a 1000 base, so 2,500,000 gives "2.5M".
        assertEquals("999", MediaHolder.formatByteCount(999));
        assertEquals("1.0K", MediaHolder.formatByteCount(1000));
        assertEquals("2.5M", MediaHolder.formatByteCount(2_500_000));
    }
}
