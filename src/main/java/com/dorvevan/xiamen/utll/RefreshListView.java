/*
 * Drives a four-state pull-to-refresh header from onTouchEvent: DONE hides the header with a
 * negative top padding, PULL_TO_REFRESH and RELEASE_TO_REFRESH let it follow the finger, and
 * REFRESHING pins it fully open until the caller's onRefreshComplete. changeHeaderView renders
 * whatever state holds, using the previous state only to play the arrow's flip back. The footer is
 * independent of this cycle: showFootViewMore and showFootViewLoading set its look and footLoading
 * flag, and addFootView and removeFootView set its presence.
 */
package com.dorvevan.xiamen.utll;

import java.text.SimpleDateFormat;
import java.util.Date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvevan.xiamen.R;

/**
 * A ListView with a pull-to-refresh header and a "more" footer. The header is the list's row 0,
 * so the caller's rows start at position 1; header and footer are not clickable rows.
 * Pulling the list down past the header's height and letting go calls onRefresh; a tap on the
 * footer while it shows "more" calls onMore. The footer can be added and removed any number of
 * times; while it is removed, showFootViewMore/Loading only prepare its look.
 */
public class RefreshListView extends ListView {

	public interface OnRefreshListener {
		/** 下拉刷新 */
		void onRefresh();

		/** 加载更多 */
		void onMore();
	}

	private static final int DONE = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int RELEASE_TO_REFRESH = 2;
	private static final int REFRESHING = 3;
	/** The header moves a third of the finger's way. */
	private static final int RATIO = 3;

	private LinearLayout headView;
	private ImageView arrowImageView;
	private ProgressBar headProgressBar;
	private TextView tipsTextView;
	private TextView lastUpdatedTextView;
	/**
	 * Header height measured once in init; both the hiding padding and the release threshold are
	 * based on it.
	 */
	private int headContentHeight;
	private RotateAnimation animation;
	private RotateAnimation reverseAnimation;

	private View footView;
	private TextView footText;
	private ProgressBar footProgressBar;
	private boolean footAdded;
	/**
	 * True from a footer tap until the caller calls showFootViewMore, which blocks repeated onMore
	 * calls in between.
	 */
	private boolean footLoading;

