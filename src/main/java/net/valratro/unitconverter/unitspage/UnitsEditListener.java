package net.valratro.unitconverter.unitspage;

import net.valratro.unitconverter.database.ConverterDatabase;
import net.valratro.unitconverter.keyboard.ActionDoneListener;

/**
 * Ends unit selection: Save stores the checks, leaving without Save restores the shown units.
 * onDiscard also follows a Save, when the table has already left selection mode.
 */
class UnitsEditListener implements ActionDoneListener {

    final ConversionContent content;

    UnitsEditListener(ConversionContent content) {
        this.content = content;
    }

    @Override
    public void onDone() {
        // Selection ends before the checks are written. onDiscard then finds isSelecting() false
        // and leaves the saved table as it is.
        content.table.hideSelection(true);
        content.table.writeChecks(ConverterDatabase.getInstance(content.activity));
    }

    @Override
    public void onDiscard() {
        // Only a leave without Save restores the shown units.
        if (content.table.isSelecting()) {
            content.table.hideSelection(false);
        }
    }
}
