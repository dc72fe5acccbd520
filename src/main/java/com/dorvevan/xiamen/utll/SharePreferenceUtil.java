/*
 * Reads, writes and removes string values in the private preferences file xiamenshare.
 */
package com.dorvevan.xiamen.utll;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
	private Context context;
	SharedPreferences sp;

	public SharePreferenceUtil(Context context) {
		this.context = context;
		sp = context.getSharedPreferences("xiamenshare", Context.MODE_PRIVATE);
	}

	public String getInfo(String key) {
		// Returns null when the key was never stored or has been removed.
		return sp.getString(key, null);
	}

	public void putInfo(String key, String info) {
		String getinfo = getInfo(key);
		// Skips the write when the stored value already equals info. Otherwise commit() writes
		// synchronously before the stored value is read back and printed.
		if (getinfo == null || !getinfo.equals(info)) {
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(key, info);
			editor.commit();
			System.out.println("suceesss"+getInfo(key));
		}
	}
	
	public void removeInfo(String key){
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(key);
		editor.commit();
	}
}
