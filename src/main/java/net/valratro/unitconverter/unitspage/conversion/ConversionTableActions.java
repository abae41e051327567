package net.valratro.unitconverter.unitspage.conversion;

import java.util.ArrayList;

import net.valratro.unitconverter.database.ConverterDatabase;
import net.valratro.unitconverter.database.model.Unit;

/**
 * The allowed actions that can be performed on a {@link ConversionTable}.
 */
public interface ConversionTableActions {

    /**
     * Replaces all rows. An empty list clears the view and keeps the earlier items and adapter.
     */
    void setItems(ArrayList<Unit> items);

	/* Selection */

	boolean isSelecting();

	public void showSelection();

	/**
	 * When apply is true, the check marks decide which rows are visible; otherwise each unit's
	 * saved visibility is restored.
	 */
	public void hideSelection(boolean apply);

	/* Persistence */

    void writeValues(ConverterDatabase database);

    void writeChecks(ConverterDatabase database);

}
