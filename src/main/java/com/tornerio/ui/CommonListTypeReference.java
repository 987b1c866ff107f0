/*
 * Captures the nested generic type CommonListBean<CommonTypeBean<CommonBaseBean>> for fastjson,
 * which reads the type argument from a subclass at runtime. The activity reference is only stored.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.TypeReference;
import com.tornerio.bean.CommonBaseBean;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;

class CommonListTypeReference extends TypeReference<CommonListBean<CommonTypeBean<CommonBaseBean>>> {
    final DetailRelaseActivity activity;

    CommonListTypeReference(DetailRelaseActivity activity) {
        this.activity = activity;
    }
}
