/*
 * fastjson TypeReference fixed to CompanyReleaseBean that also holds the DetailRelaseActivity
 * passed in.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.TypeReference;
import com.tornerio.bean.CompanyReleaseBean;

class CompanyReleaseTypeReference extends TypeReference<CompanyReleaseBean> {

    final DetailRelaseActivity activity;

    CompanyReleaseTypeReference(DetailRelaseActivity activity) {
        super();
        this.activity = activity;
    }

}
