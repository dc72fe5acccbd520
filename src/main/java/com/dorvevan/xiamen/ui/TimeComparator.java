/*
 * Orders Data_GetActivityInfo objects by the natural order of their getMeetingTime values; any
 * other type fails the cast.
 */
package com.dorvevan.xiamen.ui;

import java.util.Comparator;

public class TimeComparator implements Comparator {

	@Override
	public int compare(Object obj1, Object obj2) {
		Data_GetActivityInfo meeting1=(Data_GetActivityInfo) obj1;
		Data_GetActivityInfo meeting2=(Data_GetActivityInfo) obj2;
		return meeting1.getMeetingTime().compareTo(meeting2.getMeetingTime());
	}

}
