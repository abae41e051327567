package net.valratro.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	/**
	 * One shared formatter; SimpleDateFormat is not thread safe, so the methods that use it are
	 * synchronized.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	
	/**
     * @return In format: "yyyy-MM-dd"
     */
    public static synchronized String getTodayDate() {
    	return dateFormat.format(new Date());
    }
    
    /**
     * @param startDate In format: "yyyy-MM-dd"
     * @return Days since that date, not including fractional days
     */
    public static synchronized int daysSince(String startDate) {
        // Null, empty and unparseable input all give zero.
        int daysSince = 0;

        // Parse dates of start and end
        try {
            if (startDate != null && ! startDate.isEmpty()) {
                Date start = dateFormat.parse(startDate);
                // Whole days by integer division of milliseconds: 36 hours after the start gives
                // 1. A future start date gives a negative count.
                daysSince = (int)((new Date().getTime() - start.getTime()) / (24 * 60 * 60 * 1000));
            }
        } catch (ParseException e) {
            // An unparseable date counts as zero days
        }

        return daysSince;
    } // daysSince()
	
} // DateUtils
