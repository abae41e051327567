/*
 * Gives every item equal spacing on all four sides and draws the theme's list divider into that
 * spacing, as horizontal lines between rows and as a vertical line to the right of each visible
 * child. The override a supplies the spacing, and the override b draws rows, then columns. Row
 * positions come from the first visible child alone, so every row is assumed to share its height
 * and margins.
 */
package net.valratro.unitconverter.categoriespage.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.as;
import android.support.v7.widget.av;
import android.view.View;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

public class ItemSpacingDecoration extends as {
  private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

  private Drawable divider;

  /**
   * Spacing in pixels on each side of every item, and each divider's distance from the item's
   * margin edge.
   */
  private int dividerSize;

  public ItemSpacingDecoration(Context context) {
    TypedArray a = context.obtainStyledAttributes(ATTRS);
    divider = a.getDrawable(0);
    a.recycle();
    dividerSize = context.getResources().getDimensionPixelSize(R.dimen.item_decorator_divider_size);
  }

  @Override
  public void b(Canvas c, RecyclerView parent) {
    drawRowDividers(c, parent);
    drawColumnDividers(c, parent);
  }

  public void drawRowDividers(Canvas c, RecyclerView parent) {
    if (parent.getChildCount() == 0) return;
    final int left = parent.getPaddingLeft();
    final int right = parent.getWidth() - parent.getPaddingRight();

    View firstChild = parent.getChildAt(0);

    // Until the first child has a height there is no row to measure, so no row dividers are drawn.
    if (firstChild.getHeight() == 0) return;
    av firstParam = (av) firstChild.getLayoutParams();
    // For example, a first bottom of 100, no bottom margin, spacing 8 and a 2 px divider place the
    // first line from 108 to 110.
    int firstBottom = firstChild.getBottom() + firstParam.bottomMargin;
    int firstTop = firstBottom + dividerSize;
    int firstBottomOfTop = divider.getIntrinsicHeight() + firstTop;

    // Repeats the first row's divider down the list, one row height apart
    for (int top = firstTop, bottomOfTop = firstBottomOfTop;
        bottomOfTop < parent.getHeight() - parent.getPaddingBottom();
        top += dividerSize + firstParam.topMargin + firstChild.getHeight() + firstParam.bottomMargin + dividerSize,
        bottomOfTop = divider.getIntrinsicHeight() + top) {
      divider.setBounds(left, top, right, bottomOfTop);
      divider.draw(c);
    }
  }

  public void drawColumnDividers(Canvas c, RecyclerView parent) {
    final int top = parent.getPaddingTop();
    final int bottom = parent.getHeight() - parent.getPaddingBottom();

    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      final av params = (av) child.getLayoutParams();
      final int left = child.getRight() + params.rightMargin + dividerSize;
      final int right = left + divider.getIntrinsicWidth();
      divider.setBounds(left, top, right, bottom);
      divider.draw(c);
    }
  }

  @Override
  public void a(Rect outRect, int itemPosition, RecyclerView parent) {
    // The same gap on every side, whatever the position, leaves neighbouring items two gaps apart.
    outRect.set(dividerSize, dividerSize, dividerSize, dividerSize);
  }
}
