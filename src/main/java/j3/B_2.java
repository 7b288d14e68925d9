package j3;

import com.android.volley.toolbox.HurlStack;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import fragment.GalleryFragment;

/** Kind 21: Volley's url rewriter, leaving urls as they are; kind 22: the search view's listener. */
public class B_2 implements HurlStack.UrlRewriter, MaterialSearchView.SearchViewListener {
    public final int kind;

    /**
     * kind only records which role this instance plays. No method checks it.
     */
    public B_2(int kind) {
        this.kind = kind;
    }

    @Override
    public String rewriteUrl(String originalUrl) {
        return originalUrl;
    }

    @Override
    public void onSearchViewShown() {
    }

    @Override
    public void onSearchViewClosed() {
        // Closing the search clears the filter, so the gallery lists all pictures again.
        if (GalleryFragment.current != null) GalleryFragment.current.filter("");
    }
}
