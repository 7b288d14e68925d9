/*
 * Launch screen that shows the logo and sets the static app-open flag. After 1500 ms it opens the
 * main activity and finishes itself.
 */
package com.mitabex.wallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.mitabex.wallpaper.R;

public class SplashActivity extends AppCompatActivity {
    public static boolean showAppOpenAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.drawable.logo);
        setContentView(logo);
        showAppOpenAd = true;
        // Posted to the main looper, so the hand-over runs on the UI thread; finish() keeps the
        // splash out of the back stack.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, 1500);
    }
}
