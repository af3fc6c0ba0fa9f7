package studio.zenroro.sweet.thoughts.by.legends;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers that act as a person on the screen: wait while background work lands on the main
 * thread, tap a list row, swipe a pager.
 */
final class Screen {
    /** Clicks the view and runs what the click posts to the main thread. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most timeoutMillis. */
    static boolean waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The page the pager shows. */
    static View shownPage(ViewPager pager) {
        for (int index = 0; index < pager.getChildCount(); index++) {
            if (pager.getChildAt(index).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(index);
            }
        }
        return null;
    }

    /** Clicks the up arrow of the toolbar. */
    static void clickUp(Toolbar toolbar) {
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            if (toolbar.getChildAt(index) instanceof ImageButton) {
                click(toolbar.getChildAt(index));
            }
        }
    }

    /** The texts of the rows of the list. */
    static List<String> rowTexts(RecyclerView list) {
        ViewGroup rows = (ViewGroup) list.getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int index = 0; index < rows.getChildCount(); index++) {
            texts.add(((TextView) rows.getChildAt(index)).getText().toString());
        }
        return texts;
    }

    /** Taps the middle of row position of the list. */
    static void tapRow(RecyclerView list, int position) {
        View row = ((ViewGroup) list.getChildAt(0)).getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f - list.getScrollY();
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Swipes the view from right to left across its middle. */
    static void swipeLeft(View view) {
        float y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() * 0.8f, y);
        touch(view, MotionEvent.ACTION_MOVE, view.getWidth() * 0.5f, y);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() * 0.2f, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
