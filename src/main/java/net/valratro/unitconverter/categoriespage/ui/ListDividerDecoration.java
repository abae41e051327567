/*
 * Reserves room for the theme's list divider ahead of each item, skipping any child for which
 * parent.c returns less than 1, and draws the divider into that room. Override a sets the offsets
 * and override b draws; both use the same skip test and the same drawable size, so each line lands
 * in its reserved gap. Orientation is read from the LinearLayoutManager on every call, and with
 * any other layout manager getOrientation throws IllegalStateException.
 */
package net.valratro.unitconverter.categoriespage.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.as;
import android.support.v7.widget.av;
import android.support.v7.widget.bf;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the list divider between the items of a {@link android.support.v7.widget.RecyclerView}
 * that uses a {@link LinearLayoutManager}.
 */
public class ListDividerDecoration extends as {

  private Drawable divider;

  public ListDividerDecoration(Context context, AttributeSet attrs) {
    // The listDivider attribute is resolved from the given XML attributes and the theme; a null
    // drawable turns off both the offsets and the drawing.
    TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.listDivider});

    divider = a.getDrawable(0);
    a.recycle();
  }

  @Override
  public void a(Rect outRect, View view, RecyclerView parent, bf state) {
    super.a(outRect, view, parent, state);
    if (divider == null) return;
    if (parent.c(view) < 1) return;

    if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
      // Vertical lists reserve the divider's intrinsic height above the item, and horizontal lists
      // reserve its intrinsic width to the left.
      outRect.top = divider.getIntrinsicHeight();
    } else {
      outRect.left = divider.getIntrinsicWidth();
    }
  }

  @Override
  public void b(Canvas canvas, RecyclerView parent) {
    if (divider == null) {
      // With no divider, only the superclass drawing runs.
      super.b(canvas, parent);
      return;
    }

    if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
      int left = parent.getPaddingLeft();
      int right = parent.getWidth() - parent.getPaddingRight();

      int childCount = parent.getChildCount();
      // Matches the offsets: only the item at adapter position 0 gets no divider above it.
      for (int i = 0; i < childCount; i++) {
        View child = parent.getChildAt(i);
        if (parent.c(child) < 1) continue;
        av params = (av) child.getLayoutParams();
        int dividerHeight = divider.getIntrinsicHeight();
        // The divider fills the reserved gap just above the child's top margin, e.g. child top
        // 120 and margin 8 with a 2 px divider gives bounds 110 to 112.
        int bottom = child.getTop() - params.topMargin;
        int top = bottom - dividerHeight;
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
      }
    } else { // horizontal
      int top = parent.getPaddingTop();
      int bottom = parent.getHeight() - parent.getPaddingBottom();

      final int childCount = parent.getChildCount();
      for (int i = 0; i < childCount; i++) {
        View child = parent.getChildAt(i);
        if (parent.c(child) < 1) continue;
        av params = (av) child.getLayoutParams();
        int dividerWidth = divider.getIntrinsicWidth();
        // For example, a child left of 200 with a left margin of 4 and a 1 px divider gives bounds
        // 195 to 196.
        int right = child.getLeft() - params.leftMargin;
        int left = right - dividerWidth;
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
      }
    }
  }

  private int getOrientation(RecyclerView parent) {
    if (parent.getLayoutManager() instanceof LinearLayoutManager) {
      LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
      // Callers treat any value other than LinearLayoutManager.VERTICAL as horizontal.
      return layoutManager.f();
    } else {
      throw new IllegalStateException(
          "DividerItemDecoration can only be used with a LinearLayoutManager.");
    }
  }
}
