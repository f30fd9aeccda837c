/*
 * An Activity with no layout resource: its whole content is one TextView built in code, and
 * SimpleActionBar is set up through chained setters that end in build().
 */
package com.jalmetec.aday.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.aday.item.ProjectDetailItem;
import com.jalmetec.aday.tools.SimpleActionBar;

/**
 * Shows the ProjectDetailItem passed in the "detail" extra: its title in the action bar, its text below.
 */
public class DetailFragment extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Callers must pass a ProjectDetailItem under "detail"; without it detail is null and
		// reading detay throws.
		ProjectDetailItem detail = (ProjectDetailItem) getIntent().getSerializableExtra("detail");

		TextView text = new TextView(this);
		text.setPadding(16, 16, 16, 16);
		text.setText(detail.detay);
		setContentView(text);

		SimpleActionBar actionBar = new SimpleActionBar(this);
		actionBar.setBackgroundColor(Color.parseColor("#D90404"))
		.setTitle(detail.baslik)
		.setBackButtonEnabled(true)
		.setBackButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bar's back button finishes the activity the way the system back key does.
				onBackPressed();
			}
		})
		.build();
	}
}
