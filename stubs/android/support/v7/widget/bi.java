// Stand-in for the support library's RecyclerView.ViewHolder (ProGuard name "bi"),
// which no registry serves.
package android.support.v7.widget;

import android.view.View;

/** Holds the view of one list item. */
public abstract class bi {
    /** The item's root view. */
    public final View itemView;

    /** Wraps {@code itemView}, which must not be null. */
    public bi(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }
}
