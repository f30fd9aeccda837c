/*
 * Tests the two list adapters on their own: rows are built under a bare Activity with a plain
 * FrameLayout as parent, with no network, and the items are filled in by hand.
 */
package com.jalmetec.aday.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalmetec.aday.R;
import com.jalmetec.aday.item.NotificationItem;
import com.jalmetec.aday.item.Project;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

	private final Activity activity = Robolectric.setupActivity(Activity.class);
	/**
	 * This FrameLayout serves only as the parent argument that getView receives.
	 */
	private final FrameLayout parent = new FrameLayout(activity);

	@Test
	public void projectRowsShowBoldRedTitlesAndReuseTheirView() {
		Project first = new Project();
		first.baslik = "Okul";
		Project second = new Project();
		second.baslik = "Park";
		CustomListAdapter adapter = new CustomListAdapter(activity, Arrays.asList(first, second));

		View row = adapter.getView(0, null, parent);
		TextView title = (TextView) row.findViewById(R.id.txt);
		assertEquals("Okul", title.getText().toString());
		assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
		// Bold style and the #D90404 colour must be applied to every title the adapter fills.
		assertEquals(Color.parseColor("#D90404"), title.getCurrentTextColor());

		// Passing the first row as convertView must give back the same view, refilled in place, so
		// the title reference held above now shows the second item.
		assertSame(row, adapter.getView(1, row, parent));
		assertEquals("Park", title.getText().toString());
	}

	@Test
	public void newsRowsTellNewsFromNotices() {
		NotificationItem news = new NotificationItem();
		news.baslik = "Acilis";
		// A tur of "D" must append " - Haber" to the title and "H" must append " - Duyuru", as the
		// two assertions below check.
		news.tur = "D";
		NotificationItem notice = new NotificationItem();
		notice.baslik = "Toplanti";
		notice.tur = "H";
		CustomNewsAdapter adapter = new CustomNewsAdapter(activity, Arrays.asList(news, notice));

		assertEquals("Acilis - Haber", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.txt)).getText().toString());
		assertEquals("Toplanti - Duyuru", ((TextView) adapter.getView(1, null, parent).findViewById(R.id.txt)).getText().toString());
	}
}
