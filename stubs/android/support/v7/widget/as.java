// Stand-in for the support library's RecyclerView.ItemDecoration (ProGuard name "as"),
// which no registry serves.
package android.support.v7.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/** Adds space around items and draws into the list beneath them. */
public abstract class as {

    /** Sets the space wanted around {@code view}; by default asks by its position. */
    public void a(Rect outRect, View view, RecyclerView parent, bf state) {
        a(outRect, parent.c(view), parent);
    }

    /** Sets the space wanted around the item at a position; none by default. */
    public void a(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.set(0, 0, 0, 0);
    }

    /** Draws before the items are drawn; nothing by default. */
    public void b(Canvas c, RecyclerView parent) {
    }
}
