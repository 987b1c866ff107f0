/*
 * Subclassing TypeReference captures JSONObject as the generic target for fastjson parsing, and
 * the activity is kept in a field.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

/**
 * JSON type token used by PersonCommonfriendsActivity.
 */
class CommonFriendsJsonType extends TypeReference<JSONObject> {
    final PersonCommonfriendsActivity activity;

    CommonFriendsJsonType(PersonCommonfriendsActivity activity) {
        this.activity = activity;
    }
}
