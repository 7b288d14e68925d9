package ads;

import android.app.Activity;
import android.app.Application;

import C2.a_2;

public class AppOpenManager {
    public final Application application;
    public a_2 ad;

    public AppOpenManager(Application application) {
        this.application = application;
    }

    // Requests an app-open ad; with showWhenLoaded it is shown as soon as it arrives.
    public void loadAd(boolean showWhenLoaded, Activity activity) {
        a_2.a(application, "ca-app-pub-0000000000000000/0000000001", new r2.f_2(new r2.e_2(0)), new a_2.LoadCallback() {
            @Override
            public void onAdLoaded(a_2 loaded) {
                ad = loaded;
                if (showWhenLoaded) showAdIfAvailable(activity);
            }
        });
    }

    public void showAdIfAvailable(Activity activity) {
        if (ad == null) return;
        a_2 shown = ad;
        ad = null;
        shown.show(activity);
        loadAd(false, activity);
    }
}
