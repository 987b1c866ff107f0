/*
 * Shows previously saved company results before fresh data arrives. It parses the JSON cached
 * under "search_by_company", appends its entries to the fragment's companyList, attaches a new
 * CompanyAdapter and sets isLoaded. It then hands off to the network load through the fragment's
 * handler. It touches the RecyclerView, so it has to run on the main thread.
 */
package com.tornerio.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.bean.CompanyItem;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

class CachedCompanyLoader implements Runnable {
    final SearchByCompanyFragment fragment;

    CachedCompanyLoader(SearchByCompanyFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        String companyCache = this.fragment.preferences.getString("search_by_company", "");
        if(StringUtils.isNotEmpty(companyCache)) {
            try {
                CompanyItem companyItem = JSON.parseObject(companyCache, CompanyItem.class);
                if(companyItem != null && companyItem.isIsSuccess() && companyItem.getTypes() != null) {
                    this.fragment.companyList.addAll(companyItem.getTypes().getEnts());
                    this.fragment.adapter = this.fragment.new CompanyAdapter(this.fragment.getActivity(), R.layout.item_searchcompany_layout, this.fragment.companyList);
                    this.fragment.recyclerView.setAdapter(this.fragment.adapter);
                    // Tells CompanyListCallback that the list holds cached entries, which it
                    // clears before adding network results so no entry appears twice.
                    this.fragment.isLoaded = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Sent even when there is no cache or parsing throws, so the network refresh always
        // follows.
        this.fragment.handler.sendEmptyMessage(HandlerConstant.SEARCH_COMPANY_GOODS_CONTACTS_BY_INTERNET);
    }
}
