package net.valratro.unitconverter.unitspage.conversion;

import android.view.View;
import android.widget.CheckBox;

/**
 * Allows clicking the {@link TextView} label of a conversion table row as a
 * shorthand for clicking the leading {@link CheckBox} while selecting.
 */
class CheckBoxToggleListener implements View.OnClickListener {
	final ConversionTable table;
	final CheckBox checkBox;

	CheckBoxToggleListener(ConversionTable table, CheckBox checkBox) {
		this.table = table;
		this.checkBox = checkBox;
	}

	/**
	 * Clicking the label toggles the checkbox only while selection mode is on.
	 */
	@Override
    public void onClick(View v) {
		if (table.selectionMode) {
			checkBox.toggle();
		}
	}
}
