/*
 * Shows the full details of one activity passed in the "result" extra. init fills the title and
 * English-name views, then builds a single styled text. In that text each non-empty field appears
 * as a bold label followed by its value in normal style and a blank line.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorvevan.xiamen.R;

public class ConferenceDetail extends Activity {

	TextView mTitle;

	TextView mTime;

	TextView mContent;
	private Data_GetActivityInfo result;

	/**
	 * Label prefixes for each section, each ending in two spaces before the value.
	 */
	private String time = "时间：  ";
	private String place = "地点：  ";
	private String type = "类别：  ";
	private String owner = "主办单位：  ";
	private String union = "联合主办：  ";
	private String undertaken = "承办单位：  ";
	private String support = "协办单位：  ";
	private String theme = "主题：  ";

	private String agenda = "会议议程：  ";
	private String speaker = "演讲人：  ";
	private String objectskope = "参加对象：  ";
	private String joincount = "规模：  ";
	/**
	 * Start offset of the span being added; it is reset before each append so that each span
	 * covers only its own text.
	 */
	int len;
	SpannableStringBuilder builder = new SpannableStringBuilder();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//设置屏幕横竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.huodong_detail);
		init();
	}

	private void init() {
		// The extra is read only with a non-null Intent, and the cast expects the Serializable
		// that ConferenceActivity put under "result".
		if (getIntent() != null) {
			result = (Data_GetActivityInfo) getIntent().getExtras().getSerializable(
					"result");
		}
		mTitle = (TextView) findViewById(R.id.tx_title);
		mTime = (TextView) findViewById(R.id.tx_time);
		mContent = (TextView) findViewById(R.id.tx_content);
		mTitle.setText(result.getMeetingName());
		// The second header line shows the English meeting name.
		mTime.setText(result.getMeetingEName());
		// Runs of three spaces in the Chinese agenda become line breaks, so each agenda item sits
		// on its own line.
		String agenda = result.getAgendaCn().replace("   ", "\n");// 设置换行
		addText(builder, time, result.getMeetingTime());
		addText(builder, place, result.getPlaceName());
		addText(builder, type, result.getMeetingType());
		addText(builder, owner, result.getOwnerCn());
		addText(builder, union, result.getUnionCn());
		addText(builder, undertaken, result.getUnderTakeCn());
		addText(builder, support, result.getSupportCn());
		addText(builder, theme, result.getThemeCn());
		addText(builder, this.agenda, agenda);
		addText(builder, speaker, result.getSpeakerCn());
		addText(builder, objectskope, result.getObjectScopeCn());
		addText(builder, joincount, result.getJoinCount());
		mContent.setText(builder);
		 findViewById(R.id.img_back).setOnClickListener(new
		 View.OnClickListener() {

		 @Override
		 public void onClick(View v) {
		 finish();
		 }
		 });
	}

	/**
	 * Appends to the builder field. Fields with empty content are skipped entirely, label
	 * included. For "时间：  " plus "X", bold covers offsets 0–5 and normal covers the value and the
	 * two newlines after it.
	 */
	private void addText(SpannableStringBuilder sb, String title, String content) {
		if (!content.equals("")) {
			len = builder.length();
			builder.append(title);
			builder.setSpan(new StyleSpan(Typeface.BOLD), len, builder.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			len = builder.length();
			builder.append(content + "\n\n");
			builder.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL),
					len, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

	}

}
