/*
 * Mutable holder for one directory category, a name, a description and an int image number, set
 * and read only through getters and setters; until set they are null, null and 0.
 */
package com.lanmelio.dhar.directory;

public class CategoryDetails {
	private String name;
	private String categoryDescription;
	private int imageNumber;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCategoryDescription() {
		return categoryDescription;
	}

	public void setCategoryDescription(String categoryDescription) {
		this.categoryDescription = categoryDescription;
	}

	public int getImageNumber() {
		return imageNumber;
	}

	public void setImageNumber(int imageNumber) {
		this.imageNumber = imageNumber;
	}
}
