package app.util;

import i.a.a.c_2;
import i.a.a.m;

import java.util.HashMap;

/**
 * The map always has "start_date" and "end_date" keys; both are null for Custom or any unknown
 * index.
 */
public class DateRanges {
    public static String[] periodLabels = new String[]{"Last 7 days", "This month", "Last 30 days", "Last month", "Lifetime", "Custom"};

    public static HashMap<String, m> getDateRange(int periodIndex) {
        HashMap<String, m> dateRangeMap = new HashMap<>();

        m startDate;
        m endDate = m.c();
        switch (periodIndex) {
            case 0: //Last 7 days
                startDate = endDate.c(-6);
                break;
            case 1: //This month
                c_2 ca = endDate.c_4.e();
                long monthStart = ca.b(endDate.b, 1);
                startDate = endDate.a(monthStart);
                break;
            case 2: //Last 30 Days
                startDate = endDate.c(-30);
                break;
            case 3: //Last month
                // This is the only case that replaces endDate; every other range ends at m.c().
                m monthDate = endDate.d(-1);
                c_2 ca2 = monthDate.c_4.e();
                long startMonth = ca2.b(monthDate.b, 1);
                startDate = monthDate.a(startMonth);
                m lastMonthDate = endDate.d(-1);
                c_2 ca3 = lastMonthDate.c_4.e();
                int lastDay = ca3.b(lastMonthDate.b);
                endDate = lastMonthDate.a(ca3.b(lastMonthDate.b, lastDay));
                break;
            case 4: //Lifetime
                // The literals 01 are octal in Java but equal 1; writing 08 or 09 would not
                // compile.
                startDate = new m(2019, 01, 01);
                break;
            case 5: //Custom Date
            default:
                startDate = null;
                endDate = null;
                break;
        }

        dateRangeMap.put("start_date", startDate);
        dateRangeMap.put("end_date", endDate);

        return dateRangeMap;
    }
}
