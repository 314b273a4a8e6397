/*
 * Null-tolerant empty checks, and the encoding of a drawn unlock pattern into a digit string.
 */
package com.zendavia.utils;

import com.zendavia.ui.view.PatternCell;

import java.util.List;

/**
 * 字符串工具
 */
public class StringUtils {

	/**
	 * True for null or "". Whitespace counts as text (CommonUtils.isBlank is the broader check).
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * One digit per cell, 1 to 9 as row * 3 + column + 1: row 0 column 2 then row 1 column 0 gives
	 * "34". This is the form LockIndicator.setPath draws.
	 */
	public static String patternToString(List<PatternCell> pattern) {
		StringBuilder builder = new StringBuilder();
		// A null pattern gives "", the same as an empty one.
		if (pattern != null) {
			for (PatternCell cell : pattern) {
				// Row 2 column 2 gives 2 * 3 + 2 + 1 = 9. Every value is a single digit and
				// nothing separates them, so the string has one character per cell.
				builder.append(cell.getRow() * 3 + cell.getColumn() + 1);
			}
		}
		return builder.toString();
	}

	/**
	 * Gives exactly patternToString's digits, with no separator between cells.
	 */
	public static String join(List<PatternCell> pattern) {
		return patternToString(pattern);
	}
}
