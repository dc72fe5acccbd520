/*
 * Shows one page of exhibition information, chosen by the integer "position" extra in the
 * launching Intent, with the page heading taken from the "tit" extra. onCreate binds the layout's
 * views and then calls getContent. getContent fills and shows or hides the shared text views,
 * image and scroll views for that page. Page 1 switches to a second scroll view and bolds its
 * eight lines through zhanHuiGuiHuaInfo and setTextBlod. Both back images close the screen, and
 * onResume and onPause report the session to the Umeng analytics agent.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;

/**
 * 展会信息详情界面
 */
public class ZhanHuiContent extends Activity implements View.OnClickListener {

	/**
	 * Bound once in onCreate and reused by every page of getContent: content holds the main body
	 * text, while content1 and content2 and the two heading views are extra slots that some pages
	 * show or fill.
	 */
	private TextView content, content1,contenttitle,contenttitle1, title,content2;
	/**
	 * Filled only for page 1, in zhanHuiGuiHuaInfo, which assigns tv1 to tv8.
	 */
	private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11,
			tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv20, tv21, tv22,
			tv23, tv24, tv25, tv26, tv27, tv28, tv29, tv30, tv31, tv32, tv33;

	private TextView tvct1, tvct2, tvct3,tvct4,tvct5,tvct6,tvct7,tvct8,tvct9
              ,tvct10,tvct11;
	private ImageView topback, downBack,img;
	private ScrollView scrollview1,scrollview2;
	private Intent intent;

	/**
	 * HTML source for page 9. Html.fromHtml turns the br and b tags into line breaks and bold runs
	 * before it is shown in content.
	 */
	private String info1="<b>租赁服务</b><br/>" +
			"<br/>如果需要租赁桌椅、展具展架、DVD、电脑等物品，请填写附表三《展具租赁申请表》或联系：<br/>" +
			"示例展馆展务部，联系人：张一，李二<br/>" +
			"联系电话： +86-592-5550101、5550102 <br/>" +
			"传真：+86-592-5550103<br/>" +
			"电子邮件： rental@venue.example  rental2@venue.example<br/>" +
			"或登录http://www.venue.example网上办理展具预订<br/>" +
			"<br/><b><strong>水电等工程服务项目</strong></b><br/>" +
			"<br/>如需要在展位申请水、电、气等安装服务，请填写附件表四《工程服务申请表》并联系：<br/>" +
			"示例展馆工程部，<br/>" +
			"联系人：王三、赵四、孙五，<br/> " +
			"联系电话：+86-592-5550104、5550105、5550106或登录http://www.venue.example网上办理水、电、气预订<br/>" +
			"<br/><b>通讯、网络服务</b><br/><br/>如需要在展位上安装电话或网线，联系：网络信息部<br/>联系人：周六先生，<br/>联系电话：+86-592-5550107 <br/>传真：+86-592-5550108<br/>无线网络免费，有线网络200元/IP/展期；电话200元/条/展期（含市话费），国内及国际长途另计。<br/>" +
			"<br/><b>商务服务</b><br/><br/>一号馆C展厅门口及二号馆L展厅门口设有商务中心，提供上网、传真、打印、复印等服务。<br/>" +
			"联系人：吴七<br/>联系电话：+86-592-5550109（一号馆）、+86-592-5550110（二号馆）<br/>" +
			"<br/><b>展务热线</b><br/><br/>为方便客户，展馆特设立展务热线，提供与上述三至七项服务有关的帮助。<br/>联系人：   郑八、吴七<br/>联系电话： +86-592-5550111、+86-592-5550112<br/>" +
			" 传真：+86-592-5550103 <br/>" +
			"<br/><b> 各展厅服务台</b><br/><br/>展会期间，各展厅均设有服务台，主要提供咨询、展具租赁、水电、加班受理等服务。电话如下：<br/>区号：+86-592<br/>";
	
