/*
 * A single-method contract: handle receives the Context and the received Message and returns
 * nothing, so any outcome must be written by the handler itself.
 */
package com.galvanix.ichat.message.handler;

import android.content.Context;

import com.galvanix.ichat.bean.Message;

/**
 * Extra handling of pushed messages of one type; CustomMessageHandlerFactory creates the handler
 * named for the type in /assets/handler.properties and hands it every message of that type.
 */
public interface CustomMessageHandler {

	void handle(Context context, Message message);
}
