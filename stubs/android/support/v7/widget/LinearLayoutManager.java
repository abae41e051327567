// Stand-in for the support library's LinearLayoutManager, which no registry serves.
package android.support.v7.widget;

import android.content.Context;

/** Lays items out in one column (vertical) or one row (horizontal). */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final boolean reverse;

    /** Creates a vertical layout. */
    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** Creates a layout of the given orientation, last item first when {@code reverseLayout}. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation: " + orientation);
        }
        this.orientation = orientation;
        this.reverse = reverseLayout;
    }

    /** Returns the orientation, {@link #HORIZONTAL} or {@link #VERTICAL}. */
    public int f() {
        return orientation;
    }

    boolean reversed() {
        return reverse;
    }

    /** Number of equal columns; one for a plain list. */
    int spans() {
        return 1;
    }
}
