package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the androidx PagerAdapter: makes the pages of a ViewPager.
 */
public abstract class PagerAdapter {
    public abstract int getCount();

    /** Adds page position to container and returns the object that stands for it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract boolean isViewFromObject(View view, Object object);

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
