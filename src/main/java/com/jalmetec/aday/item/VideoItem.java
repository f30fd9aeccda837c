/*
 * A Gson-mapped row of the video list; SessionManagerTest also stores one through putObject and
 * reads its baslik back.
 */
package com.jalmetec.aday.item;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoItem implements Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName("url")
	public String url;

	@SerializedName("imageurl")
	public String imageurl;

	@SerializedName("baslik")
	public String baslik;
}
