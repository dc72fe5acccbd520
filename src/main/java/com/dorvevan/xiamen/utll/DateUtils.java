/*
 * Compares two day strings in yyyy-MM-dd form as calendar days.
 */
package com.dorvevan.xiamen.utll;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	/**
	 * Both dates as "yyyy-MM-dd". True when the first is after the second (the same day is not);
	 * false when either cannot be read.
	 */
	public static boolean isDateOneBigger(String str1, String str2) {
		// A new formatter each call, since SimpleDateFormat keeps parse state and is not safe to
		// share between threads.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = sdf.parse(str1);
			Date dt2 = sdf.parse(str2);
			return dt1.getTime() > dt2.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
	}
}
