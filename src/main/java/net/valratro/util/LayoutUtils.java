package net.valratro.util;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

public class LayoutUtils {

    /**
     * Optimal number of columns to fit available horizontal or vertical space.
     * 	<br/>(Based on orientation, percent of screen width or height will be used)
     * @param context - this
     * @param minColumnWidthDp Minimum column size in Density-independent Pixels
     * @param orientation Const vertical/horizontal
     * @param minColumnCount Minimum column count to return
     * @param percentOfScreenHeightOrWidth Percent of screen width or height to fill (based on vertical or horizontal orientation)
     * @return Number of columns that fit
     */
    public static int computeColumnCount(Activity context, int minColumnWidthDp,
    		short orientation, int minColumnCount, double percentOfScreenHeightOrWidth) {

        // Horizontal orientation measures against screen height, any other value against width.
        // With 0.5 and a 1080 px width the preferred size is 540 px.
        int preferredSize = (int)(percentOfScreenHeightOrWidth *
                (orientation == LinearLayout.HORIZONTAL ?
                        ScreenUtils.getScreenHeight(context) : ScreenUtils.getScreenWidth(context)) );

        // The minimum column count is passed as the floor for the result.
        return computeCellCount(context, preferredSize, minColumnWidthDp, minColumnCount);
    }

    /**
     * @param context Activity context
     * @param totalSizePx Size of viewing area in Px (if vertical, viewport is totalSizePx height)
     * @param minCellSizeDp Min cell size in Dp
     * @param minNumCells Lower bound for the returned number of cells
     * @return Number of fit cells
     */
    public static int computeCellCount(Context context, int totalSizePx, int minCellSizeDp, int minNumCells) {
        // A minimum cell size that converts to 0 px makes the division and remainder below throw.
        final int minCellSizePx = ScreenUtils.dpToPx(context, minCellSizeDp);
        // How many cells fit in the given size
        int numCells = totalSizePx / minCellSizePx;


        // Add one more cell if the remaining space
        // is more than half of a cell's size
        if ((totalSizePx % minCellSizePx) > (minCellSizePx / 2)) {
            // Example: 540 px with 100 px cells gives 5 with 40 px left, which is not over 50, so
            // 5 stays; 560 px gives 5 with 60 left, so 6.
            numCells += 1;
        }


        return numCells >= minNumCells ? numCells : minNumCells;
    } // computeCellCount

} // LayoutUtils
