/*
 * Starts an HTTP server on the loopback address before each test, with handlers for three paths,
 * and stops it after each test. The tests drive HttpClientUtil against that server through
 * fetchReply, openStream, postEncoded and postMultipartImages. The /echo path answers with the
 * request's method, Content-Type and body joined by '|', so the post tests check exactly what the
 * client sent. The server encodes replies and decodes requests as UTF-8.
 */
package com.tornerio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Talks to a server on this machine that answers /text with a fixed body, /missing with 404 and
 * echoes the request (content type and body) on /echo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientUtilTest {

	private HttpServer server;
	private String base;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port, and backlog 0 takes the system default, so
		// repeated runs never clash over a fixed port.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/text", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, 200, "ok 好");
			}
		});
		server.createContext("/missing", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, 404, "gone");
			}
		});
		server.createContext("/echo", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String type = exchange.getRequestHeaders().getFirst("Content-Type");
				// A request without a Content-Type header echoes the text null in the middle
				// field.
				reply(exchange, 200, exchange.getRequestMethod() + "|" + type + "|" + read(exchange.getRequestBody()));
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		// stop(0) waits for no exchange in progress, so each test ends at once and the next one
		// gets a new server on a new port.
		server.stop(0);
	}

	@Test
	public void getGivesTheBodyAndNullForAnErrorStatus() throws IOException {
		assertEquals("ok 好", HttpClientUtil.getInstance().fetchReply(base + "/text"));
		assertEquals("ok 好", read(HttpClientUtil.getInstance().openStream(base + "/text")));
		// The server does send the body "gone" with the 404, yet both methods must give null, so
		// an error status never reaches the caller as content.
		assertNull(HttpClientUtil.getInstance().fetchReply(base + "/missing"));
		assertNull(HttpClientUtil.getInstance().openStream(base + "/missing"));
	}

	@Test
	public void formPostIsUrlEncoded() {
		// Insertion order fixes the order of the pairs in the expected body.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("name", "张 三");
		params.put("a&b", "1=2");
		String reply = HttpClientUtil.postEncoded(base + "/echo", params, "UTF-8", null);
		// The expected body shows the encoding rules: a space becomes +, and an & or = inside a
		// key or value becomes %26 or %3D. 张 and 三 are each three UTF-8 bytes in percent form, and
		// the charset given appears in the Content-Type header.
		assertEquals("POST|application/x-www-form-urlencoded; charset=UTF-8|"
				+ "name=%E5%BC%A0+%E4%B8%89&a%26b=1%3D2", reply);
	}

	@Test
	public void multipartSendsTextFieldsAndFiles() throws IOException {
		File image = File.createTempFile("photo", ".jpg");
		FileOutputStream out = new FileOutputStream(image);
		out.write("JPEGDATA".getBytes("UTF-8"));
		out.close();
		Map<String, String> params = new HashMap<String, String>();
		params.put("title", "标题");
		Map<String, String> files = new HashMap<String, String>();
		files.put("img", image.getAbsolutePath());

		String reply = HttpClientUtil.postMultipartImages(base + "/echo", params, files);

		// A limit of 3 keeps any | inside the multipart body in parts[2].
		String[] parts = reply.split("\\|", 3);
		assertEquals("POST", parts[0]);
		assertTrue(parts[1].startsWith("multipart/form-data; boundary="));
		// The client chooses the boundary, so the test reads it from the header to check the
		// closing delimiter.
		String boundary = parts[1].substring("multipart/form-data; boundary=".length());
		String body = parts[2];
		assertTrue(body.contains("Content-Disposition: form-data; name=\"title\"\r\n"));
		assertTrue(body.contains("\r\n\r\n标题\r\n"));
		assertTrue(body.contains("Content-Disposition: form-data; name=\"img\"; filename=\"" + image.getName() + "\""));
		// A .jpg file is expected to be sent as image/jpeg, with its raw bytes right after the
		// part headers.
		assertTrue(body.contains("Content-Type: image/jpeg\r\n\r\nJPEGDATA\r\n"));
		assertTrue(body.endsWith("--" + boundary + "--\r\n"));
		image.delete();
	}

	private static void reply(HttpExchange exchange, int status, String text) throws IOException {
		byte[] bytes = text.getBytes("UTF-8");
		// The length must be the byte count: "ok 好" is 4 chars but 6 bytes, so a char count would
		// cut the body short.
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream body = exchange.getResponseBody();
		body.write(bytes);
		body.close();
	}

	/**
	 * Drains the stream to its end, closes it and decodes the bytes as UTF-8; it reads both
	 * request bodies and the streams the client returns.
	 */
	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toString("UTF-8");
	}
}
