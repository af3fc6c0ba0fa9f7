/*
 * Watches every touch the RecyclerView receives. It finds the row under the finger and feeds the
 * event to a GestureDetector, reporting a click when the detector recognises a single tap.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a tap on a row of a RecyclerView into onItemClick(position) of its listener.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public final OnItemClickListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Returning true makes onTouchEvent report true only for the event that completes
                // a single tap, so down, move and fling events pass on to scrolling.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        View row = view.findChildViewUnder(event.getX(), event.getY());
        // The row check comes first, so touches over empty space never reach the detector.
        if (row != null && gestureDetector.onTouchEvent(event)) {
            listener.onItemClick(view.getChildAdapterPosition(row));
            return true;
        }
        return false;
    }
}
