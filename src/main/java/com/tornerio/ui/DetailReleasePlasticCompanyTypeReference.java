/*
 * Fastjson TypeReference subclass that names CompanyReleaseBean as the parse target; the activity
 * field is only stored.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.TypeReference;
import com.tornerio.bean.CompanyReleaseBean;

class DetailReleasePlasticCompanyTypeReference extends TypeReference<CompanyReleaseBean> {
    final DetailRelaseActivity activity;

    DetailReleasePlasticCompanyTypeReference(DetailRelaseActivity activity) {
        this.activity = activity;
    }
}
