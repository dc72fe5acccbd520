/*
 * Shows one of four fixed event-schedule screens, chosen by the integer "position" extra on the
 * launching intent. Three screens are lists built from the constant string tables, and one is an
 * HTML-styled introduction text. onCreate binds the views and listeners, sets the heading from the
 * "tit" extra, then calls getData. getData copies the chosen table into the shared data list
 * through setInfo and hands that list to MainArrangeAdapter. Both back images close the screen,
 * and onResume/onPause forward lifecycle events to MobclickAgent analytics.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.adapter.MainArrangeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明 ：  活动安排详情
 */
public class ArrangeDetail extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{
	/**
	 * Holds the launching intent; it is read only once, in onCreate, for the heading text and the
	 * screen selector.
	 */
	private Intent intent;
	private ImageView upBack,downBack;
	private ListView list;
	private TextView downtitle;
	/**
	 * Rows shown by the list, each row being one String[] from a table below (sequence number,
	 * title, time, place, then padding). The list is shared across getData calls, so each list
	 * case must clear it before refilling.
	 */
	private List<String[]> data = new ArrayList<String[]>();		//数据
	//国际投资论坛介绍
	String infoString="<strong> 一、论坛组织架构</strong><br/><br/><strong> 主办单位： </strong>中央电视台<br/><strong> 联合主办： </strong>联合国工业发展组织<br/><strong>智力支持： </strong>国际投资专家委员会<br/><strong>执行机构： </strong>国际投资论坛秘书处<br/><br/><strong>二、论坛宗旨 </strong><br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;加强投资领域的国际合作，促进国际投资，推动世界经济增长和共同繁荣<br/><br/><strong>三、举办时间地点 </strong><br/><br/>&nbsp;&nbsp;&nbsp;&nbsp; 国际投资论坛会期二天，每年9月8日-9日与中国国际投资贸易洽谈会同期在厦门举办。<br/><br/><strong>四、论坛简介 </strong><br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;  <strong>国际投资论坛 </strong>(英文简称IIF)是中国双向投资政策发布的窗口，是国际投资权威信息发布的渠道，也是各国政要、政策制定者、商业领袖和投资人互动的平台。习近平、王岐山、吴邦国、马凯、吴仪、周小川等中国国家领导人以及冰岛总统格里姆松、莫桑比克总理艾雷斯•阿里、拉脱维亚总理爱加尔斯•卡尔维季斯、世界贸易组织总干事拉米、联合国贸发会议秘书长素帕猜、联合国工发组织总干事云盖拉、著名经济学家约翰•哈里•邓宁、诺贝尔经济学奖获得者埃德蒙•菲尔普斯、爱德华•普利斯特等超过100位的境内外政要、学界精英、企业巨头曾在论坛上发表演讲。论坛已成为世界各国政府、投资机构和企业交流投资信息、发布权威政策、协调投资机制的重要平台和全球投资领域的世界顶级论坛。<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;  <strong>国际投资论坛 </strong>专设国际投资专家委员会和秘书处。其中，国际投资专家委员会是由国际投资业界权威研究者、资深从业者和相关财经媒体负责人等50人组成的论坛智库，为国际经济新秩序提供智慧和动力因素，被誉为“国际投资五十人”。目前，主任委员由中国世贸组织研究会会长、中国首任驻世贸组织全权大使孙振宇担任。<br/><br/><strong>五、“2016国际投资论坛”内容 </strong><br/><br/>&nbsp;&nbsp;&nbsp;&nbsp; <strong>“2016国际投资论坛” </strong> 活动设置2天，由主论坛、专题论坛、投资沙龙三大板块组成。论坛紧扣全球资本流动新趋势和国际投资促进工作新形势，努力突显论坛的高端性和专业度；重点探讨国际资本流动新趋势，特别是“一带一路”国家战略、互联互通发展策略、自贸区建设、新兴资本市场国以及南南资本流动国资本流动和投资新规律的交流和探讨，邀请最具影响力的企业家莅会演讲。<br/><br/><font color='red' ><b>主旨论坛：共建一带一路，共享互联互通</b></font><br/>时间：9月8日9:30-12:00<br/>地点：厦门国际会议中心海峡厅<br/><br/><font color='red' size=20><b>专题论坛二：中非投资合作与发展共赢</b></font> <br/>时间：9月8日下午<br/>地点：厦门国际会议中心<br/><br/><font color='red' size=20><b>专题论坛三：中国企业国际化与投资机遇 </b></font><br/>时间：9月9日上午<br/>地点：厦门国际会议中心<br/><br/><font color='red' size=20><b>专题论坛四：国家的远见：中国制造与智造</b></font> <br/>时间：9月9日上午<br/>地点：厦门国际会议中心<br/><br/><font color='red' size=20><b>专题论坛五：全球并购与投资合作新发展</b> </font><br/>时间：9月9日下午<br/>地点：厦门国际会议中心<br/><br/><font color='red' size=20><b>投资沙龙：</b> </font>重点讨论国际投资新形势，跨国公司、中小企业投资以及国际投资协调机制等热点问题。<br/>时间：9月9日下午（闭门）<br/>承办单位：中国世界贸易组织研究会<br/><br/>";
	//主要内容
	public String[][] mainContent = {{"1","投洽会新闻发布会","9月6日 15:30-16:30","厦门国际会展中心1号馆会议室","","",""},
			{"2","新丝绸之路发展交流会","9月7日 18:00-20:00","厦门帝元维多利亚酒店","","",""},
			{"3","资本与项目对接交流会","9月7日 18:30—19:30","厦门国际会议中心酒店国宴厅／厦门悦华酒店华庭厅","","",""},
			{"4","投洽会开馆式","9月8日8:30-8:40","厦门国际会展中心C馆西大堂","","",""},
			{"5","主宾国开馆式","9月8日 9:30","厦门国际会展中心1号馆","","",""},
			{"6","主宾省开馆式","9月8日 9:30","厦门国际会展中心1号馆","","",""}};
	//相关会议
	public String[][] mainMeeting = {{"1","跨国公司座谈会","","","","",""},
			{"2","联合国贸发会议《2016世界投资报告（中文版）》发布会","","","","",""},
			{"3","联合国工发组织《2016非洲投资报告》发布会","","","","",""},
			{"4","商务部外资司《中国外国投资报告2016》发布会","","","","",""},
			{"5","中国股权投资基金协会《2016全球并购相关报告》发布会","","","","",""},
			{"6","2016中国融资租赁发展论坛","","","","",""},
			{"7","经合组织（OECD）监管政策与治理研讨会","","","","",""},
			{"8","东部沿海省份经开区与沿边省份边合区合作交流对接会","","","","",""},
			{"9","国际产能合作研讨会","","","","",""},
			{"10","中澳自贸协定宣介活动","","","","",""},
			{"11","两岸经贸合作与发展论坛","","","","",""},
			{"12","两岸工商社团联席会","","","","",""},
			{"13","中美企业投资合作论坛","","","","",""},
			{"14","21世纪海上丝绸之路发展论坛","","","","",""},
			{"15","联合国工发组织成立50周年系列活动","","","","",""},
			{"16","财富CEO论坛","","","","",""},
			{"17","世界商业领袖圆桌会议","","","","",""},
			{"18","全球（亚洲）并购专题","","","","",""},
			{"19","亚洲投资基金峰会","","","","",""},
			{"20","全球PE投资之旅","","","","",""},
			{"21","国际众筹产业论坛","","","","",""},
			{"22","互联网金融峰会","","","","",""},
			{"23","互联网+外贸电商峰会","","","","",""},
			{"24","全球电子商务大会","","","","",""},
			{"25","现代服务业投资论坛","","","","",""},
			{"26","中德经济合作对接会","","","","",""},
			{"27","澳中商务论坛","","","","",""},
			{"28","海峡两岸四地环境科技论坛","","","","",""},
			{"29","海外华商投资中国峰会","","","","",""},
			{"30","闽商青年领袖峰会","","","","",""},
			{"31","国际（厦门）友城论坛","","","","",""}};
	//对接交流活动
	public String [][] glltContent = {{"1","重点产业投资对接","9月8日-10日","会展中心C3厅中央展区","","",""},
			{"2","主宾国-中国经贸合作论坛暨投资项目对接会","9月9日9:30-12:30","会展中心四楼国际会议厅","","",""},
			{"3","主宾省招商说明会","9月8日13:30-17:30","会展中心","","",""},
			{"4","“一带一路”沿线国家发展对接会","9月9日下午","会展中心B7厅","","",""},
			{"5","国别投资说明会暨专场对接会","9月9日13:30-16:30","会展中心B7厅会议室1","","",""},
			{"6","新丝绸之路发展交流会","9月7日18:00-20:00","厦门帝元维多利亚酒店","","",""},
			{"7","投资机构对话省市长","9月7日-9日","会展中心","","",""},
			{"8","资本之约——投资机构交流会","9月8日18：30-20：00","厦门会展酒店鼓浪1厅","","",""},
			{"9","资本与项目对接交流会","9月7日18:30-19:30","厦门国际会议中心酒店国宴厅／厦门悦华酒店华庭厅","","",""},
			{"10","海上丝绸之路沿线国家跨境电商产业资源对接会","9月7日14:00-18:00","会展中心观海厅","","",""},
			{"11","上市公司并购对接会","9月8日","会展中心B7厅会议室","","",""},
			{"12","投资基金投资项目对接会","9月8日","会展中心B7厅会议室","","",""},
			{"13","台资企业投资项目对接会","9月8日上午","会展中心B7厅会议室","","",""},
			{"14","东部产业转移对接会","9月9日13:30-17:30","会展中心B7厅会议室",""," ",""},
			{"15","中国创新创业大赛（厦门赛区）颁奖仪式暨优胜项目对接会","9月8日上午","人才项目资本合作馆","","", " "},
			{"16","高层次人才创业项目综合对接会","9月8日","人才项目资本合作馆","","", " "},
			{"17","厦门自贸片区两岸青年创业项目对接会","9月9日","人才项目资本合作馆","","", " "},
			{"18","高层次人才创业项目签约、新品发布活动","9月8-9日","人才项目资本合作馆","","", " "},
			{"19","创业平台、创投机构项目推介活动","9月8-9日","人才项目资本合作馆","","", " "},
			{"20","高层次人才精品项目路演","9月9日9：00-12：00","人才项目资本合作馆","","", " "},
			{"21","网上人才交流对接会","9月8-11日","人才项目资本合作馆","","", " "},
			{"22","网上投洽会（www.fair.example）","日常及大会期间","网上/会展中心1号馆","","", " "}};
	/**
	 * Selected screen; when no "position" extra is present it defaults to 0, so the main-content
	 * list is shown.
	 */
	private int index=0;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must provide upback, downback, date, arrange and introdu, because the lookups
		// below and in getData use the results without null checks.
		setContentView(R.layout.arrangeadapter);
		
