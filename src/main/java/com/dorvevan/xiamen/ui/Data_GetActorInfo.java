/*
 * Holds one actor record: an ID, a name and its E-marked variant, an area, a booth code and two
 * introduction texts, each with an E-marked companion. Every field is a String set and read
 * through plain accessors with no checks, so null and empty values pass through unchanged, and the
 * fixed version stamp lets the object go through Java serialization.
 */
package com.dorvevan.xiamen.ui;

import java.io.Serializable;

public class Data_GetActorInfo implements Serializable {
	private static final long serialVersionUID = 4942426956533657368L;
	private String ActorID;
	private String ActorName;
	private String ActorEName;
	private String Area;
	/**
	 * No format is enforced on the booth code; whatever string is given is stored and returned as
	 * is.
	 */
	private String BoothCode;
	private String ItemIntro;
	private String ItemEIntro;
	private String ActorIntro;
	private String ActorEIntro;
	public String getActorID() {
		return ActorID;
	}
	public void setActorID(String actorID) {
		ActorID = actorID;
	}
	public String getActorName() {
		return ActorName;
	}
	public void setActorName(String actorName) {
		ActorName = actorName;
	}
	public String getActorEName() {
		return ActorEName;
	}
	public void setActorEName(String actorEName) {
		ActorEName = actorEName;
	}
	public String getArea() {
		return Area;
	}
	public void setArea(String area) {
		Area = area;
	}
	public String getBoothCode() {
		return BoothCode;
	}
	public void setBoothCode(String boothCode) {
		BoothCode = boothCode;
	}
	public String getItemIntro() {
		return ItemIntro;
	}
	public void setItemIntro(String itemIntro) {
		ItemIntro = itemIntro;
	}
	public String getItemEIntro() {
		return ItemEIntro;
	}
	public void setItemEIntro(String itemEIntro) {
		ItemEIntro = itemEIntro;
	}
	public String getActorIntro() {
		return ActorIntro;
	}
	public void setActorIntro(String actorIntro) {
		ActorIntro = actorIntro;
	}
	public String getActorEIntro() {
		return ActorEIntro;
	}
	public void setActorEIntro(String actorEIntro) {
		ActorEIntro = actorEIntro;
	}
	
	
}
