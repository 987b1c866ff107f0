package com.tornerio.ui;

import com.tornerio.bean.response.PortResponse;
import com.tornerio.utils.ResultCallback;

import app.common.storage.AssetJsonReader;

class PortDataCallback extends ResultCallback<PortResponse>{
    final LogisticsEnterActivity activity;
    PortDataCallback(LogisticsEnterActivity activity){this.activity = activity;}
    @Override
    public void onSuccess(PortResponse pResponse,String jsonString) {
        if(pResponse != null && pResponse.getTypes()!=null && pResponse.getTypes().getData()!=null
                && pResponse.getTypes().getData().size()>0){
            AssetJsonReader.saveJson(jsonString,"PortData");
            activity.portData  = pResponse.getTypes().getData();
            activity.buildPortClasses();

        }
    }

    @Override
    public void onFailure() {

    }
}
