/*
 * Wraps a call to c() on the given CategoriesAdapter as a Runnable.
 */
package net.valratro.unitconverter.categoriespage;

class RefreshRunnable implements Runnable {

  final CategoriesAdapter owner;

  RefreshRunnable(CategoriesAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.c();
  }

}
