/*
 * Live wallpaper that plays a GIF whose folder and file name it reads from the "status_app"
 * preferences. Each engine decodes the file when its surface is created, then redraws it over the
 * whole surface every 40 ms on the main thread while it is visible. Surface loss and engine
 * destruction both go through onVisibilityChanged(false), which ends the redraw loop.
 */
package com.mitabex.wallpaper.utils;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

public class SetGIFAsWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new GifEngine();
    }

    class GifEngine extends Engine {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable frame = this::drawFrame;
        private SurfaceHolder holder;
        private Drawable gif;
        private boolean visible;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            this.holder = holder;
            SharedPreferences preferences = getSharedPreferences("status_app", MODE_PRIVATE);
            try {
                // If decoding fails the exception is only printed and gif stays null, so drawFrame
                // returns without drawing.
                gif = ImageDecoder.decodeDrawable(ImageDecoder.createSource(
                        new File(preferences.getString("path", "") + "/" + preferences.getString("gif_name", ""))));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // start() makes an animated drawable step through its frames on its own; drawFrame
            // only copies whatever frame is current onto the surface.
            if (gif instanceof AnimatedImageDrawable) ((AnimatedImageDrawable) gif).start();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            drawFrame();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            onVisibilityChanged(false);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            onVisibilityChanged(false);
        }

        private void drawFrame() {
            // Removing any queued frame first keeps a single loop running, so repeated visibility
            // calls never stack up callbacks.
            handler.removeCallbacks(frame);
            if (!visible || gif == null) return;
            Canvas canvas = holder.lockCanvas();
            // lockCanvas can return null while the surface is not ready; that frame is skipped,
            // but the next one is still scheduled.
            if (canvas != null) {
                gif.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                gif.draw(canvas);
                holder.unlockCanvasAndPost(canvas);
            }
            // Schedules the next frame, about 25 per second. A hidden engine returns early above,
            // which ends the loop.
            handler.postDelayed(frame, 40);
        }
    }
}
