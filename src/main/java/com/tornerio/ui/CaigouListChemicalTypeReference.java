/*
 * Gives fastjson the complete nested type of a paged purchase response, so each list element is
 * parsed as a ZhaoMeiCommonBean for the purchase list screen.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.TypeReference;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.ZhaoMeiCommonBean;

/**
 * Carries the full generic type so fastjson can parse nested list beans, which a plain Class
 * cannot express.
 */
class CaigouListChemicalTypeReference extends TypeReference<CommonListBean<CommonTypeBean<ZhaoMeiCommonBean>>> {
    final CaigouListActivity activity;

    CaigouListChemicalTypeReference(CaigouListActivity caigouListActivity) {
        this.activity = caigouListActivity;
    }
}
