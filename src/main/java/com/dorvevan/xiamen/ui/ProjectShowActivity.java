/*
 * Shows one project's detail screen. onCreate starts a worker thread that fetches the project
 * record, its image, the first page of likers and a page of comments, then posts a code to
 * ProjectShowHandler, which fills the list header and comment list on the main thread. The like,
 * follow, comment, rating and recommend buttons each check ActivityCache.UserId, send users
 * without one to LoginPopUpWindowActivity, and otherwise start a worker whose result goes into a
 * field and is reported through a what code the handler switches on. The comment list loads
 * further pages when scrolled to its end, and the recommend popup loads followed users the same
 * way. Workers must set shared fields such as queryproject, commentlist, page and allpage before
 * calling sendMessage, because the handler reads them.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import cn.sharesdk.framework.AbstractWeibo;

import com.galtaria.xiamen.jiekou.entity.CifitFocusUserPage;
import com.galtaria.xiamen.jiekou.entity.CommentProject;
import com.galtaria.xiamen.jiekou.entity.FocusProject;
import com.galtaria.xiamen.jiekou.entity.LikeProject;
import com.galtaria.xiamen.jiekou.entity.ProjectComment;
import com.galtaria.xiamen.jiekou.entity.ProjectLikeUse;
import com.galtaria.xiamen.jiekou.entity.QueryCifitFocusUserPage;
import com.galtaria.xiamen.jiekou.entity.QueryProjectComment;
import com.galtaria.xiamen.jiekou.entity.QueryProjectContent;
import com.galtaria.xiamen.jiekou.entity.QueryProjectLikeUse;
import com.galtaria.xiamen.jiekou.entity.RateProject;
import com.galtaria.xiamen.jiekou.http.CifitFocusUserPageHttp;
import com.galtaria.xiamen.jiekou.http.CommentProjectHttp;
import com.galtaria.xiamen.jiekou.http.FocusProjectHttp;
import com.galtaria.xiamen.jiekou.http.LikeProjectHttp;
import com.galtaria.xiamen.jiekou.http.ProjectCommentHttp;
import com.galtaria.xiamen.jiekou.http.ProjectContentHttp;
import com.galtaria.xiamen.jiekou.http.ProjectLikeUseHttp;
import com.galtaria.xiamen.jiekou.http.RateProjectHttp;
import com.galtaria.xiamen.jiekou.http.RecommendProjectHttp;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.FocusPeopleListAdapter;
import com.dorvevan.xiamen.adapter.ProjectShowAdapter;
import com.dorvevan.xiamen.http.SaveUserHistoryHttp;
import com.dorvevan.xiamen.utll.Constant;
import com.dorvevan.xiamen.utll.GetImageUtil;
import com.dorvevan.xiamen.utll.SharePreferenceUtil;
import com.dorvevan.xiamen.utll.ShareUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click listener of the seven toolbar images, so onClick routes each tap
 * by view id.
 */
