/*
 * Uploads a local file to the IM server as a hand-built multipart/form-data POST. A "key" part
 * carries the server-side name and a "file" part streams the bytes, and the body is closed by the
 * final boundary. upload blocks and throws on any HTTP error or server refusal. asyncUpload runs
 * it on HttpAPIRequester's pool and reports to the callback on that pool thread, not on the main
 * thread. SendMessageRequester calls upload directly from its own background task.
 */
package com.galvanix.ichat.network;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tornerio.utils.AppConfig;
import com.galvanix.cim.nio.constant.CIMConstant;
import com.galvanix.ichat.app.URLConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Uploads files to the IM server (URLConstant.FILE_UPLOAD_URL): a multipart/form-data POST with
 * the part "key" (the name the file gets on the server, by which it is downloaded again, see
 * StringUtils.getOSSFileURI) and the part "file" (its bytes). The answer is a JSON object whose
 * code is "200" when the file was stored.
 */
public class FileUploader {

	private static final String TAG = "FileUploader";

	private static final int TIMEOUT = 60 * 1000;

	/** Told, on an upload thread, how an asyncUpload ended. */
	public interface OnUploadCallBack {

		void complete(String remote, File local);

		void failed(Exception cause, String local);
	}

	/**
	 * Uploads file under the name remote on a background thread.
	 */
	public static void asyncUpload(final String remote, final File file, final OnUploadCallBack callBack) {
		HttpAPIRequester.EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					upload(remote, file);
					// Runs on the pool thread, so a callback that touches views must post to the
					// main thread itself.
					callBack.complete(remote, file);
				} catch (Exception e) {
					Log.w(TAG, "upload of " + file + " failed", e);
					// failed gets the absolute path as a String, not the File.
					callBack.failed(e, file.getAbsolutePath());
				}
			}
		});
	}

	/**
	 * Uploads file under the name remote and waits for the server's answer.
	 */
	public static void upload(String remote, File file) throws IOException {
		// Removing the dashes from a random UUID gives "----ichat" followed by 32 hex digits, a
		// boundary that the file bytes are unlikely to contain.
		String boundary = "----ichat" + UUID.randomUUID().toString().replace("-", "");
		HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.getInstance().serverUrl
				+ URLConstant.FILE_UPLOAD_URL).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			OutputStream out = connection.getOutputStream();
			// Each part starts with "--" and the boundary, and ends its headers with an empty
			// line; the CRLF after remote ends the key part before the next boundary.
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\n" + remote + "\r\n")
					.getBytes("UTF-8"));
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + remote
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			} finally {
				in.close();
			}
			// The leading CRLF ends the file bytes, and the "--" after the boundary marks the end
			// of the multipart body.
			out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
			out.close();
			// readAnswer already throws on a non-2xx status, so only a 2xx body reaches the JSON
			// check.
			JSONObject answer = JSON.parseObject(HttpAPIRequester.readAnswer(connection));
			// A null answer and any code other than "200" both become an IOException, so callers
			// see a refusal the same way as a network failure.
			if (answer == null || !CIMConstant.ReturnCode.CODE_200.equals(answer.getString("code"))) {
				throw new IOException("upload of " + remote + " refused: " + answer);
			}
		} finally {
			connection.disconnect();
		}
	}
}
