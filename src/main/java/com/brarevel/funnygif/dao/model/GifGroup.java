package com.brarevel.funnygif.dao.model;

import java.util.List;

/**
 * One page of the GIF list as the server sends it.
 */
public class GifGroup {

	private int page;

	private List<Gif> gifs;

	public int getPage() {
		return page;
	}

	public List<Gif> getGifs() {
		return gifs;
	}
}
