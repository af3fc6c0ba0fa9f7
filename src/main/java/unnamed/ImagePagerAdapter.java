/*
 * Pages through the thought images. The page count is ThoughtsFragment.IMAGE_COUNT, and each page
 * is a new ImageFragment that receives its image number through its arguments and hands it to
 * ThoughtsFragment.showImage.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of PagerImageActivity: one per thought image, page N showing image N+1.
 */
public class ImagePagerAdapter extends FragmentPagerAdapter {
    public ImagePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return ThoughtsFragment.IMAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        ImageFragment fragment = new ImageFragment();
        Bundle arguments = new Bundle();
        // Page positions start at 0 and image numbers at 1: position 0 loads image1.jpg and
        // position 4 loads image5.jpg.
        arguments.putInt("image_number", position + 1);
        fragment.setArguments(arguments);
        return fragment;
    }

    /** One page: the image of its "image_number" argument. */
    public static class ImageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView view = new ImageView(getActivity());
            // The image loads asynchronously, so the returned view can stay empty until the image
            // arrives.
            ThoughtsFragment.showImage(getActivity(), view, getArguments().getInt("image_number"));
            return view;
        }
    }
}
