/*
 * Subclasses fastjson's TypeReference so the full generic type
 * CommonListBean<CommonTypeBean<CommonBaseBean>> is kept at runtime and a reply can be parsed into
 * it; the activity is only stored.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.TypeReference;
import com.tornerio.bean.CommonBaseBean;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;

class DetailReleaseCoalBaseDataTypeReference extends TypeReference<CommonListBean<CommonTypeBean<CommonBaseBean>>> {
    final DetailRelaseActivity activity;

    DetailReleaseCoalBaseDataTypeReference(DetailRelaseActivity activity) {
        this.activity = activity;
    }
}
