/*
 * Gallery page that lists the file names in the app's Pictures folder, filtered by a
 * case-insensitive substring. The view created last puts itself in a static field so the search
 * view can clear the filter. The query is kept so that each resume rebuilds the list with it.
 */
package fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.mitabex.wallpaper.R;

import java.io.File;

public class GalleryFragment extends Fragment {
    // The gallery on screen, for the search view's close listener.
    public static GalleryFragment current;
    public ArrayAdapter<String> adapter;
    private String query = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        current = this;
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ListView list = new ListView(requireContext());
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        filter(query);
    }

    // Lists the pictures in Pictures/<app name> whose names hold the query.
    public void filter(String query) {
        this.query = query;
        // If this is called before the view exists, only the query is saved, and onResume applies
        // it later.
        if (adapter == null) return;
        adapter.clear();
        File[] files = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name)).listFiles();
        // listFiles returns null when the folder is missing or cannot be read, which leaves the
        // list empty.
        if (files == null) return;
        for (File file : files) {
            // Folders are skipped. For example, the query "CAT" keeps "cat_1.png", and an empty
            // query keeps every file.
            if (file.isFile() && file.getName().toLowerCase().contains(query.toLowerCase())) adapter.add(file.getName());
        }
    }
}
