package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import com.mitabex.wallpaper.utils.SetGIFAsWallpaperService;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MediaHelpersTest {
    static final byte[] GIF = {71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, -1, 0, 0, 0, 0, 0,
            44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59};
    final Activity activity = Robolectric.setupActivity(Activity.class);

    static File inFolder(String type, String name) {
        return new File(new File(Environment.getExternalStoragePublicDirectory(type), "Wallpaper"), name);
    }

    @Test
    public void savesImageAndVideoAndSharesGif() throws Exception {
        MediaHolder.saveImageToPictures(activity, new byte[]{1, 2}, "a.jpg", "image/jpeg");
        MediaHolder.saveVideoToMovies(activity, new byte[]{3}, "v.mp4");
        MediaHolder.shareGifImage(activity, GIF, "s.gif");

        assertArrayEquals(new byte[]{1, 2}, Files.readAllBytes(inFolder(Environment.DIRECTORY_PICTURES, "a.jpg").toPath()));
        assertArrayEquals(new byte[]{3}, Files.readAllBytes(inFolder(Environment.DIRECTORY_MOVIES, "v.mp4").toPath()));
        File gif = inFolder(Environment.DIRECTORY_PICTURES, "s.gif");
        assertArrayEquals(GIF, Files.readAllBytes(gif.toPath()));
        var rows = shadowOf(activity.getContentResolver()).getInsertStatements();
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, rows.get(1).getUri());
        ContentValues row = rows.get(2).getContentValues();
        assertEquals("s.gif", row.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals("image/gif", row.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals("image/jpeg", rows.get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("file://" + gif.getAbsolutePath(), send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void setsGifAsLiveWallpaperAndDrawsIt() {
        MediaHolder.saveGifAsWallpaper(activity, GIF, "w.gif");
        SharedPreferences prefs = activity.getSharedPreferences("status_app", 0);
        assertEquals(inFolder(Environment.DIRECTORY_PICTURES, "w.gif").getPath(),
                prefs.getString("path", null) + "/" + prefs.getString("gif_name", null));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        assertEquals(new ComponentName(activity, SetGIFAsWallpaperService.class),
                intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

        Bitmap screen = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        int[] posted = {0};
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (p, m, a) -> {
                    if (m.getName().equals("unlockCanvasAndPost")) posted[0]++;
                    return m.getName().equals("lockCanvas") ? new Canvas(screen) : null;
                });
        var engine = Robolectric.setupService(SetGIFAsWallpaperService.class).onCreateEngine();
        engine.onSurfaceCreated(holder);
        engine.onVisibilityChanged(true);
        assertEquals(0xffff0000, screen.getPixel(2, 2));
        ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
        assertEquals(2, posted[0]);
        engine.onVisibilityChanged(false);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(2, posted[0]);
    }

    @Test
    public void fetchUrlTextReturnsBodyOnlyOn200() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/ok") ? 200 : 404, 2);
            ex.getResponseBody().write("hi".getBytes());
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertEquals("hi", MediaHolder.fetchUrlText(base + "/ok"));
            assertNull(MediaHolder.fetchUrlText(base + "/gone"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void readsWholeFileAndFormatsByteCounts() throws Exception {
        File file = File.createTempFile("big", ".bin");
        byte[] data = new byte[100_000];
        new java.util.Random(1).nextBytes(data);
        Files.write(file.toPath(), data);
        assertArrayEquals(data, MediaHolder.readFileBytes(file));
        assertEquals("999", MediaHolder.formatByteCount(999));
        assertEquals("1.0K", MediaHolder.formatByteCount(1000));
        assertEquals("2.5M", MediaHolder.formatByteCount(2_500_000));
    }
}
