/*
 * Captures CommonListBean<CommonTypeBean<CommonBaseBean>> as a fastjson TypeReference, so a JSON
 * reply can be parsed into that nested generic type.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.TypeReference;
import com.tornerio.bean.CommonBaseBean;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;

class DetailRelaseTypeReference extends TypeReference<CommonListBean<CommonTypeBean<CommonBaseBean>>> {
  final DetailRelaseActivity activity;

  DetailRelaseTypeReference(DetailRelaseActivity activity) {
    this.activity = activity;
  }
}
