/*
 * Tests the video list and player activities against the local server: the listed rows and the
 * path from a tap to playback, the loading dialog after success, after failure and after an early
 * destroy, and the player's orientation handling. Network answers arrive on the paused main
 * looper, so each asynchronous step waits through StandIn.await.
 */
package com.jalmetec.aday.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.jalmetec.aday.R;
import com.jalmetec.aday.StandIn;
import com.jalmetec.aday.service.MSService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class VideoActivitiesTest {

	@Before
	public void startStandIn() throws Exception {
		// start() caches its URL, so only the first test in the JVM launches the server.
		StandIn.start();
	}

	@Test
	public void listsTheCandidatesVideosAndPlaysTheTappedOne() throws Exception {
		VideoActivityList list = Robolectric.setupActivity(VideoActivityList.class);
		final ListView listView = (ListView) list.findViewById(R.id.listview);
		// The adapter is set only once a successful answer has been handled, as the refused test
		// shows, so its presence marks the end of loading.
		StandIn.await(() -> listView.getAdapter() != null);

		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Videolar", ((TextView) list.getActionBar().getCustomView().findViewById(R.id.ic_title)).getText().toString());
		assertEquals(2, listView.getAdapter().getCount());
		// Position 1 is the second getVideos row, and the row's txt view shows its baslik.
		View row = listView.getAdapter().getView(1, null, listView);
		assertEquals("Miting konusmasi", ((TextView) row.findViewById(R.id.txt)).getText().toString());

		shadowOf(listView).performItemClick(1);
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
		// The server writes its own base URL into each row, so only the suffix of the URL is
		// fixed.
		String url = intent.getStringExtra("videoUrl");
		assertTrue(url.endsWith("/videos/miting.mp4"));

		// Robolectric records started activities without launching them, so the captured intent is
		// launched here by hand.
		VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
		ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.player));
		View spinner = player.findViewById(R.id.spinner);
		assertEquals(url, video.getVideoPath());
		assertEquals(View.VISIBLE, spinner.getVisibility());
		// Firing the registered OnPreparedListener directly acts as the end of media preparation;
		// the activity must then hide the spinner and start playback.
		video.getOnPreparedListener().onPrepared(null);
		assertEquals(View.GONE, spinner.getVisibility());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

		player.getActionBar().getCustomView().findViewById(R.id.ic_back).performClick();
		assertTrue(player.isFinishing());
	}

	@Test
	public void aRefusedRequestDismissesTheDialogAndListsNothing() throws Exception {
		String url = StandIn.start();
		// Clearing the cached MSService instance through reflection keeps the next request from
		// reusing the client built for the old URL.
		Field service = MSService.class.getDeclaredField("_instanceOfService");
		service.setAccessible(true);
		service.set(null, null);
		// Replacing MobileService in the path sends requests outside the server's
		// /aday_tanitim/MobileService prefix, so they get an error answer.
		System.setProperty("aday.service.url", url.replace("MobileService", "Missing"));
		try {
			VideoActivityList list = Robolectric.setupActivity(VideoActivityList.class);
			final Dialog dialog = ShadowDialog.getLatestDialog();
			StandIn.await(() -> !dialog.isShowing());
			assertFalse(dialog.isShowing());
			assertEquals(null, ((ListView) list.findViewById(R.id.listview)).getAdapter());
		} finally {
			// Restores the URL and clears the instance again, so later tests in this JVM reach the
			// working server.
			System.setProperty("aday.service.url", url);
			service.set(null, null);
		}
	}

	@Test
	public void leavingWhileLoadingDismissesTheDialog() {
		// create() alone leaves the request unanswered, so the dialog is still showing when
		// destroy() runs.
		ActivityController<VideoActivityList> controller = Robolectric.buildActivity(VideoActivityList.class).create();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		controller.destroy();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void goesFullScreenInLandscapeOnly() {
		ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class,
				new Intent().putExtra("videoUrl", "http://127.0.0.1/v.mp4")).setup();
		VideoPlayerActivity player = controller.get();

		// +land changes only the orientation qualifier; configurationChange then delivers the new
		// configuration to the activity.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		// assertSame shows that the activity handles the change itself instead of being recreated.
		assertSame(player, controller.get());
		assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		RuntimeEnvironment.setQualifiers("+port");
		controller.configurationChange();
		assertSame(player, controller.get());
		// Back in portrait, the FLAG_FULLSCREEN bit must be cleared again.
		assertEquals(0, player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
