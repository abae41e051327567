// Stand-in for the support library's GridLayoutManager, which no registry serves.
package android.support.v7.widget;

import android.content.Context;

/** Lays items out vertically in {@code spanCount} equal columns. */
public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    /** Creates a vertical grid of {@code spanCount} columns. */
    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        if (spanCount < 1) {
            throw new IllegalArgumentException("spanCount must be at least 1: " + spanCount);
        }
        this.spanCount = spanCount;
    }

    @Override
    int spans() {
        return spanCount;
    }
}
