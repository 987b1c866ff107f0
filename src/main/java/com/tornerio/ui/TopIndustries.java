/*
 * Turns the stored level-one categories into industry filter entries and appends them to a list
 * the caller passes in. Only each category's id, parsed as an int, and its name are copied.
 */
package com.tornerio.ui;

import com.tornerio.bean.CategoryBean;
import com.tornerio.bean.IndestryBean;
import com.galvanix.ichat.db.CategoryManager;

import java.util.List;

/**
 * The top-level industries of the stored categories (level "1", as IndustryLoadThread reads them
 * for the exhibitions), for the bulk-trade order screens: after their "所有" entry, their filter
 * popup offers these, and a row is drawn by the industry whose id is its datatype.
 */
final class TopIndustries {

    private TopIndustries() {
    }

    static void addTo(List<IndestryBean.TypesBean.DataListBean> list) {
        List<CategoryBean> categories = CategoryManager.getManager().queryCategoryByLevel("1");
        // With no stored categories the list is left as it was.
        if (categories == null) {
            return;
        }
        for (CategoryBean category : categories) {
            IndestryBean.TypesBean.DataListBean bean = new IndestryBean.TypesBean.DataListBean();
            // Integer.parseInt needs a decimal id; any other value throws NumberFormatException,
            // and only the beans added before it stay in the list.
            bean.setId(Integer.parseInt(category.getIndustryId()));
            bean.setIndustryName(category.getIndustryName());
            list.add(bean);
        }
    }
}
