/*
 * Returns true for every long click on a row label, so the event counts as handled and goes no
 * further.
 */
package net.valratro.unitconverter.unitspage.conversion;

import android.view.View;

/**
 * Consumes all long clicking.
 */
class NoOpLongClickListener implements View.OnLongClickListener {

	final ConversionTable table;

	NoOpLongClickListener(ConversionTable table) {
		this.table = table;
	}

	@Override
	public boolean onLongClick(View view) {
		return true;
	}

}
