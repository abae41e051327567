package net.valratro.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class ThemeUtils {

    /**
     * @param context context
     * @param attributeId The theme attribute id
     * @return The resolved attribute's data value
     */
    public static int getThemeAttribute(Context context, int attributeId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // The final true resolves references, so data holds the final value rather than a
        // reference id. If the attribute is not found, data stays at its default.
        theme.resolveAttribute(attributeId, typedValue, true);
        return typedValue.data;
    }

} // ThemeUtils
