/*
 * Maps the two outcomes of an ActionDoneListener onto the fragment's selection controller: onDone
 * turns selection mode on, onDiscard turns it off.
 */
package net.valratro.unitconverter.categoriespage;

import net.valratro.unitconverter.keyboard.ActionDoneListener;

class FragmentToggleListener implements ActionDoneListener {

  final CategoryListFragment fragment;

  FragmentToggleListener(CategoryListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDone() {
    fragment.selectionController.setSelectionEnabled(true);
  }

  @Override
  public void onDiscard() {
    fragment.selectionController.setSelectionEnabled(false);
  }
}
