/*
 * Lists the categories of kind() in a vertical RecyclerView and opens SecondActivity for the
 * tapped one. The categories are read once from ContentDatabase, which is closed before the list
 * is shown. A subclass changes only kind() to list another kind.
 */
package unnamed;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import studio.zenroro.sweet.thoughts.by.legends.R;
import studio.zenroro.sweet.thoughts.by.legends.SecondActivity;

/**
 * The CATEGORY tab: the topic categories. A tap opens SecondActivity with that category.
 * AuthorFragment lists the authors the same way.
 */
public class CategoryFragment extends Fragment {
    /** The kind of category listed. */
    public int kind() {
        // AuthorFragment overrides this with KIND_AUTHOR; onCreateView passes whatever this
        // returns to getCategories.
        return ContentDatabase.KIND_TOPIC;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        list.setLayoutManager(new LinearLayoutManager(LinearLayout.VERTICAL));
        ContentDatabase contentDatabase = new ContentDatabase(getActivity());
        // final so the click listener below indexes the same list the adapter shows: row 0 is
        // categories.get(0).
        final ArrayList<ContentItem> categories = contentDatabase.getCategories(kind());
        contentDatabase.closeDatabase();
        list.setAdapter(new ContentAdapter(getActivity(), categories));
        list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), SecondActivity.class);
                Bundle bundle = new Bundle();
                // SecondActivity receives the category's id and title inside a "data_main" bundle;
                // for a category item, id is the category's id and text is its title.
                bundle.putInt("category_id", categories.get(position).id);
                bundle.putString("category_title", categories.get(position).text);
                intent.putExtra("data_main", bundle);
                startActivity(intent);
            }
        }));
        return list;
    }
}
