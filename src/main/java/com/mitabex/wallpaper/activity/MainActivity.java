/*
 * Hosts the main screen: a toolbar with a drawer toggle and search, a drawer whose night-mode
 * switch mirrors stored settings, and a five-page ViewPager paired with a chip bottom bar.
 * onCreate does all setup in order. It requests an interstitial and possibly an app-open ad, shows
 * a one-time first-run dialog, and wires the views and pages. It then makes sure the app's
 * Pictures folder exists, writes rating thresholds, counts this launch, and shows a rating dialog
 * when the stored counters meet those thresholds. onResume reapplies the night mode each time the
 * screen returns, and a back press either closes the drawer or asks before leaving.
 */
package com.mitabex.wallpaper.activity;

import ads.AdsManager;
import ads.AppOpenManager;
import ads.InterstitialLoadCallback;

import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.mitabex.wallpaper.R;
import com.google.android.material.navigation.NavigationView;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import fragment.FifthPageFragment;
import fragment.FourthPageFragment;
import fragment.GalleryFragment;
import fragment.SecondPageFragment;
import fragment.ThirdPageFragment;

import j3.B_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import n.InterstitialHolder;

import r2.AdRequestBuilder;

import ui.CheckedChangeListener;
import ui.DialogButtonListener;
import ui.DialogClickListener;
import ui.PageChangeListener;
import ui.ViewPagerAdapter;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Default shared preferences, assigned in onCreate; the first-run flag lives here.
     */
    public SharedPreferences prefs;


    /**
     * Read by onResume on every return to pick the app-wide night mode, and once during setup to
     * pre-check the drawer switch.
     */
    public c3.NightModeSettings nightModeSettings;
    public DrawerLayout drawerLayout;
    public ChipNavigationBar bottomNav;
    public NavigationView navigationView;
    public MaterialSearchView searchView;
    public ViewPager viewPager;
    public ViewPagerAdapter pagerAdapter;
    public ActionBarDrawerToggle drawerToggle;

    public static final int INITIAL_TAB = 0;
    /**
     * Page fragments in tab order, filled once in onCreate; ViewPagerAdapter reaches this list
     * through its activity field.
     */
    public final ArrayList pages = new ArrayList();

    // Lets dialog callbacks run the default back handling, which closes the screen.
    public static void callSuperOnBackPressed(MainActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // An open drawer consumes the back press, so the exit dialog only appears when the drawer
        // is already closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.logo);
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage("Are you sure you want to close this App?");
            DialogClickListener yesListener = new DialogClickListener(this, 1);
            builder.setPositiveButton("Yes", yesListener);
            // No passes a null listener, so it only dismisses the dialog and the activity stays
            // open.
            builder.setNegativeButton("No", null);

            builder.show();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        AdsManager adsManager = AdsManager.getInstance();
        // A new interstitial is requested only when ads are enabled and the shared holder has no
        // ad yet, so recreating this activity while an ad is held starts no second load.
        if (adsManager.enabled) {
            InterstitialHolder holder = (InterstitialHolder) adsManager.interstitialHolder;
            if (holder.ad == null) {
                AdRequestBuilder requestBuilder = new AdRequestBuilder(0);
                ArrayList<String> keywords = new ArrayList<>();
                keywords.add("insurance");
                keywords.add("loans");
                keywords.add("gas");
                keywords.add("electricity");
                keywords.add("mortgage");
                keywords.add("attorney");
                keywords.add("credit");
                keywords.add("lawyer");
                keywords.add("donate");
                keywords.add("conference call");
                keywords.add("degree");
                keywords.add("education");
                keywords.add("digital marketing");
                keywords.add("telecom");
                keywords.add("web hosting");
                keywords.add("healthcare");
                keywords.add("game");
                keywords.add("games");

                // Every keyword is added to the builder before the request is built from it, so
                // all of them go with this one load.
                for (String keyword : keywords) {
                    requestBuilder.addKeyword(keyword);
                }
                r2.AdRequest adRequest = new r2.AdRequest(requestBuilder);

                // The load callback is given the same holder whose empty ad field allowed this
                // load.
                C2.InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialLoadCallback(holder));
            }
        }

        // App-open ads run only when the splash screen set its static flag and both the global and
        // the app-open switches in AdsManager are on.
        if (SplashActivity.showAppOpenAd) {

            AdsManager manager = AdsManager.getInstance();
            Application app = getApplication();
            if (manager.enabled) {
                if (manager.appOpenEnabled) {
                    // The manager is created once and stored on the AdsManager singleton, so later
                    // creations of this activity reuse it instead of loading a new one.
                    if (manager.appOpenManager == null) {
                        AppOpenManager appOpenManager = new AppOpenManager(app);
                        manager.appOpenManager = appOpenManager;
                        appOpenManager.loadAd(false, this);
                    }
                    ((AppOpenManager) manager.appOpenManager).showAdIfAvailable(this);
                }
            }
        }
        // Must be created before the night-mode switch and onResume, which both read
        // nightModeSettings.isNightMode().
        nightModeSettings = new c3.NightModeSettings(this, 1);






        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        boolean isFirstTime = prefs.getBoolean("IS_FIRST_TIME", true);

        if (isFirstTime) {
            Dialog dialog = new Dialog(this, R.style.MyDialogTheme2);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_trouble_showing_image);

            TextView btnYes = dialog.findViewById(R.id.buttonYes);
            TextView btnNo = dialog.findViewById(R.id.buttonNo);

            btnYes.setOnClickListener(new DialogButtonListener(dialog, 1));

            btnNo.setOnClickListener(new N3.PermissionButtonListener(this, 1, dialog));

            dialog.show();
            // The flag is cleared right after the dialog is shown, so it appears at most once even
            // if the user leaves without pressing either button.
            prefs.edit().putBoolean("IS_FIRST_TIME", false).apply();
        }


        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the drawer menu icons in their own colors instead of the default
        // tint.
        navigationView.setItemIconTintList(null);

        drawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar, R.string.open, R.string.close

        );
        // The toggle must listen to the drawer so its indicator follows opening and closing;
        // syncState then aligns it with the drawer's current state.
        this.drawerLayout.addDrawerListener(drawerToggle);

        drawerToggle.syncState();

        // Set after syncState so this menu icon replaces the indicator that syncState installs.
        toolbar.setNavigationIcon(R.drawable.baseline_menu_24);

        ((SwitchCompat) navigationView.getMenu().findItem(R.id.nightMode).getActionView()).setOnCheckedChangeListener(new CheckedChangeListener(this, 0));

        // The listener is attached before this setChecked, so pre-checking the switch for night
        // mode also fires that listener.
        if (nightModeSettings.isNightMode()) {
            ((SwitchCompat) navigationView.getMenu().findItem(R.id.nightMode).getActionView()).setChecked(true);
        }
        searchView = findViewById(R.id.search_view);
        MaterialSearchView materialSearchView = searchView;
        materialSearchView.setOnQueryTextListener(new s1.d_2(this));
        searchView.setOnSearchViewListener(new B_2(22));


        ViewPager viewPager = findViewById(R.id.viewpager);
        // A limit of 100 exceeds the five pages, so every page fragment stays alive once created
        // instead of being torn down when off-screen.
        viewPager.setOffscreenPageLimit(100);
        this.viewPager = viewPager;
        this.pagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager());

        ViewPagerAdapter pagerAdapter = this.pagerAdapter;
        GalleryFragment gallery = new GalleryFragment();
       // The adapter reads its pages from this activity's pages list, so the order of these
       // adds is the tab order: gallery first, then pages two to five.
       this.pages.add(gallery);
        pagerAdapter.activity.pages.add(new SecondPageFragment());

        pagerAdapter = this.pagerAdapter;
        pagerAdapter.activity.pages.add(new ThirdPageFragment());

        pagerAdapter = this.pagerAdapter;
        pagerAdapter.activity.pages.add(new FourthPageFragment());

        pagerAdapter = this.pagerAdapter;
        pagerAdapter.activity.pages.add(new FifthPageFragment());


        viewPager.setAdapter(this.pagerAdapter);
        viewPager.setCurrentItem(0);
        bottomNav = findViewById(R.id.bottom_nav);
       // The gallery chip is selected only on a fresh start, so a recreated activity does not have
       // its selection forced back to the gallery chip.
       if (savedInstanceState == null) {
            bottomNav.setItemSelected(R.id.gallery, true, true);
       }

        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this,0));

        this.bottomNav.setOnItemSelectedListener(new Q3.BottomNavListener(21, this));

        // Called here and again in onResume, so a folder deleted while the app was in the
        // background is recreated on return.
        ensureAppFolder();

        // Options for the rating dialog, with texts taken from string resources; the object is
        // later put in a Bundle with putSerializable, so it must stay Serializable.
        u5.DialogOptions config = new u5.DialogOptions();
        int launchTimes = 7;
        config.messageText = new t5.ResourceText(R.string.message);
        config.v = launchTimes;
        config.w = new t5.DialogText();
        config.titleText = new t5.ResourceText(R.string.rate1);
        config.laterButtonText = new t5.ResourceText(R.string.notRightNow);
        config.rateButtonText = new t5.ResourceText(R.string.rate);
        config.neverButtonText = new t5.DialogText();

        // The thresholds are rewritten on every onCreate, each with its own editor; apply updates
        // the in-memory values at once and writes to disk in the background, and a changed number
        // takes effect on the next launch.
        Log.v("awesome_app_rating", "Set minimum launch times to " + launchTimes + '.');
        SharedPreferences prefs = this.getSharedPreferences("awesome_app_rate", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("minimum_launch_times", launchTimes);
        editor.apply();
        int daysUntilPrompt = 2;
        Log.v("awesome_app_rating", "Set minimum days to " + daysUntilPrompt + '.');
        prefs = this.getSharedPreferences("awesome_app_rate", 0);
        editor = prefs.edit();
        editor.putInt("minimum_days", daysUntilPrompt);
        editor.apply();
        launchTimes = 7;
        Log.v("awesome_app_rating", "Set minimum launch times to show the dialog again to " + launchTimes + '.');
        prefs = this.getSharedPreferences("awesome_app_rate", 0);
        editor = prefs.edit();
        editor.putInt("minimum_launch_times_to_show_again", launchTimes);
        editor.apply();
        daysUntilPrompt = 2;
        Log.v("awesome_app_rating", "Set minimum days to show the dialog again to " + daysUntilPrompt + '.');
        prefs = this.getSharedPreferences("awesome_app_rate", 0);
        editor = prefs.edit();
        editor.putInt("minimum_days_to_show_again", daysUntilPrompt);
        editor.apply();
        int ratingThreshold = 9;
        config.v = ratingThreshold;
        Log.d("awesome_app_rating", "Set rating threshold to 4.");

        boolean countAppLaunch = true;

        // A dialog already restored under this tag, for example after a rotation recreated the
        // activity, stops all checks, so no second copy is stacked and this launch is not counted.
        if (getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog") != null) {
            Log.i("awesome_app_rating", "Stop checking conditions, rating dialog is currently visible.");
        } else {

            String message;
            boolean shouldCheckConditions = false;

            if (countAppLaunch) {
                Log.d("awesome_app_rating", "App launch will be counted: countAppLaunch is true.");
                // Read-modify-write of the launch counter: a stored 6 becomes 7, and the value is
                // read back only for the log line.
                int updatedLaunchTimes = com.bumptech.glide.c_2.i(this).getInt("launch_times", 0);
                SharedPreferences.Editor launchEditor = com.bumptech.glide.c_2.i(this).edit();
                launchEditor.putInt("launch_times", updatedLaunchTimes + 1);
                launchEditor.apply();

                updatedLaunchTimes = com.bumptech.glide.c_2.i(this).getInt("launch_times", 0);
                message = "Increased launch times by 1. It's now " + updatedLaunchTimes + '.';
                Log.v("awesome_app_rating", message);
                shouldCheckConditions = true;
            }

            if (shouldCheckConditions) {
                Log.i("awesome_app_rating", "Checking conditions.");
                boolean dialogAgreed = com.bumptech.glide.c_2.i(this).getBoolean("dialog_agreed", false);
                boolean doNotShowAgain = com.bumptech.glide.c_2.i(this).getBoolean("dialog_do_not_show_again", false);
                long timestamp = com.bumptech.glide.c_2.i(this).getLong("timestamp", -1);
                // -1 means no start time is stored yet; on that launch the timestamp becomes now,
                // so daysSinceFirstStart is 0 and a nonzero day threshold cannot pass.
                if (timestamp == -1) {
                    Log.d("awesome_app_rating", "First app start. Set initial remind timestamp.");
                    timestamp = System.currentTimeMillis();
                    SharedPreferences.Editor timestampEditor = com.bumptech.glide.c_2.i(this).edit();
                    timestampEditor.putLong("timestamp", timestamp);
                    timestampEditor.apply();
                }

                boolean showLater = com.bumptech.glide.c_2.i(this).getBoolean("dialog_show_later", false);
                long currentTime = System.currentTimeMillis();
                Date firstStartDate = new Date(timestamp);
                Date now = new Date(currentTime);
                long diffMS = now.getTime() - firstStartDate.getTime();
                // toDays truncates, so 47 hours gives 1 day and a threshold of 2 needs 48 full
                // hours since the stored timestamp.
                long daysSinceFirstStart = TimeUnit.MILLISECONDS.toDays(diffMS);
                boolean customConditionMet = true;
                shouldCheckConditions = true;

                message = "Is dialog agreed: " + dialogAgreed + '.';

                Log.v("awesome_app_rating", message);

                message = "Do not show again: " + doNotShowAgain + '.';

                Log.v("awesome_app_rating", message);
                // After the later button, the show-again thresholds apply (defaults 14 days and 5
                // launches when unset); otherwise the first-time thresholds apply (defaults 3 days
                // and 5 launches). An agreed or do-not-show-again flag blocks the dialog in both
                // cases. Example: minimum_days 2, minimum_launch_times 7, a timestamp three days
                // old and launch_times now 7 give 3 ≥ 2 and 7 ≥ 7, so the dialog shows.
                if (showLater) {
                    Log.d("awesome_app_rating", "Show later button has already been clicked.");
                    message = "Days between later button click and now: " + daysSinceFirstStart + '.';
                    Log.v("awesome_app_rating", message);
                    Log.d("awesome_app_rating", "No custom condition to show again was set.");
                    if (!dialogAgreed && !doNotShowAgain && daysSinceFirstStart >= (long) com.bumptech.glide.c_2.i(this).getInt("minimum_days_to_show_again", 14) && com.bumptech.glide.c_2.i(this).getInt("launch_times", 0) >= com.bumptech.glide.c_2.i(this).getInt("minimum_launch_times_to_show_again", 5)) {
                        customConditionMet = true;
                    } else {
                        customConditionMet = false;
                    }
                } else {
                    Log.d("awesome_app_rating", "No custom condition was set.");
                    message = "Days between first app start and now: " + daysSinceFirstStart + '.';
                    Log.v("awesome_app_rating", message);
                    Log.d("awesome_app_rating", "Show later button hasn't been clicked until now.");
                    if (!dialogAgreed && !doNotShowAgain && daysSinceFirstStart >= (long) com.bumptech.glide.c_2.i(this).getInt("minimum_days", 3) && com.bumptech.glide.c_2.i(this).getInt("launch_times", 0) >= com.bumptech.glide.c_2.i(this).getInt("minimum_launch_times", 5)) {
                        customConditionMet = true;
                    } else {
                        customConditionMet = false;
                    }
                }

                if (shouldCheckConditions && customConditionMet) {
                    Log.i("awesome_app_rating", "Show rating dialog now: Conditions met.");
                    Log.d("awesome_app_rating", "In-app review from Google hasn't been activated. Showing library dialog now.");
                    u5.RatingDialog dialog = new u5.RatingDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DialogOptions", config);
                    dialog.setArguments(bundle);
                    // The dialog is shown under the same tag checked above, which is how a
                    // recreated activity detects it.
                    dialog.show(getSupportFragmentManager(), "AwesomeAppRatingDialog");
                } else {
                    Log.i("awesome_app_rating", "Don't show rating dialog: Conditions not met.");
                }

            }
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.search_action);
        // searchView is assigned in onCreate, which runs before the options menu is created, so it
        // is set when the search item is bound here.
        searchView.setMenuItem(item);
        return true;
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The mode is reapplied on every resume from whatever nightModeSettings reports; if it
        // differs from the current mode, AppCompat recreates the running activities.
        if (nightModeSettings.isNightMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            this.getWindow().getDecorView().setSystemUiVisibility(8192);

        }
        ensureAppFolder();
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Tapping the night-mode row flips its switch, which fires the switch's checked-change
        // listener; every item, this one included, then closes the drawer.
        if (item.getItemId() == R.id.nightMode) {
            SwitchCompat nightSwitch = (SwitchCompat) item.getActionView();
            nightSwitch.setChecked(!nightSwitch.isChecked());
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public final void ensureAppFolder() {
        // The path is external storage root, then Pictures, then the app name; mkdirs also creates
        // any missing parent folders.
        File file = new File(Environment.getExternalStorageDirectory().toString()+"/"+Environment.DIRECTORY_PICTURES+"/"+getResources().getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdirs();
        }
    }
    public final Boolean checkStoragePermission() {
        // Any granted media permission counts. On API 33 and later, images or video is enough; on
        // 34 and later, user-selected partial access also counts; READ_EXTERNAL_STORAGE is checked
        // last on every level. A result of 0 is PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 33 && (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") == 0)) {
            return true;
        } else if (Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
            return true;
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            return true;
        }
        // When nothing is granted, the request matches the API level and uses request code 1; the
        // answer arrives later through the activity's permission callback, so false here means the
        // user was asked, not refused.
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"}, 1);
        } else if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"}, 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
        }
        return false;
    }

    /**
     * super.onBackPressed is reachable only from inside this class, and onBackPressed is
     * overridden to show the exit dialog. This wrapper lets the confirm path reach the default
     * behavior without reopening the dialog.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
