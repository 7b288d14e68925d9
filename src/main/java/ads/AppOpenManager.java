/*
 * Keeps at most one loaded ad for the application: loadAd requests one and its callback stores it,
 * and showAdIfAvailable takes the stored ad, shows it and starts the next load.
 */
package ads;

import android.app.Activity;
import android.app.Application;

import C2.InterstitialAd;

public class AppOpenManager {
    public final Application application;
    public InterstitialAd ad;

    public AppOpenManager(Application application) {
        this.application = application;
    }

    // Requests an app-open ad; with showWhenLoaded it is shown as soon as it arrives.
    public void loadAd(boolean showWhenLoaded, Activity activity) {
        InterstitialAd.load(application, "ca-app-pub-0000000000000000/0000000001", new r2.AdRequest(new r2.AdRequestBuilder(0)), new InterstitialAd.LoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                ad = loaded;
                if (showWhenLoaded) showAdIfAvailable(activity);
            }
        });
    }

    public void showAdIfAvailable(Activity activity) {
        if (ad == null) return;
        // The field is cleared before showing, so this call cannot show the same ad twice. The
        // reload passes false, so the next ad is only stored and waits for a later call.
        InterstitialAd shown = ad;
        ad = null;
        shown.show(activity);
        loadAd(false, activity);
    }
}
