package com.dorvevan.xiamen.ui;

import java.util.Comparator;

/**
 * Orders Data_GetActivityInfo items by getMeetingTime in ascending order; any other element type
 * throws ClassCastException.
 */
public class TimeComparator implements Comparator {

	@Override
	public int compare(Object obj1, Object obj2) {
		Data_GetActivityInfo user1=(Data_GetActivityInfo) obj1;
		Data_GetActivityInfo user2=(Data_GetActivityInfo) obj2;
		int flag=user1.getMeetingTime().compareTo(user2.getMeetingTime());
		return flag;
	}

}
