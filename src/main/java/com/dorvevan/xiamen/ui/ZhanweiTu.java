/*
 * Lists either three halls or seventeen zones, switched by a radio group, and opens
 * ZhanweiTuDetail with the image that matches the tapped row. The items list is shared with the
 * adapter, so the tab listener refills it in place and calls notifyDataSetChanged instead of
 * building a new adapter. The index field records which tab filled the list, and onItemClick uses
 * it to choose between img_zhanguan and img_zhanqu.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorvevan.xiamen.R;

import java.util.ArrayList;
import java.util.List;

public class ZhanweiTu extends Activity {

	/** 展位图初始化数据  展馆数据**/
	private String mZhanguan[] = {"A馆","B馆", "C馆"};
	/**
	 * Must keep the same length and order as img_zhanqu, because the row position indexes straight
	 * into that array.
	 */
	private String mZhanqu[] = { "中心展区", "投资中国展区", "国际投资展区（境外馆）",
			"中科院科技成果转化展区", "开发区展区",
			"地产投资展区 ", "新兴产业投资展区 ", "艺术品收藏投资展区",
			"自媒体投资展区", "丝路国家贸易馆 ", "一带一路农产品农资(电商)交易展", "工业互联网展区",
			"绿色创新技术产品展区", "果蔬产业展区", "葡萄酒产业展区 ", "大健康产业展区 ",
			"新中式家居品牌文化展区" };
	/** 展位图初始化数据  展馆图片数据**/
	private int img_zhanqu[]={
			R.drawable.czxzq,
			R.drawable.ctzzg,
			R.drawable.cgjtz,
			R.drawable.czky,
			R.drawable.ckfq,
			R.drawable.adc,
			R.drawable.axx,
			R.drawable.bysp,
			R.drawable.azmt,
			R.drawable.bsl,
			R.drawable.anm,
			R.drawable.agy,
			R.drawable.alc,
			R.drawable.ags,
			R.drawable.bptj,
			R.drawable.bdjk,
			R.drawable.bjj,
	};
	/**
	 * Parallel to mZhanguan, indexed by row position while index is 0.
	 */
	private int img_zhanguan[]={
			R.drawable.qu1,
			R.drawable.qu2,
			R.drawable.qu3
	};
	

	private ListView mList;
	
	private MyAdapter adapter;
	/**
	 * The same list object the adapter reads; assigning a new list here would leave the adapter
	 * showing the old one.
	 */
	private List<String> items=new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhanweitu);
		initView();
	}
	/**
	 * 0 while halls are listed, 1 while zones are listed; it starts at 0 because initView fills in
	 * the halls first.
	 */
	private int index=0;
	private void initView() {
		
		mList = (ListView)findViewById(R.id.lv_zhanwei);
		for(int i=0;i<mZhanguan.length;i++){
			items.add(mZhanguan[i]);
		}
		adapter = new MyAdapter(items);
		mList.setAdapter(adapter);
		mList.setOnItemClickListener(adapter);
		RadioGroup group=(RadioGroup) findViewById(R.id.gp_tab);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Cleared before refilling so switching tabs replaces rows instead of appending
				// them; an unknown checked id leaves the list empty and index unchanged.
				if(items.size()!=0)
					items.clear();
				
				switch (checkedId) {
				case R.id.rb_zhanguan:
					index=0;
					for(int i=0;i<mZhanguan.length;i++){
						items.add(mZhanguan[i]);
					}
					break;
				case R.id.rb_zhanqu:
					index=1;
					for(int i=0;i<mZhanqu.length;i++){
						items.add(mZhanqu[i]);
					}
					break;
				default:
					break;
				}
				adapter.notifyDataSetChanged();
			}
		});
	}
	class MyAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
		private List<String> datas;
		public MyAdapter(List<String> datas){
			this.datas=datas;
		}
		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public Object getItem(int position) {
			return datas.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; onItemClick relies only on position.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			// Reuses a recycled row and its cached TextView when one is offered, so findViewById
			// runs once per inflated row.
			if (convertView==null) {
				holder=new Holder();
				convertView=getLayoutInflater().inflate(R.layout.item_zhanweitu, null);
				holder.mtitle=(TextView) convertView.findViewById(R.id.tx_zhanwei);
				convertView.setTag(holder);
			}else{
				holder=(Holder) convertView.getTag();
			}
			String item = datas.get(position);
			holder.mtitle.setText(item);
			return convertView;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			Intent intent=new Intent(getApplicationContext(), ZhanweiTuDetail.class);
			Bundle bundle=new Bundle();
			// For example, on the zone tab tapping position 2 sends img_zhanqu[2]; for any index
			// other than 0 or 1 no drawable extra is added.
			switch (index) {
			case 0:
				bundle.putInt("drawable", img_zhanguan[position]);
				break;
			case 1:
				bundle.putInt("drawable", img_zhanqu[position]);
				break;
			default:
				break;
			}
			intent.putExtras(bundle);
			startActivity(intent);
		}

		class Holder{
			TextView mtitle;
		}
	}

}
