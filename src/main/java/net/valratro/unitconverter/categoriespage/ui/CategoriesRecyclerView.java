/*
 * Gives every construction path, from code or from an XML layout, the same setup through init.
 */
package net.valratro.unitconverter.categoriespage.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.g;
import android.util.AttributeSet;

public class CategoriesRecyclerView extends RecyclerView {

  public CategoriesRecyclerView(Context context) {
    super(context);
    init(context);
  }

  public CategoriesRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public CategoriesRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    // Item changes never resize the list itself, so it can skip a full re-layout of its own
    // bounds.
    setHasFixedSize(true);
    setItemAnimator(new g());
  }
}
