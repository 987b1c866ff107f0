/*
 * A plain holder with no logic: the sizes and cell width stay 0 and both file names stay null
 * until the caller sets them.
 */
package com.galvanix.ichat.bean;

import java.io.Serializable;

/**
 * An image picked for an article or the company album: file names of the image and its
 * thumbnail, their sizes (ow/oh original, tw/th thumbnail) and the width of the grid cell that
 * shows it.
 */
public class SNSImage implements Serializable {

	private static final long serialVersionUID = 1L;

	public String image;

	public String thumbnail;

	public int ow;

	public int oh;

	public int tw;

	public int th;

	public int view_width;
}
