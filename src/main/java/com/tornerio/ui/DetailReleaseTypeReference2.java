package com.tornerio.ui;

import com.alibaba.fastjson.TypeReference;
import com.tornerio.bean.CommonBaseBean;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;

class DetailReleaseTypeReference2 extends TypeReference<CommonListBean<CommonTypeBean<CommonBaseBean>>> {
    final DetailRelaseActivity activity;

    DetailReleaseTypeReference2(DetailRelaseActivity activity) {
        this.activity = activity;
    }
}