	private int state = DONE;
	/**
	 * True while a gesture is tracked from startY; tracking only starts while row 0, the header,
	 * is the first visible position.
	 */
	private boolean recording;
	private int startY;
	private OnRefreshListener refreshListener;

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		headView = (LinearLayout) inflater.inflate(R.layout.head, this, false);
		arrowImageView = (ImageView) headView.findViewById(R.id.head_arrowImageView);
		headProgressBar = (ProgressBar) headView.findViewById(R.id.head_progressBar);
		tipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);
		lastUpdatedTextView = (TextView) headView.findViewById(R.id.head_lastUpdatedTextView);
		measureView(headView);
		// Measured before it is attached, since a view has no height until it is measured.
		headContentHeight = headView.getMeasuredHeight();
		addHeaderView(headView, null, false);

		animation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(250);
		animation.setFillAfter(true);
		reverseAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseAnimation.setInterpolator(new LinearInterpolator());
		reverseAnimation.setDuration(200);
		reverseAnimation.setFillAfter(true);

		footView = inflater.inflate(R.layout.refresh_list_footer, this, false);
		footText = (TextView) footView.findViewById(R.id.refresh_list_footer_text);
		footProgressBar = (ProgressBar) footView.findViewById(R.id.refresh_list_footer_progressbar);
		footView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!footLoading && refreshListener != null) {
					showFootViewLoading();
					refreshListener.onMore();
				}
			}
		});
		showFootViewMore();
		addFootView();
		// With state DONE, this hides the header behind its negative padding from the start.
		changeHeaderView();
	}

	public void setonRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	/** Hides the header after a refresh and notes the time. */
	public void onRefreshComplete() {
		state = DONE;
		lastUpdatedTextView.setText(getResources().getString(R.string.app_list_header_refresh_last_update)
				+ new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		changeHeaderView();
	}

	public void addFootView() {
		if (!footAdded) {
			addFooterView(footView, null, false);
			footAdded = true;
		}
	}

	public void removeFootView() {
		if (footAdded) {
			removeFooterView(footView);
			footAdded = false;
		}
	}

	public void showFootViewMore() {
		footLoading = false;
		footText.setText(R.string.app_list_footer_more);
		footProgressBar.setVisibility(View.GONE);
	}

	public void showFootViewLoading() {
		footLoading = true;
		footText.setText(R.string.app_list_footer_loading);
		footProgressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A gesture that starts with rows scrolled away is not tracked at DOWN; MOVE picks it
			// up once row 0 comes into view, taking that point as startY.
			if (getFirstVisiblePosition() == 0 && !recording) {
				recording = true;
				startY = (int) event.getY();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int tempY = (int) event.getY();
			if (!recording && getFirstVisiblePosition() == 0) {
				recording = true;
				startY = tempY;
			}
			// Moves during REFRESHING go to the list, leaving the pinned header as it is.
			if (recording && state != REFRESHING) {
				// Finger travel is divided by RATIO before comparison. With headContentHeight 60,
				// a 240 px drag gives 80, so RELEASE_TO_REFRESH with top padding 20; a 90 px drag
				// gives 30, so PULL_TO_REFRESH with padding -30 and the header partly shown; a
				// drag up gives 0 or less, so DONE.
				int pulled = (tempY - startY) / RATIO;
				int oldState = state;
				if (pulled >= headContentHeight) {
					state = RELEASE_TO_REFRESH;
				} else if (pulled > 0) {
					state = PULL_TO_REFRESH;
				} else {
					state = DONE;
				}
				if (state != oldState) {
					// Redrawn only on a change, so the arrow animation is not restarted on every
					// move.
					changeHeaderView(oldState);
				}
				if (state != DONE) {
					headView.setPadding(0, pulled - headContentHeight, 0, 0);
					// Keeps the list at the top so the growing header pushes rows down instead of
					// scrolling.
					setSelection(0);
					// While the header is pulled, the move belongs to it, not to the list.
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			boolean pulling = state == PULL_TO_REFRESH || state == RELEASE_TO_REFRESH;
			// Only a real UP starts a refresh; a CANCEL past the threshold falls back to DONE like
			// a short pull.
			if (state == RELEASE_TO_REFRESH && event.getAction() == MotionEvent.ACTION_UP) {
				state = REFRESHING;
				changeHeaderView();
				if (refreshListener != null) {
					refreshListener.onRefresh();
				}
			} else if (pulling) {
				state = DONE;
				changeHeaderView();
			}
			// Tracking ends with every UP or CANCEL, so the next gesture sets a new startY.
			recording = false;
			if (pulling) {
				// The release ends the pull; it is no tap on a row.
				MotionEvent cancel = MotionEvent.obtain(event);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
				return true;
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	private void changeHeaderView() {
		changeHeaderView(state);
	}

	private void changeHeaderView(int oldState) {
		switch (state) {
		case RELEASE_TO_REFRESH:
			arrowImageView.setVisibility(View.VISIBLE);
			headProgressBar.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			arrowImageView.startAnimation(animation);
			tipsTextView.setText(R.string.app_list_header_refresh_up);
			break;
		case PULL_TO_REFRESH:
			arrowImageView.setVisibility(View.VISIBLE);
			headProgressBar.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			if (oldState == RELEASE_TO_REFRESH) {
				arrowImageView.startAnimation(reverseAnimation);
			}
			tipsTextView.setText(R.string.app_list_header_refresh_down);
			break;
		case REFRESHING:
			headView.setPadding(0, 0, 0, 0);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.GONE);
			headProgressBar.setVisibility(View.VISIBLE);
			tipsTextView.setText(R.string.app_list_header_refreshing);
			break;
		default:
			// A negative top padding of the full height slides the header out of view while it
			// stays row 0.
			headView.setPadding(0, -headContentHeight, 0, 0);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.VISIBLE);
			headProgressBar.setVisibility(View.GONE);
			tipsTextView.setText(R.string.app_list_header_refresh_down);
			break;
		}
	}

	private static void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			child.setLayoutParams(p);
		}
		// No parent size is known here, so width and height are measured unbounded unless the
		// layout params give exact sizes.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int childHeightSpec = p.height > 0 ? MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(childWidthSpec, childHeightSpec);
	}
}
