/*
 * Describes one kind of system request message for the screen that lists it, and carries out the
 * user's answer, with one subclass per kind of request. The screen assigns context and message
 * before it calls the describing methods or the two handlers. The constructor reads the logged-in
 * user once from UserDBManager, so self stays the user who was current when the handler was made.
 * apiParams is there for a subclass to fill with the parameters of its next request.
 */
package com.galvanix.ichat.message.request;

import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.MessageItemSource;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.network.HttpAPIRequester;

import java.util.HashMap;

/**
 * Handles one kind of system request message (a friend request, a request to join a group, an
 * invitation ...): describes it for the screen that shows it and carries out the user's answer.
 * The screen sets context and message before using it.
 */
public abstract class RequestHandler {

	/** The screen showing the request. */
	public CommonBaseActivity context;

	/** The stored request message; its content is a JSON object. */
	public Message message;

	/** The logged-in user. */
	protected User self;

	/** Sends the agree request, answering to the subclass. */
	protected HttpAPIRequester requester;

	/** Parameters of the next request. */
	protected HashMap<String, Object> apiParams = new HashMap<String, Object>();

	public RequestHandler() {
		self = UserDBManager.getManager().getCurrentUser();
	}

	/** Who sent the request. */
	public abstract MessageItemSource decodeMessageSource();

	public abstract String getTitle();

	public abstract CharSequence getDescription();

	public abstract CharSequence getMessage();

	/** The user agreed. */
	public abstract void handleAgree();

	/** The user refused. */
	public abstract void handleRefuse();
}
