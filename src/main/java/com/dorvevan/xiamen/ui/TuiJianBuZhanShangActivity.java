/*
 * An Android screen that lists a fixed set of exhibition-stand contractors, read from the in-code
 * table `info`. onCreate inflates the layout, makes both back images close the screen, and sets
 * the heading from the launching intent. It then calls initInfo to turn each table row into a
 * key/value map in `listItem`. Last, it binds that list to a SimpleAdapter that maps seven keys
 * onto seven TextViews of each row layout. All state lives in instance fields, and the data is
 * built once per activity instance.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.dorvevan.xiamen.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//推荐布展商
public class TuiJianBuZhanShangActivity extends Activity implements
		View.OnClickListener {

	private ListView listView;
	private Intent intent;
	private TextView title;
	/**
	 * Two separate back controls, one per layout id; onClick treats both the same way.
	 */
	private ImageView downBack,topback;
	private SimpleAdapter listItemAdapter;
	/**
	 * Backing list for the adapter; initInfo appends to it and nothing clears it, so a second
	 * initInfo call would show every row twice.
	 */
	List<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
	/**
	 * One row per contractor, read by position in initInfo: 0 label, 1 name, 2 grade, 3 "fr", 4
	 * "jbr", 5 phone, 6 address. Each row must have at least seven entries, or initInfo throws
	 * ArrayIndexOutOfBoundsException. Every row shown here has exactly seven. In rows 1–17 and
	 * 52–87, columns 2 and 3 are empty, and some address cells hold a single space instead of
	 * being empty.
	 */
	String[][] info = {
			{ "1、", "厦门契合展览服务有限公司", "", "", "示例人01", "13800000001", "" },
			{ "2、", "厦门觉祥展览有限公司", "", "", "示例人02", "13800000002", "" },
			{ "3、", "福州博源会展有限公司厦门分公司", "", "", "示例人03", "13800000003", "" },
			{ "4、", "厦门博艺通展览展示服务有限公司", "", "", "示例人04", "13800000004", "" },
			{ "5、", "厦门艾搏展览服务有限公司", "", "", "示例人05", "13800000005", "" },
			{ "6、", "厦门齐创展览服务有限公司", "", "", "示例人06", "13800000006", "" },
			{ "7、", "厦门市甘木展览设计有限公司", "", "", "示例人07", "13800000007", "" },
			{ "8、", "厦门华邦展示设计有限公司", "", "", "示例人08", "13800000008", "" },
			{ "9、", "厦门铭卓展览服务有限公司", "", "", "示例人09", "13800000009", "" },
			{ "10、", "厦门谊合展览服务有限公司", "", "", "示例人10", "13800000010", "" },
			{ "11、", "厦门市东合广告有限公司", "", "", "示例人11", "13800000011", "" },
			{ "12、", "厦门港承展览服务有限公司", "", "", "示例人12", "13800000012", "" },
			{ "13、", "诚义龙（厦门）展览设计有限公司", "", "", "示例人13", "13800000013", "" },
			{ "14、", "厦门东视华展传媒有限公司", "", "", "示例人14", "13800000014", "" },
			{ "15、", "厦门华绎展览设计有限公司", "", "", "示例人15", "13800000015", "" },
			{ "16、", "厦门全景龙展览设计有限公司", "", "", "示例人16", "13800000016", " " },
			{ "17、", "厦门浩立展览有限公司", "", "", "示例人17", "13800000017", "" },
			{ "18、", "厦门奥维文化传播有限公司", "AA", "示例人18", "示例人19", "0592-0000018",
					"" },
			{ "19、", "厦门市万利达经济发展有限公司", "AA", "示例人20", "示例人21", "13800000019",
					"" },
			{ "20、", "厦门华览商务会展有限公司", "AA", "示例人22", "示例人23", "13800000020", "" },
			{ "21、", "厦门市麦田艺术设计有限公司", "AA", "示例人24", "示例人25", "0592-0000021",
					"" },
			{ "22、", "厦门顺桥会展服务有限公司", "AA", " 示例人26", "示例人27", "13800000022",
					"" },
			{ "23、", "厦门市五精展览展示有限公司", "AA", "示例人28", "示例人29", "13800000023",
					"" },
			{ "24、", "厦门熙驰展览工程有限公司", "AA", "示例人30", "示例人31", "13800000024", "" },
			{ "25、", "厦门市亿佰源展览有限公司", "AA", "示例人32", "示例人33", "13800000025",
					" " },
			{ "26、", "厦门艺博盛展览策划有限公司", "AA", "示例人34", "示例人35", "13800000026",
					"" },
			{ "27、", "厦门艺丹祥文化传播有限公司", "AA", "示例人36", "示例人37", "13800000027",
					"" },
			{ "28、", "厦门市艺鸿会议展览服务有限公司", "AA", "示例人38", "示例人39",
					"13800000028", "" },
			{ "29、", "易之博（厦门）展览有限公司", "AA", "示例人40", "示例人41", "13800000029",
					"" },
			{ "30、", "厦门鸿丰源展览服务有限公司", "AA", "示例人42", "示例人43", "13800000030",
					"" },
			{ "31、", "厦门墨桑展览有限公司", "AA", "示例人44", "示例人45", "13800000031", "" },
			{ "32、", "厦门柒度广告策划有限公司", "AA", "示例人46", "示例人47", "13800000032",
					"" },
			{ "33、", "厦门双余展览企划有限公司", "AA", "示例人48", "示例人49", "13800000033", "" },
			{ "34、", "厦门维示展览服务有限公司", "AA", "示例人50", "示例人51", "0592-0000034",
					"" },
			{ "35、", "厦门市艺品堂广告有限公司", "A", "示例人52", "示例人53", "13800000035", "" },
			{ "36、", "厦门市艺舍广告有限公司", "A", "示例人54", "示例人55", "0592-0000036",
					" " },
			{ "37、", "厦门中诗展览设计有限公司", "A", "示例人56", "示例人57", "13800000037", "" },
			{ "38、", "厦门传承展览服务有限公司", "A", "示例人58", "示例人59", "13800000038", "" },
			{ "39、", "厦门合荣展览服务有限公司", "A", "示例人60", "示例人56", "13800000039", " " },
			{ "40、", "厦门诺予营销策划有限公司", "A", "示例人61", "示例人62", "13800000040", "" },
			{ "41、", "厦门市帝盟展览服务有限公司", "A", "示例人63", "示例人64", "13800000041",
					"" },
			{ "42、", "厦门合元素展示系统工程有限公司", "A", "示例人65", "示例人66", "13800000042",
					"" },
			{ "43、", "厦门弘尚展览服务有限公司", "A", "示例人67", "示例人68", "13800000043", "" },
			{ "44、", "厦门锦拓展览服务有限公司", "A", "示例人69", "示例人70", "13800000044", "" },
			{ "45、", "厦门尚图展览服务有限公司", "A", "示例人71", "示例人72", "13800000045", "" },
			{ "46、", "厦门喆狮文化传播有限公司", "A", "示例人73", "示例人74", "13800000046", "" },
			{ "47、", "厦门智诺展览展示服务有限公司", "A", "示例人75", "示例人76", "13800000047",
					"" },
			{ "48、", "厦门众锐会展服务有限公司", "A", "示例人77", "示例人78", "13800000048", "" },
			{ "49、", "厦门博合展示设计有限公司", "A", "示例人79", "示例人80", "0592-0000049", "" },
			{ "50、", "厦门莱恩斯展览服务有限公司", "A", "示例人81", "示例人82", "13800000050",
					" " },
			{ "51、", "厦门倾城施美会展服务有限公司", "A", "示例人83", "示例人84", "13800000051", "" },
			{ "52、", "厦门森克展览有限公司", "", "", "示例人85", "13800000052", "" },
			{ "53、", "厦门图优展览服务有限公司", "", "", "示例人86", "0592-0000053", "" },
			{ "54、", "厦门市紫风广告有限公司", "", "", "示例人87", "13800000054", "" },
			{ "55、", "厦门宏丰合展览服务有限公司", "", "", "示例人88", "13800000055", "" },
			{ "56、", "厦门会展广告有限公司", "", "", "示例人89", "0592-0000056", "" },
			{ "57、", "厦门纪嘉展览服务有限公司", "", "", "示例人90", "13800000057", "" },
			{ "58、", "厦门嘉维世纪会展服务有限公司", "", "", "示例人91", "13800000058", "" },
			{ "59、", "厦门狼唯展示设计有限公司", "", "", "示例人83", "13800000059", "" },
			{ "60、", "厦门立海展示系统工程有限公司", "", "", "示例人92", "0592-0000060", "" },
			{ "61、", "厦门麦青展览服务有限公司", "", "", "示例人93", "13800000061", "" },
			{ "62、", "厦门仁汇广展览服务有限公司", "", "", "示例人94", "0592-0000062", "" },
			{ "63、", "厦门市世合展览有限公司", "", "", "示例人95", "13800000063", "" },
			{ "64、", "厦门天其展览服务有限公司", "", "", "示例人96", "13800000064", "" },
			{ "65、", "厦门苏林衍派装饰设计工程有限公司", "", "", "示例人97", "13800000065",
					"" },
			{ "66、", "厦门易博优展览有限公司", "", "", "示例人98", "0592-0000066", "" },
			{ "67、", "德展（北京）国际展览有限公司", "", "", "示例人99", "13800000067", "" },
			{ "68、", "北京莱达展览展示有限责任公司", "", "", "示例人100", "13800000068", "" },
			{ "69、", "北京兴旅国际会展有限公司", "", "", "示例人101", "010-00000069", "" },
			{ "70、", "福州汉图会展服务有限公司", "", "", "示例人102", "13800000070", "" },
			{ "71、", "福建荟源达装饰工程有限公司", "", "", "示例人103", "0591-00000071", "" },
			{ "72、", "广州市精诚展览设计有限公司", "", "", "示例人104", "020-00000072", "" },
			{ "73、", "广州名朗展览有限公司", "", "", "示例人105", "13800000073", "" },
			{ "74、", "广州市金艺展览装饰设计有限公司", "", "", "示例人106", "13800000074", "" },
			{ "75、", "南昌建业鑫瑞展览有限公司", "", "", "示例人107", "13800000075", "" },
			{ "76、", "上海宽创展览展示有限公司", "", "", "示例人108", "021-00000076-000", "" },
			{ "77、", "深圳市东方会展有限公司", "", "", "示例人109", "13800000077", "" },
			{ "78、", "深圳市弘昌广告有限公司", "", "", "示例人110", "0755-00000078", "" },
			{ "79、", "深圳市励深展览策划有限公司", "", "", "示例人111", "13800000079", "" },
			{ "80、", "苏州嘉都设计营造有限公司", "", "", "示例人112", "13800000080", "" },
			{ "81、", "浙江远大国际会展有限公司", "", "", "示例人113", "0571-00000081", "" },
			{ "82、", "北京九城网联公关顾问有限公司", "", "", "示例人114", "13800000082", "" },
			{ "83、", "广州旗天展览策划有限公司", "", "", "示例人115", "020-0000 0083", "" },
			{ "84、", "广州唐威展览服务有限公司", "", "", "示例人116", "13800000084", "" },
			{ "85、", "江西九辰广告策划有限公司", "", "", "示例人117", "13800000085", "" },
			{ "86、", "江苏新国际会展集团有限公司", "", "", "示例人118", "13800000086", "" },
			{ "87、", "上海佳侨商务咨询有限公司", "", "", "示例人119", "13800000087", "" }, };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain backtop, back, title and listview_lianluobuzhan, or the casts
		// below act on null and the listener calls throw.
		setContentView(R.layout.introduces1);
		topback = (ImageView) findViewById(R.id.backtop);
		downBack = (ImageView)findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		downBack.setOnClickListener(this);
		topback.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listview_lianluobuzhan);

		// Reads the heading text the caller passed under the key "tit".
		intent = getIntent();
		if (intent != null) {
			// getStringExtra returns null when the caller set no "tit" extra.
			String titleText = intent.getStringExtra("tit");
			title.setText(titleText);
		}
		// Must run before the adapter is built so that listItem already holds all rows when the
		// list is first drawn; filling it later would need the adapter to be notified.
		initInfo();
		//生成适配器的Item和动态数组对应的元素
		listItemAdapter = new SimpleAdapter(this, listItem,// 数据源
																	// 动态数组-列表中的项
				R.layout.lianluobuzhan_listlayout, // ListItem的XML实现
				// 动态数组中与控件对应的键
				new String[] { "bh", "name", "dj", "fr", "jbr", "phone",
						"address" },
				// 列表项布局中对应的控件ID
				new int[] { R.id.textviewbh, R.id.textviewname,
						R.id.textviewdengji, R.id.textviewfr,
						R.id.textviewjbr, R.id.textviewphone,
						R.id.textviewadress });
		// The from-keys and to-ids are paired by position, so key "dj" fills textviewdengji and
		// "address" fills textviewadress; reordering one array without the other mislabels
		// columns.
		listView.setAdapter(listItemAdapter);
	}

	@Override
	public void onClick(View v) {
		// Both back ids only close this activity; clicks on any other view fall through and do
		// nothing.
		if(v.getId()==R.id.back){
			finish();
		}else if(v.getId() == R.id.backtop){
			finish();
		}
	}

	/**
	 * Copies each table row into a HashMap under the keys the adapter expects and appends it to
	 * listItem, keeping the table's order. For example, row 18 gives bh "18、", dj "AA" and phone
	 * "0592-0000018".
	 */
	public void initInfo() {

		// One map per row, so 87 rows produce 87 list items; an empty table would leave the list
		// blank.
		for (int i = 0; i < info.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("bh", info[i][0]);
			map.put("name", info[i][1]);
			map.put("dj", info[i][2]);
			map.put("fr", info[i][3]);
			map.put("jbr", info[i][4]);
			map.put("phone", info[i][5]);
			// Blank or single-space address cells are stored as they are, so the address TextView
			// shows nothing visible for them.
			map.put("address", info[i][6]);
			listItem.add(map);
		}

	}
}
