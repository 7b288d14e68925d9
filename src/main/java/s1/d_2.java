package s1;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.mitabex.wallpaper.activity.MainActivity;

import fragment.GalleryFragment;

public class d_2 implements MaterialSearchView.OnQueryTextListener {
    public final MainActivity activity;

    public d_2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        ((GalleryFragment) activity.listeners.get(0)).filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        return false;
    }
}
