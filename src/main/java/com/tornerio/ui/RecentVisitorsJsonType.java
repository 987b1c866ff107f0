/*
 * A fastjson TypeReference for a JSONObject, giving the parse target type; the activity is only
 * stored.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

class RecentVisitorsJsonType extends TypeReference<JSONObject> {
    
    final RecentVisitorsActivity activity;
    
        RecentVisitorsJsonType(RecentVisitorsActivity activity) {
        this.activity = activity;
    }
}
