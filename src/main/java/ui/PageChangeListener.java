/*
 * Keeps the bottom bar in step with swipes: when a page is selected, it marks the bar item at the
 * same index.
 */
package ui;

import androidx.viewpager.widget.ViewPager;

import com.mitabex.wallpaper.R;
import com.mitabex.wallpaper.activity.MainActivity;

public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    // The bottom bar's items in page order.
    public static final int[] PAGE_IDS = {R.id.gallery, R.id.second, R.id.third, R.id.fourth, R.id.fifth};
    private final MainActivity activity;

    public PageChangeListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes PAGE_IDS directly, so the pager must not hold more pages than the
        // five ids listed.
        activity.bottomNav.setItemSelected(PAGE_IDS[position], true, false);
    }
}
