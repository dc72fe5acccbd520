/*
 * Starts the main activity under Robolectric, prints every text it shows, and checks the tab
 * labels and the about entry along with which tab and screen are current.
 */
package com.dorvevan.xiamen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

import com.dorvevan.xiamen.ui.Exhibition;
import com.dorvevan.xiamen.ui.Zhanhui_Menu;

/** The start: launches the app as a device would and prints the texts that its first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void startShowsTheFairTabWithAboutTheFair() {
		Activity main = AppHost.startMain();
		List<String> texts = AppHost.texts(main);
		System.out.println("== " + main.getClass().getSimpleName() + " shows:");
		for (String text : texts) {
			System.out.println(text);
		}
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("搜索", "设置", "展会", "资讯", "项目", "推荐", "圈子", "关于投洽会")));
		Activity tab = AppHost.current(main);
		assertEquals(Zhanhui_Menu.class, tab.getClass());
		// AppHost.current is applied twice: the main activity's current child is the tab menu, and
		// the menu's own current child is the screen that is shown.
		assertEquals(Exhibition.class, AppHost.current(tab).getClass());
	}
}
