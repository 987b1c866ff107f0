/*
 * Static helpers for the chat app's strings: URL encoding, number and date formatting, MD5-based
 * identifiers, emptiness and character-class checks, and relative-time labels for timestamps. The
 * public methods are static and keep no shared state, and each call builds its own
 * SimpleDateFormat, Pattern or digest, so they can be called in any order. The only instance
 * member is an input filter for decimal entry. The date helpers read the system clock and default
 * time zone, so their output depends on when and where they run. Caught parse and encoding
 * failures are printed and turned into empty strings or fallback values.
 */
package com.galvanix.ichat.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;


import com.tornerio.utils.Logger;
import com.galvanix.ichat.app.Constant;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils
{

	/**
	 * Number of fraction digits lengthFilter lets through; with 1, text such as "3.5" already has
	 * a full fraction.
	 */
	private static final int DECIMAL_DIGITS = 1;

	/**
	 * 输入框过滤方法，如果第一个字符输入的是 "."，在其前面添加一个"0"；
	 * 如果已有小数部分达到允许的位数，则不再接受输入
	 */
	private InputFilter lengthFilter = new InputFilter()
    {
		// Returning null keeps the typed source, returning "" drops it, and any other string
		// replaces it.
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
		{
			// Logs every keystroke's arguments before filtering.
			Logger.log("","source="+source+",start="+start+",end="+end+",dest="+dest.toString()+",dstart="+ dstart+",dend="
                    +dend);
			// A leading "." typed into an empty field is replaced by "0.", so the field never
			// starts with a bare dot.
			if (dest.length() == 0 && source.equals("."))
			{
				return "0.";
			}
			// The check looks at the whole current text, not at dstart, so with "12.5" every
			// further insertion returns "" wherever the cursor is. "12." splits to just ["12"]
			// because trailing empty parts are dropped, so the first fraction digit is still
			// allowed.
			String str[] = dest.toString().split("\\.");
			if (str.length > 1)
			{
				if (str[1].length() == DECIMAL_DIGITS)
				{
					return "";
				}
			}
			return null;
		}

	};

	/**
	 * 以UTF-8进行URL编码，失败时返回空字符串
	 */
	public static String encode(String str)
	{
		String encoded;
		try
		{
			// URLEncoder uses form encoding, so a space becomes "+" rather than "%20".
			encoded = URLEncoder.encode(str, "utf-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
			encoded = "";
		}
		return encoded;
	}

	/**
	 * 格式化浮点数字，去除后面多余的0和.符号
	 */
	public static String formatDouble(double d)
	{
		// The pattern always gives two fraction digits, which are then trimmed: 2.0 gives "2.00"
		// and then "2", 2.5 gives "2.50" and then "2.5", and 1.239 rounds to "1.24" and is kept.
		String s = new DecimalFormat("0.00").format(d);
		if (s.endsWith(".00"))
		{
			return s.substring(0, s.indexOf("."));
		}
		else if (s.endsWith("0"))
		{
			return s.substring(0, s.length() - 1);
		}
		return s;
	}

	/**
	 * 根据文本的MD5生成文本标识
	 */
	public static String generate(String text)
	{
		// getBytes uses the platform default charset. If getMD5 returns null, the null goes
		// straight into new BigInteger.
		byte[] md5 = getMD5(text.getBytes());
		// BigInteger reads the 16 digest bytes as a signed value, and abs() makes it non-negative.
		// Base 36 then gives at most 25 characters, with no leading zeros, so the length varies.
		return new BigInteger(md5).abs().toString(36);
	}

	/**
	 * 获取当前时间
	 */
	public static String getCurrentWithDateTime()
	{
		// Every date helper formats in the default locale and time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
		return format.format(new Date());

	}

	/**
	 * 获取当前日期
	 */
	public static String getCurrentlyDate()
	{
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyyMMdd");
		return format.format(new Date());
	}

	/**
	 * 获取当前时间
	 */
	public static String getCurrentlyDateTime()
	{
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyyMMddHHmmss");
		return format.format(new Date());
	}

	private static byte[] getMD5(byte[] source)
	{
		byte[] s = null;
		try
		{
			// On NoSuchAlgorithmException the error is written through CrashLogUtils and null is
			// returned to the caller.
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(source);
			s = md.digest();
		}
		catch (NoSuchAlgorithmException e)
		{
			CrashLogUtils.getInstace().saveErrorLogToFile(e);
		}
		return s;
	}

	public static String getOSSFileURI(String fileUri)
	{
		// Null or empty input gives "" rather than a path.
		if(fileUri==null||fileUri.equals(""))
		{
			return "";
		}
		File localFile = new File(Constant.CACHE_DIR, fileUri);
		return localFile.exists() ? "file://" + localFile.getAbsoluteFile() : "http://files.example" +
				"/"+fileUri;
	}

	public static String getSequenceId()
	{
		// Millisecond clock value, so two calls in the same millisecond return the same id.
		return String.valueOf(System.currentTimeMillis());
	}

	/**
	 * 截取字符串 左边界/ 右边为左到字符串结束最小边界为.
	 */
	public static String getSubString(String str)
	{
		// Takes the part after the last "/" up to its first "."; e.g. "a/b/name.tar.gz" gives
		// "name". A string without "/" is taken whole up to its first ".".
		String filename = str.substring(str.lastIndexOf("/") + 1, str.length());
		filename = filename.substring(0, filename.contains(".") ? filename.indexOf(".") : filename.length());
		return filename;
	}

	/**
	 * 获取uuid
	 */
	public static String getUUID()
	{
		UUID uuid = UUID.randomUUID();
		// Dropping the four hyphens leaves 32 hex characters.
		return uuid.toString().replaceAll("-", "");
	}

	/**
	 * 返回满足指定长度时的下标，从而截取字符串，中文按2个长度计算；纯英文字母时下标固定为42
	 */
	public static int[] indexFixedLength(String text, int maxLength)
	{
		// index[0] is the position where the weighted length first reaches maxLength, or -1 if it
		// never does. index[1] is the total weighted length.
		int[] index = new int[] { -1, -1 };
		if (TextUtils.isEmpty(text))
		{
			return index;
		}
		int length = 0;
		for (int i = 0; i < text.length(); i++)
		{
			// Only U+4E00 to U+9FA5 count as 2. Full-width punctuation counts as 1. For "ab中文"
			// with maxLength 4 the running totals are 1, 2, 4 and 6, giving {2, 6}.
			if (text.substring(i, i + 1).matches("[\u4e00-\u9fa5]"))
			{
				length += 2;
			}
			else
			{
				length += 1;
			}
			if (length >= maxLength && index[0] == -1)
			{
				index[0] = i;
			}
		}
		// Text made only of ASCII letters gets index[0] = 42 whatever maxLength is or how long the
		// text is; "abc" with maxLength 10 gives {42, 3}.
		if (text.matches("[a-zA-Z]+"))
		{
			index[0] = 42;
		}
		index[1] = length;
		return index;
	}

	/**
	 * 将一个InputStream里面的数据以Sting类型返回
	 */
	public static String initVariableStream(InputStream is)
	{
		if (is == null)
		{
			// A null stream gives a single space, unlike the "" returned when reading fails.
			return " ";
		}
		StringBuffer buffer = new StringBuffer();
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null)
			{
				// readLine strips line endings and lines are joined with no separator, so "a\nb"
				// becomes "ab".
				buffer.append(line);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
		return buffer.toString();
	}

	/**
	 * 判断对象是否是空值，只有当null或toString()为""时，返回true,否则为false
	 */
	public static boolean isBlank(Object object)
	{
		// Unlike isEmpty, whitespace-only values and the text "null" count as not blank here.
		if (object == null || "".equals(object.toString()))
			return true;
		return false;
	}

	/**
	 * 是否中文判定（含中日韩文字、标点及全角字符）
	 */
	public static boolean isChinese(char c)
	{
		Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
		// GENERAL_PUNCTUATION also holds marks such as curly quotes and dashes, so those count as
		// Chinese too.
		return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| block == Character.UnicodeBlock.GENERAL_PUNCTUATION
				|| block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
	}

	/**
	 * 是否中文判定
	 */
	public static boolean isChinese(String str)
	{
		String regex = "[\\u4e00-\\u9fa5]+";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(str);
		// find() needs only one ideograph anywhere, so "abc中" gives true.
		return m.find();
	}

	/**
	 * 判断是否为空
	 */
	public static boolean isEmpty(Object t)
	{
		// Input is trimmed, so "  " is empty. The literal texts "null" and "NULL" count as empty,
		// but "Null" does not, and the comparison only matches String values.
		if (t == null || "".equals(t.toString().trim()) || "null".equals(t) || "NULL".equals(t))
		{
			return true;
		}
		return false;
	}

	/**
	 * 判断是否不为空
	 */
	public static boolean isNotEmpty(Object t)
	{
		return !isEmpty(t);
	}

	/**
	 * 判断是不是数字型（忽略空格和小数点）
	 */
	public static boolean isNumeric(String str)
	{
		if (isEmpty(str))
			return false;
		// All dots are removed, not just one, so "1.2.3" passes. "." also passes, because the
		// empty remainder matches [0-9]*. A minus sign makes the check fail.
		String newStr = str.replace(" ", "").replace(".", "");
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(newStr);
		if (!isNum.matches())
		{
			return false;
		}
		return true;
	}

	/**
	 * 替换特殊字符
	 */
	public static String replaceForString(String str)
	{
		if (str.contains("/@"))
		{
			// Replaces every occurrence of "/@" with "%".
			return str.replace("/@", "%");
		}
		return str;
	}

	/**
	 * 过滤特殊字符
	 */
	public static String stringFilter(String str)
	{
		// Everything but ASCII letters, digits and U+4E00 to U+9FA5 is removed, spaces included;
		// "a b-c中!" gives "abc中".
		String regEx = "[^a-zA-Z0-9\u4e00-\u9fa5]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		return m.replaceAll("").trim();
	}

	/**
	 * Turns a timestamp string into a relative label. A "-" in the input selects the dash pattern;
	 * otherwise the slash pattern is used.
	 */
	public static String tranCommonTime(String currenttime)
	{
		String time = "";
		String current = "";
		// 当前系统时间
		Calendar cal = Calendar.getInstance();
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		SimpleDateFormat a;
		if (currenttime.contains("-"))
		{
			a = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			int month = cal.get(Calendar.MONTH) + 1;
			int day = cal.get(Calendar.DAY_OF_MONTH);
			// Zero padding builds today's date in the same 10-character form as the input's date
			// prefix, so the two can be compared as strings.
			String monthPart = month < 10
					? "-0" + (cal.get(Calendar.MONTH) + 1)
					: "-" + (cal.get(Calendar.MONTH) + 1);
			String dayPart = day < 10 ? "-0" + cal.get(Calendar.DAY_OF_MONTH) : "-" + cal.get(Calendar.DAY_OF_MONTH);
			current = cal.get(Calendar.YEAR) + monthPart + dayPart;
		}
		else
		{
			a = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			int month = cal.get(Calendar.MONTH) + 1;
			int day = cal.get(Calendar.DAY_OF_MONTH);
			String monthPart = month < 10
					? "/0" + (cal.get(Calendar.MONTH) + 1)
					: "/" + (cal.get(Calendar.MONTH) + 1);
			String dayPart = day < 10 ? "/0" + cal.get(Calendar.DAY_OF_MONTH) : "/" + cal.get(Calendar.DAY_OF_MONTH);
			current = cal.get(Calendar.YEAR) + monthPart + dayPart;
		}
		try
		{
			long index = a.parse(currenttime).getTime();
			long curren = System.currentTimeMillis();
			// Assumes the input begins with a full 10-character date.
			String d = currenttime.substring(0, 10);
			if (d.equals(current))
			{
				long timeD = curren - index;
				// Minutes since the timestamp. Zero is shown as 1 minute, and 90 minutes gives
				// "1小时前".
				int s = (int) (timeD / 1000 / 60);
				if (s < 60)
					time = (s == 0 ? 1 : s) + "分钟前";
				else
					time = s / 60 + "小时前";
			}
			else
			{

				// Subtracting today's hours and minutes from now gives roughly the start of today,
				// with seconds left over. A timestamp from 20:00 yesterday, seen at 09:30, is then
				// about 4 hours back, so day is 0 and the label is "昨天". From two days back onward
				// the label is the input's "MM-dd" characters.
				long timeD = curren - hour * 1000 * 3600 - minute * 1000 * 60 - index;
				long day = timeD / 24 / 3600 / 1000;
				time = day == 0 ? "昨天" : (day == 1 ? "前天" : currenttime.substring(5, 10));
			}
		}
		catch (ParseException e)
		{
			// A parse failure leaves time as "".
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * 将按传入格式表示的时间字符串转为"yyyy年MM月dd日"格式
	 */
	public static String tranDiffDateFormat(String timestr, String inFormat)
	{
		SimpleDateFormat format = new SimpleDateFormat(inFormat);
		Date date = new Date();
		try
		{
			// If parsing fails, the pattern stays inFormat and the current date is formatted with
			// it.
			date = format.parse(timestr);
			format.applyPattern("yyyy年MM月dd日");
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return format.format(date);
	}

	public static String tranDiffDateFormat(String timestr, String inFormat, String outFormat)
	{
		// Parses with Locale.CHINA, while the two-argument version uses the default locale.
		SimpleDateFormat format = new SimpleDateFormat(inFormat, Locale.CHINA);
		Date date = new Date();
		try
		{
			date = format.parse(timestr);
			format.applyPattern(outFormat);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return format.format(date);
	}

	/**
	 * 将浮点型字符串数据 如3.0转为3
	 */
	public static String tranDouble(double d)
	{
		// Whole values lose their fraction, so 3.0 gives "3" and 3.5 gives "3.5".
		return (d % 1 == 0 ? ((int) d) + "" : d) + "";
	}

	/**
	 * Same day logic as tranCommonTime, but labels older than today also show the clock time of
	 * the timestamp.
	 */
	public static String tranDynamicTime(String currenttime)
	{
		String time = "";
		String current = "";
		// 当前系统时间
		Calendar cal = Calendar.getInstance();
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		SimpleDateFormat a;
		if (currenttime.contains("-"))
		{
			a = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			int month = cal.get(Calendar.MONTH) + 1;
			int day = cal.get(Calendar.DAY_OF_MONTH);
			String monthPart = month < 10
					? "-0" + (cal.get(Calendar.MONTH) + 1)
					: "-" + (cal.get(Calendar.MONTH) + 1);
			String dayPart = day < 10 ? "-0" + cal.get(Calendar.DAY_OF_MONTH) : "-" + cal.get(Calendar.DAY_OF_MONTH);
			current = cal.get(Calendar.YEAR) + monthPart + dayPart;
		}
		else
		{
			a = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			int month = cal.get(Calendar.MONTH) + 1;
			int day = cal.get(Calendar.DAY_OF_MONTH);
			String monthPart = month < 10
					? "/0" + (cal.get(Calendar.MONTH) + 1)
					: "/" + (cal.get(Calendar.MONTH) + 1);
			String dayPart = day < 10 ? "/0" + cal.get(Calendar.DAY_OF_MONTH) : "/" + cal.get(Calendar.DAY_OF_MONTH);
			current = cal.get(Calendar.YEAR) + monthPart + dayPart;
		}
		try
		{
			long index = a.parse(currenttime).getTime();
			long curren = System.currentTimeMillis();
			String d = currenttime.substring(0, 10);
			if (d.equals(current))
			{
				long timeD = curren - index;
				int s = (int) (timeD / 1000 / 60);
				if (s < 60)
					time = (s == 0 ? 1 : s) + "分钟前";
				else
					time = s / 60 + "小时前";
			}
			else
			{
				long timeD = curren - hour * 1000 * 3600 - minute * 1000 * 60 - index;
				long day = timeD / 24 / 3600 / 1000;
				if (day == 0)
				{
					// The parser is reused for output by switching its pattern after parsing. The
					// leading space gives text such as "昨天 08:05".
					a.applyPattern(" HH:mm");
					time = "昨天" + a.format(new Date(index));
				}
				else if (day == 1)
				{
					a.applyPattern(" HH:mm");
					time = "前天" + a.format(new Date(index));
				}
				else
				{
					// M and d have no zero padding, so a date in March shows as "3月…".
					a.applyPattern("M月d日 HH:mm");
					time = a.format(new Date(index));
				}
			}
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return time;
	}

	public static String transformDateByDay(String mTime)
	{
		// Splits on single spaces, so repeated spaces produce empty parts.
		String[] year = mTime.split(" ");
		if(year.length<3)
		return mTime;
		// Expects space-separated parts with the month first; when the third part is not four
		// characters long and a fourth part exists, the fourth is taken as the year, otherwise
		// the third part is, e.g. "05 x 2021" gives "2021年05月x日".
		return year[2].length() != 4 && year.length > 3
				? year[3] + "年" + year[0] + "月" + year[2] + "日"
				: year[2] + "年" + year[0] + "月" + year[1] + "日";
	}

	/**
	 * 更改时间戳为日期String
	 * 
	 * @param index
	 *            时间戳
	 * @param pattern
	 *            要转的返回格式
	 */
	public static String transformDateTime(long index, String pattern)
	{
		// index is epoch milliseconds.
		Date date = new Date(index);
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(date);
	}

	/**
	 * 更改时间戳为日期String
	 * 
	 * @param index
	 *            时间戳
	 * @param pattern
	 *            要转的返回格式
	 */
	public static String transformDateTime(String index, String pattern)
	{
		// Long.valueOf throws NumberFormatException for non-numeric text, and it is not caught
		// here.
		Date date = new Date(Long.valueOf(index));
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(date);
	}

	/**
	 * 将时间转换为年月日时间字符串
	 * 
	 * @param mTime
	 *            要转的日期
	 */
	public static String transformTimeByDay(long mTime)
	{
		Date date = new Date(mTime);
		String pattern = "yyyy年MM月dd日";
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(date);
	}

	/**
	 * 系统语言是否为中文
	 */
	public static boolean getLanguage()
	{
		// getLanguage returns only the language code, so all Chinese locale variants give true.
		return Locale.getDefault().getLanguage().startsWith("zh");
	}

}
