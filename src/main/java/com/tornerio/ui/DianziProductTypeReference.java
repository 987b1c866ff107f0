/*
 * Captures the nested generic type CommonListBean<CommonTypeBean<DianZiProductBean>> so fastjson
 * can parse a reply into it despite type erasure.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.TypeReference;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.DianZiProductBean;

class DianziProductTypeReference extends TypeReference<CommonListBean<CommonTypeBean<DianZiProductBean>>> {
    final DianziProductActivity activity;

    DianziProductTypeReference(DianziProductActivity dianziProductActivity) {
        this.activity = dianziProductActivity;
    }
}
