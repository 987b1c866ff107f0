/*
 * Subclassing TypeReference keeps the nested generic type
 * CommonListBean<CommonTypeBean<ZhaoMeiCommonBean>> available at runtime, so CaigouListActivity's
 * JSON can be parsed into it.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.TypeReference;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.ZhaoMeiCommonBean;

class CaigouListTypeReference extends TypeReference<CommonListBean<CommonTypeBean<ZhaoMeiCommonBean>>> {

    private final CaigouListActivity activity;

    CaigouListTypeReference(CaigouListActivity activity) {
        super();
        this.activity = activity;
    }
}
