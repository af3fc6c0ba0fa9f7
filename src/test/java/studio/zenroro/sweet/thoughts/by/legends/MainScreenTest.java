/*
 * Robolectric tests that start MainActivity and check, through its public fields and shadows, the
 * tab strip and pager, the start counter kept in shared preferences, the favorites and info menu
 * actions, and the rate dialog that back shows. Each test builds a fresh activity with start().
 * The counter check relies on the stored value surviving between two starts within one test.
 */
package studio.zenroro.sweet.thoughts.by.legends;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: its tabs, the start count, the menu and the rate dialog on back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * setup() runs the activity through create, start, resume and visible, so menus, tabs and
     * dialogs are usable. Each call makes a new instance, which the counter test uses as a second
     * app start.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsSwitchThePagerAndEveryStartIsCounted() {
        MainActivity activity = start();
        assertEquals(3, activity.tabLayout.getChildCount());
        String[] titles = {"CATEGORY", "THOUGHTS", "AUTHOR"};
        for (int tab = 0; tab < 3; tab++) {
            assertEquals(titles[tab], ((TextView) activity.tabLayout.getChildAt(tab)).getText().toString());
        }
        activity.tabLayout.getChildAt(2).performClick();
        assertEquals(2, activity.mainPager.getCurrentItem());
        assertTrue(activity.tabLayout.getChildAt(2).isSelected());
        assertFalse(activity.tabLayout.getChildAt(0).isSelected());

        // The first read goes through activity.prefs, the second through the "my_data" file by
        // name, so the second assertion only passes if the counter lives in that file; the second
        // activity instance itself is discarded.
        assertEquals(1, activity.prefs.getInt("count_start_app", 0));
        start();
        assertEquals(2, activity.getSharedPreferences("my_data", Context.MODE_PRIVATE).getInt("count_start_app", 0));
    }

    @Test
    public void menuOpensFavoritesAndTheInfoDialogSendsItsIntents() {
        MainActivity activity = start();
        // clickMenuItem drives onOptionsItemSelected, and getNextStartedActivity pops one queued
        // started intent, so each call consumes exactly one.
        shadowOf(activity).clickMenuItem(R.id.action_favorite);
        assertEquals(FavoriteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.action_more_infor);
        // getLatestDialog returns the most recently shown dialog, so the info dialog must actually
        // be shown, not only built.
        AlertDialog info = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Screen.click also idles the main looper, so anything the button posts runs before the
        // started intent is read.
        Screen.click(info.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent moreApps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertTrue(moreApps.getDataString().contains("store/apps/developer"));

        // The menu is used again because a framework AlertDialog button dismisses the dialog after
        // its listener runs.
        shadowOf(activity).clickMenuItem(R.id.action_more_infor);
        Screen.click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The negative button starts a chooser; the share intent itself is wrapped in the
        // chooser's EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
    }

    @Test
    public void backAsksForARatingUntilOneIsGiven() {
        MainActivity activity = start();
        // With no rating stored, back shows the rate dialog instead of finishing.
        activity.onBackPressed();
        assertTrue(activity.dialog.isShowing());
        assertFalse(activity.isFinishing());

        RatingBar ratingBar = activity.dialog.findViewById(R.id.rating_bar);
        // Setting the rating fires the bar's change listener, which is expected to close the
        // dialog, store is_rate and open the app's own store listing.
        ratingBar.setRating(5);
        assertFalse(activity.dialog.isShowing());
        assertTrue(activity.prefs.getBoolean("is_rate", false));
        Intent listing = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, listing.getAction());
        assertTrue(listing.getDataString().endsWith("id=" + activity.getPackageName()));

        // Once is_rate is stored, back finishes the activity directly.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterClosesTheRateDialogAndLeaves() {
        MainActivity activity = start();
        activity.onBackPressed();
        // Tapping later closes the dialog and finishes, but is_rate stays false.
        activity.dialog.findViewById(R.id.tv_later).performClick();
        assertFalse(activity.dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertFalse(activity.prefs.getBoolean("is_rate", false));
    }
}
