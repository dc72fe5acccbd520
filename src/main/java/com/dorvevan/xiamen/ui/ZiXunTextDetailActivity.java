/*
 * Shows one news article, loading it from one of three sources chosen in onCreate from the intent
 * extras: text passed in the intent itself, a SOAP web-service call keyed by "id" when fromDT is
 * set, or an HTTP JSON request keyed by entityid. Network loads run on a background thread that
 * stores the result in a field and then posts a message to handler. The handler runs on the main
 * thread, hides the progress views and calls updateUI, which reads that field. The lead picture
 * arrives separately through the LoadPictureQueue callback completeLoad. The share button builds
 * its text from what is on screen and from newsinfo.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.AbstractWeibo;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.galtaria.xiamen.jiekou.entity.QueryNewsContent;
import com.galtaria.xiamen.jiekou.http.NewsContentHttp;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.utll.UrlConstant;
import com.dorvevan.xiamen.entity.NewsDetailBean;
import com.dorvevan.xiamen.http.LoadPictureQueue;
import com.dorvevan.xiamen.utll.ShareUtil;
import com.dorvevan.xiamen.utll.WebServiceUtil;
import com.dorvevan.xiamen.utll.Constant;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.ksoap2.serialization.SoapObject;

/**
 * Implements AsynLoadImgListener so that LoadPictureQueue can hand back the downloaded lead
 * picture through completeLoad.
 */
public class ZiXunTextDetailActivity extends Activity implements LoadPictureQueue.AsynLoadImgListener{

	private ImageView mainiimageiv;
	private TextView detailtitletv, detailtimetv, detailcomefromtv,
	detailcontent,xiangguan,xiazai;
	private LoadPictureQueue loadPictureQueue;
	private Bitmap bitmap;
	private ProgressBar progressBar;
	private TextView tv;

	//控件--------end--------

	private Boolean fromDT=false;//true: load from the SOAP web service, false: from the HTTP news API
	private WebServiceUtil webService=new WebServiceUtil();
	/**
	 * Filled only on the SOAP path, by getData's thread, before ZIXUNDETAIL_UPDATEUI is posted.
	 */
	private Data_GetLastNewsDetail details;
	private String ID;
	/**
	 * Set only on the HTTP path, so it stays null when the article came from the intent or from
	 * SOAP, and the share listener checks for that.
	 */
	private QueryNewsContent newsinfo;
	NewsDetailBean detailBean;

	private ShareUtil shareutil;
	/**
	 * Defaults to 0 when the extra is absent; 0 with fromDT false means the article text is taken
	 * from the intent extras.
	 */
	private int entity_id;



