/*
 * Response handler that copies the audit status of the first entry of an auto-bean result into the
 * application's isSendApplication field, doing nothing on error or when the bean, its success
 * flag, its types or its data list is null, false or empty.
 */
package com.tornerio.utils;

import com.tornerio.bean.auto.NewAutoBean;
import com.galvanix.ichat.app.MChatApplication;

class AutoBeanCallback extends ResponseCallback<NewAutoBean> {
    final AccountUtils host;
    AutoBeanCallback(AccountUtils host){
    	this.host = host;
    }
    
    @Override
    public void onSuccess(NewAutoBean autoBean) {
        if (autoBean != null) {
            if (autoBean.isIsSuccess()) {
                if (autoBean.getTypes() != null) {
                    if (autoBean.getTypes().getData() != null
                            && autoBean.getTypes().getData().size() > 0) {
                        // Appending "" stores the status as text whatever its type.
                        MChatApplication.getInstance().isSendApplication = autoBean
                                .getTypes().getData().get(0).getAuditStatus()
                                + "";
                    }
                }

            }
        }
    }

    @Override
    public void onError() {
    }
}
