/*
 * Robolectric tests that walk the text screens: the category and author lists in MainActivity's
 * pager, SecondActivity's list of one category's texts, ThirdActivity's swipeable pager with its
 * favorite check, and FavoriteActivity. They also cover the promotion menu, banner and up arrow
 * shared by SecondActivity and FavoriteActivity. Screens hand data on in a Bundle, under
 * "data_main" from the lists and under "data_second" toward the pager. The last test calls
 * ContentDatabase and FavoritesStore directly, and every expected text and id depends on the
 * content that database provides.
 */
package studio.zenroro.sweet.thoughts.by.legends;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

import unnamed.ContentDatabase;
import unnamed.FavoritesStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The texts: the category and author lists, a category's texts, the text pager and favorites,
 * and the promotion menu, banner and up arrow of the list screens.
 */
@RunWith(RobolectricTestRunner.class)
public class TextsTest {
    /**
     * Builds the intent a category row sends to SecondActivity, so tests can open that screen for
     * any id and title without tapping a row.
     */
    private static Intent textsOf(int categoryId, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", categoryId);
        bundle.putString("category_title", title);
        return new Intent().putExtra("data_main", bundle);
    }

    /**
     * Screen.shownPage returns the first visible pager child, so this reads the page on screen. It
     * assumes each page is a TextView and throws NullPointerException if no child is visible.
     */
    private static String shownText(ThirdActivity activity) {
        return ((TextView) Screen.shownPage(activity.contentPager)).getText().toString();
    }

