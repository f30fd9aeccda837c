/*
 * Holds Module, the type Gson fills from each getModules element; MainActivity builds its menu
 * from these and picks a screen by type.
 */
package com.jalmetec.aday;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventInfo {

	public static class Module implements Serializable {
		private static final long serialVersionUID = 1L;

		@SerializedName("name")
		public String name;

		@SerializedName("icon_url")
		public String icon_url;

		@SerializedName("type")
		public String type;
	}
}
