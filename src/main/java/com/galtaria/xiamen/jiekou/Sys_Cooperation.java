/*
 * Maps a cooperation-type name to its code string, rebuilding the six-entry table on every lookup;
 * unknown names throw NullPointerException.
 */
package com.galtaria.xiamen.jiekou;

import java.util.HashMap;

public class Sys_Cooperation {
	
	public String getCooperation(String name){
		HashMap hash = codeMap();
		return hash.get(name).toString();
	}
	
	public HashMap codeMap(){
		HashMap map = new HashMap();
		map.put("独资", "148");
		map.put("合资", "1211");
		map.put("合作", "122");
		map.put("租赁", "184");
		map.put("股权转让", "185");
		map.put("其它", "126");
		return map;
	}

}
