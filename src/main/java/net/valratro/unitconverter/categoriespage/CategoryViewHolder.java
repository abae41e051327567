/*
 * Looks up an item's root view, checkbox and text label by id once, in the constructor, and
 * exposes the checkbox's checked state and toggling to callers.
 */
package net.valratro.unitconverter.categoriespage;

import android.support.v7.widget.bi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

public class CategoryViewHolder extends bi {

  public CheckBox checkBox;
  public View rootView;
  public TextView textView;

  public CategoryViewHolder(View itemView) {
    super(itemView);
    rootView = itemView.findViewById(R.id.elementRootView);
    checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
    textView = (TextView) itemView.findViewById(R.id.text);

    // The label takes neither focus nor clicks, so it never consumes them itself.
    textView.setFocusable(false);
    textView.setClickable(false);
  }

  public void toggleChecked() {
    checkBox.toggle();
  }

  public boolean isChecked() {
    return checkBox.isChecked();
  }

}
