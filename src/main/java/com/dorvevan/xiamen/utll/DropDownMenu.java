/*
 * Builds itself as three stacked children: a horizontal strip of tabs, a one-dp underline, and a
 * frame that holds, in z-order, the caller's content, a dimming mask and a frame of popups.
 * setDropDownMenu fills these from parallel lists, and switchMenu and closeMenu move between the
 * closed state and one open tab, tracked by current_tab_position. Opening from closed animates the
 * popup frame and mask in; switching between tabs only swaps which popup child is visible, without
 * animation. Colours, text size and arrow icons come from styled attributes read once in the
 * constructor.
 */
package com.dorvevan.xiamen.utll;

import java.util.List;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvevan.xiamen.R;

/**
 * A row of tabs over a content view. A tap on a tab opens that tab's popup view over the content,
 * behind which a mask dims the content; a tap on the open tab or on the mask closes it again.
 * setTabText renames the open tab (the caller then usually closes the menu).
 */
public class DropDownMenu extends LinearLayout {

	private LinearLayout tabMenuView;
	private FrameLayout containerView;
	private FrameLayout popupMenuViews;
	private View maskView;
	/** Index into tabMenuView's children of the open tab, -1 when closed. */
	private int current_tab_position = -1;

	/**
	 * Read from XML attributes in the constructor, with defaults when unset, and applied to tabs
	 * as addTab and switchMenu build or restyle them.
	 */
	private int dividerColor;
	private int textSelectedColor;
	private int textUnselectedColor;
	private int maskColor;
	private int menuTextSize;
	private int menuSelectedIcon;
	private int menuUnselectedIcon;

	public DropDownMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);

		int menuBackgroundColor = Color.WHITE;
		int underlineColor = 0xffcccccc;
		// Each attribute falls back to the value passed as its default, so a layout may set any
		// subset of them.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
		underlineColor = a.getColor(R.styleable.DropDownMenu_ddunderlineColor, underlineColor);
		dividerColor = a.getColor(R.styleable.DropDownMenu_dddividerColor, 0xffdddddd);
		textSelectedColor = a.getColor(R.styleable.DropDownMenu_ddtextSelectedColor,
				getResources().getColor(R.color.drop_down_selected));
		textUnselectedColor = a.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor,
				getResources().getColor(R.color.drop_down_unselected));
		menuBackgroundColor = a.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, menuBackgroundColor);
		maskColor = a.getColor(R.styleable.DropDownMenu_ddmaskColor, getResources().getColor(R.color.mask_color));
		// The default is 14sp converted to pixels, matching the pixel unit addTab passes to
		// setTextSize.
		menuTextSize = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize, sp(14));
		menuSelectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon, R.drawable.drop_down_selected_icon);
		menuUnselectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon,
				R.drawable.drop_down_unselected_icon);
		a.recycle();

		tabMenuView = new LinearLayout(context);
		tabMenuView.setOrientation(HORIZONTAL);
		tabMenuView.setBackgroundColor(menuBackgroundColor);
		addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		View underLine = new View(context);
		underLine.setBackgroundColor(underlineColor);
		addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, dp(1)));

		containerView = new FrameLayout(context);
		addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * One tab per text; popupViews.get(i) opens under tab i. contentView fills the area below
	 * the tabs.
	 */
	public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
		if (tabTexts.size() != popupViews.size()) {
			throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
		}
		// Clearing both frames and the open index lets the menu be set up again with new tabs and
		// views.
		tabMenuView.removeAllViews();
		containerView.removeAllViews();
		current_tab_position = -1;
		for (int i = 0; i < tabTexts.size(); i++) {
			addTab(tabTexts, i);
		}
		containerView.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

		maskView = new View(getContext());
		maskView.setBackgroundColor(maskColor);
		maskView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeMenu();
			}
		});
		maskView.setVisibility(GONE);
		// The mask is added after the content and before the popups, so it covers the content but
		// sits under the open popup; the order of these addView calls sets the stacking.
		containerView.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

		popupMenuViews = new FrameLayout(getContext());
		popupMenuViews.setVisibility(GONE);
		for (View popup : popupViews) {
			// A popup still attached elsewhere would make addView throw, so it is detached first.
			if (popup.getParent() != null) {
				((ViewGroup) popup.getParent()).removeView(popup);
			}
			popup.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT));
			popupMenuViews.addView(popup);
		}
		containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
	}

	private void addTab(List<String> tabTexts, int i) {
		final TextView tab = new TextView(getContext());
		tab.setSingleLine();
		tab.setGravity(Gravity.CENTER);
		tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
		tab.setTextColor(textUnselectedColor);
		tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, menuUnselectedIcon, 0);
		tab.setText(tabTexts.get(i));
		tab.setPadding(dp(5), dp(12), dp(5), dp(12));
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				switchMenu(tab);
			}
		});
		tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
		// A divider goes after every tab but the last, so with three tabs the children are tab,
		// divider, tab, divider, tab at indices 0 to 4.
		if (i < tabTexts.size() - 1) {
			View divider = new View(getContext());
			divider.setBackgroundColor(dividerColor);
			LayoutParams lp = new LayoutParams(dp(1), LayoutParams.MATCH_PARENT);
			lp.topMargin = dp(8);
			lp.bottomMargin = dp(8);
			tabMenuView.addView(divider, lp);
		}
	}

	/** Renames the open tab; does nothing while the menu is closed. */
	public void setTabText(String text) {
		if (current_tab_position != -1) {
			((TextView) tabMenuView.getChildAt(current_tab_position)).setText(text);
		}
	}

	public void closeMenu() {
		if (current_tab_position == -1) {
			return;
		}
		// The open index counts dividers too, so it always points at a tab TextView, never a
		// divider.
		TextView tab = (TextView) tabMenuView.getChildAt(current_tab_position);
		tab.setTextColor(textUnselectedColor);
		tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, menuUnselectedIcon, 0);
		popupMenuViews.setVisibility(GONE);
		popupMenuViews.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
		maskView.setVisibility(GONE);
		maskView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
		// Reset last, so a setTabText after closeMenu does nothing.
		current_tab_position = -1;
	}

	/** Tabs sit at the even children of tabMenuView (dividers between), popup i under child 2i. */
	private void switchMenu(View target) {
		// Steps by two to skip dividers. With tabs at children 0, 2 and 4 and tab 4 tapped while 2
		// is open, the loop hides popups 0 and 1, shows popup 2 and sets current_tab_position to
		// 4.
		for (int i = 0; i < tabMenuView.getChildCount(); i += 2) {
			TextView tab = (TextView) tabMenuView.getChildAt(i);
			if (target == tab) {
				if (current_tab_position == i) {
					closeMenu();
				} else {
					// Only the move from closed to open animates the frame and mask; when another
					// tab was open they are already visible.
					if (current_tab_position == -1) {
						popupMenuViews.setVisibility(VISIBLE);
						popupMenuViews.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
						maskView.setVisibility(VISIBLE);
						maskView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
					}
					popupMenuViews.getChildAt(i / 2).setVisibility(VISIBLE);
					current_tab_position = i;
					tab.setTextColor(textSelectedColor);
					tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, menuSelectedIcon, 0);
				}
			} else {
				tab.setTextColor(textUnselectedColor);
				tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, menuUnselectedIcon, 0);
				popupMenuViews.getChildAt(i / 2).setVisibility(GONE);
			}
		}
	}

	/**
	 * Converts dp to pixels for the current display, truncated toward zero.
	 */
	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	/**
	 * Converts sp to pixels, following the user's font scale; used for the default text size.
	 */
	private int sp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
	}
}
