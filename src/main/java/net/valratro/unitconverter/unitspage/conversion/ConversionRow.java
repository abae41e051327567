/*
 * Bundles the views of one table row with the Unit they display, so watchers and the selection
 * code can reach a row's check box, label and input together.
 */
package net.valratro.unitconverter.unitspage.conversion;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import net.valratro.unitconverter.database.model.Unit;

public class ConversionRow {
    Unit conversion;
    TableRow row;
    CheckBox checkBox;
    TextView label;
    EditText input;

    ConversionRow(Unit conversion, TableRow row, CheckBox checkBox, TextView label, EditText input) {
        this.conversion = conversion;
        this.row = row;
        this.checkBox = checkBox;
        this.label = label;
        this.input = input;
    }
}
