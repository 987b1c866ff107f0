/*
 * Receives port data for FindShipFilterActivity. Only a response with a non-empty data list is
 * used. Its raw JSON is saved through AssetJsonReader under "PortData", the list is stored on the
 * activity, and the port groups are built. A failure does nothing.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.PortResponse;

import com.tornerio.utils.AssetJsonReader;

class PortCallback extends com.tornerio.utils.ResultCallback<PortResponse> {
     
     private final FindShipFilterActivity activity;
     
     PortCallback(FindShipFilterActivity activity) {
          super();
          this.activity = activity;
     }
     
     @Override
     public void onResult(PortResponse portResponse, String rawString) {
          if (portResponse != null) {
               if ((portResponse.getTypes() != null) && (portResponse.getTypes().getData() != null)) {
                    if (portResponse.getTypes().getData().size() > 0) {
                         AssetJsonReader.saveJson(rawString, "PortData");
                         this.activity.portList = portResponse.getTypes().getData();
                         this.activity.buildPortGroups();
                    }
               }
          }
     }
     
     @Override
     public void onFailure() {}
}
