/*
 * A fastjson TypeReference fixed to JSONObject. Its constructor only stores the search activity,
 * and the parse type comes from TypeReference itself.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

/**
 * Type token for parsing a JSONObject, holding a reference to the search activity.
 */
class BusinessContactJsonObjectTypeReference extends TypeReference<JSONObject> {

    final SearchBusinessContactActivity activity;

    BusinessContactJsonObjectTypeReference(SearchBusinessContactActivity activity) {
        this.activity = activity;
    }
}