		upBack = (ImageView) findViewById(R.id.upback);
		downBack = (ImageView) findViewById(R.id.downback);
		downtitle = (TextView) findViewById(R.id.date);
		list = (ListView) findViewById(R.id.arrange);
		
		upBack.setOnClickListener(this);
		downBack.setOnClickListener(this);
		// The item listener is registered, but onItemClick has an empty body, so tapping a row
		// does nothing.
		list.setOnItemClickListener(this);
		
		// If no intent were available, nothing would be loaded and the list would stay without an
		// adapter.
		intent=getIntent();
		if (intent!=null) {
			downtitle.setText(intent.getStringExtra("tit"));
			// For example, position 2 loads the meeting-title table and position 1 switches to the
			// introduction text.
			index = intent.getIntExtra("position", 0);
			getData(index);
		}
	}
	/**
	 * 信息项的点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		// Both back controls behave the same: finishing returns to whatever screen started this
		// one.
		switch (v.getId()) {
		case R.id.downback:			//返回
			finish();
			break;
		case R.id.upback:			//返回
			finish();
			break;
		}
	}
	
	public void onResume() {
		super.onResume();
		// The MobclickAgent onResume and onPause calls are paired with the activity lifecycle so
		// the analytics library can time this screen.
		MobclickAgent.onResume(this);
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	/**
	 * 获取数据
	 */
	public void getData(int position){
		// Cases 0, 2 and 3 fill the list and case 1 shows text instead. Any other value leaves the
		// list visible but with no adapter, so the screen is empty apart from the heading.
		switch (position) {
		case 0:				//主要内容
			// Without this clear, a second call would append the new table after the old rows.
			data.clear();
			setInfo(mainContent);
			list.setVisibility(View.VISIBLE);
			// A new adapter is built on every call rather than notifying an existing one, so the
			// list always reflects the freshly filled data.
			list.setAdapter(new MainArrangeAdapter(this, data, true));
			break;
		case 1:						//论坛介绍
			// The introdu text view is looked up only here. It is made visible and the list hidden
			// so the two never overlap on screen.
			TextView t = (TextView) findViewById(R.id.introdu);
			t.setVisibility(View.VISIBLE);
			list.setVisibility(View.GONE);
			// Html.fromHtml turns the strong, b, br and font tags in infoString into styled spans;
			// entities such as &nbsp; become spaces used for paragraph indents.
			t.setText(Html.fromHtml(infoString));
			break;
		case 2:
			data.clear();
			setInfo(mainMeeting);
			list.setVisibility(View.VISIBLE);
			// The meeting table holds only sequence numbers and titles, and this case alone uses
			// the four-argument adapter constructor with an extra true flag.
			list.setAdapter(new MainArrangeAdapter(this, data, true,true));
			break;
		case 3:
			data.clear();
			setInfo(glltContent);
			list.setVisibility(View.VISIBLE);
			list.setAdapter(new MainArrangeAdapter(this, data, true));
			break;
		default:
			break;
		}
	}
	String[] allMeeting = {"商务部主办会议","国际组织主办会议","组委会机构举办会议","境内机构举办会议","境外机构举办会议"};
	/**
	 * 填充信息
	 */
	public void setInfo(String[][] content){
		// Rows are appended in table order and the arrays themselves are added, so data shares
		// them with the table. setInfo never clears data, which is why getData clears it first,
		// and an empty table adds nothing.
		for (int i = 0; i < content.length; i++) {
			data.add(content[i]);
		}
	}
}
