/*
 * Feeds the activity's pages list to the view pager, one fragment per position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches onResume.
 */
package ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mitabex.wallpaper.activity.MainActivity;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    public final MainActivity activity;

    public ViewPagerAdapter(MainActivity activity, FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself, so the list must hold Fragment objects or this cast
        // throws.
        return (Fragment) activity.pages.get(position);
    }

    @Override
    public int getCount() {
        return activity.pages.size();
    }
}
