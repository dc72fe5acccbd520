/*
 * Serializable record of one exhibitor: English and Chinese names, ID, booth area and code, and
 * country. The Chinese name is trimmed when stored and again when read.
 */
package com.dorvevan.xiamen.ui;

import java.io.Serializable;

public class Data_ActorQuery implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 3895161570910073577L;
	private String ActorEName;// 展商英文名称
	private String ActorID;
	private String ActorName;// 展商中文名称
	private String BoothArea;
	private String BoothCode;
	private String Country;

	public String getActorEName() {
		return ActorEName;
	}

	public void setActorEName(String actorEName) {
		ActorEName = actorEName;
	}

	public String getActorID() {
		return ActorID;
	}

	public void setActorID(String actorID) {
		ActorID = actorID;
	}

	public String getActorName() {
		// Trimming here too covers a value that was set without going through the setter, such as
		// reflection-based parsing.
		return ActorName.trim();
	}

	public void setActorName(String actorName) {
		ActorName = actorName.trim();
	}

	public String getBoothArea() {
		return BoothArea;
	}

	public void setBoothArea(String boothArea) {
		BoothArea = boothArea;
	}

	public String getBoothCode() {
		return BoothCode;
	}

	public void setBoothCode(String boothCode) {
		BoothCode = boothCode;
	}

	public String getCountry() {
		return Country;
	}

	public void setCountry(String country) {
		Country = country;
	}
}
