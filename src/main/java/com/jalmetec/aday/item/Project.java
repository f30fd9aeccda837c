/*
 * A Gson-mapped row; AdaptersTest shows CustomListAdapter writing its baslik into each row's txt
 * view.
 */
package com.jalmetec.aday.item;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Project implements Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName("imageurl")
	public String imageurl;

	@SerializedName("baslik")
	public String baslik;
}
