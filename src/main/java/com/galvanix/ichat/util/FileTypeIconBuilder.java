/*
 * Maps a file name to a drawable resource id, chosen by the file's extension. create loads eleven
 * extension lists from string-array resources once, on the first call, and keeps them in static
 * fields shared by every caller. getFileIcon lowercases the extension and tests the lists in a
 * fixed order, returning the first match. The filelook flag picks between the filelook_ and file_
 * icon sets. The constructor is private, so an instance can only come from create, which means the
 * lists are filled before getFileIcon can run.
 */
package com.galvanix.ichat.util;

import android.content.Context;

import com.example.ui.R;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class FileTypeIconBuilder {
    private FileTypeIconBuilder() {

    }

    static FileTypeIconBuilder builder;
    /**
     * Only the context from the first create call is kept; any context passed later is ignored.
     */
    static Context context;

    /**
     * These lists are assigned in create and come from Arrays.asList, so they are fixed-size: set
     * works on them, but add and remove throw.
     */
    public static List<String> fileTypesOfDoc;
    public static List<String> fileTypesOfPPT;
    public static List<String> fileTypesOfExcel;
    public static List<String> fileTypesOfPDF;
    public static List<String> fileTypesOfAPK;
    public static List<String> fileTypesOfHtml;
    public static List<String> fileTypesOfZIP;
    public static List<String> fileTypesOfImage;
    public static List<String> fileTypesOfVoice;
    public static List<String> fileTypesOfVideo;
    public static List<String> fileTypesOfText;

    /**
     * After the first call, this skips resource loading entirely and returns the same instance.
     */
    public static FileTypeIconBuilder create(Context context) {

        if (null == builder) {
            FileTypeIconBuilder.context = context;
            builder = new FileTypeIconBuilder();
            // Each list holds the extension strings from its array resource. Matching is
            // case-sensitive, so entries that are not lowercase never match the lowercased
            // extension.
            fileTypesOfDoc = Arrays.asList(FileTypeIconBuilder.context.getResources().getStringArray(R.array.fileTypesOfDoc));
            fileTypesOfPPT = Arrays.asList(FileTypeIconBuilder.context.getResources().getStringArray(R.array.fileTypesOfPPT));
            fileTypesOfExcel = Arrays.asList(FileTypeIconBuilder.context.getResources().getStringArray(R.array.fileTypesOfExcel));
            fileTypesOfPDF = Arrays.asList(FileTypeIconBuilder.context.getResources().getStringArray(R.array.fileTypesOfPDF));
            fileTypesOfAPK = Arrays.asList(FileTypeIconBuilder.context.getResources().getStringArray(R.array.fileTypesOfAPK));
            fileTypesOfHtml = Arrays.asList(FileTypeIconBuilder.context.getResources().getStringArray(R.array.fileTypesOfHtml));
            fileTypesOfZIP = Arrays.asList(FileTypeIconBuilder.context.getResources().getStringArray(R.array.fileTypesOfZIP));
            fileTypesOfImage = Arrays.asList(FileTypeIconBuilder.context.getResources().getStringArray(R.array.fileTypesOfImage));
            fileTypesOfVoice = Arrays.asList(FileTypeIconBuilder.context.getResources().getStringArray(R.array.fileTypesOfVoice));
            fileTypesOfVideo = Arrays.asList(FileTypeIconBuilder.context.getResources().getStringArray(R.array.fileTypesOfVideo));
            fileTypesOfText = Arrays.asList(FileTypeIconBuilder.context.getResources().getStringArray(R.array.fileTypesOfText));
        }


        return builder;
    }

    /**
     * FilenameUtils.getExtension returns the text after the last dot. For example,
     * "Report.Final.PDF" gives "PDF", which becomes "pdf" and returns a PDF icon. A name with no
     * dot gives "", which falls through to the unknown icon unless some array contains an empty
     * entry.
     */
    public int getFileIcon(String fileName, boolean filelook) {
        //生成文件后缀名，在单独判断是什么文件类型
        String extendName = FilenameUtils.getExtension(fileName).toLowerCase();

        //doc 文件
        if (fileTypesOfDoc.contains(extendName)) {
            // If an extension appears in more than one array, the first check that matches wins,
            // so the order of these blocks decides the icon.
            return filelook ? R.drawable.filelook_icon_doc : R.drawable.file_icon_doc;
        }

        if (fileTypesOfPPT.contains(extendName)) {
            return filelook ? R.drawable.filelook_icon_ppt : R.drawable.file_icon_ppt;

        }

        if (fileTypesOfExcel.contains(extendName)) {
            return filelook ? R.drawable.filelook_icon_xls : R.drawable.file_icon_xls;

        }

        if (fileTypesOfPDF.contains(extendName)) {
        	return filelook?R.drawable.filelook_icon_pdf:R.drawable.file_icon_pdf;
        }

        if (fileTypesOfAPK.contains(extendName)) {
        	return filelook?R.drawable.filelook_icon_apk:R.drawable.file_icon_apk;

        }

        if (fileTypesOfHtml.contains(extendName)) {
        	return filelook?R.drawable.filelook_icon_html:R.drawable.file_icon_html;

        }

        if (fileTypesOfZIP.contains(extendName)) {
        	return filelook?R.drawable.filelook_icon_zip:R.drawable.file_icon_zip;

        }

        if (fileTypesOfImage.contains(extendName)) {
        	return filelook?R.drawable.filelook_icon_jpg:R.drawable.file_icon_jpg;

        }

        if (fileTypesOfVoice.contains(extendName)) {
        	return filelook?R.drawable.filelook_icon_mp3:R.drawable.file_icon_mp3;

        }

        if (fileTypesOfVideo.contains(extendName)) {
        	return filelook?R.drawable.filelook_icon_video:R.drawable.file_icon_video;


        }
        if (fileTypesOfText.contains(extendName)) {
        	return filelook?R.drawable.filelook_icon_txt:R.drawable.file_icon_txt;
        }
       
        // This is reached when no list contains the extension.
        return filelook?R.drawable.filelook_icon_unknow:R.drawable.file_icon_unknow;

    }

}
