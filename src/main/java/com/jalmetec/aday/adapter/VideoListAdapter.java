/*
 * Binds VideoItem entries to rows of the basic_list_project layout, showing each thumbnail and its
 * title in bold red. VideoActivityList builds it with the same list its click listener reads, so a
 * row's position indexes both. Rows are reused through convertView.
 */
package com.jalmetec.aday.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.aday.R;
import com.jalmetec.aday.item.VideoItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class VideoListAdapter extends BaseAdapter {

	private final ImageLoader imageLoader = ImageLoader.getInstance();
	private Activity activity;
	private LayoutInflater inflater;
	private List<VideoItem> showCases;

	public VideoListAdapter(Activity activity, List<VideoItem> showCases) {
		this.activity = activity;
		this.showCases = showCases;
	}



	@Override
	public int getCount() {
		// The list is kept by reference and never copied, so changes to it show only after the
		// list view refreshes.
		return showCases.size();
	}

	@Override
	public Object getItem(int location) {
		return showCases.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {



		VideoItem item = showCases.get(position);

		final String photoURL = item.imageurl;

		// The inflater is fetched once on the first getView call and cached.
		if (inflater == null)
			inflater = (LayoutInflater) activity
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A reused row is not inflated again, but every field is reset below for the current item.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.basic_list_project, null);


		ImageView thumbNail = (ImageView) convertView.findViewById(R.id.imgView);
		imageLoader.displayImage(photoURL, thumbNail);

		TextView title = (TextView) convertView.findViewById(R.id.txt);
		title.setText(item.baslik);
		title.setTypeface(null,Typeface.BOLD);
		title.setTextColor(Color.parseColor("#D90404"));

		return convertView;
	}

}
