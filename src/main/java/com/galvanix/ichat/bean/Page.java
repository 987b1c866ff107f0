/*
 * A plain holder whose defaults describe the first page of ten rows. Example: with count 25 and
 * size 10, the rows fill three pages.
 */
package com.galvanix.ichat.bean;

import java.io.Serializable;

/**
 * 分页信息: the paging part of an IM server API answer, handed to HttpAPIResponser.onSuccess
 * (null when the answer has none).
 */
public class Page implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Page number, from 1. */
	public int currentPage = 1;

	/** Rows per page. */
	public int size = 10;

	/** Number of rows over all pages. */
	public int count;
}
