// Stand-in for the support library's item animator (ProGuard name "g"),
// which no registry serves.
package android.support.v7.widget;

/** Item animator; the stand-in RecyclerView keeps it but changes items without animation. */
public class g {
    /** Creates an animator. */
    public g() {
    }
}
