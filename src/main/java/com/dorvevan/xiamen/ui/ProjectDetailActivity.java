/*
 * Shows one project's details, fetched by the id passed in the "ProjectID" intent extra. getData
 * calls the GetProjectInfo SOAP method on a background thread, reads the first property of the
 * reply as JSON into a Data_ProjectDetail, and posts upDateUI to the UI thread. upDateUI appends
 * each value after the label text the layout already shows, except MainInfo, which is replaced by
 * rendered HTML. The back control finishes the activity.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.utll.WebServiceUtil;

import java.util.HashMap;
import java.util.Map;

public class ProjectDetailActivity extends Activity implements OnClickListener
{
	/**
	 * Each of these labels from project_detail keeps its layout text as a prefix for the fetched
	 * value.
	 */
	TextView ProjectName, Ownership, ProjectType, FormOfCooperation, ProjectArea;

	TextView ProjectTrade, MainInfo, BasicInfo, TeamInfo, ProjectDocument,
			ConstructionTime;

	TextView PaybackPeriod, InvestAmount, FirstInvestment, StageCount,
			ProjectOwnerInvestment;

	TextView InvestorInvestment, OtherInvestment, ProjectOwnerShare,
			InvestorShare, OtherShare;

	/**
	 * Id from the intent extra; it is null when the extra is absent.
	 */
	String ProjectID;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.project_detail);
		if (getIntent() != null)
		{
			ProjectID = getIntent().getStringExtra("ProjectID");
			// getData runs before initView, but upDateUI is posted to the UI thread from another
			// thread, so it runs only after onCreate returns and the views have been assigned.
			getData(ProjectID);
		}
		initView();

	}

	private void initView()
	{
		findViewById(R.id.zixun_details_back).setOnClickListener(this);
		ProjectName = (TextView) findViewById(R.id.tx_ProjectName);
		Ownership = (TextView) findViewById(R.id.tx_Ownership);
		ProjectType = (TextView) findViewById(R.id.tx_ProjectType);
		FormOfCooperation = (TextView) findViewById(R.id.tx_FormOfCooperation);
		ProjectArea = (TextView) findViewById(R.id.tx_ProjectArea);
		ProjectTrade = (TextView) findViewById(R.id.tx_ProjectTrade);
		MainInfo = (TextView) findViewById(R.id.tx_MainInfo);
		BasicInfo = (TextView) findViewById(R.id.tx_BasicInfo);
		TeamInfo = (TextView) findViewById(R.id.tx_TeamInfo);
		ProjectDocument = (TextView) findViewById(R.id.tx_ProjectDocument);
		ConstructionTime = (TextView) findViewById(R.id.tx_ConstructionTime);

		PaybackPeriod = (TextView) findViewById(R.id.tx_PaybackPeriod);
		InvestAmount = (TextView) findViewById(R.id.tx_InvestAmount);
		FirstInvestment = (TextView) findViewById(R.id.tx_FirstInvestment);
		StageCount = (TextView) findViewById(R.id.tx_StageCount);
		ProjectOwnerInvestment = (TextView) findViewById(R.id.tx_ProjectOwnerInvestment);

		InvestorInvestment = (TextView) findViewById(R.id.tx_InvestorInvestment);
		OtherInvestment = (TextView) findViewById(R.id.tx_OtherInvestment);
		ProjectOwnerShare = (TextView) findViewById(R.id.tx_ProjectOwnerShare);
		InvestorShare = (TextView) findViewById(R.id.tx_InvestorShare);
		OtherShare = (TextView) findViewById(R.id.tx_OtherShare);

	}

	private void getData(final String projectID)
	{
		// The SOAP call blocks, so it runs on a plain thread, and the views are touched only
		// through runOnUiThread.
		new Thread(new Runnable()
		{

			@Override
			public void run()
			{
				WebServiceUtil wsu = new WebServiceUtil();

				Map<String, String> map = new HashMap<String, String>();
				map.put("ProjectID", projectID);
				wsu.setOutLog(true);
				try
				{
					// The arguments are the endpoint, the namespace, the method name and the
					// parameters; the first property of the returned object holds the project as a
					// JSON string.
					String json = wsu.GetObject("http://service.example/web.asmx",
							"http://tempuri.org/", "GetProjectInfo", map)
							.getProperty(0).toString();
					final Data_ProjectDetail pl = JSON.parseObject(json,
							Data_ProjectDetail.class);
					// A null parse result leaves every label with its layout text.
					if (pl != null)
						runOnUiThread(new Runnable()
						{

							@Override
							public void run()
							{
								upDateUI(pl);
							}
						});
				} catch (Exception e)
				{
					// No reply (GetObject gives null) or an unreadable one: the labels keep their
					// layout text too.
					e.printStackTrace();
				}
			}
		}).start();
	}

	private void upDateUI(Data_ProjectDetail pl)
	{

		// Each value follows its label and a tab, e.g. label "A" and value "B" give "A\tB"; a null
		// value shows as "null", and a second call would append the value again.
		ProjectName.setText(ProjectName.getText().toString() + "\t"
				+ pl.getProjectName());
		Ownership.setText(Ownership.getText().toString() + "\t"
				+ pl.getOwnership());

		ProjectType.setText(ProjectType.getText().toString() + "\t"
				+ pl.getProjectType());

		FormOfCooperation.setText(FormOfCooperation.getText().toString() + "\t"
				+ pl.getFormOfCooperation());

		ProjectArea.setText(ProjectArea.getText().toString() + "\t"
				+ pl.getProjectArea());

		ProjectTrade.setText(ProjectTrade.getText().toString() + "\t"
				+ pl.getProjectTrade());

		// MainInfo drops its layout text and shows the value parsed as HTML, so its tags become
		// styling.
		MainInfo.setText(Html.fromHtml(pl.getMainInfo()));

		BasicInfo.setText(BasicInfo.getText().toString() + "\t"
				+ pl.getBasicInfo());

		TeamInfo.setText(TeamInfo.getText().toString() + "\t"
				+ pl.getTeamInfo());

		ProjectDocument.setText(ProjectDocument.getText().toString() + "\t"
				+ pl.getProjectDocument());

		ConstructionTime.setText(ConstructionTime.getText().toString() + "\t"
				+ pl.getConstructionTime());

		PaybackPeriod.setText(PaybackPeriod.getText().toString() + "\t"
				+ pl.getPaybackPeriod());

		InvestAmount.setText(InvestAmount.getText().toString() + "\t"
				+ pl.getInvestAmount());

		FirstInvestment.setText(FirstInvestment.getText().toString() + "\t"
				+ pl.getFirstInvestment());

		StageCount.setText(StageCount.getText().toString() + "\t"
				+ pl.getStageCount());

		ProjectOwnerInvestment
				.setText(ProjectOwnerInvestment.getText().toString() + "\t"
						+ pl.getProjectOwnerInvestment());

		InvestorInvestment.setText(InvestorInvestment.getText().toString()
				+ "\t" + pl.getInvestorInvestment());

		OtherInvestment.setText(OtherInvestment.getText().toString() + "\t"
				+ pl.getOtherInvestment());

		ProjectOwnerShare.setText(ProjectOwnerShare.getText().toString() + "\t"
				+ pl.getProjectOwnerShare());

		InvestorShare.setText(InvestorShare.getText().toString() + "\t"
				+ pl.getInvestorShare());

		OtherShare.setText(OtherShare.getText().toString() + "\t"
				+ pl.getOtherShare());

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// The back control on the detail layout closes this screen.
		case R.id.zixun_details_back:
			finish();
			break;

		default:
			break;
		}

	}
}
