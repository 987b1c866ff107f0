/*
 * Response callback tied to a GroupBusiness; both onError and onSuccess have empty bodies, so
 * either outcome produces no visible effect.
 */
package com.tornerio.ui;

import com.tornerio.utils.ResponseCallback;

class GroupBusinessCallback extends ResponseCallback<String>{
    final GroupBusiness groupBusiness;

    GroupBusinessCallback(GroupBusiness groupBusiness){
        super();
        this.groupBusiness = groupBusiness;
    }

    @Override
    public void onError(){
    }

    @Override
    public void onSuccess(String response){
    }
}
