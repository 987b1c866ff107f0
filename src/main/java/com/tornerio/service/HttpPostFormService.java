/*
 * Android Service that uploads a multipart form of text fields and image files and reports the
 * server reply through a static Handler. Callers first store the URL, form fields, file map,
 * Context and Handler in static fields through configure or configureWithFiles. uploadForm builds
 * the multipart body by hand over HttpURLConnection, broadcasts progress with action
 * colledge.upload.colledge, and posts message 5000 with the reply text. showMessage builds
 * status-bar notifications from the same static context, and onStartCommand submits a
 * ServiceResultThread to a pool of ten threads.
 */
package com.tornerio.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.PublishAlbumDialog;
import com.tornerio.ui.ImageGridViewActivity;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.app.Constant;
import com.galvanix.ichat.util.BitmapUtil;
import com.galvanix.ichat.util.StringUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * post 请求提交表单  （带文件的） 后台service
 * 
 */
public class HttpPostFormService extends Service implements
        InputDialog.ButtonClickListener {

    /**
     * Created lazily by showMessage from context, so configure must have supplied a
     * context before the first notification.
     */
    private static NotificationManager notificationManager;
    // params是包装了表单数据的Hashmap类型对象
    static Map<String, String> params;
    /**
     * Maps a form field name to the local file path sent as a file part. uploadForm takes its own
     * maps as parameters, which shadow these fields inside it.
     */
    static Map<String, String> fileParams;
    /**
     * Static so that showMessage can build notifications without a service instance; it is set by
     * configure or configureWithFiles.
     */
    static Context context;
    /**
     * Set by configure; uploadForm posts to its actionUrl parameter instead.
     */
    static String url = "";
    String result = "";
    /**
     * Receives message 5000 after a successful upload. Because it is static, each configure call
     * redirects every later upload.
     */
    static Handler handler;

    // 上传文件

    static ArrayList<String> imagePaths;
    /**
     * Private preferences file named settings, opened in onCreate together with its editor.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    /**
     * Created in onCreate with ten threads; onStartCommand uses it to run pollThread.
     */
    private ExecutorService threadPool = null;
    /**
     * One thread object is created per service instance and handed to the pool on every
     * onStartCommand, so repeated starts run the same run method again on pool threads.
     */
    private Thread pollThread = new ServiceResultThread(HttpPostFormService.this);
    PublishAlbumDialog publishAlbumDialog;
    InputDialog inputDialog;
    Handler serviceHandler = new FormPostHandler(this);

    @Override
    public IBinder onBind(Intent arg0) {
            // Returning null means clients cannot bind; the service is only used as a started
            // service.
            return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        threadPool = Executors.newFixedThreadPool(10);
        preferences = getSharedPreferences("settings",Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Posts a notification whose ticker, title and text are all text. Type 0 builds one that is
     * not auto-cancelled; type 1 builds an auto-cancel one and then cancels that id straight away;
     * any other type only creates the manager. Needs context to be set first, because the manager
     * is looked up through it.
     */
    public static void showMessage(final String text, int type) {
        Intent intent;
        NotificationCompat.Builder notification;
        if (notificationManager == null)
            notificationManager = (NotificationManager) context
                    .getSystemService(NOTIFICATION_SERVICE);
        if (type == 0) {
            // 自定义Notification,该方式提供了用户自定义的更多功能
            intent = new Intent(context, ChatFriendMessageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notification = new NotificationCompat.Builder(context);
            notification.setAutoCancel(false).setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(R.drawable.notice)// 小图标
                    .setTicker(text).setContentTitle(text)
                    .setContentText(text).setDefaults(Notification.DEFAULT_LIGHTS)// 设置lights
                    .setContentInfo("提醒");

            // Using the drawable id as the notification id means each call replaces the previous
            // notification instead of adding another.
            notificationManager.notify(R.drawable.notice,
                    notification.build());
        } else if (type == 1) {
            if (notificationManager != null) {
                // 自定义Notification,该方式提供了用户自定义的更多功能
                notification = new NotificationCompat.Builder(context);
                notification.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL)
                        .setSmallIcon(R.drawable.notice)// 小图标
                        .setTicker(text).setContentTitle(text)
                        .setContentText(text).setDefaults(Notification.DEFAULT_LIGHTS)// 设置lights
                        .setContentInfo("提醒");
                notificationManager.notify(R.drawable.notice,
                        notification.build());

                notificationManager.cancel(R.drawable.notice);

            }
        }
    }
    /**
     * Must be called before showMessage and before a successful upload, which posts to
     * handler.
     */
    public static void configure(String url, Map<String, String> form_arguments,
            Map<String, String> imgParams, Context context, Handler handler) {
        // These are class-wide statics, so a second configure call overwrites the values for every
        // instance and every later upload.
        HttpPostFormService.url = url;
        params = form_arguments;
        fileParams = imgParams;
        HttpPostFormService.context = context;
        HttpPostFormService.handler = handler;
    }

    /**
     * Same as configure, plus it stores the list of file paths in imagePaths.
     */
    public static void configureWithFiles(String url, Map<String, String> form_arguments,Map<String, String> imgParams, ArrayList<String> filePaths, Context context, Handler handler) {
        HttpPostFormService.url = url;
        params = form_arguments;
        fileParams = imgParams;
        HttpPostFormService.context = context;
        HttpPostFormService.handler = handler;
        HttpPostFormService.imagePaths = filePaths;
    }
    
    /**
     * Decodes the image at filePath, rotates it when its EXIF angle is positive, compresses it
     * into a new UUID-named file under Constant.CACHE_DIR, and returns that path. The path is
     * returned even when decoding gave null and nothing was written, so a caller cannot assume the
     * file exists.
     */
    final String encodeImage(String filePath) {
        String cacheFile = Constant.CACHE_DIR + "/" + StringUtils.getUUID();
        // The cache directory is created first, because writing cacheFile needs its parent
        // directory.
        File path = new File(Constant.CACHE_DIR + "/");
        if (!path.exists()) {
            path.mkdirs();
        }
        File file = new File(cacheFile);
        Bitmap bitmap = CommonUtils.decodeFileSafe(filePath, (BitmapFactory.Options) null);
        // The rotation angle is read from the original file, not from the decoded bitmap.
        int digree = CommonUtils.getExifRotation(filePath);
        if (digree > 0)
            bitmap = ImageGridViewActivity.rotateBitmap(digree, bitmap);
        if (bitmap != null)
            BitmapUtil.compressionAndSavePhoto(bitmap, file);
        
        return cacheFile;
    }

    /**
     * 以multipart表单提交多个文本字段和多个文件
     */

    public void uploadForm(String actionUrl, Map<String, String> params,Map<String, String> fileParams, Context context) {
        // 广播咯
        Intent ii = new Intent();
        // The same Intent is broadcast after each existing file is sent, and again with extra num
        // after the reply is read. With two existing files, receivers get three broadcasts.
        ii.setAction("colledge.upload.colledge");

        // The random UUID is unlikely to occur inside the data. A field a=b is written as
        // --BOUNDARY CRLF, the disposition, type and encoding lines, a blank line, then b CRLF.
        // File parts follow, and the body ends with --BOUNDARY-- CRLF.
        String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
        String PREFIX = "--"; // 必须存在
        String LINE_END = "\r\n"; // 换行
        String CONTENT_TYPE = "multipart/form-data"; // 内容类型

        HttpURLConnection con = null;
        try {
            URL uri = new URL(actionUrl);
            con = (HttpURLConnection) uri.openConnection();
            // Connecting may take up to 30 s and each read up to 15 s. A timeout throws into the
            // catch below, so no broadcast or message follows.
            con.setConnectTimeout(30 * 1000);// 30秒连接超时
            con.setReadTimeout(15 * 1000); // 15秒读数据超时
            con.setDoOutput(true); // 输出
            con.setDoInput(true);// 读入
            con.setUseCaches(false); // 不用缓存
            con.setRequestMethod("POST"); // 提交方法POST
            con.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            con.setRequestProperty("Charsert", "UTF-8");// 设置字符编码
            // The boundary declared here must be the same one written between parts, or the server
            // cannot split the body.
            con.setRequestProperty("Content-Type", CONTENT_TYPE
                    + ";boundary=" + BOUNDARY); // 设置内容类型
            // 获得写给服务器数据流
            StringBuilder sb = new StringBuilder();
            // A null params throws here and is caught below, so nothing is uploaded and the
            // Handler gets no message.
            for (Map.Entry<String, String> entry : params.entrySet()) { // 构建表单字段内容
                sb.append(PREFIX);
                sb.append(BOUNDARY); // 必须存在
                sb.append(LINE_END);
                sb.append("Content-Disposition: form-data; name=\""
                        + entry.getKey() + "\"" + LINE_END);
                sb.append("Content-Type: text/plain; charset=UTF-8" + LINE_END); // 内容类型
                sb.append("Content-Transfer-Encoding: 8bit" + LINE_END); // 必须存在
                sb.append(LINE_END);
                sb.append(entry.getValue()); // 内容
                sb.append(LINE_END);
            }

            DataOutputStream outStream = new DataOutputStream(
                    con.getOutputStream());
            // getBytes() uses the platform default charset, which is UTF-8 on Android, matching
            // the charset named in the part headers.
            outStream.write(sb.toString().getBytes());// 发送表单文本内容

            if (fileParams != null) {
                for (Map.Entry<String, String> entry : fileParams.entrySet()) {// 构建上传文件内容

                    String key = entry.getKey(); // 服务端添加的key value
                    String value = entry.getValue(); // 文件地址
                    // Entries with a null path are skipped entirely. A path that does not exist
                    // still gets its part header, followed only by CRLF as an empty body.
                    if (value != null) {
                        File file = new File(value);
                        StringBuilder sb1 = new StringBuilder();
                        sb1.append(PREFIX);
                        sb1.append(BOUNDARY);
                        sb1.append(LINE_END);
                        // 文件类型，类型不对是提交不了的
                        sb1.append("Content-Disposition: form-data; name=\""
                                + key + "\"; filename=\"" + file.getName()
                                + "\"" + "\r\n");
                        // 文件的头信息，必须和上面同时存在
                        String type = "Content-Type:image/pjpeg; charset=UTF-8\r\n\r\n";
                        // Every file part is labelled image/pjpeg, whatever the file's actual
                        // content.
                        sb1.append(type);
                        outStream.write(sb1.toString().getBytes());

                        if (file.exists()) {
                            DataInputStream dis = new DataInputStream(
                                    new FileInputStream(file));
                            int bytes = 0;
                            long av = dis.available();
                            String kb = String.valueOf(av);
                            // The file is copied in chunks of up to 100000 bytes; total counts the
                            // bytes written.
                            byte[] bufferOut = new byte[100000];
                            int total = 0;

                            while ((bytes = dis.read(bufferOut)) != -1) {
                                outStream.write(bufferOut, 0, bytes);
                                total += bytes;
                            }
                            context.sendBroadcast(ii);

                            int resultqq = Long.compare(total, av);
                            dis.close();
                            // Ends the file body with CRLF so that the next boundary line starts
                            // on its own line.
                            outStream.write("\r\n".getBytes()); // 多个文件时，二个文件之间加入这个
                            outStream.flush();
                        } else {
                            outStream.write("\r\n".getBytes());
                        }
                    }
                }
            }

            // The trailing -- after the boundary marks the end of the whole multipart body.
            byte[] end_data = ("--" + BOUNDARY + "--\r\n").getBytes();// 数据结束标志
            outStream.write(end_data);
            outStream.flush();
            /*
             * 获取响应码 200=成功 当响应成功，获取响应的流
             */

            Logger.b("yyc", "33333333333333333");

            // getResponseCode completes the request and waits for the status. Any status other
            // than 200 ends the method without the final broadcast or message.
            int res = con.getResponseCode();

            if (res == 200) {
                InputStream is = con.getInputStream(); // 获取响应流
                int ch;
                StringBuilder builder = new StringBuilder();
                while ((ch = is.read()) != -1) {
                    builder.append((char) ch);
                }
                // 上传完毕

                ii.putExtra("num", "上传完成");
                context.sendBroadcast(ii);

                // Message 5000 carries the reply read above; a null handler throws and ends up in
                // the catch below.
                Message msg = handler.obtainMessage(5000);

				msg.obj = builder.toString();
				msg.sendToTarget();
                outStream.close();
            }

        } catch (Exception e) {
            Logger.b("yyc", "发送POST请求出错。==" + actionUrl);
            e.printStackTrace();
        } finally {
            // disconnect runs after success, a non-200 status and an exception alike.
            if (con != null) {
                con.disconnect();// 断开连接
            }
        }
    }

    /**
     * Each call starts a new thread running UploadRunnable, separate from threadPool, so calls do
     * not wait for one another.
     */
    public void uploadFormAsync(String actionUrl, Map<String, String> params,Map<String, String> fileParams, Context context) {
        new Thread(new UploadRunnable(this, actionUrl, params, fileParams,context)).start();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        threadPool.execute(pollThread);
        // From Android O on, a service started as a foreground service must call startForeground
        // shortly after it starts; id 2 is used here.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            startForeground(2,new Notification());
        }
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onLeftClick() {
        
    }

    @Override
    public void onRightClick() {
        // Only dismisses the album dialog when it exists and is showing; onLeftClick does nothing.
        if(publishAlbumDialog!=null&&publishAlbumDialog.isShowing()){
            publishAlbumDialog.dismiss();
        }
        
    }

}
