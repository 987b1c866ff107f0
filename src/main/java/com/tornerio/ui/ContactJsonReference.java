/*
 * A fastjson TypeReference fixed to JSONObject, constructed with its owning ContactActivity.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

class ContactJsonReference extends TypeReference<JSONObject> {
    final ContactActivity activity;

    ContactJsonReference(ContactActivity activity) {
        this.activity = activity;
    }
}
