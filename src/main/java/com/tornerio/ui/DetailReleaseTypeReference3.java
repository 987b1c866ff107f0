package com.tornerio.ui;

import com.alibaba.fastjson.TypeReference;
import com.tornerio.bean.CompanyReleaseBean;

class DetailReleaseTypeReference3 extends TypeReference<CompanyReleaseBean> {
    final DetailRelaseActivity activity;

    DetailReleaseTypeReference3(DetailRelaseActivity activity) {
        this.activity = activity;
    }
}
