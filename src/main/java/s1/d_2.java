package s1;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.ExecutorDelivery;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.mitabex.wallpaper.activity.MainActivity;

import fragment.GalleryFragment;

/** Volley's delivery to the main thread; built with the activity, it is also the search view's query listener. */
public class d_2 extends ExecutorDelivery implements MaterialSearchView.OnQueryTextListener {
    public MainActivity activity;

    public d_2(Handler handler) {
        super(handler);
    }

    public d_2(MainActivity activity) {
        this(new Handler(Looper.getMainLooper()));
        this.activity = activity;
    }

    /**
     * Casts page 0 to GalleryFragment. Only the activity constructor sets activity, so an instance
     * built from a bare Handler cannot take submits.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        ((GalleryFragment) activity.pages.get(0)).filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // Returning false leaves typing to the search view. Filtering happens only on submit.
        return false;
    }
}
