/*
 * Reads a whole text either over HTTP, through HttpClientUtil, or from the local file system.
 */
package com.tornerio.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers of com.tornerio.
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * Reads a UTF-8 text file: an http(s) address is fetched from the server, anything else is
     * read as a local path. Gives null when the text cannot be read.
     */
    public static String read(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return HttpClientUtil.getInstance().fetchReply(path);
        }
        File file = new File(path);
        // Missing paths and directories give null without a log line.
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The whole file is held in memory and decoded at once, so a multi-byte character
            // split between reads stays intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            Logger.error("FileUtil", "cannot read " + path, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    // A failed close is ignored because the text has already been read.
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
