package j3;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import fragment.GalleryFragment;

public class B_2 implements MaterialSearchView.SearchViewListener {
    public B_2(int kind) {
    }

    @Override
    public void onSearchViewShown() {
    }

    @Override
    public void onSearchViewClosed() {
        if (GalleryFragment.current != null) GalleryFragment.current.filter("");
    }
}
