/*
 * Reads the search results from the intent, wraps each one in Data_ActorQuery_sort so
 * Collections.sort can order them, and draws them with the inner ActorAdapter, which reads the
 * sorted actors list directly. Each row's header letter comes from the wrapper's pinyin and shows
 * only where it changes from the row above. Taps map the list position straight back to actors,
 * which works because the list has no header views.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The exhibitors an ActorQuery search found (Bundle extra "result", a List of Data_ActorQuery),
 * in pinyin order of their names, each first name of a letter under that letter. A row opens
 * ActorQueryDetail with the exhibitor's "ID" and "Country".
 */
public class ResultList extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Filled and sorted once in onCreate; the adapter and onItemClick both index it by position,
	 * so its order is the row order.
	 */
	private List<Data_ActorQuery_sort> actors = new ArrayList<Data_ActorQuery_sort>();

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resultlist);
		// getExtras returns null when the intent has no extras, so the starting intent must carry
		// some; a missing "result" key only gives null, which the check below turns into an empty
		// list.
		List<Data_ActorQuery> result = (List<Data_ActorQuery>) getIntent().getExtras()
				.getSerializable("result");
		if (result != null) {
			for (Data_ActorQuery actor : result) {
				actors.add(new Data_ActorQuery_sort(actor));
			}
		}
		// Sorting before the adapter is set matters: letter() compares neighbouring rows, so each
		// header shows only once when rows with the same letter are adjacent.
		Collections.sort(actors);
		((TextView) findViewById(R.id.tx_num)).setText("共" + actors.size() + "家展商");
		ListView list = (ListView) findViewById(R.id.lv_content);
		// With no actors the list is hidden and emptyView shows in its place.
		list.setEmptyView(findViewById(R.id.emptyView));
		list.setAdapter(new ActorAdapter());
		list.setOnItemClickListener(this);
		findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes actors directly, since no header is added to this list.
		Data_ActorQuery actor = actors.get(position).getActorQuery();
		Intent intent = new Intent(this, ActorQueryDetail.class);
		intent.putExtra("ID", actor.getActorID());
		intent.putExtra("Country", actor.getCountry());
		startActivity(intent);
	}

	/** First letter of a row's pinyin, upper case, or "#" when it does not start with a letter. */
	private String letter(int position) {
		String pinyin = actors.get(position).getPinyin();
		// Empty pinyin, or pinyin starting with a digit or symbol such as "123abc", gives "#";
		// "abc" gives "A". isLetter also accepts non-Latin letters, which then head their own
		// group.
		if (pinyin.length() == 0 || !Character.isLetter(pinyin.charAt(0))) {
			return "#";
		}
		return pinyin.substring(0, 1).toUpperCase();
	}

	private class ActorAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return actors.size();
		}

		@Override
		public Object getItem(int position) {
			return actors.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so the visibility of index is set on every call and a reused row
			// never keeps a stale header.
			if (convertView == null) {
				convertView = LayoutInflater.from(ResultList.this).inflate(R.layout.item_pinyin,
						parent, false);
			}
			TextView index = (TextView) convertView.findViewById(R.id.tv_index);
			TextView name = (TextView) convertView.findViewById(R.id.tv_name);
			String letter = letter(position);
			index.setText(letter);
			// the letter heads only the first exhibitor that has it
			index.setVisibility(position == 0 || !letter.equals(letter(position - 1)) ? View.VISIBLE
					: View.GONE);
			name.setText(actors.get(position).getActorQuery().getActorName());
			return convertView;
		}
	}
}