	String info2="<b>大会保险</b></br> "+
	"“展品毁损险\\”、“展品运输险”由参展单位自愿投保。";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.introduces);
		content = (TextView) ZhanHuiContent.this.findViewById(R.id.introdu);
		content1 = (TextView) ZhanHuiContent.this.findViewById(R.id.content1);
		contenttitle = (TextView) ZhanHuiContent.this.findViewById(R.id.title1);
		contenttitle1 = (TextView) ZhanHuiContent.this.findViewById(R.id.title2);
		content2 = (TextView) ZhanHuiContent.this.findViewById(R.id.content2);
		img = (ImageView) ZhanHuiContent.this.findViewById(R.id.img);
		topback = (ImageView) ZhanHuiContent.this.findViewById(R.id.backtop);
		downBack = (ImageView) ZhanHuiContent.this.findViewById(R.id.back);
		title = (TextView) ZhanHuiContent.this.findViewById(R.id.title);
		scrollview1 = (ScrollView) this.findViewById(R.id.scrollview1);
		scrollview2 = (ScrollView) this.findViewById(R.id.scrollview2);
		downBack.setOnClickListener(this);
		topback.setOnClickListener(this);
		
		// The "position" extra defaults to 0, so a launch without it shows the page for case 0.
		intent = this.getIntent();
		if (intent != null) {
			String title1 = intent.getStringExtra("tit"); // 根据传值的不同显示不同的标题
			title.setText(title1);
			int position = intent.getIntExtra("position", 0);
			getContent(position);
			System.err.println("------------->"+title1);
		}

	}

	@Override
	public void onResume() {
		// Each MobclickAgent.onResume here is matched by MobclickAgent.onPause in onPause, so the
		// agent can time how long the screen is visible.
		super.onResume();
		MobclickAgent.onResume(this);// 统计时长

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {
		// Both the top and bottom back images do the same thing: they finish this activity and
		// return to the caller.
		switch (v.getId()) {
		case R.id.back: {
			this.finish();
		}
			break;
		case R.id.backtop: {
			this.finish();
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Each case fills only the views its page needs and changes visibility only where it states
	 * it, so any view a case leaves alone keeps its state from the layout. A position with no
	 * case, such as 10 or anything above 13, falls to default and leaves the layout as it was
	 * loaded.
	 */
	public void getContent(int position) {

		switch (position) {
		case 0: // 参展对象
			content.setText(getResources().getString(R.string.canzhanduixiang));
			break;
		case 1: // 展会规划
			// Hides the plain body and the first scroll view and shows the second, whose eight
			// lines are then bolded.
			content.setVisibility(View.GONE);
			scrollview1.setVisibility(View.GONE);
			scrollview2.setVisibility(View.VISIBLE);
			zhanHuiGuiHuaInfo();
			break;
		case 2: // 展览日程
			// Pages 2 and 3 share one pattern: hide the main body, show both headings and an
			// image, and put the body text in content1.
			content.setVisibility(View.GONE);
			contenttitle.setVisibility(View.VISIBLE);
			contenttitle.setText(getResources().getString(R.string.zhanlanrichengtitle1));
			contenttitle1.setVisibility(View.VISIBLE);
			contenttitle1.setText(getResources().getString(R.string.zhanlanrichengtitle2));
			img.setVisibility(View.VISIBLE);
			img.setImageResource(R.drawable.zhanranricheng);
			content1.setText(getResources().getString(R.string.zhanlanricheng));
			break;
		case 3: //证件办理
			content.setVisibility(View.GONE);
			contenttitle.setVisibility(View.VISIBLE);
			contenttitle.setText(getResources().getString(R.string.zhengjianbanlititle1));
			contenttitle1.setVisibility(View.VISIBLE);
			contenttitle1.setText(getResources().getString(R.string.zhengjianbanlititle2));
			img.setVisibility(View.VISIBLE);
			img.setImageResource(R.drawable.richeng2);
			content1.setText(getResources().getString(R.string.zhengjianbanli));
			break;
		case 4: //参展须知
			content.setText(getResources().getString(R.string.canzhanxuzhi));
			break;
		case 5: //商品运输
			content.setText(getResources().getString(R.string.tongguan));
			img.setVisibility(View.VISIBLE);
			img.setImageResource(R.drawable.shangpinyunshu);
			content1.setText(getResources().getString(R.string.tongguan1));
			break;
		case 6://布展与撤展安排
			
			// Uses every slot: two headings, body text in content, an image, then more text in
			// content1 and content2.
			contenttitle.setVisibility(View.VISIBLE);
			contenttitle.setText(getResources().getString(R.string.busanzhantitle));
			contenttitle1.setVisibility(View.VISIBLE);
			contenttitle1.setText(getResources().getString(R.string.busanzhantitle1));
			content.setText(getResources().getString(R.string.busanzhan));
			img.setVisibility(View.VISIBLE);
			img.setImageResource(R.drawable.busa);
			content1.setText(getResources().getString(R.string.busanzhan2));
			content2.setVisibility(View.VISIBLE);
			content2.setText(getResources().getString(R.string.busanzhan1));
			break;
		case 7:  //展馆管理
		
			content.setText(getResources().getString(R.string.zhanguanguanli));
		
			break;
		case 8: //消防
			// Sets content2 and img to GONE explicitly, whatever the layout gave them.
			contenttitle.setVisibility(View.VISIBLE);
			contenttitle.setText(getResources().getString(R.string.xiaofangtitle));
			contenttitle1.setVisibility(View.VISIBLE);
			contenttitle1.setText(getResources().getString(R.string.xiaofangtitle1));
			content1.setText(getResources().getString(R.string.xiaofang1));
			content.setText(getResources().getString(R.string.xiaofang));
			content2.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
			break;
		case 9: //展会服务  
			
			// Only page 9 renders HTML, so the bold section headings inside info1 appear here.
			content.setText(Html.fromHtml(info1));
			img.setVisibility(View.VISIBLE);
			img.setImageResource(R.drawable.zhanhuifuwu);
			break;
		case 11:  //会展参展程序
			
			content.setText(getResources().getString(R.string.canzhanchengxu));
			img.setVisibility(View.VISIBLE);
			img.setImageResource(R.drawable.zhanhuiliucheng);
			break;
		case 12:  //展位价格
			
			content.setText(getResources().getString(R.string.zhanweijiege));
			break;
		case 13:  //展会组织机构联络单位
			
			// 各组委会名称放大显示，span 标志取值 32
			String  zz=getResources().getString(R.string.canzhanlianluo);
			// Each committee name is looked up in the resource text with indexOf, and a 45-pixel
			// AbsoluteSizeSpan is laid over the characters from its start to start plus its
			// length. For example, a name of 7 characters found at index 120 is enlarged over 120
			// to 127. If a name is missing from the text, indexOf returns -1 and setSpan rejects
			// that range with an exception.
			SpannableString ss= new SpannableString(zz);
			
			   String  str1="中国国际地产投资交易会组委会";
			   int start1=zz.indexOf(str1);
			   int end1=start1+str1.length();
			ss.setSpan(new AbsoluteSizeSpan(45), start1, end1,
					   32);
			
			   String  str11="中国（厦门）国际葡萄酒及烈酒展览会（Amoy Wine）组委会";
			   int start11=zz.indexOf(str11);
			   int end11=start11+str11.length();
			ss.setSpan(new AbsoluteSizeSpan(45), start11, end11,
					   32);
			
			   String  str12="国际金融展区组委会";
			   int start12=zz.indexOf(str12);
			   int end12=start12+str12.length();
			ss.setSpan(new AbsoluteSizeSpan(45), start12, end12,
					   32);
			
			   String  str13="品牌茶叶展区组委会";
			   int start13=zz.indexOf(str13);
			   int end13=start13+str13.length();
			ss.setSpan(new AbsoluteSizeSpan(45), start13, end13,
					   32);
			
			   String  str17="电子商务展区组委会";
			   int start17=zz.indexOf(str17);
			   int end17=start17+str17.length();
			ss.setSpan(new AbsoluteSizeSpan(45), start17, end17,
					   32);
			
			
			   // This name carries a trailing space in the literal, so it is trimmed both for the
			   // search and for the length. The 10 trimmed characters are matched even where the
			   // resource text has no space after them, and the span covers exactly those 10.
			   String  str16="大健康产业展区组委会 ";
			   int  start16=zz.indexOf(str16.trim());
			   int end16=start16+str16.trim().length();
			ss.setSpan(new AbsoluteSizeSpan(45), start16, end16,
					   32); 
			
			   String  str14="果蔬展区组委会";
			   int start14=zz.indexOf(str14);
			   int end14=start14+str14.length();
			ss.setSpan(new AbsoluteSizeSpan(45), start14, end14,
					   32);   
			
			   String  str15="艺术品收藏展区组委会";
			   int start15=zz.indexOf(str15);
			   int end15=start15+str15.length();
			ss.setSpan(new AbsoluteSizeSpan(45), start15, end15,
					   32); 
			
	           String  str18="特色小镇组委会";
			   int start18=zz.indexOf(str18);
			   int end18=start18+str18.length();
			ss.setSpan(new AbsoluteSizeSpan(45), start18, end18,
					   32);   
			
			   String  str19="中华老字号投资展区组委会";
			   int start19=zz.indexOf(str19);
			   int end19=start19+str19.length();
			ss.setSpan(new AbsoluteSizeSpan(45), start19, end19,
					   32); 
			
			// The spans are applied to the SpannableString first and then the whole string is set
			// once, so all the enlarged names show together.
			content.setText(ss);
			break;
		default:
			break;
		}
	}

	// 展会规划
	public void zhanHuiGuiHuaInfo() {
		// These views are looked up only when page 1 is chosen, because no other page uses them.
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		tv4 = (TextView) findViewById(R.id.tv4);
		tv5 = (TextView) findViewById(R.id.tv5);
		tv6 = (TextView) findViewById(R.id.tv6);
		tv7 = (TextView) findViewById(R.id.tv7);
		tv8 = (TextView) findViewById(R.id.tv8);
		
		setTextBlod(tv1);
		setTextBlod(tv2);
		setTextBlod(tv3);
		setTextBlod(tv4);
		setTextBlod(tv5);
		setTextBlod(tv6);
		setTextBlod(tv7);
		setTextBlod(tv8);

	}

	// 设置字体加粗
	public void setTextBlod(TextView tView) {
		// Uses both a bold default typeface and fake bold on the paint, so the text still draws
		// heavier when the font has no real bold weight.
		tView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		tView.getPaint().setFakeBoldText(true);
	}
}