    @Test
    public void topicsAndAuthorsOpenTheirTexts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment 0 is the category tab, whose root view is the list; setup has already made it.
        RecyclerView topics = (RecyclerView) main.pagerAdapter.fragments.get(0).getView();
        assertEquals(Arrays.asList("Courage", "Work", "Friendship"), Screen.rowTexts(topics));
        // Row 1 is "Work", and the intent must carry the database id 2 for it, not the row index
        // 1.
        Screen.tapRow(topics, 1);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getBundleExtra("data_main").getInt("category_id"));
        assertEquals("Work", opened.getBundleExtra("data_main").getString("category_title"));

        // The author list sits on tab 2. Its first author's id 4 is the same value the last test
        // reads from ContentDatabase.
        Screen.click(main.tabLayout.getChildAt(2));
        RecyclerView authors = (RecyclerView) main.pagerAdapter.fragments.get(2).getView();
        assertEquals(Arrays.asList("A Mountain Guide", "An Old Teacher"), Screen.rowTexts(authors));
        Screen.tapRow(authors, 0);
        assertEquals(4, shadowOf(main).getNextStartedActivity().getBundleExtra("data_main").getInt("category_id"));

        // SecondActivity is built from the very intent the tap produced, so its title and rows
        // come from that bundle.
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, opened).setup().get();
        assertEquals("Work", ((TextView) second.findViewById(R.id.title_second)).getText().toString());
        assertEquals(Arrays.asList("Do the dull part well and the bright part will follow.",
                "A plain thing finished beats a perfect plan on paper."), Screen.rowTexts(second.contentList));
    }

    @Test
    public void aTextOpensThePagerThatSwipesAndKeepsFavorites() {
        // Category 1 holds three texts, as the content_count of 3 below shows.
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, textsOf(1, "Courage")).setup().get();
        Screen.tapRow(second.contentList, 1);
        Intent opened = shadowOf(second).getNextStartedActivity();
        Bundle data = opened.getBundleExtra("data_second");
        assertEquals(ThirdActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, data.getInt("category_id"));
        assertEquals(1, data.getInt("content_position"));
        assertEquals(3, data.getInt("content_count"));

        ThirdActivity third = Robolectric.buildActivity(ThirdActivity.class, opened).setup().get();
        assertEquals("Courage", ((TextView) third.findViewById(R.id.title_third)).getText().toString());
        // second.contents holds the loaded texts in row order, so expected pages come from it
        // rather than hard-coded strings; the pager opens on content_position 1.
        assertEquals(second.contents.get(1).text, shownText(third));
        // A left swipe moves to index 2, the last of the three texts.
        Screen.swipeLeft(third.contentPager);
        assertEquals(second.contents.get(2).text, shownText(third));

        // After checking the favorite on text 2, a newly built FavoriteActivity lists only that
        // text, so the choice must outlive the screen that made it.
        Screen.click(third.favoriteCheck);
        ActivityController<FavoriteActivity> favorites = Robolectric.buildActivity(FavoriteActivity.class).setup();
        assertEquals(Collections.singletonList(second.contents.get(2).text), Screen.rowTexts(favorites.get().recyclerView));
        Screen.tapRow(favorites.get().recyclerView, 0);
        Intent fromFavorites = shadowOf(favorites.get()).getNextStartedActivity();
        // An intent from favorites carries category id -1 in place of a real category.
        assertEquals(-1, fromFavorites.getBundleExtra("data_second").getInt("category_id"));

        ThirdActivity favorite = Robolectric.buildActivity(ThirdActivity.class, fromFavorites).setup().get();
        assertEquals(second.contents.get(2).text, shownText(favorite));
        // The pager opened from favorites starts with the check already on.
        assertTrue(favorite.favoriteCheck.isChecked());
        Screen.click(favorite.favoriteCheck);
        // pause().resume() is expected to rebuild the list; unchecking removed the only favorite,
        // so the list is now empty.
        favorites.pause().resume();
        assertTrue(Screen.rowTexts(favorites.get().recyclerView).isEmpty());

        // The first pager, still open, must finish when its up arrow is clicked.
        Screen.clickUp((Toolbar) third.findViewById(R.id.toolbar_third));
        assertTrue(third.isFinishing());
    }

    @Test
    public void listScreensPromoteAnAppShowTheirBannerAndGoUp() {
        // SecondActivity, here opened for an author, and FavoriteActivity run the same checks,
        // including a toolbar with the id toolbar_second.
        Activity[] screens = {
                Robolectric.buildActivity(SecondActivity.class, textsOf(5, "An Old Teacher")).setup().get(),
                Robolectric.buildActivity(FavoriteActivity.class).setup().get()};
        for (Activity screen : screens) {
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ad_view_container).getVisibility());
            shadowOf(screen).clickMenuItem(R.id.caption_app);
            // The promotion dialog's positive button opens a store details link, and the screen
            // stays open until up is clicked.
            Screen.click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            Intent store = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().contains("store/apps/details?id="));
            assertFalse(screen.isFinishing());
            Screen.clickUp((Toolbar) screen.findViewById(R.id.toolbar_second));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void categoryKindsStaySeparateAndAFavoriteIsKeptOnce() {
        // The database is opened on the test application context and closed afterwards, so kind
        // filtering can be checked without any screen.
        ContentDatabase contentDatabase = new ContentDatabase(RuntimeEnvironment.getApplication());
        assertEquals(3, contentDatabase.getCategories(ContentDatabase.KIND_TOPIC).size());
        assertEquals(4, contentDatabase.getCategories(ContentDatabase.KIND_AUTHOR).get(0).id);
        // An unknown category id gives an empty list rather than an error.
        assertTrue(contentDatabase.getContents(99).isEmpty());
        contentDatabase.closeDatabase();

        FavoritesStore favoritesStore = new FavoritesStore(RuntimeEnvironment.getApplication());
        // Adding the same id twice keeps a single entry, and removing it clears it.
        favoritesStore.addFavorite(7);
        favoritesStore.addFavorite(7);
        assertEquals(1, favoritesStore.getFavorites().size());
        assertTrue(favoritesStore.isFavorite(7));
        favoritesStore.removeFavorite(7);
        assertFalse(favoritesStore.isFavorite(7));
        favoritesStore.close();
    }
}
