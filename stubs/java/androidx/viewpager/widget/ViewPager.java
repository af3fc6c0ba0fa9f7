/*
 * Unlike androidx, this stub builds every page in setAdapter rather than only those near the
 * current one, throws on a null adapter, and shows one page by hiding the rest with GONE instead
 * of scrolling.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Stand-in for the androidx ViewPager: all pages are made at setAdapter and only the current one
 * is shown; a horizontal swipe moves one page. Its OnPageChangeListeners hear the scroll state, the
 * selected page and the scroll offset.
 */
public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);

        /**
         * The androidx callback also takes the page position first; here state 1 is sent on each
         * move and 0 on release, never the settling state 2.
         */
        void onPageScrolled(float positionOffset, int positionOffsetPixels);
    }

    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private PagerAdapter adapter;
    private Object[] pages = new Object[0];
    private int current;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        pages = new Object[adapter.getCount()];
        for (int position = 0; position < pages.length; position++) {
            pages[position] = adapter.instantiateItem(this, position);
        }
        showCurrent();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        item = Math.max(0, Math.min(item, pages.length - 1));
        if (item == current) {
            return;
        }
        current = item;
        showCurrent();
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setVisibility(isCurrent(child) ? VISIBLE : GONE);
    }

    private boolean isCurrent(View child) {
        return current < pages.length && pages[current] != null && adapter.isViewFromObject(child, pages[current]);
    }

    private void showCurrent() {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            child.setVisibility(isCurrent(child) ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                for (OnPageChangeListener listener : listeners) {
                    listener.onPageScrollStateChanged(1);
                    listener.onPageScrolled(Math.abs(dx) / Math.max(1, getWidth()), (int) Math.abs(dx));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(dx) > touchSlop) {
                    setCurrentItem(current + (dx < 0 ? 1 : -1));
                }
                for (OnPageChangeListener listener : listeners) {
                    listener.onPageScrollStateChanged(0);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
