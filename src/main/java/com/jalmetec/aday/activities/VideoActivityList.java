/*
 * Fetches a list of videos from the remote service and shows them in a list, where tapping a row
 * opens VideoPlayerActivity for that video. onCreate sets up the layout and bars, then calls
 * getVideos. getVideos shows a progress dialog, builds the request parameter map and makes an
 * asynchronous call whose success callback parses the JSON array with Gson and binds the items to
 * a VideoListAdapter. pDialog is shared by both request methods, onDestroy and hidePDialog.
 * getEventDetail follows the same pattern for a single object and starts DetailFragment with the
 * parsed item.
 */
package com.jalmetec.aday.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jalmetec.aday.R;
import com.jalmetec.aday.ServiceUtil;
import com.jalmetec.aday.adapter.VideoListAdapter;
import com.jalmetec.aday.item.ProjectDetailItem;
import com.jalmetec.aday.item.VideoItem;
import com.jalmetec.aday.service.CustomCallback;
import com.jalmetec.aday.service.MSService;
import com.jalmetec.aday.tools.SimpleActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class VideoActivityList extends Activity {

	/**
	 * Holds this so the anonymous callbacks and listeners below can pass the activity without
	 * writing VideoActivityList.this.
	 */
	private Activity context = this;
	private ProgressDialog pDialog;
	private ArrayList<VideoItem> videos;
	private ListView videoListView;
	private VideoListAdapter adapter;
	private DrawerLayout mDrawerLayout;
	private Map<String,Object> map;
	



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Android requires window features to be requested before setContentView, so this call has
		// to stay above it.
		super.requestWindowFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.main_list);
		
		ActionBar bar = getActionBar();
		bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#A00000")));
		videoListView = (ListView)findViewById(R.id.listview);

		// The back button is wired to onBackPressed, so it behaves like the system back key.
		SimpleActionBar actionBar = new SimpleActionBar(context);
		actionBar.setBackgroundColor(Color.parseColor("#D90404"))
		.setTitle("Videolar")
		.setBackButtonEnabled(true)
		.setBackButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		}).build();

		// The request starts only after videoListView has been looked up, because the success
		// callback sets the adapter on it.
		getVideos();
	}

	private void getVideos() {
		// Each request creates its own dialog, which stays on screen until success or failure
		// calls hidePDialog.
		this.pDialog = new ProgressDialog(this.context);
		pDialog.setMessage("Bekliyor...");
		pDialog.show();
		// The map is rebuilt for every request, so a key added by one request, such as "id" in
		// getEventDetail, is not sent by the next.
		map = new HashMap<String,Object>();
        map.put("aday_id","2");
        map.put("api_key", "YOUR_API_KEY");
        map.put("x_hash", ServiceUtil.getInstance().getStandartServiceParameter());
		MSService.on().getVideos(map,new CustomCallback<JsonElement>() {

			@Override
			public void success(JsonElement result, Response response) {
				hidePDialog();
				if(result != null){
					// getAsJsonArray throws if the response body is not a JSON array, so this path
					// expects a list.
					String json=result.getAsJsonArray().toString();
					Gson gson = new Gson();
					// The anonymous TypeToken subclass keeps the generic type
					// ArrayList<VideoItem>, so Gson builds VideoItem objects instead of generic
					// maps.
					ArrayList<VideoItem> v=gson.fromJson(json, new TypeToken<ArrayList<VideoItem>>(){}.getType());
					showVideos(v);
				}
			}

			// mod is final so the click listener can read it, and it is the same list the adapter
			// shows, so row n opens mod.get(n).
			private void showVideos(final ArrayList<VideoItem> mod) {
				hidePDialog();
				adapter = new VideoListAdapter(context, mod);
				videoListView.setAdapter(adapter);
				videoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					


					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						VideoItem videoItem = mod.get(position);
						Intent intent = new Intent(context,VideoPlayerActivity.class);
						// The key "videoUrl" must match the key VideoPlayerActivity reads in
						// onCreate.
						intent.putExtra("videoUrl", videoItem.url);
						startActivity(intent);
					}
					
				});

			}


			@Override
			public void failure(RetrofitError error, JsonElement data) {
				// On failure only the dialog is dismissed, so the list stays empty and no error is
				// shown.
				hidePDialog();

			}
		});
	}
	
	private void getEventDetail(String id) {
		this.pDialog = new ProgressDialog(this.context);
		pDialog.setMessage("Bekliyor...");
		pDialog.show();
		map = new HashMap<String,Object>();
        map.put("aday_id","2");
        map.put("api_key", "YOUR_API_KEY");
        map.put("x_hash", ServiceUtil.getInstance().getStandartServiceParameter());
        // Adds the event id on top of the same three base parameters that getVideos sends.
        map.put("id", id);
		MSService.on().getEventDetails(map,new CustomCallback<JsonElement>() {

			@Override
			public void success(JsonElement result, Response response) {
				hidePDialog();
				if(result != null){
					String json=result.getAsJsonObject().toString();
					Gson gson = new Gson();
					// The parsed item goes into an Intent extra, so ProjectDetailItem must be
					// Serializable or Parcelable for this putExtra call to compile.
					ProjectDetailItem v=gson.fromJson(json, new TypeToken<ProjectDetailItem>(){}.getType());
					Intent myIntent = new Intent(context, DetailFragment.class);
					myIntent.putExtra("detail", v);
                    startActivity(myIntent);
				}
			}


			@Override
			public void failure(RetrofitError error, JsonElement data) {
				hidePDialog();

			}
		});
	}


	@Override
    public void onResume() {
        super.onResume();     
    }

	@Override
	public void onDestroy()
	{
		// Dismissing first keeps a dialog from staying attached to a window that is being
		// destroyed while a request is still pending.
		hidePDialog();
		super.onDestroy();
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
	}
	
	/**
	 * The null check makes repeat calls do nothing. success calls this once, and then showVideos
	 * calls it again.
	 */
	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}

}
