/*
 * Takes the reply that lists logistics ports. Non-empty data is stored in the activity and turned
 * into port classes; missing or empty data reloads port data, as does an error.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.PortResponse;
import com.tornerio.utils.ResponseCallback;

class LogisticsPortCallback extends ResponseCallback<PortResponse> {
   final LogisticsEnterActivity activity;

   LogisticsPortCallback(LogisticsEnterActivity activity) {
      this.activity = activity;
   }

   public void onSuccess(PortResponse response) {
      // Each level is checked for null before the size test, so a reply missing any layer takes
      // the reload branch.
      if(response != null && response.getTypes() != null && response.getTypes().getData() != null && response.getTypes().getData().size() > 0) {
         this.activity.portList = response.getTypes().getData();
         this.activity.buildPortClasses();
      } else {
         this.activity.loadPortData();
      }

   }

   /**
    * Errors also trigger a load from the server, once: its answer goes to PortDataCallback.
    */
   public void onError() {
      this.activity.loadPortData();
   }
}
