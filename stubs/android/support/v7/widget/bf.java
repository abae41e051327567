// Stand-in for the support library's RecyclerView.State (ProGuard name "bf"),
// which no registry serves.
package android.support.v7.widget;

/** State handed to item decorations; this stand-in carries nothing. */
public class bf {
    /** Creates an empty state. */
    public bf() {
    }
}
