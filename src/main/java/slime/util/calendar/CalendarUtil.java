/*
 * Formats dates, given as one string or as separate year, month and day parts, into a style where
 * each run of y, M or d is replaced by the matching numeric part. Both dateFormat overloads check
 * their input, collect one to three non-empty parts in order, and pass them to replaceStyle.
 * replaceStyle picks a part for each letter run based on how many parts there are, and converDate
 * pads or trims that part to the run's width. The nowDate and nowTime methods build zero-padded
 * strings from the current Calendar values. Every error is printed and turned into an empty
 * string.
 */
package slime.util.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CalendarUtil {

	/**
	 * 时间格式转换为季度格式
	 * 
	 * @return 年-季度格式，若月份不在1到12之间则返回空字符串
	 */
	public static String converToQuarter(String inputTime) {
		// For a three-part input the M pass picks and pads the middle part, while the yyyy pass
		// returns the first part unchanged, so a month part of 5 becomes "05" and gives the year
		// part followed by "-2".
		String month = dateFormat(inputTime, "MM");
		String year = dateFormat(inputTime, "yyyy");
		// An input that dateFormat rejects gives an empty month, which goes to the default branch.
		int monthInt = "".equals(month) ? 0 : Integer.valueOf(month);
		switch (monthInt) {
		case 1:
		case 2:
		case 3:
			return year + "-" + "1";
		case 4:
		case 5:
		case 6:
			return year + "-" + "2";
		case 7:
		case 8:
		case 9:
			return year + "-" + "3";
		case 10:
		case 11:
		case 12:
			return year + "-" + "4";
		default:
			Exception e = new Exception();
			e.printStackTrace();
			System.err.println("请输入正确的日期格式！");
			return "";
		}
	}

	/**
	 * 时间转换函数
	 * 
	 * @param year
	 *            ：输入的年
	 * @param month
	 *            ：输入的月
	 * @param day
	 *            ：输入的日
	 * @param style
	 *            ：设置输出的时间格式 注意：输入年年为y，月为M，日为d对其他字符不作解析，将原样输出而且，其他字符尽量在输出日期的两侧出现
	 * @return 指定格式，若输入的格式错误则返回空字符串
	 */
	public static String dateFormat(String year, String month, String day,
			String style) {
		List<String> dateArray = new ArrayList<String>();
		// Blank parts are skipped and the rest keep their order, so a blank year gives [month,
		// day], and replaceStyle then reads M from index 0 and d from index 1; all three arguments
		// must be non-null because of trim().
		if (!"".equals(year.trim())) {
			dateArray.add(year);
		}
		if (!"".equals(month.trim())) {
			dateArray.add(month);
		}
		if (!"".equals(day.trim())) {
			dateArray.add(day);
		}
		if (!dateArray.isEmpty()) {
			if (style.matches(".*y+.*|.*M+.*|.*d+.*")) {
				CalendarUtil calendarUtil = new CalendarUtil();// 构造对象，非静态方法处理

				return calendarUtil.replaceStyle(dateArray, style);
			} else {
				Exception e = new Exception();
				e.printStackTrace();
				System.err.println("请确定正确的日期格式！");
				return "";
			}

		} else {
			Exception e = new Exception();
			e.printStackTrace();
			System.err.println("日期错误！");
			return "";
		}
	}

	/**
	 * 时间转换函数
	 * 
	 * @param date
	 *            ：输入日期
	 * @param style
	 *            ：设置输出的时间格式 注意：输入年年为y，月为M，日为d对其他字符不作解析，将原样输出而且，其他字符尽量在输出日期的两侧出现
	 * @return 指定格式，若输入的格式错误则返回空字符串
	 */
	public static String dateFormat(String date, String style) {
		// Accepts a single number, two numbers of any length, or a leading number followed by two
		// parts of one or two digits, each joined by -, / or .; separators may be mixed, and the
		// whole string must match, so surrounding spaces are rejected.
		if (date.matches("(\\d+((-|/|\\.)(\\d{2}|\\d{1})){2})|"
				+ "(\\d+(-|/|\\.)\\d+)|\\d+")) {
			String[] dateMid = date.trim().split("-|/|\\.");
			List<String> dateArray = new ArrayList<String>();
			for (String s : dateMid) {

				if (!"".equals(s)) {
					dateArray.add(s);
				}

			}
			if (style.matches(".*y+.*|.*M+.*|.*d+.*")) {
				CalendarUtil calendarUtil = new CalendarUtil();// 构造对象，非静态方法处理

				return calendarUtil.replaceStyle(dateArray, style);
			} else {
				Exception e = new Exception();
				e.printStackTrace();
				System.err.println("请确定正确的日期格式！");
				return "";
			}

		} else {
			Exception e = new Exception();
			e.printStackTrace();
			System.err.println("日期错误！");
			return "";
		}
	}

	/**
	 * 获取当前日期，并转换为指定格式
	 * 
	 * @param style
	 *            输出的日期格式
	 */
	public static String nowDate(String style) {

		// 获取当前年月日
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, hence the +1; month and day are padded to two digits so
		// the string has the three-part form that dateFormat(date, style) accepts.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String nowDate = String.valueOf(year);
		// 设置月时间
		if (month < 10) {
			nowDate = nowDate + "-" + "0" + month;
		} else {
			nowDate = nowDate + "-" + month;
		}
		// 设置日时间
		if (day < 10) {
			nowDate = nowDate + "-" + "0" + day;
		} else {
			nowDate = nowDate + "-" + day;
		}
		nowDate = CalendarUtil.dateFormat(nowDate, style);
		return nowDate;
	}
	/**
	 * 获取当前YMD格式时间
	 */
	public static String nowDate() {

		// 获取当前年月日
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String nowDate = String.valueOf(year);
		// 设置月时间
		if (month < 10) {
			nowDate = nowDate + "-" + "0" + month;
		} else {
			nowDate = nowDate + "-" + month;
		}
		// 设置日时间
		if (day < 10) {
			nowDate = nowDate + "-" + "0" + day;
		} else {
			nowDate = nowDate + "-" + day;
		}
		return nowDate;
	}

	/**
	 * 获取时分秒时间
	 */
	public static String nowTime() {
		// 获取当前时分秒
		Calendar calendar = Calendar.getInstance();
		// HOUR_OF_DAY runs from 0 to 23, so the result is a 24-hour HH:mm:ss string with each
		// field padded to two digits.
		String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
		String minute = String.valueOf(calendar.get(Calendar.MINUTE));
		String second = String.valueOf(calendar.get(Calendar.SECOND));
		String nowTime = "";

		// 设置时时间
		if (Integer.valueOf(hour) < 10) {
			nowTime += "0" + hour;
		} else {
			nowTime += hour;
		}
		// 设置分时间
		nowTime += ":";
		if (Integer.valueOf(minute) < 10) {
			nowTime += "0" + minute;
		} else {
			nowTime += minute;
		}
		// 设置秒时间
		nowTime += ":";
		if (Integer.valueOf(second) < 10) {
			nowTime += "0" + second;
		} else {
			nowTime += second;
		}
		return nowTime;
	}

	/**
	 * 获取当前日期时间
	 */
	public static String nowDateTime() {
		String date = CalendarUtil.nowDate();
		String time = CalendarUtil.nowTime();
		String datetime = date + " " + time;
		return datetime;
	}

	/**
	 * 时间格式转换
	 * 
	 * @param dateArray
	 *            日期的年、月、日
	 * @param style
	 *            要转到的格式
	 */
	private String replaceStyle(List<String> dateArray, String style) {
		// Runs three passes, y then M then d, each turning letter runs in dateStyle into digits,
		// so a later pass never sees an earlier pass's letters; the checks read the original style
		// because dateStyle has already lost those letters.
		String dateStyle = style;

		// 年份匹配设置
		String regex = "y+";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(dateStyle);

		while (m.find()) {
			// replaceAll below puts the value built from this first run into every y run, so
			// "yyyy/yy" with year part 123 gives "123/123".
			String yearStyle = m.group().trim();

			// Year always comes from index 0; with two parts the style may not ask for both month
			// and day, and with one part it may ask for neither.
			if (dateArray.size() == 2) {
				if (style.matches(".*M+.*") && style.matches(".*d+.*")) {
					Exception e = new Exception();
					e.printStackTrace();
					System.err.println("日期格式不对应！");
					return "";
				}

			} else if (dateArray.size() == 1) {
				if (style.matches("(.*M+.*)|(.*d+.*)")) {
					Exception e = new Exception();
					e.printStackTrace();
					System.err.println("日期格式不对应！");
					return "";
				}

			}

			// 替换解析
			String yearReplace = converDate(dateArray.get(0), yearStyle);
			// 用转换后的年替换所有匹配的年格式部分
			dateStyle = m.replaceAll(yearReplace);

		}

		// 月份匹配设置
		regex = "M+";
		p = Pattern.compile(regex);
		m = p.matcher(dateStyle);

		while (m.find()) {
			String monthStyle = m.group().trim();
			String month = "";
			// With three parts the month is index 1. With two parts it is index 1 after a year or
			// when no other letter is present, and index 0 before a day; y and d together are
			// rejected. With one part it is index 0, and y or d is rejected.
			if (dateArray.size() == 3) {
				month = converDate(dateArray.get(1), monthStyle);
			} else if (dateArray.size() == 2) {
				if (style.matches(".*y+.*") && style.matches(".*d+.*")) {
					Exception e = new Exception();
					e.printStackTrace();
					System.err.println("日期格式不对应！");
					return "";
				} else if (style.matches(".*y+.*")) {
					month = converDate(dateArray.get(1), monthStyle);
				} else if (style.matches(".*d+.*")) {
					month = converDate(dateArray.get(0), monthStyle);
				} else {
					month = converDate(dateArray.get(1), monthStyle);
				}
			} else {
				if (style.matches("(.*y+.*)|(.*d+.*)")) {
					Exception e = new Exception();
					e.printStackTrace();
					System.err.println("日期格式不对应！");
					return "";
				} else {
					month = converDate(dateArray.get(0), monthStyle);
				}
			}

			// 用转换后的月替换所有匹配的月格式部分
			dateStyle = m.replaceAll(month);

		}

		// 日期匹配设置
		regex = "d+";
		p = Pattern.compile(regex);
		m = p.matcher(dateStyle);

		while (m.find()) {

			String dayStyle = m.group().trim();
			String day = "";
			// The day is index 2 of three parts; of two parts it is index 1 unless y and M are
			// both present; of a single part it is index 0 unless M or y is present.
			if (dateArray.size() == 3) {
				day = converDate(dateArray.get(2), dayStyle);
			} else if (dateArray.size() == 2) {
				if (style.matches(".*y+.*") && style.matches(".*M+.*")) {
					Exception e = new Exception();
					e.printStackTrace();
					System.err.println("日期格式不对应！");
					return "";
				} else {
					day = converDate(dateArray.get(1), dayStyle);
				}
			} else {
				if (style.matches("(.*M+.*)|(.*y+.*)")) {
					Exception e = new Exception();
					e.printStackTrace();
					System.err.println("日期格式不对应！");
					return "";
				} else {
					day = converDate(dateArray.get(0), dayStyle);
				}
			}

			// An empty string from converDate is put in like any other value, so a run such as
			// "ddd" simply disappears from the output.
			dateStyle = m.replaceAll(day);
		}

		return dateStyle;
	}

	/**
	 * 日期转换
	 * 
	 * @param date
	 *            对应当前年、月或日
	 * @param style
	 *            对应y、M或d，字符表示需要转到的日期部分
	 */
	private String converDate(String date, String style) {
		if (date.matches("\\d+")) {
			int dateInt = Integer.valueOf(date);
			// Two-letter day or month widths pad to two digits after parsing, so "5" gives "05"
			// and "007" gives "07"; single letters drop leading zeros, so "05" gives "5".
			if ("dd".equals(style) || "MM".equals(style)) {
				if (dateInt < 10) {
					return "0" + String.valueOf(dateInt);
				} else {
					return String.valueOf(dateInt);
				}
			} else if ("d".equals(style) | "M".equals(style)) {
				return String.valueOf(dateInt);
			} else if ("yyyy".equals(style)) {
				// yyyy returns the part as written, of any length, while yy keeps its last two
				// characters, so "123" gives "23"; any other width such as yyy or MMM falls to the
				// error branch.
				return date;
			} else if ("yy".equals(style)) {
				return date.substring(date.length() - 2, date.length());
			} else {
				Exception e = new Exception();
				e.printStackTrace();
				System.err.println("请确定正确的日期格式！");
				return "";
			}
		} else {
			Exception e = new Exception();
			e.printStackTrace();
			System.err.println("日期必须为数字！");
			return "";
		}

	}

}
