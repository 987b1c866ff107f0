/*
 * Fastjson type token that keeps the full nested generic type
 * CommonListBean<CommonTypeBean<DianZiClassBean>> available at runtime, so JSON can be parsed into
 * that shape despite erasure; it also holds the product activity that created it.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.TypeReference;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.DianZiClassBean;

class DianziClassTypeReference extends TypeReference<CommonListBean<CommonTypeBean<DianZiClassBean>>> {

     final DianziProductActivity activity;

    DianziClassTypeReference(DianziProductActivity dianziProductActivity) {
        this.activity = dianziProductActivity;
    }

}
