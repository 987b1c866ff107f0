package com.galvanix.ichat.app;

/**
 * Paths of the IM server's HTTP API. They are relative to AppConfig.getInstance().serverUrl,
 * which login may change, so HttpAPIRequester joins the two when it sends a request.
 */
public class URLConstant {

	/** Sends a chat or system message: content, title, sender, receiver, type, file, fileType ... */
	public static final String MESSAGE_SEND_URL = "/api/message/send";

	/** Adds a friend: account, friend. */
	public static final String FRIEND_ADD_URL = "/api/friend/add";

	/** Adds a member to a group: groupId, account. */
	public static final String GROUPMEMBER_ADD_URL = "/api/group/member/add";

	/** Asks whether an account is online: targetAccount, account. */
	public static final String USER_DETECTONLINE_URL = "/api/user/online";

	/** Uploads a file (multipart: key, file); see FileUploader. */
	public static final String FILE_UPLOAD_URL = "/api/file/upload";
}
