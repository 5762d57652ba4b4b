/*
 * Turns a period index, in periodLabels order, into inclusive start and end dates stored under
 * start_date and end_date. Custom or any unknown index gives nulls.
 */
package app.util;

import org.joda.time.LocalDate;

import java.util.HashMap;

public class DateRanges {
    public static String[] periodLabels = new String[]{"Last 7 days", "This month", "Last 30 days", "Last month", "Lifetime", "Custom"};

    public static HashMap<String, LocalDate> getDateRange(int periodIndex) {
        HashMap<String, LocalDate> dateRangeMap = new HashMap<>();

        LocalDate startDate;
        LocalDate endDate = LocalDate.now();
        switch (periodIndex) {
            case 0: //Last 7 days
                // Minus 6 makes seven days counting today, e.g. the 10th gives the 4th to the
                // 10th.
                startDate = endDate.plusDays(-6);
                break;
            case 1: //This month
                startDate = endDate.withDayOfMonth(1);
                break;
            case 2: //Last 30 Days
                // Minus 29 likewise spans thirty days including today.
                startDate = endDate.plusDays(-29);
                break;
            case 3: //Last month
                // This is the only case that replaces endDate; every other range ends today.
                LocalDate monthDate = endDate.plusMonths(-1);
                startDate = monthDate.withDayOfMonth(1);
                LocalDate lastMonthDate = endDate.plusMonths(-1);
                // On 15 March this gives 1 February through February's last day, 28 or 29.
                int lastDay = lastMonthDate.dayOfMonth().getMaximumValue();
                endDate = lastMonthDate.withDayOfMonth(lastDay);
                break;
            case 4: //Lifetime
                startDate = new LocalDate(2019, 01, 01);
                break;
            case 5: //Custom Date
            default:
                // Callers must supply their own dates for a custom range.
                startDate = null;
                endDate = null;
                break;
        }

        dateRangeMap.put("start_date", startDate);
        dateRangeMap.put("end_date", endDate);

        return dateRangeMap;
    }
}
