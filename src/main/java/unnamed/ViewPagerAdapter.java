/*
 * Serves the main screen's tabs from two parallel lists that the caller fills; the page count
 * comes from fragments alone.
 */
package unnamed;

import android.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The tabs of the main screen: page i is fragments[i], titled titles[i].
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There must be a title at every fragment's index; if titles is shorter than fragments,
        // this throws.
        return titles.get(position);
    }
}
