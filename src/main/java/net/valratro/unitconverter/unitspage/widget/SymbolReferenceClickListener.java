/*
 * Forwards clicks on a SymbolReferenceButton to its static dialog method, using the Context stored
 * at construction rather than the clicked view.
 */
package net.valratro.unitconverter.unitspage.widget;

import android.content.Context;
import android.view.View;

class SymbolReferenceClickListener implements View.OnClickListener {

    final SymbolReferenceButton button;
    final Context context;

    SymbolReferenceClickListener(SymbolReferenceButton button, Context context) {
        this.button = button;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        SymbolReferenceButton.showSymbolReferences(context);
    }

}
