/*
 * Fastjson type token whose anonymous-style subclassing keeps the nested generic type
 * CommonListBean of CommonTypeBean of ZhaoMeiCommonBean available at runtime, so parsing yields
 * typed elements.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.TypeReference;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.ZhaoMeiCommonBean;

class CaigouTypeReference extends TypeReference<CommonListBean<CommonTypeBean<ZhaoMeiCommonBean>>> {
    final CaigouListActivity activity;

    CaigouTypeReference(CaigouListActivity activity) {
        this.activity = activity;
    }
}
