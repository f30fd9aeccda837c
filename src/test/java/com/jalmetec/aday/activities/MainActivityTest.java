/*
 * Runs MainActivity against the local server, whose getModules answer for aday_id 2 holds four
 * modules, and checks the menu table built from them, the routing of taps and the rebuilding of
 * the fragment's view after a detach and attach.
 */
package com.jalmetec.aday.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.jalmetec.aday.Controller;
import com.jalmetec.aday.R;
import com.jalmetec.aday.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static MainActivity showMenu() throws Exception {
		StandIn.start();
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Waits for the table to exist and to have rows, because the fragment is added only after
		// the asynchronous answer has been handled.
		StandIn.await(() -> main.findViewById(R.id.menuTable) != null
				&& ((ViewGroup) main.findViewById(R.id.menuTable)).getChildCount() > 0);
		return main;
	}

	@Test
	public void showsTheModulesAndOpensTheVideos() throws Exception {
		MainActivity main = showMenu();

		TableLayout table = (TableLayout) main.findViewById(R.id.menuTable);
		// Four modules are laid out in rows of 3, 1 and 0 items, so the table ends with an empty
		// third row.
		assertEquals(3, table.getChildCount());
		ViewGroup first = (ViewGroup) table.getChildAt(0);
		assertEquals(3, first.getChildCount());
		assertEquals(1, ((ViewGroup) table.getChildAt(1)).getChildCount());
		assertEquals(0, ((ViewGroup) table.getChildAt(2)).getChildCount());
		TextView video = (TextView) first.getChildAt(0).findViewById(R.id.title);
		assertEquals("Videolar", video.getText().toString());
		assertEquals(Controller.menuTextColor, video.getCurrentTextColor());
		TextView last = (TextView) ((ViewGroup) table.getChildAt(1)).getChildAt(0).findViewById(R.id.title);
		assertEquals("Etkinlikler", last.getText().toString());

		((View) last.getParent()).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
		((View) video.getParent()).performClick();
		assertEquals(VideoActivityList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aRecreatedMenuViewIsBuiltAgain() throws Exception {
		MainActivity main = showMenu();

		FragmentManager manager = main.getSupportFragmentManager();
		Fragment menu = manager.findFragmentById(android.R.id.content);
		// Detach tears down the fragment's view and attach runs onCreateView again;
		// executePendingTransactions makes each step happen at once instead of later on the
		// looper.
		manager.beginTransaction().detach(menu).commit();
		manager.executePendingTransactions();
		manager.beginTransaction().attach(menu).commit();
		manager.executePendingTransactions();
		StandIn.await(() -> ((ViewGroup) main.findViewById(R.id.menuTable)).getChildCount() > 0);
		assertEquals(3, ((ViewGroup) main.findViewById(R.id.menuTable)).getChildCount());
	}
}
