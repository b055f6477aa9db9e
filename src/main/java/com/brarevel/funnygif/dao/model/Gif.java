/*
 * Read-only GIF record with no setters; DaoHelperTest reads its id and hits to check paging and
 * hit counting.
 */
package com.brarevel.funnygif.dao.model;

/**
 * One GIF of the list.
 */
public class Gif {

	private String id;

	private String title;

	private String url;

	private int hits;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public int getHits() {
		return hits;
	}
}
