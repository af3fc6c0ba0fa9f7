package androidx.recyclerview.widget;

/**
 * Stand-in for the androidx LinearLayoutManager: the orientation of the rows.
 */
public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
