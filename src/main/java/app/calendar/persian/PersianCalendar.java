/*
 * Presents the java.util.Calendar held by the base class as a Persian date. syncFromCalendar
 * converts its Gregorian year, month and day into the year, month and dayOfMonth fields through
 * PersianCalendarUtils.toPersian, and syncToCalendar writes those fields back through toGregorian.
 * The day, month and name getters read only the Persian fields, so they reflect a changed Calendar
 * only after syncFromCalendar. Day-of-year conversions use a cumulative month-start table chosen
 * by leap year.
 */
package app.calendar.persian;

import app.picker.calendar.base.BaseCalendar;
import app.picker.calendar.core.CalendarDate;
import app.picker.calendar.type.CalendarType;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class PersianCalendar extends BaseCalendar {
  /**
   * Read by getFirstDayOfWeek, but the Calendar receives it only once, in the constructor, so a
   * later assignment is not passed on to it.
   */
  public int firstDayOfWeek;

  public PersianCalendar(TimeZone timeZone, Locale locale) {
    // The arguments are checked in static helpers because nothing may run before super().
    super(requireZone(timeZone), requireLocale(locale));


    this.firstDayOfWeek = Calendar.SATURDAY;
    // Fills the Persian fields from the Calendar's current date; the Saturday start applied next
    // changes only week numbering, not the date.
    this.syncFromCalendar();
    this.calendar.setFirstDayOfWeek(this.firstDayOfWeek);
  }

  private static TimeZone requireZone(TimeZone timeZone) {
    if (timeZone == null) {
      Intrinsics.checkNotNullParameter(timeZone, "timeZone");
      // Reached only if the check returns; throw null then raises NullPointerException.
      throw null;
    } else {
      return timeZone;
    }
  }

  private static Locale requireLocale(Locale locale) {
    if (locale == null) {
      Intrinsics.checkNotNullParameter(locale, "locale");
      // Same null handling as requireZone.
      throw null;
    } else {
      return locale;
    }
  }

  @Override
  public int getDayOfYear() {
    PersianCalendarUtils utils = PersianCalendarUtils.INSTANCE;
    int year = this.year;
    int month = this.month;
    int day = this.dayOfMonth;
    // The zero-based month indexes the table, which holds the days before that month; e.g. with 31
    // at index 1, day 5 of the second month is day 36.
    return (utils.isLeapYear(year) ? PersianCalendarUtils.LEAP_MONTH_START : PersianCalendarUtils.COMMON_MONTH_START)[month] + day;
  }

  @Override
  public CalendarDate getDateFromDayOfYear(int year, int dayOfYear) {
    int[] monthStarts = (PersianCalendarUtils.INSTANCE.isLeapYear(year) ? PersianCalendarUtils.LEAP_MONTH_START : PersianCalendarUtils.COMMON_MONTH_START);
    int month = 0;

    // Finds the month whose cumulative day range contains the given day of the year.
    for (int i = 0,L= monthStarts.length; i < L; ++i) {
      // The last matching i wins, and if none matches, month stays 0. E.g. day 36 with starts 0,
      // 31, 62 gives month 1 and day 36 - 31 = 5, inverting getDayOfYear.
      if (dayOfYear > monthStarts[i] && dayOfYear <= monthStarts[i + 1]) {
        month = i;
      }
    }
    return new CalendarDate(year, month, dayOfYear - monthStarts[month]);
  }

  @Override
  public int getDaysInYear(int year) {
    // Entry 12, after the last month's start, is the year's total day count.
    return (PersianCalendarUtils.INSTANCE.isLeapYear(year) ? PersianCalendarUtils.LEAP_MONTH_START : PersianCalendarUtils.COMMON_MONTH_START)[12];
  }

  @Override
  public int getDaysInMonth() {
    return PersianCalendarUtils.INSTANCE.getMonthLength(this.year, this.month);
  }


  @Override
  public String getMonthName() {
    return PersianCalendarUtils.INSTANCE.getMonthName(this.month, this.locale);
  }

  @Override
  public String getWeekdayName() {
    // Calendar.DAY_OF_WEEK is 1 for Sunday through 7 for Saturday whatever firstDayOfWeek is.
    return PersianCalendarUtils.INSTANCE.getWeekdayName(this.calendar.get(Calendar.DAY_OF_WEEK), this.locale);
  }

  @Override
  public void syncFromCalendar() {
    // MONTH is zero-based.
    CalendarDate persian = PersianCalendarUtils.INSTANCE.toPersian(new CalendarDate(this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH)));
    this.year = persian.year;
    this.month = persian.month;
    this.dayOfMonth = persian.dayOfMonth;
  }

  @Override
  public void syncToCalendar() {
    CalendarDate gregorian = PersianCalendarUtils.INSTANCE.toGregorian(new CalendarDate(this.year, this.month, this.dayOfMonth));
    // Sets only year, month and day, so the time of day is kept; gregorian.month goes to
    // Calendar.set unchanged, so it must be zero-based like the input syncFromCalendar builds.
    this.calendar.set(gregorian.year, gregorian.month, gregorian.dayOfMonth);
  }

  // Keyed by java.util.Calendar field constants.
  @Override
  public Map<Integer, Integer> getSpecialDayRanges() {
    // 31 and 366 match the longest Persian month and a leap year.
    return MapsKt.mapOf(new Pair[]{new Pair<>(Calendar.WEEK_OF_YEAR, 54), new Pair<>(Calendar.WEEK_OF_MONTH, 6), new Pair<>(Calendar.DAY_OF_MONTH, 31), new Pair<>(Calendar.DAY_OF_YEAR, 366), new Pair<>(Calendar.DAY_OF_WEEK_IN_MONTH, 5)});
  }

  // Keyed by java.util.Calendar field constants.
  @Override
  public Map<Integer, Integer> getOptionalDays() {
    // Uses the same five keys as getSpecialDayRanges; WEEK_OF_MONTH maps to 0, matching
    // GregorianCalendar's minimum for that field, while the other four map to 1.
    return MapsKt.mapOf(new Pair[]{new Pair<>(Calendar.WEEK_OF_YEAR, 1), new Pair<>(Calendar.WEEK_OF_MONTH, 0), new Pair<>(Calendar.DAY_OF_MONTH, 1), new Pair<>(Calendar.DAY_OF_YEAR, 1), new Pair<>(Calendar.DAY_OF_WEEK_IN_MONTH, 1)});
  }

  @Override
  public CalendarType getType() {
    return CalendarType.PERSIAN;
  }

  @Override
  public int getFirstDayOfWeek() {
    return this.firstDayOfWeek;
  }

  @Override
  public int getMonthLength(int year, int month) {
    return PersianCalendarUtils.INSTANCE.getMonthLength(year, month);
  }
}
