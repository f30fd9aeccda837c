/*
 * Passed whole as the Serializable "detail" extra to DetailFragment, which shows baslik as the
 * title and detay as the body.
 */
package com.jalmetec.aday.item;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProjectDetailItem implements Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName("baslik")
	public String baslik;

	@SerializedName("detay")
	public String detay;
}
