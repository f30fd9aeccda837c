/*
 * Gson maps the JSON keys id, name and description onto Id, Name and Detail.
 */
package com.jalmetec.aday.item;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfoItem implements Serializable {
	@SerializedName("id")
	public String Id;

	@SerializedName("name")
	public String Name;

	@SerializedName("description")
	public String Detail;
}
