package com.galvanix.ichat.network;

import com.galvanix.ichat.bean.Page;

import java.util.List;
import java.util.Map;

/**
 * The side of an HttpAPIRequester request that gives its parameters and gets its result. All
 * calls come on the main thread.
 */
public interface HttpAPIResponser {

	/** The request is about to be sent. */
	void onRequest();

	/** The form parameters of the request; read once, when execute is called. */
	Map<String, Object> getRequestParams();

	/**
	 * The server answered: data and dataList converted to the types execute was given (null when
	 * not asked for or absent), the paging (or null), the answer's code (CIMConstant.ReturnCode,
	 * "200" is success) and its message.
	 */
	void onSuccess(Object data, List<?> dataList, Page page, String code, String message);

	/** The request could not be sent or its answer not read. */
	void onFailed(Exception e);
}
