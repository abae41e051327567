// Stand-in for the support library's RecyclerView.LayoutParams (ProGuard name "av"),
// which no registry serves.
package android.support.v7.widget;

import android.graphics.Rect;
import android.view.ViewGroup;

/** Layout params of a list item: margins plus the space the item decorations asked for. */
public class av extends ViewGroup.MarginLayoutParams {
    /** Decoration offsets, laid outside the margins; filled by RecyclerView before layout. */
    final Rect decor = new Rect();
    /** Origin of the item's cell in content coordinates; set by RecyclerView when measuring. */
    int x;
    int y;

    /** Creates params of the given size. */
    public av(int width, int height) {
        super(width, height);
    }

    /** Copies the size, and the margins if {@code source} has any. */
    public av(ViewGroup.LayoutParams source) {
        super(source);
        // Unlike the library's, this constructor also copies margins.
        if (source instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) source;
            setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
    }
}
