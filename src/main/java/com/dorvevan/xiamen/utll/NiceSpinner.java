/*
 * Keeps the items, the selected index and a ListView inside a focusable PopupWindow; performClick
 * toggles the popup, and the list's item click writes the choice back to the text, the index and
 * the listener. Styling comes from XML attributes read once in init, which also builds the list
 * and popup, so both exist before any data is attached.
 */
package com.dorvevan.xiamen.utll;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvevan.xiamen.R;

/**
 * A spinner drawn as a TextView: it shows the selected item, and a tap opens a list of all items
 * below it. Choosing an item selects it, shows its text and tells the OnItemSelectedListener.
 * attachDataSource selects item 0 (without telling the listener).
 */
public class NiceSpinner extends TextView {

	/**
	 * Starts empty so performClick never opens the popup before attachDataSource; afterwards it is
	 * the caller's list itself, shared with the adapter.
	 */
	private List<?> items = new ArrayList<Object>();
	private int selectedIndex;
	private AdapterView.OnItemSelectedListener onItemSelectedListener;
	private PopupWindow popupWindow;
	private ListView listView;

	public NiceSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NiceSpinner);
		int padding = getResources().getDimensionPixelSize(R.dimen.three_grid_unit);
		setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
		setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
		setSingleLine(true);
		setClickable(true);
		int background = ta.getResourceId(R.styleable.NiceSpinner_backgroundSelector, 0);
		if (background != 0) {
			setBackgroundResource(background);
		}
		setTextColor(ta.getColor(R.styleable.NiceSpinner_textTint, getCurrentTextColor()));
		if (ta.hasValue(R.styleable.NiceSpinner_textSize)) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.NiceSpinner_textSize, getTextSize()));
		}
		if (!ta.getBoolean(R.styleable.NiceSpinner_hideArrow, false)) {
			Drawable arrow = getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp).mutate();
			// Integer.MAX_VALUE marks an unset tint, so the arrow keeps its own colours unless
			// arrowTint is given.
			int arrowTint = ta.getColor(R.styleable.NiceSpinner_arrowTint, Integer.MAX_VALUE);
			if (arrowTint != Integer.MAX_VALUE) {
				arrow.setColorFilter(arrowTint, PorterDuff.Mode.SRC_IN);
			}
			setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
		}
		ta.recycle();

		listView = new ListView(context);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedIndex = position;
				// The shown text is String.valueOf of the item, which matches what ArrayAdapter
				// draws for non-null rows.
				setText(String.valueOf(items.get(position)));
				popupWindow.dismiss();
				if (onItemSelectedListener != null) {
					onItemSelectedListener.onItemSelected(parent, view, position, id);
				}
			}
		});
		// The last argument makes the popup focusable, so it takes touches and Back; together with
		// setOutsideTouchable, a touch outside dismisses it, which relies on the background
		// drawable set below.
		popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	/** Shows these items, selecting the first. */
	public <T> void attachDataSource(List<T> dataset) {
		items = dataset;
		selectedIndex = 0;
		listView.setAdapter(new ArrayAdapter<T>(getContext(), R.layout.spinner_list_item, R.id.tv_tinted_spinner, dataset));
		// An empty list leaves the text blank and the index at 0, which points at no item until
		// data arrives.
		setText(dataset.isEmpty() ? "" : String.valueOf(dataset.get(0)));
	}

	/** Index of the selected item in the attached list. */
	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	@Override
	public boolean performClick() {
		boolean handled = super.performClick();
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else if (isEnabled() && !items.isEmpty()) {
			// Once laid out, the popup is as wide as the spinner; before layout the width is 0 and
			// the popup sizes to its list.
			popupWindow.setWidth(getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.showAsDropDown(this);
		}
		return handled;
	}
}
