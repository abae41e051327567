/*
 * Static two-way lookup between currency codes and the "CODE: Name" labels shown for them, filled
 * once when the class loads.
 */
package net.valratro.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * ISO 4217 currency codes mapped to display names.
 */
public final class CurrencyNames {
	private static TreeMap<String,String> names;
	static {
		// Case-insensitive ordering makes "usd" and "USD" the same key and keeps iteration
		// alphabetical by code.
		names = new TreeMap<String,String>(String.CASE_INSENSITIVE_ORDER);
		names.put("AUD", "AUD: Australia Dollar");
		names.put("BGN", "BGN: Bulgaria Lev");
		names.put("BRL", "BRL: Brazil Real");
		names.put("CAD", "CAD: Canada Dollar");
		names.put("CHF", "CHF: Switzerland Franc");
		names.put("CNY", "CNY: China Yuan Renminbi");
		names.put("CZK", "CZK: Czech Republic Koruna");
		names.put("DKK", "DKK: Denmark Krone");
		names.put("EUR", "EUR: Euro Member Countries");
		names.put("GBP", "GBP: United Kingdom Pound");
		names.put("HKD", "HKD: Hong Kong Dollar");
		names.put("HRK", "HRK: Croatia Kuna");
		names.put("HUF", "HUF: Hungary Forint");
		names.put("IDR", "IDR: Indonesia Rupiah");
		names.put("ILS", "ILS: Israel Shekel");
		names.put("INR", "INR: India Rupee");
		names.put("JPY", "JPY: Japan Yen");
		names.put("KRW", "KRW: Korea (South) Won");
		names.put("LTL", "LTL: Lithuania Litas");
		names.put("LVL", "LVL: Latvia Lat");
		names.put("MXN", "MXN: Mexico Peso");
		names.put("MYR", "MYR: Malaysia Ringgit");
		names.put("NOK", "NOK: Norway Krone");
		names.put("NZD", "NZD: New Zealand Dollar");
		names.put("PHP", "PHP: Philippines Peso");
		names.put("PLN", "PLN: Poland Zloty");
		names.put("RON", "RON: Romania New Leu");
		names.put("RUB", "RUB: Russia Ruble");
		names.put("SEK", "SEK: Sweden Krona");
		names.put("SGD", "SGD: Singapore Dollar");
		names.put("THB", "THB: Thailand Baht");
		names.put("TRY", "TRY: Turkey Lira");
		names.put("USD", "USD: United States Dollar");
		names.put("ZAR", "ZAR: South Africa Rand");
	}
	
	/**
	 * Returns the label for a code given in any letter case, or null for a code that is not among
	 * the 34 entries.
	 */
	public static String getCurrencyName(String key) {
        return names.get(key);
    }

    /**
     * Reverse lookup by a linear scan over the entries; the label must match exactly, case
     * included, so "EUR: Euro Member Countries" gives "EUR". A null value throws
     * NullPointerException at the equals call.
     */
    public static String getCurrencyCode(String value) {
        for (Map.Entry<String,String> entry : names.entrySet()) {
            if (value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }

        // Null when no label matches, so callers must check it before using the result as a code.
        return null;
    }
} // CurrencyNames
