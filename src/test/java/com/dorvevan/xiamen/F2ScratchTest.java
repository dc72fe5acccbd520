package com.dorvevan.xiamen;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorvevan.xiamen.ui.*;
import com.dorvevan.xiamen.utll.ActivityPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class F2ScratchTest {
	@Test
	public void screens() {
		Activity main = AppHost.startMain();
		System.out.println("LAM main cur=" + ((android.app.ActivityGroup) main).getCurrentActivity() + " byId=" + ((android.app.ActivityGroup) main).getLocalActivityManager().getActivity(ActivityPath.ZHANHUI));
		Zhanhui_Menu zhanhui = Zhanhui_Menu.zhanhui_Menu;
		Activity ex = zhanhui.getLocalActivityManager().getActivity(ActivityPath.GUANYUTOUQIAHUI);
		System.out.println("LAM zh cur=" + zhanhui.getCurrentActivity());
		System.out.println("EX " + ex + " " + AppHost.texts(ex.getWindow().getDecorView()));
		ListView lv = (ListView) ex.findViewById(R.id.meeting);
		lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
		Intent next = AppHost.nextStarted();
		System.out.println("NEXT " + next);
		lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
		AppHost.idle();
		System.out.println("CUR " + zhanhui.getLocalActivityManager().getActivity(ActivityPath.RETROSPECT));
		// ResultList
		ArrayList<Data_ActorQuery> list = new ArrayList<Data_ActorQuery>();
		for (String n : new String[] { "厦门甲公司", "北京乙公司", "Acme" }) {
			Data_ActorQuery d = new Data_ActorQuery(); d.setActorName(n); d.setActorID(n.length() + ""); d.setCountry("中国"); list.add(d);
		}
		Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ResultList.class);
		i.putExtra("result", list);
		ResultList rl = AppHost.start(i);
		ListView rv = (ListView) rl.findViewById(R.id.lv_content);
		rv.measure(0, 0); rv.layout(0, 0, 480, 800);
		System.out.println("RL " + AppHost.texts(rl.getWindow().getDecorView()));
		rv.performItemClick(null, 0, 0);
		System.out.println("RL NEXT " + AppHost.nextStarted().getExtras());
		// 展商展品
		zhanhui.findViewById(R.id.zhanshangzhanpin_btn).performClick();
		AppHost.idle();
		Activity zp = zhanhui.getLocalActivityManager().getActivity(ActivityPath.ZHANSHANGZHANPIN);
		System.out.println("ZP " + zp + " act=" + ZhanshangzhanpinActivity.activity + " " + AppHost.texts(zp.getWindow().getDecorView()));
		((android.view.ViewGroup) zp.findViewById(R.id.id_stickynavlayout_indicator)).getChildAt(1).performClick();
		AppHost.idle();
		System.out.println("ZP2 " + AppHost.texts(zp.getWindow().getDecorView()));
		zhanhui.findViewById(R.id.guanyutouqiahui_btn).performClick();
		AppHost.idle();
		System.out.println("after switch act=" + ZhanshangzhanpinActivity.activity);
	}
}
