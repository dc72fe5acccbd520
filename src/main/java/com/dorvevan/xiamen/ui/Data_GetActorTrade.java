/*
 * Pairs a trade label with its En-suffixed variant; both are plain Strings stored and returned as
 * given, and the class serializes under a fixed version stamp.
 */
package com.dorvevan.xiamen.ui;

import java.io.Serializable;

public class Data_GetActorTrade implements Serializable {
	private static final long serialVersionUID = 9206602640876187901L;
	private String Trade;
	private String TradeEn;
	public String getTrade() {
		return Trade;
	}
	public void setTrade(String trade) {
		Trade = trade;
	}
	public String getTradeEn() {
		return TradeEn;
	}
	public void setTradeEn(String tradeEn) {
		TradeEn = tradeEn;
	}
	
}
