/*
 * A fastjson TypeReference fixed to CompanyReleaseBean, carrying that target type for parsing; the
 * activity is only stored.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.TypeReference;
import com.tornerio.bean.CompanyReleaseBean;

class DetailReleaseCompanyType extends TypeReference<CompanyReleaseBean> {
    
    final DetailRelaseActivity activity;
    
        DetailReleaseCompanyType(DetailRelaseActivity activity) {
        this.activity = activity;
    }
}
