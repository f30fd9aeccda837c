/*
 * Starts DetailFragment with a hand-built ProjectDetailItem and checks that baslik reaches the
 * custom action bar's ic_title and detay reaches the only child of the content frame.
 */
package com.jalmetec.aday.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.aday.R;
import com.jalmetec.aday.item.ProjectDetailItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailFragmentTest {

	@Test
	public void showsTheDetailItIsHanded() {
		ProjectDetailItem detail = new ProjectDetailItem();
		detail.baslik = "Halk bulusmasi";
		detail.detay = "Cumartesi 14:00";
		Intent intent = new Intent().putExtra("detail", detail);

		DetailFragment activity = Robolectric.buildActivity(DetailFragment.class, intent).setup().get();
		TextView title = (TextView) activity.getActionBar().getCustomView().findViewById(R.id.ic_title);
		assertEquals("Halk bulusmasi", title.getText().toString());
		// Because the activity has no layout of its own, setContentView makes the TextView child 0
		// of android.R.id.content.
		TextView text = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Cumartesi 14:00", text.getText().toString());
	}
}
