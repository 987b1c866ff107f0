/*
 * Handles the port list response. Only a response with a non-empty data list is cached as the
 * PortData JSON, copied into the activity's portList and turned into port classes. Null, empty or
 * failed responses change nothing.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.PortResponse;
import com.tornerio.utils.ResultCallback;

import com.tornerio.utils.AssetJsonReader;

class PortDataCallback extends ResultCallback<PortResponse>{
    final LogisticsEnterActivity activity;
    PortDataCallback(LogisticsEnterActivity activity){this.activity = activity;}
    @Override
    public void onResult(PortResponse pResponse,String jsonString) {
        if(pResponse != null && pResponse.getTypes()!=null && pResponse.getTypes().getData()!=null
                && pResponse.getTypes().getData().size()>0){
            AssetJsonReader.saveJson(jsonString,"PortData");
            activity.portList = pResponse.getTypes().getData();
            activity.buildPortClasses();

        }
    }

    @Override
    public void onFailure() {

    }
}
