/*
 * Base for the placeholder pages: each subclass passes a fixed title, and the page's view is a
 * single TextView showing it.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class PageFragment extends Fragment {
    private final String title;

    /**
     * Package-private, so only classes in this package supply titles; the framework re-creates
     * subclasses through their public no-argument constructors.
     */
    PageFragment(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        TextView text = new TextView(requireContext());
        text.setText(title);
        return text;
    }
}
