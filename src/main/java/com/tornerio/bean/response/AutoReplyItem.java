/*
 * A simple holder of six public String fields that callers read and write directly, with no
 * accessors.
 */
package com.tornerio.bean.response;

public class AutoReplyItem {
    public String title;
    public String intro;
    public String pic;
    public String time;
    public String url;
    public String text;

    public AutoReplyItem() {

    }

    /**
     * All six parameters are Strings, so passing them in the wrong order still compiles and
     * silently fills the wrong fields.
     */
    public AutoReplyItem(String title, String intro, String pic, String time, String url, String text) {
        this.title = title;
        this.intro = intro;
        this.pic = pic;
        this.time = time;
        this.url = url;
        this.text = text;
    }
}
