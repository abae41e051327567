/*
 * Button that opens a dialog listing currency codes with the names they stand for. Both
 * constructors end in setupButton, which sets the text size and caption. It also hands clicks to a
 * SymbolReferenceClickListener, which calls showSymbolReferences. The caption and dialog text are
 * written in code rather than read from string resources.
 */
package net.valratro.unitconverter.unitspage.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SymbolReferenceButton extends Button {

    public SymbolReferenceButton(Context context) {
        // Passes null attributes so both construction paths share the same setup.
        this(context, null);
    }

    public SymbolReferenceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupButton(context);
    }

    private void setupButton(Context context) {
        // setTextSize with a plain float uses scaled pixels, so 19 follows the user's font size
        // setting.
        setTextSize(19);
        setText("Symbol References");
        setOnClickListener(new SymbolReferenceClickListener(this, context));
    }

    /**
     * Static, so the click listener needs only a Context to show the dialog. The single OK button
     * has a null listener, so pressing it just dismisses the dialog.
     */
    static void showSymbolReferences(Context context) {
        // The message is one fixed string: a list of codes and names followed by a note on where
        // the currency rates come from.
        new AlertDialog.Builder(context).setTitle("Currency Symbol References")
                .setMessage("AUD: Australia Dollar\n" +
                        "BGN: Bulgaria Lev\n" +
                        "BRL: Brazil Real\n" +
                        "CAD: Canada Dollar\n" +
                        "CHF: Switzerland Franc\n" +
                        "CNY: China Yuan Renminbi\n" +
                        "CZK: Czech Republic Koruna\n" +
                        "DKK: Denmark Krone\n" +
                        "EUR: Euro Member Countries\n" +
                        "GBP: United Kingdom Pound\n" +
                        "HKD: Hong Kong Dollar\n" +
                        "HRK: Croatia Kuna\n" +
                        "HUF: Hungary Forint\n" +
                        "IDR: Indonesia Rupiah\n" +
                        "ILS: Israel Shekel\n" +
                        "INR: India Rupee\n" +
                        "JPY: Japan Yen\n" +
                        "KRW: Korea (South) Won\n" +
                        "LTL: Lithuania Litas\n" +
                        "LVL: Latvia Lat\n" +
                        "MXN: Mexico Peso\n" +
                        "MYR: Malaysia Ringgit\n" +
                        "NOK: Norway Krone\n" +
                        "NZD: New Zealand Dollar\n" +
                        "PHP: Philippines Peso\n" +
                        "PLN: Poland Zloty\n" +
                        "RON: Romania New Leu\n" +
                        "RUB: Russia Ruble\n" +
                        "SEK: Sweden Krona\n" +
                        "SGD: Singapore Dollar\n" +
                        "THB: Thailand Baht\n" +
                        "TRY: Turkey Lira\n" +
                        "USD: United States Dollar\n" +
                        "ZAR: South Africa Rand\n\n\n" +
                        "The currency conversions for this app are updated from the European Central Bank <ecb.europa.eu>."
                )
                .setPositiveButton(android.R.string.ok, null)
                .show();

    }

}
