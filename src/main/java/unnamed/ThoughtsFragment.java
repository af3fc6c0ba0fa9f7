/*
 * Lists the thought images in a vertical RecyclerView and opens the image pager at the tapped one.
 * ImagePagerAdapter also uses showImage, so a list row and a pager page with the same number load
 * the same storage object. IMAGE_COUNT sets the length of both.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import studio.zenroro.sweet.thoughts.by.legends.PagerImageActivity;
import studio.zenroro.sweet.thoughts.by.legends.R;

/**
 * The THOUGHTS tab: the thought images 1..IMAGE_COUNT. A tap opens PagerImageActivity at that
 * image.
 */
public class ThoughtsFragment extends Fragment {
    /** How many thought images there are: thought_image/image1.jpg to imageN.jpg. */
    public static final int IMAGE_COUNT = 5;

    /** Shows thought image imageNumber, from storage through Glide, in view. */
    public static void showImage(Activity activity, ImageView view, int imageNumber) {
        // The storage path is built from the number: 3 gives thought_image/image3.jpg.
        StorageReference reference = FirebaseStorage.getInstance().getReference().child("thought_image/image" + imageNumber + ".jpg");
        // Gets Glide's request manager for the activity and loads the storage reference into the
        // view asynchronously.
        Glide.get(activity).getRequestManagerRetriever().get(activity).load(reference).into(view);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        list.setLayoutManager(new LinearLayoutManager(LinearLayout.VERTICAL));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Uses the final inflater from onCreateView; the root of item_image must be an
                // ImageView because onBindViewHolder casts it.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_image, parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Rows are counted from 0 and images from 1: row 2 shows image3.jpg.
                showImage(getActivity(), (ImageView) holder.itemView, position + 1);
            }

            @Override
            public int getItemCount() {
                return IMAGE_COUNT;
            }
        });
        list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), PagerImageActivity.class);
                Bundle bundle = new Bundle();
                // The 0-based row goes straight to the pager, whose page at that position shows
                // image position+1, so row 2 opens on image 3.
                bundle.putInt("img_position", position);
                intent.putExtra("data", bundle);
                startActivity(intent);
            }
        }));
        return list;
    }
}
