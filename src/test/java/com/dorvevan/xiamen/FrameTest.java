/*
 * Checks the main frame under Robolectric: the five bottom tabs swap the screen hosted in the
 * frame's body, horizontal flings start the settings or search activity while the chosen tab
 * stays, and Back raises a quit dialog. Flings are built by swipe as one down, four moves and one
 * up fed through the activity's touch dispatch; the Back test patches the ActivityGroup shadow's
 * current activity first.
 */
package com.dorvevan.xiamen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dorvevan.xiamen.ui.Quanzhi_Menu;
import com.dorvevan.xiamen.ui.SearchActivity;
import com.dorvevan.xiamen.ui.Setting;
import com.dorvevan.xiamen.ui.Tuijian_Menu2;
import com.dorvevan.xiamen.ui.Xiangmu_Menu2;
import com.dorvevan.xiamen.ui.Zhanhui_Menu;
import com.dorvevan.xiamen.ui.Zixun_Menu;

/** Job 2: the frame's bottom tabs, its swipes and the Back key. */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {

	/** Job 2: each bottom tab puts its own screen in the body; a swipe opens search or settings and keeps the tab. */
	@Test
	public void tabsSwitchTheBodyAndSwipesOpenSearchAndSettings() {
		Activity main = AppHost.startMain();
		// 展会 is the first screen the body shows.
		assertEquals(Zhanhui_Menu.class, AppHost.current(main).getClass());
		// tabs and screens pair up by index; bottom_5 returns to 展会.
		int[] tabs = { R.id.bottom_1, R.id.bottom_2, R.id.bottom_3, R.id.bottom_4, R.id.bottom_5 };
		Class<?>[] screens = { Zixun_Menu.class, Xiangmu_Menu2.class, Tuijian_Menu2.class, Quanzhi_Menu.class,
				Zhanhui_Menu.class };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			AppHost.idle();
			assertEquals(screens[i], AppHost.current(main).getClass());
		}
		// Drained so the swipe checks below read only the intents the swipes start.
		while (AppHost.nextStarted() != null) {
			// drop what the tabs asked for (圈子 asks a visitor to log in)
		}
		main.findViewById(R.id.bottom_1).performClick();
		assertTrue(main.findViewById(R.id.bottom_1).isSelected());

		// From x 600 to 100 is a fling to the left, which starts Setting.
		swipe(main, 600, 100); // to the left: settings
		Intent next = AppHost.nextStarted();
		assertEquals(Setting.class.getName(), next.getComponent().getClassName());
		swipe(main, 100, 600); // to the right: search
		next = AppHost.nextStarted();
		assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
		// the body still shows the tab that was chosen
		assertEquals(Zixun_Menu.class, AppHost.current(main).getClass());
		assertTrue(main.findViewById(R.id.bottom_1).isSelected());
	}

	/** Job 2: Back with nothing to go back to asks whether to quit; Cancel stays, OK closes the app. */
	@Test
	public void backAsksWhetherToQuit() {
		Activity main = AppHost.startMain();
		// Host quirk: Robolectric's ShadowActivityGroup answers getCurrentActivity() (which Main's Back
		// handling asks) from its own field, so it is given the tab that the group shows.
		Shadows.shadowOf((ActivityGroup) main).setCurrentActivity(AppHost.current(main));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("您要退出软件吗？", Shadows.shadowOf(dialog).getMessage().toString());
		// The negative button is Cancel; the tab must stay alive.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppHost.idle();
		assertFalse(AppHost.current(main).isFinishing());

		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button is OK.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle();
		// OK finishes the tab, which hands the finish to the frame it is embedded in when it knows it (under
		// Robolectric the embedded activity's own mParent stays unset, so the finish stops at the tab).
		assertTrue(main.isFinishing() || AppHost.current(main).isFinishing());
	}

	/** A quick horizontal fling across the frame, fed through its touch dispatch as a finger would. */
	private static void swipe(Activity main, float fromX, float toX) {
		// All events share the down time; the moves follow at 10 ms steps and the up at 50 ms,
		// keeping the fling quick.
		long down = SystemClock.uptimeMillis();
		// A fixed y keeps the motion purely horizontal.
		float y = 400;
		main.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
		for (int i = 1; i <= 4; i++) {
			// Each move goes i/5 of the way: from 600 to 100 the moves land at 500, 400, 300 and
			// 200, and the up at 100.
			main.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * i / 5, y, 0));
		}
		main.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, toX, y, 0));
		AppHost.idle();
	}
}
