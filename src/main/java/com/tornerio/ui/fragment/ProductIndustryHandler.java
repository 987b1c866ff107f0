/*
 * Handles the secondary-industry result message for the industry product fragment by reloading
 * products. With no extra parameter it does a plain load; otherwise it runs a search with that
 * parameter.
 */
package com.tornerio.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.galvanix.ichat.util.StringUtils;

import java.io.UnsupportedEncodingException;

class ProductIndustryHandler extends Handler {
	final ProductIndustyFragment fragment;

	ProductIndustryHandler(ProductIndustyFragment fragment) {
		this.fragment = fragment;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == HandlerConstant.RESULT_GET_SECOND_INDUSTRY_PRODUCT) {
			// An empty extra parameter picks the plain load.
			if (StringUtils.isEmpty(fragment.extraParam)) {
				fragment.loadProducts();
			} else {
				try {
					// The search uses fixed arguments 0, 0, 1 and false; an encoding failure only
					// prints the stack trace.
					fragment.searchProducts(fragment.extraParam, 0, 0, 1, false);
				} catch (UnsupportedEncodingException unsupportedencodingexception) {
					unsupportedencodingexception.printStackTrace();
				}
			}
		}
	}
}
