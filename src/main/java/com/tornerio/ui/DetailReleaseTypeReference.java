/*
 * Keeps the nested generic type CommonListBean<CommonTypeBean<CommonBaseBean>> available at
 * runtime, so fastjson can parse replies for DetailRelaseActivity.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.TypeReference;
import com.tornerio.bean.CommonBaseBean;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;

class DetailReleaseTypeReference extends TypeReference<CommonListBean<CommonTypeBean<CommonBaseBean>>> {

    final DetailRelaseActivity activity;

    DetailReleaseTypeReference(DetailRelaseActivity activity) {
        this.activity = activity;
    }
}
