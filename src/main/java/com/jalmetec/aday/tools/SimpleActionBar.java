/*
 * Builds a custom action bar for an activity in two phases: chained setters only record the title,
 * colour, button visibility and click listeners, and build() then installs the custom_action_bar
 * layout in the activity's ActionBar and applies them all at once. After that, only setTitleOnLive
 * changes the bar, by writing straight to the title view found during build.
 */
package com.jalmetec.aday.tools;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.aday.R;

public class SimpleActionBar {
	private Activity _act;
	RelativeLayout layout;

	private String _title = "";
	/**
	 * Background used when setBackgroundColor is never called; the back button starts shown and
	 * refresh starts hidden.
	 */
	private int _backColor = Color.parseColor("#33aaff");
	private boolean _backEnabled = true;
	private boolean _refreshEnabled = false;

	private OnClickListener _refreshListener = null;
	private OnClickListener _backListener = null;

	TextView title;
	ImageButton back;
	ImageButton refresh;

	public SimpleActionBar(Activity act) {
		_act = act;
	}

	public SimpleActionBar setBackgroundColor(int color) {
		_backColor = color;
		return this;
	}

	public SimpleActionBar setTitle(String title) {
		_title = title;
		return this;
	}

	public SimpleActionBar setBackButtonEnabled(boolean bool) {
		_backEnabled = bool;
		return this;
	}

	public SimpleActionBar setRefreshButtonEnabled(boolean bool) {
		_refreshEnabled = bool;
		return this;
	}

	public SimpleActionBar setRefreshButtonClick(OnClickListener listener) {
		_refreshListener = listener;
		return this;
	}

	public SimpleActionBar setBackButtonClick(OnClickListener listener) {
		_backListener = listener;
		return this;
	}

	/**
	 * Setter calls made after build have no effect until build runs again, and a null listener
	 * leaves that button with no click handler.
	 */
	public SimpleActionBar build() {
		ActionBar actionBar = _act.getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setCustomView(R.layout.custom_action_bar);
		actionBar.setDisplayShowCustomEnabled(true);

		layout = (RelativeLayout) actionBar.getCustomView().findViewById(R.id.ic_action_background);
		title = (TextView) actionBar.getCustomView().findViewById(R.id.ic_title);
		back = (ImageButton) actionBar.getCustomView().findViewById(R.id.ic_back);
		refresh = (ImageButton) actionBar.getCustomView().findViewById(R.id.ic_refresh);

		layout.setBackgroundColor(_backColor);
		back.setVisibility(_backEnabled ? ImageButton.VISIBLE : ImageButton.GONE);
		refresh.setVisibility(_refreshEnabled ? ImageButton.VISIBLE : ImageButton.GONE);
		title.setText(_title);
		back.setOnClickListener(_backListener);
		refresh.setOnClickListener(_refreshListener);

		return this;
	}
	
	/**
	 * Needs build() first, since the title view is only looked up there and is null before it.
	 */
	public void setTitleOnLive(String title){
		this.title.setText(title);
	}
}
