/*
 * Checks CalendarUtil on loosely written date strings: year-quarter labels, restyling a date into
 * a new pattern, and the current date and time. Dates may use '.', '-' or '/' with or without zero
 * padding, and a date or pattern that cannot be matched gives an empty string rather than an
 * exception. The clock tests compare against String.format on a Calendar read just before and just
 * after the call.
 */
package slime.util.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.function.Supplier;

import org.junit.Test;

public class CalendarUtilTest {

	@Test
	public void givesTheYearQuarterOfADate() {
		// The label is year, dash, quarter: month 1 gives 1, month 7 gives 3, and month 12 gives
		// 4, while month 13 is invalid and gives empty.
		assertEquals("2023-1", CalendarUtil.converToQuarter("2023.1.31"));
		assertEquals("2023-3", CalendarUtil.converToQuarter("2023-07-15"));
		assertEquals("2023-4", CalendarUtil.converToQuarter("2023/12/01"));
		assertEquals("", CalendarUtil.converToQuarter("2023-13-01"));
	}

	@Test
	public void putsADateIntoAnotherStyle() {
		assertEquals("2023年07月05日", CalendarUtil.dateFormat("2023-7-5", "yyyy年MM月dd日"));
		assertEquals("23/7/5", CalendarUtil.dateFormat("2023/07/05", "yy/M/d"));
		// A partial date is accepted when the pattern asks only for the fields it has: "2023-7"
		// fills yyyy.MM and "7/5" fills MM-dd.
		assertEquals("2023.07", CalendarUtil.dateFormat("2023-7", "yyyy.MM"));
		assertEquals("07-05", CalendarUtil.dateFormat("7/5", "MM-dd"));
		assertEquals("23", CalendarUtil.dateFormat("2023", "yy"));
		assertEquals("2023/07/05", CalendarUtil.dateFormat("2023", "7", "5", "yyyy/MM/dd"));
		// In the four-argument form a blank year does no harm when the pattern needs only month
		// and day.
		assertEquals("07-05", CalendarUtil.dateFormat(" ", "7", "5", "MM-dd"));
	}

	@Test
	public void aStyleThatDoesNotFitTheDateGivesEmpty() {
		// Empty results come from a pattern needing a day or month the date lacks, a three-letter
		// year, time fields, or a date that is not numeric.
		assertEquals("", CalendarUtil.dateFormat("2023-07", "yyyy-MM-dd"));
		assertEquals("", CalendarUtil.dateFormat("2023", "yyyy-MM"));
		assertEquals("", CalendarUtil.dateFormat("2023-07-05", "yyy"));
		assertEquals("", CalendarUtil.dateFormat("2023-07-05", "HH:mm"));
		assertEquals("", CalendarUtil.dateFormat("July 5", "yyyy"));
		assertEquals("", CalendarUtil.dateFormat(" ", " ", " ", "yyyy"));
	}

	@Test
	public void givesTodaysDateAndTime() {
		// %tF is yyyy-MM-dd and %tT is HH:mm:ss, so those are the layouts expected from nowDate,
		// nowTime and nowDateTime.
		assertNow("%tF", CalendarUtil::nowDate);
		assertNow("%tm/%<td/%<tY", () -> CalendarUtil.nowDate("MM/dd/yyyy"));
		assertNow("%tT", CalendarUtil::nowTime);
		assertNow("%tF %<tT", CalendarUtil::nowDateTime);
	}

	/** 秒数可能在两次读取之间变化：结果须等于调用前或调用后的时间 */
	private static void assertNow(String format, Supplier<String> now) {
		String before = String.format(format, Calendar.getInstance());
		String value = now.get();
		String after = String.format(format, Calendar.getInstance());
		assertTrue(value + " is neither " + before + " nor " + after, value.equals(before) || value.equals(after));
	}
}
