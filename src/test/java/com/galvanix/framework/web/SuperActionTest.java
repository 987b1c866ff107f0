/*
 * Checks that SuperAction.setServletRequest keeps the request and its session and builds a Page
 * from the currentPage and pageSize parameters. Requests are dynamic proxies over a parameter map.
 * A null argument to pageFor means the parameter is absent, and an empty string means it was sent
 * empty; both must fall back to page 1 and the size of a new Page.
 */
package com.galvanix.framework.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;

public class SuperActionTest {

	/**
	 * Every session call returns null; the tests only compare its identity.
	 */
	private final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { HttpSession.class }, (proxy, method, args) -> null);

	/** A request that answers getParameter from the map and getSession with one session. */
	private HttpServletRequest request(final Map<String, String> parameters) {
		return (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (proxy, method, args) -> {
					if (method.getName().equals("getParameter")) {
						return parameters.get(args[0]);
					}
					if (method.getName().equals("getSession")) {
						return session;
					}
					// Any other request method throws, so SuperAction may only call getParameter
					// and getSession here.
					throw new UnsupportedOperationException(method.getName());
				});
	}

	private Page pageFor(String currentPage, String pageSize) {
		Map<String, String> parameters = new HashMap<String, String>();
		if (currentPage != null) {
			parameters.put("currentPage", currentPage);
		}
		if (pageSize != null) {
			parameters.put("pageSize", pageSize);
		}
		HttpServletRequest request = request(parameters);
		SuperAction action = new SuperAction();
		action.setServletRequest(request);
		// assertSame requires that the very same objects are kept.
		assertSame(request, action.request);
		assertSame(session, action.session);
		return action.page;
	}

	@Test
	public void absentParametersGiveFirstPageOfDefaultSize() {
		Page page = pageFor(null, null);
		assertEquals(1, page.getCurrentPage());
		// Compared with a fresh Page rather than a fixed number, so the check follows whatever the
		// default size is.
		assertEquals(new Page().size, page.size);
	}

	@Test
	public void emptyParametersGiveFirstPageOfDefaultSize() {
		Page page = pageFor("", "");
		assertEquals(1, page.getCurrentPage());
		assertEquals(new Page().size, page.size);
	}

	@Test
	public void givenParametersSetPageAndSize() {
		Page page = pageFor("3", "25");
		assertEquals(3, page.getCurrentPage());
		assertEquals(25, page.size);
	}
}
