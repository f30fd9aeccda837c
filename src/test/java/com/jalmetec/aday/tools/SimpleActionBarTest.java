/*
 * Builds two SimpleActionBars on one activity and inspects the custom view that each build()
 * leaves as the activity's action bar view: colour, title, which buttons show and where clicks go.
 */
package com.jalmetec.aday.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.aday.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimpleActionBarTest {

	@Test
	public void buildAppliesColourTitleButtonsAndClicks() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		final List<String> clicks = new ArrayList<String>();
		SimpleActionBar bar = new SimpleActionBar(activity)
				.setBackgroundColor(Color.BLUE)
				.setTitle("Projeler")
				.setBackButtonEnabled(false)
				.setRefreshButtonEnabled(true)
				.setRefreshButtonClick(v -> clicks.add("refresh"))
				.build();

		View custom = activity.getActionBar().getCustomView();
		TextView title = (TextView) custom.findViewById(R.id.ic_title);
		assertEquals(Color.BLUE, ((ColorDrawable) custom.findViewById(R.id.ic_action_background).getBackground()).getColor());
		assertEquals("Projeler", title.getText().toString());
		// With back disabled and refresh enabled, only refresh may be visible.
		assertEquals(View.GONE, custom.findViewById(R.id.ic_back).getVisibility());
		assertEquals(View.VISIBLE, custom.findViewById(R.id.ic_refresh).getVisibility());
		// performClick returns true only when a click listener is attached, so this also proves
		// the refresh listener is wired.
		assertTrue(custom.findViewById(R.id.ic_refresh).performClick());
		assertEquals("[refresh]", clicks.toString());

		// setTitleOnLive changes the title view already in place, which the title reference above
		// still points at.
		bar.setTitleOnLive("Haberler");
		assertEquals("Haberler", title.getText().toString());

		// With no enable setters called, a bar given only a back click shows back and hides
		// refresh.
		new SimpleActionBar(activity).setBackButtonClick(v -> clicks.add("back")).build();
		// build() installs a new custom view, so it is fetched again.
		custom = activity.getActionBar().getCustomView();
		assertEquals(View.VISIBLE, custom.findViewById(R.id.ic_back).getVisibility());
		assertEquals(View.GONE, custom.findViewById(R.id.ic_refresh).getVisibility());
		custom.findViewById(R.id.ic_back).performClick();
		// clicks collects the clicks of both bars, hence the combined list.
		assertEquals("[refresh, back]", clicks.toString());
	}
}
