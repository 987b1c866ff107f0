/*
 * Subclasses fastjson's TypeReference so JSONObject is kept as its type argument, and holds the
 * personal-information activity.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

class PersonalInfoTypeReference extends TypeReference<JSONObject> {
    final PersonanInformationActivity activity;

    PersonalInfoTypeReference(PersonanInformationActivity activity) {
        this.activity = activity;
    }
}
