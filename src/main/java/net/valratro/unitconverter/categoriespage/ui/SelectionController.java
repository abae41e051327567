package net.valratro.unitconverter.categoriespage.ui;

/**
 * Implementations must keep hasSelection consistent with what clearSelection and
 * setSelectionEnabled leave behind.
 */
public interface SelectionController {

  /**
   * Controls whether or not the list is in selection mode.
   *
   * @param enabled <code>true</code> means the list is in selection mode
   */
  void setSelectionEnabled(boolean enabled);

  boolean hasSelection();

  void clearSelection();
}
