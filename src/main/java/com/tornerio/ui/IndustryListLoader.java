/*
 * On a worker thread, reads the level "1" categories from CategoryManager into a new
 * activity.categories list and puts a "全部" entry with an empty id at index 0, ahead of every
 * loaded category.
 */
package com.tornerio.ui;

import com.tornerio.bean.CategoryBean;
import com.galvanix.ichat.db.CategoryManager;

import java.util.ArrayList;
import java.util.List;

class IndustryListLoader extends Thread {
	final SearchAllTypeContantsActivity activity;

	IndustryListLoader(SearchAllTypeContantsActivity searchActivity) {
		activity = searchActivity;
	}

	@Override
	public void run() {
		super.run();
		List<CategoryBean> bean = CategoryManager.getManager().queryCategoryByLevel("1");
		activity.categories = new ArrayList<>();
		activity.categories.addAll(bean);
		CategoryBean all = new CategoryBean();
		all.setIndustryName("全部");
		all.setIndustryId("");
		activity.categories.add(0, all);
	}
}
