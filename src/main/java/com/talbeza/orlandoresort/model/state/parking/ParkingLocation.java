/*
 * Holds a saved parking spot as free-text strings that SerializedName maps to the JSON keys
 * garage, level, notes, row and section. Every field starts null until set. Level, notes, row and
 * section each have a getter and a setter, while the deprecated garage field can only be set.
 */
package com.talbeza.orlandoresort.model.state.parking;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

public class ParkingLocation extends GsonObject {

	//--------------------------------------------------
	// Member Variables
	//--------------------------------------------------

	@Deprecated
	@SerializedName("garage")
	private String garage;

	/**
	 * No check is made on these values, so empty strings and nulls are stored as given.
	 */
	@SerializedName("level")
	private String level;

	@SerializedName("notes")
	private String notes;

	@SerializedName("row")
	private String row;

	@SerializedName("section")
	private String section;

	//--------------------------------------------------
	// Getters & Setters
	//--------------------------------------------------

	public String getLevel() { return this.level; }

	public String getNotes() { return this.notes; }

	public String getRow() { return this.row; }

	public String getSection() { return this.section; }

	public void setGarage(String garage) { this.garage = garage; }

	public void setLevel(String level) { this.level = level; }

	public void setNotes(String notes) { this.notes = notes; }

	public void setRow(String row) { this.row = row; }

	public void setSection(String section) { this.section = section; }

}
