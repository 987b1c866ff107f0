/*
 * Runs form POST requests on a shared pool of five threads and reports each reply to the Handler
 * passed with that request. getInstance lazily creates one shared instance. postRequest and
 * postShareRequest wrap the URL and parameters in a task, attach the caller's Handler, and queue
 * it. Each task gets the reply stream from HttpClientUtil.postForStream, reads it fully with
 * readStream, decodes it as UTF-8 and maps it to a message.
 */
package com.tornerio.service;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint("NewApi")
public class HttpRequestService {
    /**
     * Created by getInstance. The constructor is public, so other instances with their own pools
     * can also exist.
     */
    private static HttpRequestService instance;
    /**
     * Five worker threads; further tasks wait in the executor's queue until a worker is free.
     */
    private ExecutorService executor;
    /**
     * The handler of the latest post or setHandler call. Each task reports to the handler passed
     * with its own call.
     */
    private Handler handler;

    public HttpRequestService() {
        this.executor = Executors.newFixedThreadPool(5);
    }

    /**
     * The outer check avoids locking once the instance exists. The inner check, made while holding
     * the lock, stops two threads from both creating one.
     */
    public static HttpRequestService getInstance() {
        if (instance == null) {
            synchronized (HttpRequestService.class) {
                if (instance == null) {
                    instance = new HttpRequestService();
                }
            }
        }
        return instance;
    }

    /**
     * Reads in 4096-byte chunks until read returns -1, then returns everything collected. For
     * example, a 10000-byte reply might arrive as 4096, 4096 and 1808 bytes. An empty stream gives
     * a zero-length array, and inputStream is not closed here.
     */
    public static byte[] readStream(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[4096];
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        while (true) {
            int len = inputStream.read(buffer);
            if (len == -1) {
                byte[] data = outSteam.toByteArray();
                outSteam.close();
                return data;
            }
            outSteam.write(buffer, 0, len);
        }
    }

    /**
     * Only replaces the stored field; tasks already queued keep their own target.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void postRequest(Map<String, String> params, String actionUrl, Handler handler) {
        this.handler = handler;
        PostFormTask task = new PostFormTask(params, actionUrl);
        // The task replies to its own target, not to the shared field, so a later call with
        // another Handler does not redirect this reply.
        task.target = handler;
        executor.execute(task);
    }

    private class PostFormTask implements Runnable {
        Handler target;
        String url;
        Map<String, String> params;

        public PostFormTask(Map<String, String> params, String actionUrl) {
            this.url = actionUrl;
            this.params = params;
        }

        public void run() {
            try {
                // Replies with message MSG_ADD_SHANGYEZIXUN_SHOUCANG_RESPONSE carrying the UTF-8
                // text; on any exception the same message carries "" (no reply).
                byte[] data = HttpRequestService.readStream(HttpClientUtil.getInstance().postForStream(this.url, this.params, "UTF-8"));
                // If postForStream returns null, readStream throws NullPointerException and the
                // catch sends the empty-string message.
                String returndata = new String(data, "UTF-8");
                Message message = this.target.obtainMessage(HandlerConstant.MSG_ADD_SHANGYEZIXUN_SHOUCANG_RESPONSE);
                message.obj = returndata;
                message.sendToTarget();
            } catch (Exception e) {
                e.printStackTrace();
                this.target.obtainMessage(HandlerConstant.MSG_ADD_SHANGYEZIXUN_SHOUCANG_RESPONSE, "").sendToTarget();
            }
        }
    }

    /**
     * Same flow as postRequest, but ShareUploadTask maps the reply to one of three share messages.
     */
    public void postShareRequest(Map<String, String> params, String actionUrl, Handler handler) {
        Logger.c("yyc", "分享...进入上传方法 = " + actionUrl);
        this.handler = handler;
        ShareUploadTask task = new ShareUploadTask(params, actionUrl);
        task.target = handler;
        this.executor.execute(task);
    }

    private class ShareUploadTask implements Runnable {
        Handler target;
        String url;
        Map<String, String> params;

        public ShareUploadTask(Map<String, String> params, String actionUrl) {
            this.url = actionUrl;
            this.params = params;
        }

        public void run() {
            InputStream inputStream = null;
            try {
                Logger.c("yyc", "分享...进入线程" + this.params);
                InputStream stream = HttpClientUtil.getInstance().postForStream(this.url, this.params, "UTF-8");
                // Kept in the outer variable so that finally can close it even when reading
                // throws.
                inputStream = stream;
                // A null stream makes readStream throw NullPointerException, which is caught and
                // reported as DYNAMIC_SHARE_FAILURE.
                String result = new String(HttpRequestService.readStream(stream), "UTF-8");
                Logger.c("yyc", "分享...result" + result);
                Message message;
                // Only the exact bodies "1", "true" and "0" produce messages (DYNAMIC_SHARE_SUCCESS,
                // DYNAMIC_SHARE_SUCCESSTWO, DYNAMIC_SHARE_FAILURE).
                // Anything else, including surrounding whitespace, sends nothing; an exception sends
                // DYNAMIC_SHARE_FAILURE.
                if (result.equals("1")) {
                    message = this.target.obtainMessage(HandlerConstant.DYNAMIC_SHARE_SUCCESS);
                    message.obj = result;
                    message.sendToTarget();
                } else if (result.equals("true")) {
                    message = this.target.obtainMessage(HandlerConstant.DYNAMIC_SHARE_SUCCESSTWO);
                    message.obj = result;
                    message.sendToTarget();
                } else if (result.equals("0")) {
                    message = this.target.obtainMessage(HandlerConstant.DYNAMIC_SHARE_FAILURE);
                    message.obj = result;
                    message.sendToTarget();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                this.target.obtainMessage(HandlerConstant.DYNAMIC_SHARE_FAILURE).sendToTarget();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
    }
}
