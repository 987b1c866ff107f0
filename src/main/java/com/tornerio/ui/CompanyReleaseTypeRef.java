package com.tornerio.ui;

import com.alibaba.fastjson.TypeReference;
import com.tornerio.bean.CompanyReleaseBean;

/**
 * Captures the generic type CompanyReleaseBean as a fastjson TypeReference so a JSON parse can
 * produce that bean type.
 */
class CompanyReleaseTypeRef extends TypeReference<CompanyReleaseBean>
{
    final DetailRelaseActivity activity;

    CompanyReleaseTypeRef(DetailRelaseActivity detailrelaseactivity)
    {
        activity = detailrelaseactivity;
    }
}
