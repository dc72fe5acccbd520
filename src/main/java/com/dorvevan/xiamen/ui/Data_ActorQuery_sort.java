/*
 * Wraps an exhibitor record with the full pinyin of its trimmed Chinese name, computed once in the
 * constructor. compareTo orders wrappers by that string, so sorting a list of them orders
 * exhibitors by pinyin.
 */
package com.dorvevan.xiamen.ui;

import com.dorvevan.xiamen.utll.PinyinUtil;

public class Data_ActorQuery_sort implements Comparable<Data_ActorQuery_sort> {
	private Data_ActorQuery actorQuery;

	private String pinyin;

	public Data_ActorQuery getActorQuery() {
		return actorQuery;
	}

	/**
	 * Replacing the record does not recompute pinyin, so sort order still follows the name given
	 * to the constructor.
	 */
	public void setActorQuery(Data_ActorQuery actorQuery) {
		this.actorQuery = actorQuery;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public Data_ActorQuery_sort(Data_ActorQuery actorQuery) {
		super();
		this.actorQuery = actorQuery;
		this.pinyin = PinyinUtil.getFullPinYin(actorQuery.getActorName());
	}

	@Override
	public int compareTo(Data_ActorQuery_sort another) {
		// Plain String comparison, which is case-sensitive and goes character by character on the
		// pinyin text.
		return this.pinyin.compareTo(another.pinyin);
	}

}
