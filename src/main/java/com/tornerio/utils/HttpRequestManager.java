/*
 * Runs HTTP GET and POST requests on a shared pool of three worker threads and delivers their
 * results to callbacks on the main thread. Each public method wraps its arguments in a task
 * Runnable and queues it. The task does the blocking network and parsing work, then posts a small
 * notifier Runnable to the main-looper handler, and that notifier invokes the callback. The
 * callback's declared type decides what comes back: a String type gets the raw text, and any other
 * type gets the body parsed by fastjson. The manager itself is a lazily created singleton.
 */
package com.tornerio.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.galvanix.ichat.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 管理http请求的类
 */
public class HttpRequestManager {

    /**
     * 内部类，用于异步执行请求
     */
    class GetTask implements Runnable {

        /**
         * 请求地址
         */
        private String url;

        /**
         * 请求结果回调
         */
        ResponseCallback callback;

        /**
         * 构造方法
         *
         * @param url
         * @param callback
         */
        GetTask(String url, ResponseCallback callback) {
            this.url = url;
            this.callback = callback;
        }

        @Override
        public void run() {
            // A null from openStream counts as a failed request: the error notifier is posted and
            // run returns before the try, so there is no stream to close.
            InputStream is = HttpClientUtil.getInstance().openStream(url);
            if (null == is) {
                handler.post(new GetErrorNotifier(this));
                return;
            }
            try {
                String result = StringUtils.initVariableStream(is);
                Logger.info("lqx", "getResult:" + result);
                // The type's toString equals "class java.lang.String" only when the callback asked
                // for String, and then the raw body is passed through. Any other type, or a null
                // one, goes to JSON.parseObject. callback itself is not null-checked in this task,
                // so callers must supply one.
                if (callback.getType() != null
                        && callback.getType().toString().equals("class java.lang.String")) {
                    handler.post(new GetStringSuccessNotifier(this, result));
                } else {
                    Object object = JSON.parseObject(result,callback.getType());
                    handler.post(new GetObjectSuccessNotifier(this, object));
                }
            } catch (Exception e) {
                Logger.debug("getResult", e.toString());
                e.printStackTrace();
                // Any failure while reading or parsing the body, including malformed JSON, reaches
                // the callback as onError, the same call used for a missing stream.
                handler.post(new GetParseErrorNotifier(this));
            } finally {
                try {
                    // Runs on both the success and the failure path once a stream was opened, so
                    // the stream is closed after every attempt to read it.
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * http post线程
     */
    class PostTask implements Runnable {

        /**
         * 请求的地址
         */
        String url;

        /**
         * 请求的参数
         */
        Map<String, String> params;

        /**
         * 请求的回调方法
         */
        ResponseCallback callback;

        /**
         * 请求的上下文
         */
        Context context;


        /**
         * 构造函数
         *
         * @param url
         * @param params
         * @param context
         * @param callback
         */
        PostTask(String url, Map<String, String> params, Context context,
                 ResponseCallback callback) {

            this.url = url;
            this.params = params;
            this.context = context;
            this.callback = callback;

        }

        /**
         * 运行
         */
        @Override
        public void run() {
            String postResult;
            try {
                // Blocks until the form-encoded POST, sent as UTF-8 with the given context,
                // returns its body. Any exception it throws skips straight to the error notifier.
                postResult = HttpClientUtil.postEncoded(url, params, "UTF-8", context);
                Logger.info("lqx", "postResult:" + postResult);
                // With no callback the request is still sent and its result is only logged. When a
                // callback is given, its getType() must not be null, because here it is
                // dereferenced without the guard GetTask uses.
                if (callback != null) {
                    if (callback.getType().toString().equals("class java.lang.String")) {
                        handler.post(new PostStringSuccessNotifier(this, postResult));
                    } else {
                        Object object = JSON.parseObject(postResult,
                                callback.getType());
                        handler.post(new PostObjectSuccessNotifier(this, object));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parsing failures land here too, so a callback whose type does not match the JSON
                // sees the error path instead of an object.
                if (callback != null) {
                    handler.post(new PostErrorNotifier(this));
                }
            }

        }

    }

    /**
     * 根据url获取输入流中的内容，输出为对象
     */
    class StreamGetTask implements Runnable {
        /**
         * 请求地址
         */
        private String url;

        /**
         * 请求结果回调
         */
        ResultCallback callback;

        /**
         * 构造方法
         *
         * @param url
         * @param callback
         */
        StreamGetTask(String url, ResultCallback callback) {
            this.url = url;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Fetches the same way as GetTask, but the result always goes through JSON parsing,
            // and ResultCallback reports problems through onFailure instead of onError.
            InputStream is = HttpClientUtil.getInstance().openStream(url);
            if (null == is) {
                handler.post(new NullStreamErrorNotifier(this));
                return;
            }
            try {
                String result = StringUtils.initVariableStream(is);
                Logger.info("lqx", "getResult:" + result);
                Object object = JSON.parseObject(result, callback.getType());
                // The raw JSON text travels with the parsed object, so onResult receives both.
                handler.post(new ObjectSuccessNotifier(this, object, result));
            } catch (Exception e) {
                e.printStackTrace();
                handler.post(new ParseErrorNotifier(this));
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * http post线程，可发送文本参数同时发送文件，文件以Base64格式发送，不压缩大小 此类发送文件的方式是base64编码，为防止文件过大建议画质缩小，或直接使用其他方法
     *
     */
    class FilePostTask implements Runnable {

        /**
         * 请求的地址
         */
        String url;

        /**
         * 请求的参数
         */
        Map<String, String> params;

        /**
         * 请求的文件
         */
        Map<String, String> encodedFiles = null;

        /**
         * 请求的文件
         */
        Map<String, String> files = null;

        /**
         * 请求的回调方法
         */
        ResponseCallback callback;

        /**
         * 构造函数
         *
         * @param url
         * @param params
         * @param callback
         */
        FilePostTask(String url, Map<String, String> params,
                     Map<String, String> files, ResponseCallback callback) {

            this.url = url;
            this.params = params;
            this.files = files;
            this.callback = callback;

        }

        /**
         * 运行
         */
        @Override
        public void run() {
            try {
                // Each file whose path is non-empty is read whole and Base64-encoded into params
                // under its map key. params must therefore be non-null and writable whenever files
                // holds a usable path, and a file entry replaces any text param of the same name.
                if (null != files) {
                    for (Map.Entry<String, String> file : files.entrySet()) {
                        String fileParamName = file.getKey();
                        String path = file.getValue();
                        if (!TextUtils.isEmpty(path)) {
                            File fileUp = new File(path);
                            FileInputStream fis = null;
                            try {
                                fis = new FileInputStream(fileUp);
                                // 读取文件并编码
                                byte[] buffer = new byte[(int) fileUp.length() + 100];
                                int len = fis.read(buffer);
                                // 对字节数组Base64编码
                                String encodeString = Base64.encodeToString(buffer, 0, len, Base64.DEFAULT);
                                params.put(fileParamName, encodeString);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Rethrown after logging so the outer catch turns an unreadable
                                // file into the error callback, and the request is never sent.
                                throw e;
                            } finally {
                                if (null != fis) {
                                    fis.close();
                                }
                            }
                        }
                    }
                }
                // encodedFiles is never assigned in this task, so it is passed as null. The files
                // reach the server only as Base64 text inside params.
                String postResult = HttpClientUtil.postFormLogged(url, params, encodedFiles);

                Logger.info("lqx", "postResult php:" + postResult);
                // Same String-versus-parsed dispatch as PostTask, with the callback optional.
                if (callback != null) {
                    if (callback.getType().toString().equals("class java.lang.String")) {
                        handler.post(new FilePostStringSuccessNotifier(this, postResult));
                    } else {
                        Object object = JSON.parseObject(postResult, callback.getType());
                        handler.post(new FilePostObjectSuccessNotifier(this, object));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    handler.post(new FilePostErrorNotifier(this));
                }
            }

        }

    }

    /**
     * Uploads several images in one multipart request, passing the files map straight to
     * HttpClientUtil.postMultipartImages instead of encoding it to Base64.
     */
    class MultiPicPostTask implements Runnable {

        /**
         * 请求的地址
         */
        private String url;

        /**
         * 请求的参数
         */
        private Map<String, String> params;

        /**
         * 请求的文件
         */
        private Map<String, String> files;

        /**
         * 请求的回调方法
         */
        ResponseCallback callback;


        MultiPicPostTask(String url, Map<String, String> params, Map<String, String> files, ResponseCallback callback) {
            this.url = url;
            this.callback = callback;
            this.params = params;
            this.files = files;
        }

        @Override
        public void run() {
            // The upload call sits before the try, so only the result dispatch and JSON parsing
            // are covered by the error notifier. callback must be non-null.
            String result = HttpClientUtil.postMultipartImages(url, params, files);
            Logger.info("lqx", "postMultiplePic:" + result);
            try {
                if (callback.getType() != null
                        && callback.getType().toString().equals("class java.lang.String")) {
                    handler.post(new MultiPicStringSuccessNotifier(this, result));
                } else {
                    Object object = JSON.parseObject(result,
                            callback.getType());
                    handler.post(new MultiPicObjectSuccessNotifier(this, object));
                }
            } catch (Exception e) {
                e.printStackTrace();
                handler.post(new MultiPicErrorNotifier(this));
            }
        }
    }

    /**
     * 单例的线程池
     */
    private ExecutorService executor = Executors.newFixedThreadPool(3);

    /**
     * 单例
     */
    private static volatile HttpRequestManager instance = null;

    /**
     * 主线程handler
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 构造函数
     */
    private HttpRequestManager() {
        super();

    }

    /**
     * 单例实现
     *
     * @return
     */
    public static HttpRequestManager getInstance() {
        // Double-checked locking. The unsynchronized check keeps later calls lock-free. The second
        // check inside the lock stops two threads that both saw null from each creating an
        // instance. volatile makes the fully built object visible to other threads.
        if (instance == null) {
            synchronized (HttpRequestManager.class) {
                if (instance == null)
                    instance = new HttpRequestManager();
            }
        }
        return instance;
    }

    /**
     * 请求html文档，以字符串形式获取结果 使用@{code ResponseCallback}并指定其泛型类型为String即可
     *
     * @param url      请求的地址
     * @param callback 请求的回调方法
     */
    public void getText(String url, ResponseCallback callback) {
        Logger.info("lqx", "get url:" + url);
        Log.i("Draco","接口地址========="+url);
        // Requests queue on the three-thread pool, so a fourth concurrent call waits until a
        // worker is free.
        executor.execute(new GetTask(url, callback));
    }

    /**
     * 请求html文档，以对象形式获取结果 使用@{code ResultCallback}
     *
     * @param url
     * @param callback
     */
    public void getObject(String url, ResultCallback callback) {
        Logger.info("lqx", "get url:" + url);
        // Uses StreamGetTask, so the callback gets both the parsed object and the raw JSON.
        executor.execute(new StreamGetTask(url, callback));
    }

    /**
     * 请求带参请求
     *
     * @param url
     * @param params 参数
     * @param callback
     */
    public void getWithParam(String url, String params, ResponseCallback callback) {
        // Runs a RequestThread on the same pool, handing it this manager along with the url, the
        // parameter string and the callback.
        executor.execute(new RequestThread(this, url, params, callback));
    }

    /**
     * 提交post表单
     *
     * @param url      请求地址，不包括参数
     * @param params   post参数
     * @param context  上下文
     * @param callback 成功结果回调,泛型类型必须指定且正确
     */
    public void postWithContext(String url, Map<String, String> params,
                                Context context, ResponseCallback callback) {

        executor.execute(new PostTask(url, params, context, callback));

    }

    /**
     * 提交post、表单、字符串还有文件
     *
     * @param url      请求地址，不包括参数
     * @param params   post字符参数
     * @param files    post文件形式的参数，参数名为key，绝对路径为value
     * @param callback 成功结果回调,泛型类型必须指定且正确
     */
    public void postWithFiles(String url, Map<String, String> params,
                              Map<String, String> files, ResponseCallback callback) {

        // The task writes into params as it encodes files, so the caller's map ends up holding the
        // Base64 file contents.
        executor.execute(new FilePostTask(url, params, files, callback));

    }


    /**
     * 提交多张图片
     *
     * @param url   请求地址，不包括参数
     * @param params   post字符参数
     * @param files    post文件形式的参数，绝对路径为value
     * @param callback 成功结果回调,泛型类型必须指定且正确
     */
    public void postMultiplePics(String url, Map<String, String> params,
                                 Map<String, String> files, ResponseCallback callback) {
        // Queued like the other requests, but each file goes through the multipart upload rather
        // than as Base64 text in the form.
        executor.execute(new MultiPicPostTask(url, params, files, callback));
    }

}
