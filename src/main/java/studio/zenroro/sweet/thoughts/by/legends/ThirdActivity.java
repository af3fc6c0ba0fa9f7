/*
 * Shows a list of texts in a ViewPager, one text per page, and ties a check box to whether the
 * shown text is a favourite. onCreate reads the category id, title and starting position from the
 * "data_second" bundle. It loads the texts once from FavoritesStore or ContentDatabase and builds
 * one TextView page per text. showFavorite reads the favourite state again whenever the page
 * changes, and the check box writes the new state back; each call opens and closes its own
 * FavoritesStore.
 */
package studio.zenroro.sweet.thoughts.by.legends;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import unnamed.ContentDatabase;
import unnamed.ContentItem;
import unnamed.FavoritesStore;

/**
 * Pages through the texts of one category, or through the favorites when category_id is -1,
 * starting at the tapped text. The check box keeps the shown text as a favorite.
 */
public class ThirdActivity extends AppCompatActivity {

    /**
     * Loaded once in onCreate and never reloaded, so removing a favourite while paging through the
     * favourites leaves its page in place until the screen is opened again.
     */
    public ArrayList<ContentItem> contents;
    public ViewPager contentPager;
    public CheckBox favoriteCheck;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
        // The intent must carry a "data_second" bundle; category_id, category_title and
        // content_position are all read from it.
        Bundle bundle = getIntent().getBundleExtra("data_second");
        int categoryId = bundle.getInt("category_id");

        Toolbar toolbar = findViewById(R.id.toolbar_third);
        getDelegate().setSupportActionBar(toolbar);
        TextView titleText = toolbar.findViewById(R.id.title_third);
        titleText.setText(bundle.getString("category_title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // -1 selects the favourites; any other value is a category id, so 3 loads the texts whose
        // category_id is 3, in id order.
        if (categoryId == -1) {
            FavoritesStore favoritesStore = new FavoritesStore(this);
            contents = favoritesStore.getFavorites();
            favoritesStore.close();
        } else {
            ContentDatabase contentDatabase = new ContentDatabase(this);
            contents = contentDatabase.getContents(categoryId);
            contentDatabase.closeDatabase();
        }

        contentPager = findViewById(R.id.third_pager);
        contentPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return contents.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(ThirdActivity.this);
                page.setText(contents.get(position).text);
                page.setGravity(Gravity.CENTER);
                page.setPadding(48, 48, 48, 48);
                page.setTextSize(22);
                page.setTextColor(0xFF212121);
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // false jumps straight to the tapped text without a smooth scroll.
        contentPager.setCurrentItem(bundle.getInt("content_position"), false);

        favoriteCheck = findViewById(R.id.favorite_check);
        // Called once here for the starting page, because the page listener added below fires only
        // on later page changes.
        showFavorite();
        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position) {
                showFavorite();
            }

            @Override
            public void onPageScrolled(float positionOffset, int positionOffsetPixels) {}
        });
        favoriteCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavoritesStore favoritesStore = new FavoritesStore(ThirdActivity.this);
                int contentId = contents.get(contentPager.getCurrentItem()).id;
                // By the time onClick runs, the box has already toggled, so isChecked is the state
                // the user just chose: checked adds the shown text's id and unchecked removes it.
                if (favoriteCheck.isChecked()) {
                    favoritesStore.addFavorite(contentId);
                } else {
                    favoritesStore.removeFavorite(contentId);
                }
                favoritesStore.close();
            }
        });
    }

    /** Checks the box when the shown text is a favorite. */
    public final void showFavorite() {
        FavoritesStore favoritesStore = new FavoritesStore(this);
        // Uses the id of the text on the current page; on page 2 it checks contents.get(2).id.
        favoriteCheck.setChecked(favoritesStore.isFavorite(contents.get(contentPager.getCurrentItem()).id));
        favoritesStore.close();
    }
}