public class ProjectShowActivity extends Activity implements OnClickListener {
	private ImageView pingji, pinglun, guanzhu, zan, tuijian, back, share,projectimage;
	private TextView looknumtv, discussnumtv, pjnumtv, likenumtv, publishmantv,
			 projecttitletv,zannametv,maincontenttv,zannumtv;
	private ProjectShowAdapter projectShowAdapter;
	private ProgressBar progressBar;
	private TextView tv;
	private Bitmap bitmap;
	private ShareUtil shareutil;
	private SaveUserHistoryHttp savehistory;
	private FocusPeopleListAdapter focusUserAdapter;
	/**
	 * Five star images in the list header, lit from index 0 upward; updateUI lights
	 * getSynthesizeRank of them and a successful rating lights getProjectRank, so both ranks are
	 * expected in 0..5 to stay within the array.
	 */
	private ImageView[] imageStar;
	/**
	 * 条目列表
	 */
	private ListView lv, tuijianlv;
	/**
	 * 作品详情信息
	 */
	private QueryProjectContent queryproject;
	// 弹出面板显示时所依附的父容器
	private LinearLayout parent;
	// 次功能面板
	private PopupWindow popup;
	/**
	 * 作品评价信息
	 */
	private RateProject rateproject;
	/**
	 * 当前页数,开始为1
	 */
	private int page = 1;
	/**
	 * 作品全部评论条数
	 */
	private int count = 0;
	/**
	 * 所有评论总页数
	 */
	private int allpage = 0;
	/**
	 * 推荐列表页数
	 */
	private int tjpage=1;
	/**
	 * 推荐列表总页数
	 */
	private int tjallpage=1;
	/**
	 * 作品评价数分数
	 */
	private int pingjicount=0;
	/**
	 * 作品点赞
	 */
	private LikeProject like;
	/**
	 * Last likers page from getAllZanInfo; its data list replaces likeuselist wholesale.
	 */
	private ProjectLikeUse projectlikeuse;
	/**
	 * 作品关注
	 */
	private FocusProject focus;
	/**
	 * Preferences wrapper, read once in onCreate for the stored "size" entry.
	 */
	private SharePreferenceUtil sharesize;
	private ProjectShowHandler handler;
	/**
	 * Replaced, not appended, by getAllZanInfo; updateUI shows at most its first two names.
	 */
	private List<QueryProjectLikeUse> likeuselist = new ArrayList<QueryProjectLikeUse>();
	/**
	 * 作品评论信息
	 */
	private List<QueryProjectComment> commentlist = new ArrayList<QueryProjectComment>();
	/**
	 * Result of the last comment submission; GET_MORECOMMENT_UPDATE counts it as success only for
	 * a non-null result code equal to "1".
	 */
	private CommentProject commitcomment;
	/**
	 * 推荐列表
	 */
	private List<QueryCifitFocusUserPage> userList=new ArrayList<QueryCifitFocusUserPage>();
	/**
	 * Avatars kept index-aligned with userList: getCifitUser adds exactly one entry, possibly
	 * null, for each user it adds, and both lists are cleared together when the recommend popup
	 * opens.
	 */
	private List<Bitmap> focuseimages=new ArrayList<Bitmap>();
	/**
	 * Raw reply of the last recommend call, compared with "1" in the handler.
	 */
	String resultString;
	/**
	 * Index into Constant.sizeStrings, taken from the "size" preference and defaulting to 1 when
	 * nothing is stored.
	 */
	public int sizeflag = 1;
	/**
	 * Replaced in onCreate by the row of Constant.sizeStrings chosen by sizeflag; changeSize uses
	 * its entry at index 2.
	 */
	public float[] sizestrString = new float[4];
	/**
	 * Set by the comment-paging worker and cleared when UPDATE_COMMENT is handled, so the scroll
	 * listener does not start another page load while one is running.
	 */
	private boolean isGetFlag=false;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this comes first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.projectshow);
		// Paired with AbstractWeibo.stopSDK in onDestroy.
		AbstractWeibo.initSDK(this);
		sharesize = new SharePreferenceUtil(this);
		// With no stored value the string "1" is parsed, so sizeflag is 1 and sizestrString
		// becomes Constant.sizeStrings[1].
		sizeflag=Integer.parseInt(sharesize.getInfo("size") == null ? "1" : sharesize.getInfo("size"));
		sizestrString=Constant.sizeStrings[sizeflag];
		
		// Must run before the listeners and changeSize below, since they use lv, the toolbar
		// images and maincontenttv found here.
		getViews();
		lv.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:
					// The header view counts in getCount, so with one header and 10 comments the
					// last position is 10; the next page loads only when scrolling stops on that
					// row, more pages remain and no load is running.
					if (view.getLastVisiblePosition() == (view.getCount() - 1)&&page<allpage&&!isGetFlag) {
						// For example, with page 2 of allpage 4 this requests page 3;
						// commentCommitInfo then updates page from the reply.
						getCommentList(page + 1);
					}
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
		// 给评级赞关注评论推荐返回增加动作监听事件
		pingji.setOnClickListener(this);
		pinglun.setOnClickListener(this);
		tuijian.setOnClickListener(this);
		zan.setOnClickListener(this);
		guanzhu.setOnClickListener(this);
		back.setOnClickListener(this);
		share.setOnClickListener(this);
		// Applies the body text size from sizestrString to the description view.
		changeSize();
		projectShowAdapter = new ProjectShowAdapter(ProjectShowActivity.this);
		focusUserAdapter=new FocusPeopleListAdapter(this);
		// Must exist before getData starts, since the worker threads post their results
		// through it. Created on the main thread, so handleMessage runs there and may touch views.
		handler = new ProjectShowHandler();
		shareutil=new ShareUtil(ProjectShowActivity.this);
		// Given the handler so it can report back; updateUI starts it once the details are shown.
		savehistory=new SaveUserHistoryHttp(handler);
		// getViews has already added the header, which older ListView versions require before
		// setAdapter is called.
		lv.setAdapter(projectShowAdapter);
		// page is still 1 here, so the first comment page is fetched together with the details.
		getData(page);

	}

	/**
	 * 初始化组件
	 */
	public void getViews() {
		// Anchor view for every popup shown by onClick.
		parent = (LinearLayout) findViewById(R.id.putwindow);
		// 题目
		projecttitletv = (TextView) findViewById(R.id.projectshow_titleinfo);
		// 评论列表
		lv = (ListView) findViewById(R.id.projectshow_list);

		// 功能list
		pingji = (ImageView) findViewById(R.id.projectshow_pingji);
		pinglun = (ImageView) findViewById(R.id.projectshow_pinglun);
		guanzhu = (ImageView) findViewById(R.id.projectshow_guanzhu);
		zan = (ImageView) findViewById(R.id.projectshow_zan);
		tuijian = (ImageView) findViewById(R.id.projectshow_tuijian);
		back = (ImageView) findViewById(R.id.projectshow_back);
		share = (ImageView) findViewById(R.id.projectshow_share);
		
		// 详情信息textView
		looknumtv = (TextView) findViewById(R.id.projectshow_look);
		discussnumtv = (TextView) findViewById(R.id.projectshow_discuss);
		pjnumtv = (TextView) findViewById(R.id.projectshow_pj);
		likenumtv = (TextView) findViewById(R.id.projectshow_like);
		publishmantv = (TextView) findViewById(R.id.projectshow_publishman);

		// 添加lsitView头部
		View view = LayoutInflater.from(ProjectShowActivity.this).inflate(R.layout.projectshow_title, null);
		// 点赞人
		zannametv=(TextView)view.findViewById(R.id.projectshow_zanname);
		// Header like count, set alongside likenumtv in updateUI and in UPDATE_ZAN.
		zannumtv=(TextView)view.findViewById(R.id.projectshow_title_zannum);

		projectimage=(ImageView)view.findViewById(R.id.projectshow_mainimage);
		// 概述
		maincontenttv=(TextView)view.findViewById(R.id.projectshow_content);
		// Header progress bar; visible during the initial load and during a like request, hidden
		// by the PROJECT_DETAIL_UPDATEUI, UPDATE_ZAN and ERROR cases.
		progressBar = (ProgressBar) view.findViewById(R.id.zixun_pro);
		tv = (TextView) view.findViewById(R.id.zixun_tv);
		
		// Star views are looked up in order x1 to x5 so index i stands for the (i+1)th star.
		imageStar = new ImageView[5];
		imageStar[0] = (ImageView) view.findViewById(R.id.projectshow_x1);
		imageStar[1] = (ImageView) view.findViewById(R.id.projectshow_x2);
		imageStar[2] = (ImageView) view.findViewById(R.id.projectshow_x3);
		imageStar[3] = (ImageView) view.findViewById(R.id.projectshow_x4);
		imageStar[4] = (ImageView) view.findViewById(R.id.projectshow_x5);
		// The header occupies position 0 of lv, ahead of the comment rows.
		lv.addHeaderView(view);

	}

	@Override
	public void onClick(View v) {
		// Only set for the login redirect; the other branches use no intent.
		Intent intent=null;
		
		switch (v.getId()) {
		case R.id.projectshow_back:
			this.finish();
			break;
		case R.id.projectshow_share:
			//转发所需内容text, title, imageurl
			String getmaininfoString = maincontenttv.getText().toString();
			String contentString="";
			// The share text takes at most the first 100 characters of the description: a
			// 250-character text is cut to 100, a 60-character one is used whole.
			if (getmaininfoString.length()>100) {
				contentString=getmaininfoString.substring(0, 100);
			}else {
				contentString=getmaininfoString;
			}
			// Title, excerpt and, when details are loaded, the project URL are joined with no
			// separator.
			String shareinfoString=projecttitletv.getText().toString()+contentString;
			// Before the detail worker has finished queryproject is null, so no URL or image URL
			// is set for the share.
			if (queryproject!=null) {
				shareinfoString=shareinfoString+queryproject.getUrl();
				
				if (queryproject.getProject_default_img()!=null) {
					shareutil.setImageurl(queryproject.getProject_default_img());
				}else {
					shareutil.setImageurl(getResources().getString(R.drawable.icon));
				}
			}
			shareutil.setText(shareinfoString);
			shareutil.setTitle(projecttitletv.getText().toString());
			shareutil.showShare(false, null);
			break;
		case R.id.projectshow_tuijian:
			// 检查用户的登陆状态，以确定你是否可以执行该操作
			if (ActivityCache.UserId == null) {
				// Users without a stored UserId get the login screen instead of the action.
				intent=new Intent(this,LoginPopUpWindowActivity.class);
				startActivity(intent);
			} else {
				// Pressed background stays until the popup's confirm button or the
				// UPDATE_TUIJIAN_REFREASH case resets it.
				tuijian.setBackgroundResource(R.drawable.tuijian_press);
				// 查询朋友关注列表
				View view = getLayoutInflater().inflate(R.layout.tuijian_popwindow, null);
				tuijianlv=(ListView)view.findViewById(R.id.tuijian_listview);
				tuijianlv.setAdapter(focusUserAdapter);
				tuijianlv.setFocusable(true);
				// Loads the next followed-users page when scrolling stops on the last row and
				// tjpage is below tjallpage.
				tuijianlv.setOnScrollListener(new OnScrollListener() {
					
					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {
						if (tjpage < tjallpage) {
							if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
								switch (scrollState) {
								case OnScrollListener.SCROLL_STATE_IDLE:
									// tjpage and tjallpage are updated by getCifitUser from the
									// reply, so this advances one page per idle stop at the end.
									getCifitUser((tjpage+1)+"");
									break;
								}
							}
						}
					}
					
					@Override
					public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
							int totalItemCount) {
					}
				});
				// Each opening lists the followed members afresh, from page 1.
				userList.clear();
				focuseimages.clear();
				// The page-1 request runs on a worker; the list fills when GET_FOUCS_PEOPLE is
				// handled.
				getCifitUser("1");
				// createPopupWindow replaces the popup field, so later dismiss calls act on this
				// newest popup.
				createPopupWindow(view, android.view.ViewGroup.LayoutParams.FILL_PARENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				// Shown at the bottom of parent, raised by the height of the recommend button.
				popup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, tuijian.getHeight());
				// Wires the confirm button after the popup is shown; its handler reads the ticked
				// rows from tuijianlv.
				tuiJianWork(view);
			}

			break;
		case R.id.projectshow_zan:
			// 检查用户的登陆状态，以确定你是否可以执行该操作
			if (ActivityCache.UserId == null) {
				intent=new Intent(this,LoginPopUpWindowActivity.class);
				startActivity(intent);
			} else {
				// Header progress bar stays visible until UPDATE_ZAN or ERROR is handled.
				progressBar.setVisibility(View.VISIBLE);
				// UserId is parsed as an int, so it is expected to hold a decimal number.
				zanUpdate(Integer.parseInt(ActivityCache.UserId),
						ActivityCache.Token);
			}
			break;
		case R.id.projectshow_guanzhu:
			// 检查用户的登陆状态，以确定你是否可以执行该操作
			if (ActivityCache.UserId == null) {
				intent=new Intent(this,LoginPopUpWindowActivity.class);
				startActivity(intent);
			} else {

				// No progress indicator here; UPDATE_FOCUS reports the outcome.
				guanzhuUpdate(Integer.parseInt(ActivityCache.UserId),
						ActivityCache.Token);
			}
			break;
		case R.id.projectshow_pinglun:
			// 检查用户的登陆状态，以确定你是否可以执行该操作
			if (ActivityCache.UserId == null) {
				intent=new Intent(this,LoginPopUpWindowActivity.class);
				startActivity(intent);
			} else {
				// The pressed background is reset by the popup's cancel button or by
				// GET_MORECOMMENT_UPDATE.
				pinglun.setBackgroundResource(R.drawable.pinglun_press);
				View viewpl = getLayoutInflater().inflate(R.layout.projectshow_pinglun, null);
				createPopupWindow(viewpl,
						android.view.ViewGroup.LayoutParams.FILL_PARENT,
						android.view.ViewGroup.LayoutParams.FILL_PARENT);
				// The comment popup fills the screen, unlike the rating and recommend popups which
				// wrap their content at the bottom.
				popup.showAtLocation(parent, Gravity.CENTER_HORIZONTAL, 0, pinglun.getHeight());
				pingLunWork(viewpl);
			}
			break;
		case R.id.projectshow_pingji:
			// 检查用户的登陆状态，以确定你是否可以执行该操作
			if (ActivityCache.UserId == null) {
				intent=new Intent(this,LoginPopUpWindowActivity.class);
				startActivity(intent);
			} else {
				// Reset before each opening so confirming without choosing a star sends nothing.
				pingjicount=0;
				pingji.setBackgroundResource(R.drawable.pingji_press);
				View view = getLayoutInflater().inflate(R.layout.pingji_popwindow, null);
				createPopupWindow(view, android.view.ViewGroup.LayoutParams.FILL_PARENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				popup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, pingji.getHeight());
				pingJiWork(view);
			}
			break;

		}
	}

	/**
	 * Each call builds a new PopupWindow and stores it in the shared popup field that all the
	 * popup handlers dismiss.
	 */
	public void createPopupWindow(View view, int width, int height) {
		popup = new PopupWindow(view, width, height);
		popup.setOutsideTouchable(true);
		// Focusable with INPUT_METHOD_NEEDED and SOFT_INPUT_ADJUST_RESIZE so the comment text
		// field can take keyboard input and the popup resizes around the soft keyboard.
		popup.setFocusable(true);
		popup.setAnimationStyle(android.R.style.Animation_InputMethod);
		popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	/**
	 * Wires the rating popup: five star toggles choose pingjicount and the confirm button submits
	 * it.
	 */
	public void pingJiWork(View v) {
		ImageView upbutton = (ImageView) v.findViewById(R.id.pingji_upbutton);
		setButtonWidth(upbutton);
		ImageView pjok = (ImageView) v.findViewById(R.id.pjok);

		final ToggleButton button1 = (ToggleButton) v
				.findViewById(R.id.button1);
		final ToggleButton button2 = (ToggleButton) v
				.findViewById(R.id.button2);
		final ToggleButton button3 = (ToggleButton) v
				.findViewById(R.id.button3);
		final ToggleButton button4 = (ToggleButton) v
				.findViewById(R.id.button4);
		final ToggleButton button5 = (ToggleButton) v
				.findViewById(R.id.button5);

		// Confirm dismisses the popup and submits only when a star is chosen, for example "3"
		// after button3 was checked.
		pjok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popup != null) {
					if (popup.isShowing()) {
						popup.dismiss();
						pingji.setBackgroundResource(R.drawable.pingji);
					}
				}

				if (pingjicount!=0) {
					pingJiUpdate(pingjicount+"");
				}
			}
		});
		button1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Checking one button unchecks the other four, so at most one star button stays
				// checked; unchecking a button clears the count only while it holds that button's.
				if (isChecked) {
					pingjicount = 1;
					// These calls run the other listeners with isChecked false; since pingjicount
					// is already 1 they keep it, e.g. moving from 3 to 1 leaves button3's listener
					// seeing 1, not 3, so the count stays 1.
					button2.setChecked(false);
					button3.setChecked(false);
					button4.setChecked(false);
					button5.setChecked(false);
				}else if (pingjicount == 1) {
					pingjicount = 0;
				}
			}
		});
		// Same exclusive pattern as button1, for the value 2; buttons 3 to 5 follow it with their
		// own numbers.
		button2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					pingjicount = 2;
					button1.setChecked(false);
					button3.setChecked(false);
					button4.setChecked(false);
					button5.setChecked(false);
				}else if (pingjicount == 2) {
					pingjicount = 0;
				}
			}
		});
		button3.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					pingjicount = 3;
					button2.setChecked(false);
					button1.setChecked(false);
					button4.setChecked(false);
					button5.setChecked(false);
				}else if (pingjicount == 3) {
					pingjicount = 0;
				}
			}
		});
		button4.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					pingjicount = 4;
					button2.setChecked(false);
					button3.setChecked(false);
					button1.setChecked(false);
					button5.setChecked(false);
				}else if (pingjicount == 4) {
					pingjicount = 0;
				}
			}
		});
		button5.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					pingjicount= 5;
					button2.setChecked(false);
					button3.setChecked(false);
					button4.setChecked(false);
					button1.setChecked(false);
				}else if (pingjicount == 5) {
					pingjicount = 0;
				}
			}
		});
	}

	/**
	 * 推荐
	 * @param v
	 */
	public void tuiJianWork(View v) {
		// Sizes the popup's top button to a fifth of the screen width, like the rating popup.
		ImageView tuijianup = (ImageView) v.findViewById(R.id.tuijian_upbutton);
		setButtonWidth(tuijianup);
		ImageView tjok = (ImageView) v.findViewById(R.id.tjok);
		// Confirm dismisses the popup, restores the button image and submits the user ids of the
		// ticked rows.
		tjok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popup.isShowing()) {
					popup.dismiss();
				}
				tuijian.setBackgroundResource(R.drawable.tuijian);
				StringBuilder sbBuilder=new StringBuilder();
				// Reads the ticked state from the row views attached to the list; child views are
				// counted from the first visible row. The ToggleButton has to be the first child
				// of each row's RelativeLayout, and rows with no attached view are skipped.
				for (int i = 0; i < userList.size(); i++) {
					RelativeLayout llLayout = (RelativeLayout) tuijianlv.getChildAt(i - tuijianlv.getFirstVisiblePosition());
					
					if (llLayout!=null) {
						//找到ToggleButton
						ToggleButton tbButton = (ToggleButton) llLayout.getChildAt(0);
						if (tbButton.isChecked()) {
							// Each ticked user id is followed by a comma, e.g. ids 12 and 15 give
							// "12,15,".
							sbBuilder.append(userList.get(i).getUser_id()+",");
						}
					}
				}
				// With no row ticked nothing is sent; otherwise the trailing comma is cut, so
				// "12,15," becomes "12,15".
				if (sbBuilder.length()!=0) {
					tuijianUpdate(sbBuilder.toString().substring(0, sbBuilder.toString().length()-1));
				}
			}
		});
	}

	/**
	 * Wires the comment popup; this local tv is the popup's text field and hides the header field
	 * of the same name.
	 */
	public void pingLunWork(View v) {
		final TextView tv = (TextView) v
				.findViewById(R.id.projectshow_pinglun_textinfo);
		ImageView cancel = (ImageView) v
				.findViewById(R.id.pinglun_cancel);

		ImageView fb = (ImageView) v
				.findViewById(R.id.pinglun_publish);

		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popup.isShowing()) {
					popup.dismiss();
				}
				pinglun.setBackgroundResource(R.drawable.pinglun);
			}
		});

		fb.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Empty input only shows a toast and leaves the popup open.
				if (tv.getText().toString().length() == 0) {
					Toast.makeText(ProjectShowActivity.this, "信息不能为空", Toast.LENGTH_SHORT).show();
				} else {
					if (popup.isShowing()) {
						popup.dismiss();

					}
					// The comment button stays disabled until GET_MORECOMMENT_UPDATE re-enables
					// it, which blocks a second submission meanwhile.
					pinglun.setEnabled(false);
					pingLunUpdate(tv.getText().toString());
				}

			}
		});
	}

	/**
	 * The view's layout params are cast to RelativeLayout.LayoutParams, so the button must sit in
	 * a RelativeLayout.
	 */
	public void setButtonWidth(ImageView iv) {
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();

		int Width = display.getWidth();
		// A fifth of the display width, e.g. 720 pixels gives 144.
		int width = (int) (Width * 0.2);
		RelativeLayout.LayoutParams pjlp = (RelativeLayout.LayoutParams) iv
				.getLayoutParams();
		pjlp.width = width;
		iv.setLayoutParams(pjlp);

	}

	/**
	 * 获取作品详情 页面,和作品评论列表以及作品点赞赞人列表
	 */
	public void getData(final int curpage) {
		// Work runs in this order on one worker: project record, its image, likers, the requested
		// comment page, then a single PROJECT_DETAIL_UPDATEUI message.
		new Thread() {
			@Override
			public void run() {
				ProjectContentHttp projecthttp = new ProjectContentHttp();
				// Written on the worker and read by updateUI and the share branch on the main
				// thread.
				queryproject = projecthttp.queryProjectContent(ActivityCache.projectId);
				if (queryproject!=null) {
					if (queryproject.getProject_default_img()!=null) {
						byte[] image = GetImageUtil.getImgBytesInfo(queryproject.getProject_default_img());
						if (image!=null) {//如果获取到改作品图片的数据流，
							// bitmap stays null when no image URL or no bytes come back, and
							// updateUI then shows the toutiao1 drawable.
							bitmap= BitmapFactory.decodeByteArray(image, 0, image.length);
						}
					}
				}
				// 赞人列表
				getAllZanInfo();
				//评论列表
				commentCommitInfo(curpage);
				// Sent only after all the fields above are set, so updateUI sees the finished
				// results.
				sendMessage(Constant.PROJECT_DETAIL_UPDATEUI);
			}
		}.start();
	}

	/**
	 * 更新作品详情、点赞人及评论列表的ui
	 */
	public void updateUI() {
		// Header fields are filled only when the record was fetched; the likers and comments below
		// are handled independently.
		if (queryproject != null) {
			// 题目
			projecttitletv.setText(queryproject.getProject_name_cn());
			// 关注数
			looknumtv.setText(queryproject.getFocus_num() + "");
			// 详情信息textView
			discussnumtv.setText(queryproject.getComment_num() + "");
			pjnumtv.setText(queryproject.getRank_num() + "");
			likenumtv.setText(queryproject.getLike_num() + "");
			zannumtv.setText(queryproject.getLike_num() + "");
			publishmantv.setText(queryproject.getProject_user());
			
			// 概述
			maincontenttv.setText(queryproject.getDesc_cn()+"");
			// 概述图
			if (bitmap!=null) {
				projectimage.setImageBitmap(bitmap);
			} else {
				projectimage.setBackgroundResource(R.drawable.toutiao1);
			}
			
			// Lights getSynthesizeRank stars from the left, e.g. a rank of 3 lights indexes 0 to
			// 2.
			for (int i = 0; i < queryproject.getSynthesizeRank(); i++) {
				imageStar[i].setBackgroundResource(R.drawable.star_press);
			}
		}
		// 点赞人
		if (likeuselist != null) {
			// Shows at most the first two liker names joined with "、"; with one liker only that
			// name is shown.
			if (likeuselist.size() > 1) {
				String name = likeuselist.get(0).getLikeUser() + "、"
						+ likeuselist.get(1).getLikeUser();
				zannametv.setText(name);
			}else if (likeuselist.size()==1) {
				zannametv.setText(likeuselist.get(0).getLikeUser());
			}
		}
		//评论列表
		if (commentlist!=null) {
			// An empty page leaves the adapter as it is; otherwise its entries are replaced by the
			// whole commentlist.
			if (commentlist.size() != 0) {
				projectShowAdapter.clear();
				projectShowAdapter.addList(commentlist);
				projectShowAdapter.upData();
			} 
		}
		
		// Starts the history request stored in onCreate, after the details are on screen.
		savehistory.start();
	}

	/**
	 * 获取赞人列表
	 */
	public void getAllZanInfo() {
		// Runs on the caller's thread, a worker in getData and zanUpdate, and always asks for page
		// 1.
		ProjectLikeUseHttp likeuse = new ProjectLikeUseHttp();
		projectlikeuse = likeuse.queryProjectLikeUse(
				ActivityCache.projectId, 1);
		likeuselist = projectlikeuse.getData();
	}

	/**
	 * 加载指定页的评论
	 */
	public void getCommentList(final int curpage) {
		// The flag is set inside the worker, then UPDATE_COMMENT clears it on the main thread.
		new Thread() {
			@Override
			public void run() {
				isGetFlag=true;
				commentCommitInfo(curpage);
				sendMessage(Constant.UPDATE_COMMENT);
			}
		}.start();
	}

	/**
	 * 赞
	 * 
	 * @param userid
	 * @param token
	 */
	public void zanUpdate(final int userid, final String token) {
		// A result code of 1 refetches the likers before UPDATE_ZAN; any other code posts ERROR,
		// which hides the progress bar and shows a network toast.
		new Thread() {
			@Override
			public void run() {
				LikeProjectHttp likeProjecthttp = new LikeProjectHttp();
				like = likeProjecthttp.likeProjects(ActivityCache.projectId,
						userid, token);
				if (like.getResultCode() == 1) {
					getAllZanInfo();
					sendMessage(Constant.UPDATE_ZAN);
				} else {
					sendMessage(Constant.ERROR);
				}
			}
		}.start();
	}

	/**
	 * 关注
	 * 
	 * @param userid
	 * @param token
	 */
	public void guanzhuUpdate(final int userid, final String token) {
		// The follow result is stored in focus and judged in the UPDATE_FOCUS case, not here.
		new Thread() {
			@Override
			public void run() {
				FocusProjectHttp focusProjecthttp = new FocusProjectHttp();
				focus = focusProjecthttp.focusProject(ActivityCache.projectId,
						userid, token);
				sendMessage(Constant.UPDATE_FOCUS);

			}
		}.start();
	}

	/**
	 * 评论提交
	 */
	public void pingLunUpdate(final String infos) {
		// After submitting, page 1 is reloaded whatever the outcome, so commentlist is cleared and
		// refilled before GET_MORECOMMENT_UPDATE.
		new Thread() {
			@Override
			public void run() {
				CommentProjectHttp commenthttp = new CommentProjectHttp();
				commitcomment = commenthttp.commentProject(
						ActivityCache.projectId,
						Integer.parseInt(ActivityCache.UserId), infos,
						ActivityCache.Token);
				commentCommitInfo(1);
				sendMessage(Constant.GET_MORECOMMENT_UPDATE);
			}
		}.start();
	}

	/**
	 * 评论列表查询
	 */
	public void commentCommitInfo(final int curpage) {

		// Shared by getData, getCommentList and pingLunUpdate; runs on their worker threads and
		// updates commentlist, page, allpage and count.
		ProjectCommentHttp commenthttp= new ProjectCommentHttp();
		ProjectComment pcomment = commenthttp.queryProjectComment(
				ActivityCache.projectId, curpage);
		if (pcomment.getData()!=null) {
			// Page 1 replaces the list; later pages are appended, so loading 1 then 2 gives both
			// pages in order.
			if (curpage==1) {
				commentlist.clear();
			}
			// Missing counts fall back to allpage 0, page 1 and count 0; e.g. page_count "3" and
			// page_no "2" give allpage 3 and page 2, so one more page may load.
			allpage=Integer.parseInt(pcomment.getPage_count()==null?"0":pcomment.getPage_count());
			page = Integer.parseInt(pcomment.getPage_no()==null?"1":pcomment.getPage_no());
			count = Integer.parseInt(pcomment.getCount()==null?"0":pcomment.getCount());
			// When the reply has no data nothing changes, including page and allpage.
			commentlist.addAll( pcomment.getData());
		}
	}

	/**
	 * 作品评级
	 */
	public void pingJiUpdate(final String rank) {
		// rank is the chosen star count as a string, e.g. "4"; UPDATE_RATE reports the outcome.
		new Thread() {
			@Override
			public void run() {
				RateProjectHttp ratehttp = new RateProjectHttp();
				rateproject = ratehttp.rateProject(ActivityCache.projectId,
						Integer.parseInt(ActivityCache.UserId), rank,
						ActivityCache.Token);
				sendMessage(Constant.UPDATE_RATE);
			}
		}.start();
	}
	/**
	 * 推荐作品
	 * @param ids
	 */
	public void tuijianUpdate(final String ids) {
		// ids is the comma-joined user id list built by the recommend confirm button.
		new Thread() {
			@Override
			public void run() {
				RecommendProjectHttp rcomHttp=new RecommendProjectHttp();
				resultString=rcomHttp.recommend(ActivityCache.projectId, Integer.parseInt(ActivityCache.UserId), ids);
				sendMessage(Constant.UPDATE_TUIJIAN_REFREASH);
			}
		}.start();
	}
	/**
	 * 个人关注列表
	 */
	public void getCifitUser(final String curpage) {
		// Fetches one page of the users the current user follows and appends them with their
		// avatars.
		new Thread() {
			@Override
			public void run() {
				CifitFocusUserPageHttp cifitusehttp = new CifitFocusUserPageHttp();
				CifitFocusUserPage focususer=cifitusehttp.getCifitFocusUserPage(Integer.parseInt(ActivityCache.UserId), curpage);
				// Missing page values fall back to 1, which makes tjpage equal to tjallpage and
				// stops further paging.
				tjpage=Integer.parseInt(focususer.getPage()==null?"1":focususer.getPage());
				tjallpage=Integer.parseInt(focususer.getTotlepage()==null?"1":focususer.getTotlepage());
				if (focususer.getNews()!=null) {
					// 只为新加入的用户加载头像，保持头像与用户一一对应
					int start = userList.size();
					userList.addAll(focususer.getNews());
					for (int i = start; i < userList.size(); i++) {
						QueryCifitFocusUserPage user=userList.get(i);
						if (user.getUser_logo()!=null&&user.getUser_logo().length()!=0) {
							byte[] image = GetImageUtil.getImgBytesInfo(user.getUser_logo());
							// A failed download adds null so the avatar list stays aligned with
							// userList.
							focuseimages.add(image != null ? BitmapFactory.decodeByteArray(image, 0, image.length) : null);
						}else {
							focuseimages.add(null);
						}
					}
					// Posted only when the reply has a user list; otherwise the popup shows
					// nothing new.
					sendMessage(Constant.GET_FOUCS_PEOPLE);
				}
			}
		}.start();
	}

	/**
	 * Uses the handler made in onCreate, so it must not be called before that.
	 */
	public void sendMessage(int id) {
		Message msg = new Message();
		msg.what = id;
		handler.sendMessage(msg);
	}

	/**
	 * Uses the value at index 2 of the row chosen by sizeflag.
	 */
	public void changeSize() {
		maincontenttv.setTextSize(sizestrString[2]);
	}

	/**
	 * Runs the main-thread side of every worker: each case reads the fields its worker set and
	 * updates views or shows a toast.
	 */
	private class ProjectShowHandler extends Handler {
		@SuppressWarnings("deprecation")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constant.ERROR:
				Toast.makeText(ProjectShowActivity.this, "获取数据失败！！请检查您的网络", Toast.LENGTH_SHORT).show();
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				break;
			case Constant.PROJECT_DETAIL_UPDATEUI:
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				updateUI();
				break;
			case Constant.UPDATE_ZAN:
				progressBar.setVisibility(View.GONE);
				zan.setBackgroundResource(R.drawable.zan_press);
				zan.setEnabled(false);
				// A nonzero like count means the like was new; zero means the user had already
				// liked.
				if (like.getLikeNum() != 0) {
					
					// Prepends the user's name and keeps only the previous first name, e.g. "A、B"
					// becomes "Me、A", and an empty field becomes just the user's name.
					String s = zannametv.getText().length() == 0 ? ActivityCache.UserName
							: ActivityCache.UserName + "、"
							+ zannametv.getText().toString().split("、")[0];
					zannametv.setText(s);
					likenumtv.setText(like.getLikeNum()+"");
					zannumtv.setText(like.getLikeNum()+"");
				} else {
					Toast.makeText(ProjectShowActivity.this, "您已经赞过，不能重复赞此文章！！", Toast.LENGTH_SHORT)
							.show();
				}
				break;
			case Constant.UPDATE_FOCUS:

				// Any result code other than 1 is reported as failure; a zero follow count on
				// success means the project was already followed.
				if (focus.getResultCode() != 1) {
					Toast.makeText(ProjectShowActivity.this, "失败！", Toast.LENGTH_SHORT).show();
				} else {
					guanzhu.setBackgroundResource(R.drawable.guanzhu_press);
					if (focus.getFocusNum() != 0) {
						guanzhu.setEnabled(false);
						looknumtv.setText(focus.getFocusNum() + "");
					} else if (focus.getFocusNum() == 0) {
						Toast.makeText(ProjectShowActivity.this, "您已经关注过此文章！！", Toast.LENGTH_SHORT).show();
					}
				}

				break;
			case Constant.UPDATE_COMMENT:
				// Cleared here so the comment list's scroll listener may request the next page
				// again.
				isGetFlag=false;
				pinglun.setBackgroundResource(R.drawable.pinglun);
				if (commentlist != null) {
					discussnumtv.setText(count + "");
					projectShowAdapter.clear();
					projectShowAdapter.addList(commentlist);
					projectShowAdapter.upData();
					Toast.makeText(ProjectShowActivity.this, "评论内容更新完成", Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(ProjectShowActivity.this, "无信息更新", Toast.LENGTH_SHORT).show();
				}
				break;
			case Constant.UPDATE_RATE:
				if (rateproject.getResultCode() == 1) {
					Toast.makeText(ProjectShowActivity.this, "评级成功", Toast.LENGTH_SHORT).show();
					// Adds one to the count shown on screen rather than refetching it, e.g. "7"
					// becomes "8".
					int curpingji = Integer.parseInt(pjnumtv.getText().toString()
							.trim()) + 1;
					pjnumtv.setText(curpingji + "");
					// Lights stars up to the returned rank without darkening stars already lit.
					for (int i = 0; i < rateproject.getProjectRank(); i++) {
						imageStar[i].setBackgroundResource(R.drawable.star_press);
					}
				} else {
					Toast.makeText(ProjectShowActivity.this, "评级失败", Toast.LENGTH_SHORT).show();
				}
				break;
			case Constant.GET_FOUCS_PEOPLE:
				// An empty userList means the user follows nobody, so a toast is shown instead of
				// filling the adapter.
				if (userList.size()!=0) {
					focusUserAdapter.clear();
					focusUserAdapter.clearBitmap();
					focusUserAdapter.addList(userList);
					focusUserAdapter.addBitmap(focuseimages);
					focusUserAdapter.upData();
				}else {
					Toast.makeText(ProjectShowActivity.this, "抱歉，您还没有关注任何人呢，请先关注他们吧", Toast.LENGTH_LONG).show();
				}
				break;
			case Constant.UPDATE_TUIJIAN_REFREASH:
				// The popup is usually already dismissed by the confirm button, so the image is
				// restored only if it is still showing.
				if (popup.isShowing()) {
					popup.dismiss();
					tuijian.setBackgroundResource(R.drawable.tuijian);
				}
				// A result of "1" counts as success; any other value, or none (the call failed), is
				// shown as failure.
				if ("1".equals(resultString)) {
					Toast.makeText(ProjectShowActivity.this, "推荐成功", Toast.LENGTH_SHORT).show();
				}else {
					Toast.makeText(ProjectShowActivity.this, "推荐失败", Toast.LENGTH_SHORT).show();
				}
				break;
				
			case Constant.GET_MORECOMMENT_UPDATE:
				pinglun.setBackgroundResource(R.drawable.pinglun);
				// Re-enables the comment button that was disabled when the comment was sent.
				pinglun.setEnabled(true);
				// A missing result or result code, or a code other than "1", is treated as
				// failure.
				if (commitcomment != null && commitcomment.getResultCode() != null
						&& commitcomment.getResultCode().equals("1")) {
					if (commentlist != null) {
						discussnumtv.setText(count + "");
						projectShowAdapter.clear();
						projectShowAdapter.addList(commentlist);
						projectShowAdapter.upData();
						Toast.makeText(ProjectShowActivity.this, "发表成功", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(ProjectShowActivity.this, "发表更新失败", Toast.LENGTH_SHORT).show();
				}
				break;
			// Reports the history save started from updateUI.
			case Constant.SAVE_USERHISTORY:
				Toast.makeText(ProjectShowActivity.this, "浏览记录已保存", Toast.LENGTH_SHORT).show();
				break;
			}

		}

	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Paired with initSDK in onCreate.
		AbstractWeibo.stopSDK(this);
		// Frees the detail image decoded in getData if it exists and was not already recycled.
		if (bitmap!=null&&!bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
}
