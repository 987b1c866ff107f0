/*
 * Fastjson TypeReference subclass that captures JSONObject for parsing, keeping the given
 * validation activity in a final field.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

// 传入泛型类型为JSONObject
class JsonObjectTypeReference extends TypeReference<JSONObject>{
    final ValidationPlusFriendsAvtivity activity;

    JsonObjectTypeReference(ValidationPlusFriendsAvtivity a) {
        activity=a;
    }
}
