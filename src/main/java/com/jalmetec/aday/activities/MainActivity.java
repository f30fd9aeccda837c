/*
 * Builds the request map in onCreate, so each new instance of the activity sends getModules again;
 * Retrofit delivers the answer later on the main thread, and only then is the menu fragment
 * created and added. The map pairs a fixed aday_id and api_key with an x_hash recomputed for every
 * call, and a tapped module is routed by its type string.
 */
package com.jalmetec.aday.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jalmetec.aday.EventInfo;
import com.jalmetec.aday.ServiceUtil;
import com.jalmetec.aday.fragments.MenuTableFragment;
import com.jalmetec.aday.service.CustomCallback;
import com.jalmetec.aday.service.MSService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The launcher. Asks the service for the modules and shows them in a MenuTableFragment.
 */
public class MainActivity extends FragmentActivity {

	/**
	 * Kept so the anonymous callbacks can pass the activity itself, since `this` inside them means
	 * the callback.
	 */
	private FragmentActivity context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("aday_id","2");
		map.put("api_key", "YOUR_API_KEY");
		map.put("x_hash", ServiceUtil.getInstance().getStandartServiceParameter());
		MSService.on().getModules(map, new CustomCallback<JsonElement>() {

			@Override
			public void success(JsonElement result, Response response) {
				// A failed request or a null result leaves the menu empty.
				if(result != null){
					// The TypeToken keeps the generic type ArrayList<EventInfo.Module> at runtime,
					// so Gson turns each element of the JSON array into one Module.
					ArrayList<EventInfo.Module> modules = new Gson().fromJson(result, new TypeToken<ArrayList<EventInfo.Module>>(){}.getType());
					MenuTableFragment menu = new MenuTableFragment(context, modules, new MenuTableFragment.CustomMenuItemClickListener() {
						@Override
						public void onItemClick(EventInfo.Module module) {
							// Only the video module has a screen.
							if ("video".equals(module.type)) {
								startActivity(new Intent(context, VideoActivityList.class));
							}
						}
					});
					// android.R.id.content is the activity's root container; the fragment is added
					// there because no layout was set.
					getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commit();
				}
			}

			@Override
			public void failure(RetrofitError error, JsonElement data) {

			}
		});
	}
}
