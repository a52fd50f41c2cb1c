/*
 * Converts between date-time text, java.util.Date and java.time values, and does small date
 * arithmetic using the current clock. Parsing either takes a caller's pattern or tries the static
 * PATTERNS list in order, accepting the first pattern whose parse-then-format round trip
 * reproduces the input. Every SimpleDateFormat is created per call, so static methods share no
 * mutable formatter; the shared state is the pattern list, filled once by the static block, and
 * the immutable DateTimeFormatter constants.
 */
package com.drarenor.fileparsing.common.util;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DateTimeUtil {
	/**
	 * Holds the pattern for US-style text with a 12-hour clock and AM/PM marker; also added to
	 * PATTERNS by the static block below.
	 */
	public static final Log logger = LogFactory.getLog(DateTimeUtil.class);
	public static final String DEFAULT_DATETIME_PATTERN_MILL = "yyyy-MM-dd HH:mm:ss.SSS";
	public static final DateTimeFormatter DEFAULT_DATETIME_FORMATTER_MILL = DateTimeFormatter.ofPattern(DEFAULT_DATETIME_PATTERN_MILL);
	public static final String DEFAULT_DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
	public static final DateTimeFormatter DEFAULT_DATETIME_FORMATTER = DateTimeFormatter.ofPattern(DEFAULT_DATETIME_PATTERN);
    public static final String FormatterPattern_US = "MM/dd/yyyy hh:mm:ss a";
    /**
     * Instance field, so each DateTimeUtil object gets its own formatter; no static method here
     * reads it.
     */
    public final SimpleDateFormat Formatter_US = new SimpleDateFormat(FormatterPattern_US, Locale.US);

    /**
     * Whole epoch seconds at UTC times 1000, so the result is milliseconds with any sub-second
     * part dropped.
     */
    public static double getUnixEpoch(LocalDateTime dateTime){
    	return dateTime.toEpochSecond(ZoneOffset.UTC) * 1000L;
    }

	/**
	 * Calculate the time difference between two dates and return days.
	 */
	public static int dayDiffer(Date startDate, Date endDate){
        // Signed millisecond difference, negative when endDate precedes startDate; integer
        // division truncates toward zero, so 47 hours yields 1.
        long day = endDate.getTime() - startDate.getTime();
        return (int)(day / (24 * 3600 * 1000));
	}

	/**
	 * get the difference of minutes
	 */
	public static int minutesDiffer(Date startDate, Date endDate){
		// Absolute value makes argument order irrelevant; partial minutes are truncated, so 119
		// seconds gives 1.
		long diff = Math.abs(endDate.getTime() - startDate.getTime());
		long diffMinutes = diff / (60 * 1000);
		return (int)diffMinutes;
	}

	/**
	 * Calculate the time difference between two dates and return days
	 */
	public static int dayDiffer(LocalDate startDate, LocalDate endDate){
		// Counts calendar days only, with no time-of-day truncation issues; swapped arguments give
		// a negative count.
		long day = endDate.toEpochDay() - startDate.toEpochDay();
		return (int) day;
	}

	/**
	 * 格式化时间字符串为date
	 *
	 * @param dateStr
	 *            日期字符串
	 * @return 匹配成功返回date
	 */
    public static Date formatDateStr(String dateStr) throws Exception {
    	// Pattern is chosen by length alone: 6 uses yyMMdd, 10 slash date, 17 slash date plus
    	// compact time, 19 slash date plus colon time, and every other length, such as 8, keeps
    	// yyyyMMdd. Mismatched text throws ParseException and null input throws on length().
    	SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");

        if (dateStr.length() == 6) {
            df = new SimpleDateFormat("yyMMdd");
        } else if (dateStr.length() == 10) {
            df = new SimpleDateFormat("yyyy/MM/dd");
        } else if (dateStr.length() == 17) {
            df = new SimpleDateFormat("yyyy/MM/dd HHmmss");
        } else if (dateStr.length() == 19) {
            df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        }
        return df.parse(dateStr);
    }

    public static String format(Date date) {
		// Always the default pattern, for example 10:20:30 rendered in the time part.
		SimpleDateFormat df = new SimpleDateFormat(DEFAULT_DATETIME_PATTERN);
		return df.format(date);
	}

	public static String format(Date date, String pattern) {
		SimpleDateFormat df = new SimpleDateFormat(pattern);
		return df.format(date);
	}

    /**
	 * 根据指定的pattern将字符串转换为时间格式.
	 *
	 * @param dateStr
	 *            字符型的日期字符串
	 * @param pattern
	 *            日期格式
	 */
	public static Date parse(final String dateStr, String pattern) {
		if (StringUtils.isBlank(dateStr)) {
			return null;
		}
		// Letters such as a T separator become spaces, so ISO-like text with a T matches the
		// space-separated default pattern.
		String normalizedDateStr = dateStr.replaceAll("[a-zA-Z]", " ").trim();
		if (StringUtils.isBlank(pattern)) {
			pattern = DEFAULT_DATETIME_PATTERN;
		}
		SimpleDateFormat df = new SimpleDateFormat(pattern);
		// Any parse failure is swallowed and reported as null, the same result as blank input, so
		// callers cannot distinguish the two.
		try {
			return df.parse(normalizedDateStr);
		} catch (final Exception e) {
			return null;
		}
	}

	public static String formatter(Date date, String pattern) {
		if (StringUtils.isBlank(pattern)) {
			pattern = DEFAULT_DATETIME_PATTERN;
		}
		SimpleDateFormat df = new SimpleDateFormat(pattern);
		// A null date or unusable pattern returns null instead of throwing.
		try {
			return df.format(date);
		} catch (final Exception e) {
			return null;
		}
	}

	/**
	 * Ordered list tried first to last by getDateFormatterPattern; longer, more specific patterns
	 * come before shorter ones within each group, so reordering changes which pattern a string
	 * resolves to.
	 */
	public static final List<String> PATTERNS = new ArrayList<>();
	static { // 所支持的泛化类型
		PATTERNS.add("yyyy-MM-dd HH:mm:ss");
		PATTERNS.add("yyyy-MM-dd HH:mm");
		PATTERNS.add("yyyy-MM-dd HH");
		PATTERNS.add("yyyy-MM-dd");
		PATTERNS.add("yyyyMMddHHmmss");
		PATTERNS.add("yyyyMMddHHmm");
		PATTERNS.add("yyyyMMddHH");
		PATTERNS.add("yyyyMMdd");
		PATTERNS.add("yyyyMM");
		PATTERNS.add("yyyy-MM");
		PATTERNS.add("yyyy/MM/dd HH:mm:ss");
		PATTERNS.add("yyyy/MM/dd HH:mm");
		PATTERNS.add("yyyy/MM/dd HH");
		PATTERNS.add("yyyy/MM/dd");
		PATTERNS.add("yyyy年MM月dd日HH时mm分ss秒");
		PATTERNS.add("yyyy年MM月dd日HH时mm分");
		PATTERNS.add("yyyy年MM月dd日HH时");
		PATTERNS.add("yyyy年MM月dd日");
		PATTERNS.add("yyyy年MM月");
		PATTERNS.add("yyyy年");

		PATTERNS.add(FormatterPattern_US);
		PATTERNS.add("MM/dd/yyyy HH:mm:ss");
		PATTERNS.add("MM/dd/yyyy HH:mm");
		PATTERNS.add("MM/dd/yyyy HH");
		PATTERNS.add("MM/dd/yyyy");
		PATTERNS.add("MMddyyyyHHmmss");
		PATTERNS.add("MMddyyyyHHmm");
		PATTERNS.add("MMddyyyyHH");
		PATTERNS.add("MMddyyyy");

		//yyyy-M-dd
		PATTERNS.add("yyyy-M-dd HH:mm:ss");
		PATTERNS.add("yyyy-M-dd HH:mm");
		PATTERNS.add("yyyy-M-dd HH");
		PATTERNS.add("yyyy-M-dd");
		PATTERNS.add("yyyyMddHHmmss");
		PATTERNS.add("yyyyMddHHmm");
		PATTERNS.add("yyyyMddHH");
		PATTERNS.add("yyyyMdd");
		PATTERNS.add("yyyyM");
		PATTERNS.add("yyyy-M");
		PATTERNS.add("yyyy/M/dd HH:mm:ss");
		PATTERNS.add("yyyy/M/dd HH:mm");
		PATTERNS.add("yyyy/M/dd HH");
		PATTERNS.add("yyyy/M/dd");
		PATTERNS.add("yyyy年M月dd日HH时mm分ss秒");
		PATTERNS.add("yyyy年M月dd日HH时mm分");
		PATTERNS.add("yyyy年M月dd日HH时");
		PATTERNS.add("yyyy年M月dd日");
		PATTERNS.add("yyyy年M月");
		PATTERNS.add("yyyy年");

		PATTERNS.add("M/dd/yyyy HH:mm:ss a");
		PATTERNS.add("M/dd/yyyy HH:mm:ss");
		PATTERNS.add("M/dd/yyyy HH:mm");
		PATTERNS.add("M/dd/yyyy HH");
		PATTERNS.add("M/dd/yyyy");
		PATTERNS.add("MddyyyyHHmmss");
		PATTERNS.add("MddyyyyHHmm");
		PATTERNS.add("MddyyyyHH");
		PATTERNS.add("Mddyyyy");

		//yyyy-M-d
		PATTERNS.add("yyyy-M-d HH:mm:ss");
		PATTERNS.add("yyyy-M-d HH:mm");
		PATTERNS.add("yyyy-M-d HH");
		PATTERNS.add("yyyy-M-d");
		PATTERNS.add("yyyyMdHHmmss");
		PATTERNS.add("yyyyMdHHmm");
		PATTERNS.add("yyyyMdHH");
		PATTERNS.add("yyyyMd");
		PATTERNS.add("yyyyM");
		PATTERNS.add("yyyy-M");
		PATTERNS.add("yyyy/M/d HH:mm:ss");
		PATTERNS.add("yyyy/M/d HH:mm");
		PATTERNS.add("yyyy/M/d HH");
		PATTERNS.add("yyyy/M/d");
		PATTERNS.add("yyyy年M月d日HH时mm分ss秒");
		PATTERNS.add("yyyy年M月d日HH时mm分");
		PATTERNS.add("yyyy年M月d日HH时");
		PATTERNS.add("yyyy年M月d日");
		PATTERNS.add("yyyy年M月");
		PATTERNS.add("yyyy年");

		PATTERNS.add("M/d/yyyy HH:mm:ss a");
		PATTERNS.add("M/d/yyyy HH:mm:ss");
		PATTERNS.add("M/d/yyyy HH:mm");
		PATTERNS.add("M/d/yyyy HH");
		PATTERNS.add("M/d/yyyy");
		PATTERNS.add("MdyyyyHHmmss");
		PATTERNS.add("MdyyyyHHmm");
		PATTERNS.add("MdyyyyHH");
		PATTERNS.add("Mdyyyy");


		//yyyy-MM-d
		PATTERNS.add("yyyy-MM-d HH:mm:ss");
		PATTERNS.add("yyyy-MM-d HH:mm");
		PATTERNS.add("yyyy-MM-d HH");
		PATTERNS.add("yyyy-MM-d");
		PATTERNS.add("yyyyMMdHHmmss");
		PATTERNS.add("yyyyMMdHHmm");
		PATTERNS.add("yyyyMMdHH");
		PATTERNS.add("yyyyMMd");
		PATTERNS.add("yyyyMM");
		PATTERNS.add("yyyy-MM");
		PATTERNS.add("yyyy/MM/d HH:mm:ss");
		PATTERNS.add("yyyy/MM/d HH:mm");
		PATTERNS.add("yyyy/MM/d HH");
		PATTERNS.add("yyyy/MM/d");
		PATTERNS.add("yyyy年MM月d日HH时mm分ss秒");
		PATTERNS.add("yyyy年MM月d日HH时mm分");
		PATTERNS.add("yyyy年MM月d日HH时");
		PATTERNS.add("yyyy年MM月d日");
		PATTERNS.add("yyyy年MM月");
		PATTERNS.add("yyyy年");

		PATTERNS.add("MM/d/yyyy HH:mm:ss a");
		PATTERNS.add("MM/d/yyyy HH:mm:ss");
		PATTERNS.add("MM/d/yyyy HH:mm");
		PATTERNS.add("MM/d/yyyy HH");
		PATTERNS.add("MM/d/yyyy");
		PATTERNS.add("MMdyyyyHHmmss");
		PATTERNS.add("MMdyyyyHHmm");
		PATTERNS.add("MMdyyyyHH");
		PATTERNS.add("MMdyyyy");
	}

	/**
	 * 根据pattern列表自动判断格式
	 *
	 * @param dateStr
	 *            字符串格式的时间
	 * @return 匹配成功返回具体的格式
	 */
	public static String getDateFormatterPattern(final String dateStr) {
		SimpleDateFormat df = null;
		String realPattern = null;
		// Same letter-to-space normalization as parse; a null argument throws here, outside the
		// try.
		final String normalizedDateStr = dateStr.replaceAll("[a-zA-Z]", " ").trim();
		for (final String pattern : PATTERNS) {
			try {
				df = new SimpleDateFormat(pattern);
				final Date date = df.parse(normalizedDateStr);
				// The round-trip check rejects lenient partial matches: text like 12:30 parsed by
				// a pattern with an HH field alone would format back differently and be skipped,
				// so only a pattern that exactly reproduces the text is returned.
				if (normalizedDateStr != null && normalizedDateStr.equals(df.format(date))) {
					realPattern = pattern;
					break;
                }
			} catch (final Exception e) {
				continue;
			}
		}
		return realPattern;
	}

	public static String getDateFormatterPattern(final Date date) {
		SimpleDateFormat df = null;
		String realPattern = null;
		// Any non-null Date formats to non-blank text, so the first entry is returned; a null date
		// makes every format throw, leaving the result null.
		for (final String pattern : PATTERNS) {
			try {
				df = new SimpleDateFormat(pattern);
				String dateStr = df.format(date);
				if (StringUtils.isNotBlank(dateStr)) {
					realPattern = pattern;
					break;
				}
			} catch (final Exception e) {
				continue;
			}
		}
		return realPattern;
	}

	public static String getNextWeekTimeToString(Integer amountDay) {
		// Null defaults to 31 days; the count is added to the current local time and formatted
		// with the default pattern.
		if(amountDay == null) {
			amountDay = 31;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_YEAR, amountDay);
		return formatter(calendar.getTime(), null);
	}

	public static String plusTime(Double amountDay) {
		LocalDateTime now = LocalDateTime.now();
		// Fractional days become nanoseconds: 1.3 times 86,400,000,000,000 gives
		// 112,320,000,000,000 ns, that is 31 hours 12 minutes added to now.
		long nanos = (long) (ChronoUnit.DAYS.getDuration().toNanos() * amountDay);
		Duration duration = Duration.ofNanos(nanos);
		now = now.plus(duration.toNanos(), ChronoUnit.NANOS);
		return now.format(DEFAULT_DATETIME_FORMATTER);
	}

	public static Integer getNextWeekTimeToInt(Integer amountDay) {
		if(amountDay == null) {
			amountDay = 31;
		}
		// Days to seconds: the default 31 gives 2,678,400. Counts above 24,855 days exceed int
		// range and wrap.
		return amountDay*24*60*60;
	}

	public static Integer getNextWeekTimeToInt(Double amountDay) {
		if(amountDay == null) {
			amountDay = 31.0;
		}
		// Fractions are kept until the final cast, which truncates: 1.5 days gives 129,600
		// seconds.
		return (int) (amountDay*24*60*60);
	}

	/** 解析LocalDateTime使用默认模式 */
	public static LocalDateTime parseUseDefaultPattern(String dateTime) {
		// Non-blank text must match yyyy-MM-dd HH:mm:ss exactly, otherwise DateTimeParseException
		// propagates; null or blank gives LocalDateTime.MIN.
		if (null != dateTime && !dateTime.trim().isEmpty()) {
			return LocalDateTime.parse(dateTime, DEFAULT_DATETIME_FORMATTER);
		}
		return LocalDateTime.MIN;
	}

	/** 判断指定时间在当前时间之前 */
	public static Boolean isBeforeNowDateTime(String otherDateTimeStr) {
		LocalDateTime localDateTime = parseUseDefaultPattern(otherDateTimeStr);
		// Because blank input maps to LocalDateTime.MIN, this returns true for null or blank text.
		return localDateTime.isBefore(LocalDateTime.now());
	}

	/** 判断指定时间在当前时间之后 */
	public static Boolean isAfterNowDatetime(String otherDateTimeStr) {
		LocalDateTime localDateTime = parseUseDefaultPattern(otherDateTimeStr);
		// Blank or null input yields MIN and therefore false.
		return localDateTime.isAfter(LocalDateTime.now());
	}

	public static void main(String[] args) {
		// Prints sample results for the time helpers using the current clock.
		System.out.println(DateTimeUtil.plusTime(1.3));
		System.out.println(DateTimeUtil.getNextWeekTimeToString(9));
		System.out.println(DateTimeUtil.isBeforeNowDateTime("2030-01-01 09:00:00"));
		System.out.println(DateTimeUtil.isBeforeNowDateTime("2024-01-01 09:00:00"));
		System.out.println(DateTimeUtil.getNowByDefault());
	}

	/** 获取当前时间,按默认格式 */
	public static String getNowByDefault() {
		return formatter(new Date(), DEFAULT_DATETIME_PATTERN);
	}

	public static String formatToYMDHMS(Date now) {
		// Builds a compact stamp by stripping separators from the default format, so a time part
		// of 10:20:30 becomes 102030 and the date and time halves join with an underscore.
		String dateString = format(now);
		String[] dateSplit = dateString.split(" ");
		if (dateSplit.length==2) {
			return dateSplit[0].replace("-", "") + "_" + dateSplit[1].replace(":", "");
		}
		return dateString;
	}

    /**
     * Same pattern as DEFAULT_DATETIME_FORMATTER, so both produce identical text.
     */
    public static final DateTimeFormatter DefaultFormatter = DateTimeFormatter.ofPattern(DEFAULT_DATETIME_PATTERN);
    /**
     * Midnight at the start of 1970 in local date-time terms, with no zone attached.
     */
    public static final LocalDateTime DefaultDate = LocalDateTime.of(1970, 1, 1, 0, 0);
}
