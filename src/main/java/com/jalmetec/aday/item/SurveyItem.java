/*
 * Describes one survey read by Gson: its id, name, note and description, a result status, and the
 * list of answer choices.
 */
package com.jalmetec.aday.item;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SurveyItem implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("id")
	public String Id;

	@SerializedName("name")
	public String Name;

	@SerializedName("note")
	public String Note;

	@SerializedName("description")
	public String Detail;
	
	@SerializedName("result_status")
	public int Result_Status;

	/**
	 * The JSON key is capitalised, unlike the others, and the element type is the nested Choice
	 * below rather than the package-level one.
	 */
	@SerializedName("Choices")
	public ArrayList<Choice> Choices;
	
	/**
	 * Each choice has a label, an id and a whole-number percentage.
	 */
	public class Choice implements Serializable {
		@SerializedName("name")
		public String Name;

		@SerializedName("choice_id")
		public String Id;
		
		@SerializedName("percentage")
		public int Percentage;
	}

}
