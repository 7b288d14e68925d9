/*
 * Robolectric tests that start the app through SplashActivity and then check MainActivity's pages
 * and folder, bottom bar and pager sync, back handling, the night-mode switch, the first-start
 * dialog, gallery search, ads and the rating dialog. Every test starts MainActivity through
 * launch(). launch() advances the paused main looper so splash can hand over, builds MainActivity
 * from the intent splash started, and records the controller so @After destroys it.
 */
package com.mitabex.wallpaper.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;

import ads.AdsManager;
import ads.AppOpenManager;
import com.mitabex.wallpaper.R;
import fragment.GalleryFragment;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import n.InterstitialHolder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void resetAds() {
        // AdsManager's instance can outlive a test, so a holder or app-open manager left by an
        // earlier test would carry its ads into this one.
        AdsManager.getInstance().interstitialHolder = new InterstitialHolder();
        AdsManager.getInstance().appOpenManager = null;
    }

    private static void idle() {
        // Runs every main-looper task due within the next 2 seconds of Robolectric's paused clock,
        // with no real waiting; splash must hand over inside this window, as launch() asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Controller of the latest launch; when night mode recreates the activity, its get() returns
     * the new instance, while launch()'s return value still points at the old one.
     */
    private ActivityController<MainActivity> main;
    private final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    @After
    public void destroyActivities() {
        for (ActivityController<MainActivity> c : launched) c.destroy();
    }

    /**
     * MainActivity is built from exactly the intent SplashActivity started, so whatever splash
     * puts in it reaches MainActivity as in a real start.
     */
    private MainActivity launch() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        assertTrue(splash.get().isFinishing());
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity());
        splash.destroy();
        // Recorded before setup so the controller is still destroyed if setup throws.
        launched.add(main);
        main.setup();
        // Idles again so work MainActivity posts on start, such as its dialogs, runs before
        // callers inspect it.
        idle();
        return main.get();
    }

    @Test
    public void mainScreenShowsFivePagesAndMakesTheFolder() {
        MainActivity a = launch();
        assertTrue(SplashActivity.showAppOpenAd);
        assertNotNull(a.getSupportActionBar());
        assertEquals(5, a.viewPager.getAdapter().getCount());
        assertTrue(a.pagerAdapter.getItem(0) instanceof GalleryFragment);
        assertTrue(a.findViewById(R.id.gallery).isSelected());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Pictures/Wallpaper").isDirectory());
    }

    @Test
    public void bottomBarAndPagerStayInStep() {
        MainActivity a = launch();
        // A chip click goes through ChipNavigationBar's listener with dispatch on, so MainActivity
        // moves the pager to index 2, the third page counted from 0.
        a.findViewById(R.id.third).performClick();
        assertEquals(2, a.viewPager.getCurrentItem());
        // In the other direction, a pager change to index 4 must select the fifth chip, and the
        // third loses its state because setItemSelected clears the other chips when one is
        // selected.
        a.viewPager.setCurrentItem(4);
        assertTrue(a.findViewById(R.id.fifth).isSelected());
        assertFalse(a.findViewById(R.id.third).isSelected());
    }

    @Test
    public void backClosesDrawerThenAsksBeforeLeaving() {
        MainActivity a = launch();
        a.drawerLayout.openDrawer(GravityCompat.START, false);
        a.onBackPressed();
        idle();
        // The drawer closes by animation: the first idle moves the clock, computeScroll lets its
        // scroller catch up, and the second idle runs what that posts before the state is read.
        a.drawerLayout.computeScroll();
        idle();
        assertFalse(a.drawerLayout.isDrawerOpen(GravityCompat.START));
        // With the drawer closed, back shows the exit dialog; its negative button keeps the
        // activity, and on the next back the positive one finishes it.
        a.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void nightModeSwitchIsStoredAndApplied() {
        MainActivity a = launch();
        a.navigationView.getMenu().performIdentifierAction(R.id.nightMode, 0);
        idle();
        // A new NightModeSettings reads the stored value, so this proves the choice was saved, not
        // only applied.
        assertTrue(new c3.NightModeSettings(a, 1).isNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertNotSame(a, main.get());
        SwitchCompat sw = (SwitchCompat) main.get().navigationView.getMenu().findItem(R.id.nightMode).getActionView();
        assertTrue(sw.isChecked());
        sw.setChecked(false);
        assertFalse(new c3.NightModeSettings(a, 1).isNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void firstStartDialogShowsOnceAndNoAsksForStorage() {
        MainActivity a = launch();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.buttonNo).performClick();
        assertFalse(d.isShowing());
        assertNotNull(shadowOf(a).getLastRequestedPermission());
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        // Clearing default shared preferences makes the next start count as a first start again,
        // because the first-start mark is kept there.
        PreferenceManager.getDefaultSharedPreferences(a).edit().clear().commit();
        MainActivity b = launch();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.buttonYes).performClick();
        assertFalse(d.isShowing());
        assertNull(shadowOf(b).getLastRequestedPermission());
    }

    @Test
    public void searchNarrowsGalleryAndClosingShowsAll() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/Wallpaper");
        dir.mkdirs();
        new File(dir, "cat.png").createNewFile();
        new File(dir, "dog.png").createNewFile();
        MainActivity a = launch();
        GalleryFragment g = (GalleryFragment) a.pages.get(0);
        assertEquals(2, g.adapter.getCount());
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.search_action, 0);
        assertEquals(View.VISIBLE, a.searchView.getVisibility());
        // The search action is fired as the keyboard's search key would. The counts are read with
        // no idle, so filtering and restoring must run synchronously. For example, "cat" leaves
        // only cat.png, so 2 items become 1, and closing search brings both back.
        a.searchView.getInput().setText("cat");
        a.searchView.getInput().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, g.adapter.getCount());
        assertEquals("cat.png", g.adapter.getItem(0));
        a.searchView.closeSearch();
        assertEquals(2, g.adapter.getCount());
    }

    @Test
    public void adsAreRequestedOnceAndAppOpenAdIsShown() {
        launch();
        AdsManager ads = AdsManager.getInstance();
        C2.InterstitialAd interstitial = ((InterstitialHolder) ads.interstitialHolder).ad;
        assertEquals(18, interstitial.getRequest().getKeywords().size());
        AppOpenManager open = (AppOpenManager) ads.appOpenManager;
        C2.InterstitialAd next = open.ad;
        MainActivity b = launch();
        // The second launch must reuse the first interstitial and app-open manager rather than
        // request again, and show the preloaded ad in the new activity, which the ad stub records
        // as shownIn.
        assertSame(interstitial, ((InterstitialHolder) ads.interstitialHolder).ad);
        assertSame(open, ads.appOpenManager);
        assertSame(b, next.getShownIn());
    }

    @Test
    public void ratingDialogFollowsThresholdsAndButtons() {
        SharedPreferences p = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("awesome_app_rate", 0);
        long threeDaysAgo = System.currentTimeMillis() - Duration.ofDays(3).toMillis();
        // Worked case: with 5 stored, the first launch shows nothing and the second shows the
        // dialog, so each launch raises launch_times. Later, 6 stored with the same old timestamp
        // shows it at once.
        p.edit().putInt("launch_times", 5).putLong("timestamp", threeDaysAgo).commit();
        assertNull(rating(launch()));
        DialogFragment f = rating(launch());
        ((AlertDialog) f.getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        // After the neutral button the later flag is set and launch_times restarts at 0, so the
        // next launch stays under the threshold.
        assertTrue(p.getBoolean("dialog_show_later", false));
        assertEquals(0, p.getInt("launch_times", -1));
        assertNull(rating(launch()));
        p.edit().putInt("launch_times", 6).putLong("timestamp", threeDaysAgo).commit();
        f = rating(launch());
        ((AlertDialog) f.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(p.getBoolean("dialog_do_not_show_again", false));
        p.edit().putInt("launch_times", 6).commit();
        assertNull(rating(launch()));
    }

    private DialogFragment rating(MainActivity a) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog");
    }
}
