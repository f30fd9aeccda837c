/*
 * Carries a code and message read from JSON, plus a statusCode that defaults to zero.
 */
package com.jalmetec.aday.item;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResultMessage implements Serializable{
	private static final long serialVersionUID = 1L;

	@SerializedName("code")
	public String Code;

	@SerializedName("message")
	public String Message;
	
	/**
	 * No SerializedName here, so Gson matches this field by its own name.
	 */
	public int statusCode = 0;
}
