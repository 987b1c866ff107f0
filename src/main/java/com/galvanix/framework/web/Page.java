/*
 * Mutable holder of page number and page size; size is a public field while currentPage goes
 * through accessors, and neither is range checked.
 */
package com.galvanix.framework.web;

/**
 * 分页组件: the page of a list that a request asks for. SuperAction builds it from the
 * currentPage and pageSize request parameters; pages are numbered from 1.
 */
public class Page {

	/**
	 * Rows per page; kept when the request has no pageSize parameter.
	 */
	public int size = 10;

	/**
	 * The page asked for, numbered from 1.
	 */
	private int currentPage = 1;

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
}
