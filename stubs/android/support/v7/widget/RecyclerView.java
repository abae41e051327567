// Stand-in for the support library's RecyclerView, which no registry serves.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one view per adapter item, laid out by a {@link LinearLayoutManager} or
 * {@link GridLayoutManager}; scrolls vertically when the items are taller than the view.
 * Item views are created for every item at once and never recycled.
 */
public class RecyclerView extends ViewGroup {

    /** Creates and binds the item views. */
    public abstract static class Adapter<VH extends bi> {
        RecyclerView owner;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();

        /** Makes the attached list rebuild and rebind all its items. */
        public final void c() {
            if (owner != null) {
                owner.rebuild();
            }
        }
    }

    /** Decides how items are placed. */
    public abstract static class LayoutManager {
    }

    private final List<as> decorations = new ArrayList<>();
    private final bf state = new bf();
    private final Rect tmp = new Rect();
    private final int touchSlop;
    private Adapter<?> adapter;
    private LayoutManager layout;
    private g animator;
    private boolean fixedSize;
    private int contentHeight;
    private int cellWidth;
    private int offset;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        if (!isVerticalScrollBarEnabled()) {
            initializeScrollbars(null);
            setVerticalScrollBarEnabled(true);
        }
    }

    /** Records that item changes never change this view's own size. */
    public void setHasFixedSize(boolean hasFixedSize) {
        // Only stored in this stub; in the library the flag lets adapter updates skip a full
        // relayout of the RecyclerView, while this stub requests layout on every rebuild.
        fixedSize = hasFixedSize;
    }

    /** Keeps the animator; items change without animation in this stand-in. */
    public void setItemAnimator(g itemAnimator) {
        animator = itemAnimator;
    }

    /** Shows the items of {@code newAdapter}, scrolled to the top. */
    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) {
            adapter.owner = null;
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.owner = this;
        }
        offset = 0;
        rebuild();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void addItemDecoration(as decoration) {
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    /** Returns the adapter position of a child item view, or -1 if it is not one. */
    public int c(View child) {
        return indexOfChild(child);
    }

    void rebuild() {
        removeAllViews();
        if (adapter != null) {
            fill(adapter);
        }
        requestLayout();
        invalidate();
    }

    private <VH extends bi> void fill(Adapter<VH> a) {
        int count = a.getItemCount();
        for (int i = 0; i < count; i++) {
            // Every holder is created with view type 0 in this stub; the library passes the
            // adapter's getItemViewType for the position.
            VH holder = a.onCreateViewHolder(this, 0);
            a.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    /** The layout manager if it is one this stand-in can lay out with, else null. */
    private LinearLayoutManager lm() {
        return layout instanceof LinearLayoutManager ? (LinearLayoutManager) layout : null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        LinearLayoutManager lm = lm();
        int n = lm == null ? 0 : getChildCount();
        boolean vertical = lm == null || lm.f() == LinearLayoutManager.VERTICAL;
        int spans = lm == null ? 1 : lm.spans();
        boolean freeWidth = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED;
        cellWidth = Math.max(0, MeasureSpec.getSize(widthSpec) - padH) / spans;
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int innerH = Math.max(0, MeasureSpec.getSize(heightSpec) - padV);
        int widthFor = vertical && !freeWidth
                ? MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY) : free;
        int heightFor = vertical
                ? free : MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.getMode(heightSpec));
        int main = 0;
        int cross = 0;
        int row = 0;
        for (int i = 0; i < n; i++) {
            View child = getChildAt(lm.reversed() ? n - 1 - i : i);
            av lp = (av) child.getLayoutParams();
            Rect d = lp.decor;
            d.setEmpty();
            for (as decoration : decorations) {
                tmp.setEmpty();
                decoration.a(tmp, child, this, state);
                d.set(d.left + tmp.left, d.top + tmp.top,
                        d.right + tmp.right, d.bottom + tmp.bottom);
            }
            int extraW = lp.leftMargin + lp.rightMargin + d.left + d.right;
            int extraH = lp.topMargin + lp.bottomMargin + d.top + d.bottom;
            child.measure(getChildMeasureSpec(widthFor, extraW, lp.width),
                    getChildMeasureSpec(heightFor, extraH, lp.height));
            int w = child.getMeasuredWidth() + extraW;
            int h = child.getMeasuredHeight() + extraH;
            lp.x = getPaddingLeft() + (vertical ? 0 : main);
            lp.y = getPaddingTop() + (vertical ? main : 0);
            cross = Math.max(cross, vertical ? w : h);
            row = Math.max(row, vertical ? h : w);
            if (!vertical || i % spans == spans - 1 || i == n - 1) {
                main += row;
                row = 0;
            }
        }
        if (freeWidth && vertical) {
            cellWidth = cross;
        }
        contentHeight = (vertical ? main : cross) + padV;
        int contentWidth = (vertical ? cross * spans : main) + padH;
        setMeasuredDimension(
                resolveSize(Math.max(contentWidth, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(contentHeight, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        offset = Math.max(0, Math.min(offset, maxScroll()));
        LinearLayoutManager lm = lm();
        int n = lm == null ? 0 : getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(lm.reversed() ? n - 1 - i : i);
            av lp = (av) child.getLayoutParams();
            int column = lm.f() == LinearLayoutManager.VERTICAL ? i % lm.spans() : 0;
            int left = lp.x + column * cellWidth + lp.decor.left + lp.leftMargin;
            int top = lp.y - offset + lp.decor.top + lp.topMargin;
            child.layout(left, top,
                    left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (as d : decorations) {
            d.b(canvas, this);
        }
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    /** Scrolls vertically to {@code y}, kept within the content; {@code x} is ignored. */
    @Override
    public void scrollTo(int x, int y) {
        int target = Math.max(0, Math.min(y, maxScroll()));
        int dy = target - offset;
        if (dy == 0) {
            return;
        }
        offset = target;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(-dy);
        }
        if (!awakenScrollBars()) {
            invalidate();
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollTo(0, offset + y);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return offset;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    /** Follows a vertical drag; returns whether one is under way. */
    private boolean drag(MotionEvent e) {
        int action = e.getActionMasked();
        float y = e.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            lastY = y;
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (!dragging && maxScroll() > 0 && Math.abs(y - lastY) > touchSlop) {
                dragging = true;
                lastY = y;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            if (dragging) {
                int dy = (int) (lastY - y);
                lastY -= dy;
                scrollBy(0, dy);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting the finger only ends the drag in this stub; the library also flings with the
            // release velocity.
            dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        drag(e);
        return maxScroll() > 0 || super.onTouchEvent(e);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof av;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new av(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new av(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new av(new MarginLayoutParams(getContext(), attrs));
    }
}