	/**
	 * The thread policy only logs disk and network access on the calling thread, while the VM
	 * policy kills the process when a leaked SQLite object is detected.
	 */
	public void setStrictMode(){
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
		.detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
		.build());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.zixun_details);

		// Paired with AbstractWeibo.stopSDK in onDestroy.
		AbstractWeibo.initSDK(this);
		shareutil = new ShareUtil(this);

		progressBar = (ProgressBar) findViewById(R.id.zixun_pro);
		tv = (TextView) findViewById(R.id.zixun_tv);

		Intent intent=getIntent();
		fromDT=intent.getBooleanExtra("fromDT", false);
		entity_id = intent.getIntExtra("entityid", 0);

		ImageView back =(ImageView)findViewById(R.id.zixun_details_back);
		ImageView share =(ImageView)findViewById(R.id.zixun_details_share);

		setStrictMode();



		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ZiXunTextDetailActivity.this.finish();
			}
		});

		// Runs only on click, after the views below have been assigned; the summary is the first
		// 100 characters of the shown content, so a 250-character article shares characters 0 to
		// 99 followed by "...".
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (newsinfo!=null) {
					System.out.print("url==="+newsinfo.getUrl().toString());
				}
				shareutil.setTitle(detailtitletv.getText().toString());
				if (newsinfo!=null) {
					if (newsinfo.getNews_img()!=null) {
						shareutil.setImageurl(newsinfo.getNews_img());
					}else{
						shareutil.setImageurl(getResources().getString(R.drawable.icon));
					}
					String getmaininfoString=detailcontent.getText().toString();
					String summary;
					if (getmaininfoString.length()>100) {
						summary=getmaininfoString.substring(0, 100);
					}else{
						summary=getmaininfoString;
					}
					shareutil.setText(detailtitletv.getText().toString()+newsinfo.getUrl()+summary+"...");
				}

				shareutil.showShare(false, null);
			}
		});

		detailtitletv = (TextView) findViewById(R.id.zixun_detail_titleinfo);
		detailtimetv = (TextView) findViewById(R.id.zixun_detail_time);
		detailcomefromtv = (TextView) findViewById(R.id.zixun_detail_comefrom);
		mainiimageiv = (ImageView) findViewById(R.id.zixun_detail_mainimage);
		detailcontent = (TextView) findViewById(R.id.zixun_detail_content);
		loadPictureQueue = new LoadPictureQueue(this);
		loadPictureQueue.setLoadPictureQueueBack(this);
		// fromDT true leads to SOAP with "id"; otherwise entityid 0 shows the intent text at once,
		// and any other entityid starts the HTTP load.
		if (fromDT) {
			ID=intent.getStringExtra("id");
			getData();
		}else{
			if (entity_id==0) {
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				String title=intent.getStringExtra("title");
				String content=intent.getStringExtra("content");
				String time=intent.getStringExtra("time");
				String comefrom=intent.getStringExtra("comefrom");
				detailtitletv.setText(title);
				// Keeps only the text before the first "T", so an ISO-style date-time shows just
				// its date part.
				detailtimetv.setText(time.split("T")[0]);
				detailcomefromtv.setText(comefrom);
				// Entities are unescaped first so that escaped tags in the content are rendered by
				// Html.fromHtml as markup.
				content=changeInfo(content);
				System.out.println("content==1"+content);
				detailcontent.setText(Html.fromHtml(content));
			}else{
				getData();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}


	/**
	 * Starts a new thread on every call. Either branch ends with exactly one handler message:
	 * ZIXUNDETAIL_UPDATEUI on success, or ERROR for a bad status or any exception.
	 */
	public void getData(){
		new Thread(){
			@Override
			public void run() {
				if (!fromDT) {
					// Runs synchronously on this thread before the detail request; its result is
					// used only by the share button.
					newsinfo=new NewsContentHttp().queryNewsContent(String.valueOf(entity_id));
					HttpClient httpCient=new DefaultHttpClient();
					HttpGet httpGet=new HttpGet(UrlConstant.server("http://www.expo-news.example/web/news/newsDetaill.jhtml?newsId="+entity_id));
					try {
						HttpResponse httpResponse=httpCient.execute(httpGet);
						if (httpResponse.getStatusLine().getStatusCode()==200) {
							String response=EntityUtils.toString(httpResponse.getEntity(),"utf-8");
							Gson gson=new Gson();
							detailBean=gson.fromJson(response.toString(), NewsDetailBean.class);
							// An image task is queued only when the data list and the first item's
							// image list exist, and it uses only the first URL; the UI update is
							// posted either way.
							if (detailBean.getData()!=null) {
								if (detailBean.getData().get(0).getImgUrl()!=null) {
									Log.d("TAG", "图片："+detailBean.getData().get(0).getImgUrl().get(0));
									loadPictureQueue.addTask(UrlConstant.server("http://www.expo-news.example")
											+detailBean.getData().get(0).getImgUrl().get(0));
								}
							}
							Message msg=new Message();
							msg.what=Constant.ZIXUNDETAIL_UPDATEUI;
							handler.sendMessage(msg);
						}else{
							handler.sendEmptyMessage(Constant.ERROR);
						}
					} catch (Exception e) {
						e.printStackTrace();
						handler.sendEmptyMessage(Constant.ERROR);
					}
				}else{
					
					// Calls GetLastNewsDetail with the single parameter ID, then parses the first
					// property of the reply as a JSON array and keeps element 0.
					Map<String,String> params=new HashMap<String,String>();
					params.put("ID", ID);
					webService.setOutLog(true);
					SoapObject object=webService.GetObject("http://adm.expo-service.example/web/interface/webservice.asmx",
							"http://tempuri.org/","GetLastNewsDetail", params);
					try {
						// Parsing happens before the null check, so an empty array or a missing
						// property throws inside the try and ends in ERROR.
						details=JSON.parseArray(object.getProperty(0).toString(),Data_GetLastNewsDetail.class).get(0);
						if (object.getProperty(0).toString()!=null) {
							Message msg=new Message();
							msg.what=Constant.ZIXUNDETAIL_UPDATEUI;
							handler.sendMessage(msg);
						}else{
							handler.sendEmptyMessage(Constant.ERROR);
						}
					} catch (Exception e) {
						e.printStackTrace();
						handler.sendEmptyMessage(Constant.ERROR);
					}
				}
			}

		}.start();
	}



	/**
	 * Created at field initialisation on the main thread, so handleMessage runs there; both
	 * outcomes hide the progress bar and its label.
	 */
	Handler handler=new Handler(){

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case Constant.ERROR:
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				Toast.makeText(ZiXunTextDetailActivity.this, "获取数据失败请检查您的网络", Toast.LENGTH_SHORT).show();
				break;
			case Constant.ZIXUNDETAIL_UPDATEUI:
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				updateUI();
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Must only run after getData has filled the field for the current source; both branches read
	 * element 0 of their data.
	 */
	public void updateUI(){
		if (fromDT) {
			detailtitletv.setText(details.getI_title());
			detailtimetv.setText(details.getInputDate());
			detailcomefromtv.setText(details.getI_WhereFrom());
			detailcontent.setText(Html.fromHtml(changeInfo(details.getI_content())));
		}else{
			detailtitletv.setText(detailBean.getData().get(0).getTitle());
			detailtimetv.setText(getDateToString(detailBean.getData().get(0).getCreateDate()));
			detailcomefromtv.setText(detailBean.getData().get(0).getAuthor());
			String changeinfoString=getChangeText(detailBean.getData().get(0).getContent());
			if (changeinfoString!=null) {
				// Relative image paths are made absolute so that the image getter below can open
				// them as URLs.
				changeinfoString=changeinfoString.replace("/upload/image/", UrlConstant.server("http://www.expo-news.example/upload/image/"));
				final String html=changeinfoString;
				// The image getter downloads each picture, so the text is built off the UI thread.
				new Thread(){
					@Override
					public void run() {
						// Html.fromHtml calls getDrawable synchronously for each img tag, and each
						// call opens a network stream; a picture that fails to load comes back as
						// null.
						final Spanned text=Html.fromHtml(html, new Html.ImageGetter() {

							@Override
							public Drawable getDrawable(String source) {
								URL url;
								Drawable drawable=null;
								try {
									url = new URL(source);
									drawable = Drawable.createFromStream(url.openStream(), "");
								} catch (Exception e) {
									e.printStackTrace();
									return null;
								}
								// Draws each picture at three times its intrinsic size, so a
								// 100x50 image takes up 300x150.
								drawable.setBounds(0, 0, drawable.getIntrinsicWidth()*3, drawable.getIntrinsicHeight()*3);
								return drawable;
							}
						}, null);
						// The finished Spanned is handed back to the UI thread, because the
						// TextView may only be changed there.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								detailcontent.setText(text);
							}
						});
					}
				}.start();
			}

		}
	}

	/**
	 * Returns null for null input. Otherwise it turns each run of one to four CRLF pairs into a
	 * single "\n", so "a\r\n\r\nb" becomes "a\nb", while five pairs become "\n\n". It then turns
	 * &nbsp; into plain spaces.
	 */
	public String getChangeText(String textinfo){
		String result=null;
		if (textinfo!=null) {
			System.out.println("old info==="+textinfo);
			Pattern p = Pattern.compile("(\r\n){1,4}");
			Matcher m = p.matcher(textinfo);
			result = m.replaceAll("\n");
			result = result.replaceAll("\r\n", "\n");
			result=result.replaceAll("&nbsp;", " ");
		}
		return result;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AbstractWeibo.stopSDK(this);
		if (bitmap!=null) {
			if (!bitmap.isRecycled()) {
				bitmap.recycle();//回收图片所占的内存
			}
		}

	}


	/**
	 * Links the fixed range from length-50 to length-28, 22 characters in all, so a 100-character
	 * text links characters 50 to 71. The text must be at least 50 characters long for setSpan and
	 * substring to accept the range. The two substrings are only printed.
	 */
	public void IsYaoQingHan(String info){
		SpannableString sp = new SpannableString(info); 
		sp.setSpan(new URLSpan("http://www.expo-news.example/article_208.html"), 
						info.length()-50, info.length()-28,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		detailcontent.setMovementMethod(LinkMovementMethod.getInstance());
		detailcontent.setText(sp);

		String xiazaiinfoString=info.substring(info.length()-50, info.length()-28);
		System.out.println("xiazaiinfo=="+xiazaiinfoString);
		String guanyuinfoString=info.substring(info.length()-35, info.length()-1);
		System.out.println("gdgsdfsinfo=="+guanyuinfoString);

	}

	/**
	 *处理html标签冲突
	 */
	public String changeInfo(String info){
		// The &amp; step comes after &lt; and &gt;, so "&amp;lt;" becomes "&lt;" rather than "<".
		return info.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&amp;","&")
				.replaceAll("&apos;","'").replaceAll("&quot;", "\"");
	}

	@Override
	public void completeLoad(final Bitmap bitmap) {
		ZiXunTextDetailActivity.this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (bitmap != null) {
					mainiimageiv.setVisibility(View.VISIBLE);
					mainiimageiv.setImageBitmap(bitmap);
				}
			}
		});
	}

	/**
	 * Formats epoch milliseconds in the device's default time zone, building a new formatter on
	 * every call.
	 */
	public String getDateToString(long milSecond) {
		Date date = new Date(milSecond);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(date);
	}



}
