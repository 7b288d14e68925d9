/*
 * Turns a bottom-bar selection into a pager move by finding the selected item id in
 * PageChangeListener.PAGE_IDS and showing the page at that index.
 */
package Q3;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.mitabex.wallpaper.activity.MainActivity;

import ui.PageChangeListener;

public class BottomNavListener implements ChipNavigationBar.OnItemSelectedListener {
    private final MainActivity activity;

    public BottomNavListener(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int id) {
        for (int page = 0; page < PageChangeListener.PAGE_IDS.length; page++) {
            // There is no break, so an id listed twice ends on its last index, and an unknown id
            // leaves the page as it is.
            if (PageChangeListener.PAGE_IDS[page] == id) activity.viewPager.setCurrentItem(page);
        }
    }
}
