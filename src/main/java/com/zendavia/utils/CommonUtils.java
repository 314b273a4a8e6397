/*
 * Static helpers for network state, string and number checks, money and date formatting, app
 * version lookup and the app's alert dialogs. The dialog helpers wire in the package's listener
 * classes: the update dialog uses UpdateClickListener and ExitClickListener, the message dialog
 * uses BackClickListener, and bindDecimalInput attaches HintFocusListener and DecimalTextWatcher
 * to an EditText. None of the methods keep state between calls.
 */
package com.zendavia.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zendavia.ui.activity.CunliPlayActivity;
import com.zendavia.ui.activity.CunliTtyPlayActivity;
import com.zendavia.ui.view.CustomDialogBuilder2;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

	protected static final Activity activity = null;

	/**
	 * 判断是否有网络
	 * 
	 * @param activity
	 */
	public static boolean isNetworkAvailable(Activity activity) {
		// Uses the application context; a missing ConnectivityManager or no active network both
		// give false.
		Context context = activity.getApplicationContext();

		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {
			return false;
		} else {
			NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
			return networkInfo != null && networkInfo.isAvailable();
		}
	}

	/**
	 * 判断字符串是否为空
	 * 
	 * @param str
	 */
	public static boolean isBlank(String str) {
		// Blank covers null, empty, whitespace only, and the literal text null after trimming, so
		// " null " is blank.
		return str == null || "".equals(str) || "".equals(str.trim())
				|| "null".equals(str.trim());
	}

	/**
	 * 数字比较(大于)
	 * 
	 * @param firstStr
	 * @param secondStr
	 */
	public static boolean isGreaterThan(String firstStr, String secondStr) {
		// Both strings go through Double.parseDouble, so null or non-numeric input throws instead
		// of returning false. Each value is rounded half-up to two places before comparing, so
		// "1.004" against "1.001" compares 1.00 with 1.00 and gives false.
		double first = Double.parseDouble(firstStr);
		BigDecimal fir = new BigDecimal(first).setScale(2,
				BigDecimal.ROUND_HALF_UP);
		double sencod = Double.parseDouble(secondStr);
		BigDecimal sec = new BigDecimal(sencod).setScale(2,
				BigDecimal.ROUND_HALF_UP);
		if (sec.doubleValue() < fir.doubleValue()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 数字比较(小于)
	 * 
	 * @param firstStr
	 * @param secondStr
	 */
	public static boolean isLessThan(String firstStr, String secondStr) {
		// Same rounding as isGreaterThan; true only when the second value, rounded to two places,
		// is larger than the first.
		double first = Double.parseDouble(firstStr);
		BigDecimal fir = new BigDecimal(first).setScale(2,
				BigDecimal.ROUND_HALF_UP);
		double sencod = Double.parseDouble(secondStr);
		BigDecimal sec = new BigDecimal(sencod).setScale(2,
				BigDecimal.ROUND_HALF_UP);
		if (sec.doubleValue() > fir.doubleValue()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 数字比较(等于)
	 * 
	 * @param firstStr
	 * @param secondStr
	 */
	public static boolean isEqualAmount(String firstStr, String secondStr) {
		// Equality after two-place half-up rounding, so "2.001" and "2.004" both become 2.00 and
		// count as equal.
		double first = Double.parseDouble(firstStr);
		BigDecimal fir = new BigDecimal(first).setScale(2,
				BigDecimal.ROUND_HALF_UP);
		double sencod = Double.parseDouble(secondStr);
		BigDecimal sec = new BigDecimal(sencod).setScale(2,
				BigDecimal.ROUND_HALF_UP);
		return sec.doubleValue() == fir.doubleValue();
	}

	/**
	 * 验证是否为手机号
	 * 
	 * @Title: isPhoneNumber
	 */
	public static boolean isPhoneNumber(String str) {
		boolean ret = false;
		try {
			// matches() needs the whole string to fit, so surrounding spaces or a leading plus
			// fail; a null string throws inside the try and yields false.
			if (Pattern.compile("1[0-9]{10}").matcher(str).matches()) { /*
																		 * 匹配11位的数字
																		 * 11位的第一位是数字1
																		 */
				ret = true;
			}
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}

	/**
	 * 为输入框设置焦点提示和数字输入监听
	 * 
	 * @param editText
	 */
	public static void bindDecimalInput(EditText editText) {
		// The focus listener hides the hint while the field has focus, and the watcher swaps key
		// listeners on every text change.
		editText.setOnFocusChangeListener(new HintFocusListener());
		editText.addTextChangedListener(new DecimalTextWatcher(editText));
	}

	/**
	 * 获取应用的版本名称
	 * 
	 * @param context
	 */
	public static String getVersionName(Context context) {
		// Reads versionName of this app's own package; if the lookup throws NameNotFoundException
		// the initial empty string is returned.
		String name = "";
		try {
			PackageManager manager = context.getPackageManager();
			String packageName = context.getApplicationInfo().packageName;
			PackageInfo info = manager.getPackageInfo(packageName, 0);
			name = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return name;
	}

	/**
	 * 获取应用的版本号
	 * 
	 * @param context
	 */
	public static int getVersionCode(Context context) {
		// Same lookup as getVersionName but for versionCode, falling back to 0.
		int code = 0;
		try {
			PackageManager manager = context.getPackageManager();
			String packageName = context.getApplicationInfo().packageName;
			PackageInfo info = manager.getPackageInfo(packageName, 0);
			code = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * 将日期(yyyy-MM-dd)与今天比较
	 * 
	 * @Title compareWithToday
	 */
	public static int compareWithToday(String dateStr) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date date = format.parse(dateStr);
		// Formatting now and parsing it back drops the time of day, so both dates sit at midnight
		// and the same day compares as 0.
		Date today = format.parse(format.format(new Date(System.currentTimeMillis())));
		// Negative means the date is before today, zero means today, positive means after; text
		// the format cannot parse throws ParseException.
		int result = date.compareTo(today);
		AppLog.logVerbose("跟新的时间   " + date.getTime() + "   系统的时间  "
				+ today.getTime());
		return result;
	}

	/**
	 * 金额格式化为千分位并保留两位小数
	 * 
	 * @Title formatMoney
	 */
	public static String formatMoney(String amount) {
		String result;
		if (amount != null && amount.length() >= 1) {
			// Groups the integer part by thousands, e.g. "1234567.5" gives "1,234,567.50" and
			// "1234" gives "1,234.00".
			NumberFormat format = new DecimalFormat("###,###");
			int dotIndex = amount.indexOf(".");
			if (dotIndex != -1) {
				// decimals keeps the dot, so "12.3456" yields ".3456", cut to ".34" without
				// rounding, while "12." yields ".", padded to ".00".
				String decimals = amount.substring(dotIndex, amount.length());
				if (decimals.length() == 1) {
					decimals = decimals + "00";
				}
				if (decimals.length() == 2) {
					decimals = decimals + "0";
				} else if (decimals.length() > 3) {
					decimals = decimals.substring(0, 3);
				}
				// The integer part is parsed with BigDecimal, so non-numeric text before the dot
				// throws NumberFormatException.
				BigDecimal integerPart = new BigDecimal(amount.substring(0, dotIndex));
				result = format.format(integerPart) + decimals;
			} else {
				BigDecimal integerPart = new BigDecimal(amount);
				result = format.format(integerPart) + ".00";
			}
		} else {
			result = "";
		}
		return result;
	}

	// 删除指定字符
	public static String removeMatches(TextView tv, String regex) {
		// Works on a copy of the text and leaves the TextView unchanged; regex is a Java regular
		// expression, so "[,]" strips every comma.
		String content = tv.getText().toString();
		content = content.replaceAll(regex, "");
		return content;
	}

	public static void showUpdateDialog(Context context, Class<?> targetClass,
			int updateType) {
		// updateType 1 marks a forced update; any other value shows the optional prompt.
		String str = updateType == 1 ? "该版本需要强制更新,请下载更新版本"
				: "检测到新版本,是否更新版本？";
		CustomDialogBuilder2 builder = new CustomDialogBuilder2(context).builder();
		// The cancel button's ExitClickListener calls System.exit only for updateType 1, and
		// targetClass decides what the confirm button opens.
		builder.setCancelable(false);
		builder.setTitle("更新提示");
		builder.setMessage(str);
		builder.setPositiveButton("确认下载", new UpdateClickListener(targetClass, updateType,
				builder, context)).setNegativeButton("取消", new ExitClickListener(updateType));
		builder.show();
	}

	/**
	 * 判断是否为合理邮箱
	 * 
	 * @Title isEmail
	 */
	public final static boolean isEmail(String string) {
		// find() with ^ and $ still requires the whole string: a local part of letters, digits,
		// underscore, dash or dot, then a bracketed three-octet prefix or dotted labels, and a
		// final 2 to 4 letter or 1 to 3 digit part.
		Pattern p = Pattern
				.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");

		Matcher m = p.matcher(string);
		return m.find();
	}

	/**
	 * 只含有汉字、数字、字母、下划线
	 * 
	 * @Title isValidUsername
	 */
	public final static boolean isValidUsername(String string) {
		// The * lets an empty string pass; the range covers CJK characters from 一 to 龥.
		Pattern p = Pattern.compile("^[a-zA-Z0-9_一-龥]*$");

		Matcher m = p.matcher(string);
		return m.find();
	}

	/**
	 * 字符串是否包含空格
	 * 
	 * @Title containsWhitespace
	 */
	public static final boolean containsWhitespace(String str) {
		// True for a lone whitespace character or any string with whitespace somewhere in it; an
		// empty string gives false.
		Pattern p = Pattern.compile("^(\\s|.*\\s+.*)$");

		Matcher m = p.matcher(str);
		return m.find();
	}

	/**
	 * 只是数字
	 * 
	 * @Title isDigitsOnly
	 */
	public static final boolean isDigitsOnly(String str) {
		// An empty string passes because of the * quantifier.
		Pattern p = Pattern.compile("^[0-9]*$");

		Matcher m = p.matcher(str);
		return m.find();
	}

	/****
	 * 是否包含汉字
	 * 
	 * @Title containsChinese
	 */
	public static boolean containsChinese(String str) {
		Pattern p = Pattern.compile("[一-龥]");

		Matcher m = p.matcher(str);
		return m.find();
	}

	/****
	 * 格式化两位数
	 * 
	 * @Title formatTwoDigits
	 */
	@SuppressLint("DefaultLocale")
	public static String formatTwoDigits(int num) {
		// Zero-pads to width two: 7 gives "07", while 123 and -5 come back as "123" and "-5".
		return String.format("%02d", num);
	}

	/****
	 * 显示确认对话的框
	 * 
	 * @Title showConfirmDialog
	 */
	public static void showConfirmDialog(CunliPlayActivity context, String msg,
			String positive, String negative, DialogInterface.OnClickListener posListener,
			DialogInterface.OnClickListener negListener) {
		AlertDialog.Builder localAlertDialog;
		localAlertDialog = new AlertDialog.Builder(context);
		// Not cancelable, so the dialog stays until one of its buttons is pressed.
		localAlertDialog.setCancelable(false);
		localAlertDialog.setTitle("提示");
		localAlertDialog.setMessage(msg);
		localAlertDialog.setPositiveButton(positive, posListener)
				.setNegativeButton(negative, negListener);
		localAlertDialog.show();
	}

	/****
	 * 显示确认对话的框
	 * 
	 * @Title showTtyConfirmDialog
	 */
	public static void showTtyConfirmDialog(CunliTtyPlayActivity context,
			String msg, String positive, DialogInterface.OnClickListener posListener) {
		AlertDialog.Builder localAlertDialog;
		localAlertDialog = new AlertDialog.Builder(context);
		localAlertDialog.setCancelable(false);
		localAlertDialog.setTitle("提示");
		localAlertDialog.setMessage(msg);
		localAlertDialog.setPositiveButton(positive, posListener);
		localAlertDialog.show();
	}

	/****
	 * 显示错误提示框
	 * 
	 * @Title showMessageDialog
	 */
	public static void showMessageDialog(CunliPlayActivity context, String msg) {
		AlertDialog.Builder localAlertDialog;
		localAlertDialog = new AlertDialog.Builder(context);
		localAlertDialog.setCancelable(false);
		localAlertDialog.setTitle("提示");
		localAlertDialog.setMessage(msg);
		// The back button finishes CunliPlayActivity through BackClickListener.
		localAlertDialog.setPositiveButton("返回", new BackClickListener());
		localAlertDialog.show();
	}

	// 隐藏软键盘
	public static void hideKeyboard(EditText editText, Context context) {

		// 得到InputMethodManager的实例
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// A null manager is skipped silently; the EditText's window token picks the window whose
		// keyboard is hidden.
		if (imm != null) {
			// 隐藏软件盘
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}
}
