/*
 * Appends crash stack traces to crash.log in Constant.LOG_DIR and later uploads that file. One
 * lazily created instance serves as both the writer and the upload callback. saveErrorLogToFile
 * formats the trace and saveTologFile appends it to the file. uploadCrashLogFile hands the file to
 * FileUploader, and complete deletes it afterwards. failed does nothing, so the file stays in
 * place and keeps growing until an upload succeeds.
 */
package com.galvanix.ichat.util;

import android.os.Build;

import com.galvanix.ichat.app.Constant;
import com.galvanix.ichat.network.FileUploader;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.commons.io.FileUtils;

public class CrashLogUtils implements FileUploader.OnUploadCallBack {

    private static CrashLogUtils crashLogUtils;

    private CrashLogUtils() {
    }

    public static CrashLogUtils getInstace() {
        if (crashLogUtils == null) {
            crashLogUtils = new CrashLogUtils();
        }
        return crashLogUtils;
    }

    /**
     * The argument must not be null, because the do-while dereferences it before any check. The
     * loop then prints the trace of each throwable in the cause chain, one after another.
     */
    public void saveErrorLogToFile(Throwable throwExcetpion) {

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);

        do {
            throwExcetpion.printStackTrace(printWriter);
            throwExcetpion = throwExcetpion.getCause();
        } while (throwExcetpion != null);

        printWriter.close();

        String errorLog = writer.toString();

        saveTologFile(errorLog);

    }


    /**
     * 缓存错误日志
     */
    private void saveTologFile(String log) {
        File cacheFile = new File(Constant.LOG_DIR, "crash.log");
        FileWriter fileWriter = null;
        PrintWriter printWriter = null;
        try {
            // The second argument true opens the file in append mode, so each crash adds to
            // earlier ones. If LOG_DIR does not exist, the constructor throws and the catch below
            // swallows the failure.
            fileWriter = new FileWriter(cacheFile, true);
            printWriter = new PrintWriter(fileWriter);

            // The CRLF separates consecutive crash entries in the file.
            printWriter.print(log + "\r\n");

            printWriter.flush();
            fileWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (printWriter != null) {
                printWriter.close();
            }
        }
    }

    /**
     * 上传日志文件
     */
    public void uploadCrashLogFile() {
        File crashfile = new File(Constant.LOG_DIR, "crash.log");
        if (!crashfile.exists()) {
            return;
        }
        // The suffix holds the device API level, not the app version. For example, API level 30
        // gives a name ending "_v30.log".
        String fileName = "crash_" + System.currentTimeMillis() + "_v" + Build.VERSION.SDK_INT + ".log";
        FileUploader.asyncUpload(fileName, crashfile, this);
    }


    @Override
    public void complete(String remote, File local) {

        try {
            // Deleting the local file after upload means the next crash starts a new crash.log.
            FileUtils.forceDelete(local);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failed(Exception cause, String local) {
    }

}
