/*
 * Single-method callback that receives one string when a sub-activity jump happens.
 */
package com.dorvevan.xiamen.absclass;

public interface OnSubActivityJumpListener {
	
	void onSubActivityJump(String str);
}
