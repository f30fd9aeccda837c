/*
 * Binds NotificationItem entries to rows of the basic_list_project layout, showing each image and
 * a bold red title. The title is suffixed by the item's type. A row's id is its position, and rows
 * are reused through convertView.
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
import com.jalmetec.aday.item.NotificationItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CustomNewsAdapter extends BaseAdapter {

	private final ImageLoader imageLoader = ImageLoader.getInstance();
	private Activity activity;
	private LayoutInflater inflater;
	private List<NotificationItem> showCases;

	public CustomNewsAdapter(Activity activity, List<NotificationItem> showCases) {
		this.activity = activity;
		this.showCases = showCases;
	}

	@Override
	public int getCount() {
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




		NotificationItem item = showCases.get(position);

		final String photoURL = item.imageurl;

		// The inflater is created lazily on first use and then reused for every later row.
		if (inflater == null)
			inflater = (LayoutInflater) activity
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A recycled view keeps its layout, while the image and title are rebound for the current
		// position.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.basic_list_project, null);


		ImageView thumbNail = (ImageView) convertView.findViewById(R.id.imgView);
		imageLoader.displayImage(photoURL, thumbNail);

		TextView title = (TextView) convertView.findViewById(R.id.txt);
		// Only tur equal to "D" gets " - Haber". Any other value, for example "X", gives "Title -
		// Duyuru", and a null tur throws a NullPointerException here.
		if(item.tur.equals("D")){
			title.setText(item.baslik + " - Haber");
		}
		else {
			title.setText(item.baslik + " - Duyuru");
		}
		title.setTypeface(null,Typeface.BOLD);
		title.setTextColor(Color.parseColor("#D90404"));

		return convertView;
	}

}
