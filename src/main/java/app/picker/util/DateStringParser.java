package app.picker.util;

import f.o.b.c_2;
import f.o.c.g_2;
import f.p.d_2;
import f.s.i_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Splits a string of the form "type-locale-n-n-n" and builds a calendar from its five parts.
 */
public final class DateStringParser {

    public static final DateStringParser instance = new DateStringParser();

    /**
     * Null input returns null. Fewer than five parts throws IndexOutOfBoundsException, and a
     * non-numeric field throws NumberFormatException.
     */
    public final d.a.b.a parseDate(String dateString) {
        if (dateString == null) {
            return null;
        }

        // split on "-" into calendar type, locale and three date fields
        String[] delimiters = {"-"};
        int delimiterCount = delimiters.length;
        int defaultCapacity = 10;
        List parts;
        splitting: {
            if (delimiterCount == 1) {
                String delimiter = delimiters[0];
                if (delimiter.length() != 0) {
                    int index = i_2.a(dateString, delimiter, 0, false);
                    // With no "-" the result is a one-element list, so reading part 1 below
                    // throws.
                    if (index != -1) {
                        ArrayList result = new ArrayList<>(10);
                        parts = result;
                        int start = 0;
                        do {
                            result.add(dateString.subSequence(start, index).toString());
                            // Resume just past the delimiter. Adjacent delimiters yield empty
                            // parts, which later fail parseInt.
                            start = delimiter.length() + index;
                            index = i_2.a(dateString, delimiter, start, false);
                        } while (index != -1);
                        // The tail after the last delimiter is always added, so "a-b-" yields "a",
                        // "b", "".
                        result.add(dateString.subSequence(start, dateString.length()).toString());
                        break splitting;
                    }
                    parts = Collections.singletonList(dateString.toString());
                    g_2.a(parts, "java.util.Collections.singletonList(element)");
                    break splitting;
                }
            }
            List delimiterList = Arrays.asList(delimiters);
            g_2.a(delimiterList, "ArraysUtilJVM.asList(this)");
            f.s.a ranges = new f.s.a(dateString, 0, 0, (c_2) new f.s.g_2(delimiterList, false));
            Iterable iterable = new f.r.b_2(ranges);
            parts = new ArrayList<>(iterable instanceof Collection ? ((Collection) iterable).size() : defaultCapacity);
            for (d_2 range : (Iterable<d_2>) iterable) {
                parts.add(i_2.a(dateString, range));
            }
        }

        d.a.b.a calendar = d.a.b.d.b_2.a(d.a.b.d.c_2.valueOf((String)parts.get(0)), new Locale((String)parts.get(1)));
        // Parts 2, 3 and 4 are passed in string order.
        calendar.a(Integer.parseInt((String)parts.get(2)), Integer.parseInt((String)parts.get(3)), Integer.parseInt((String)parts.get(4)));
        return calendar;
    }
}
