/*
 * Two-level holder: the outer object carries the code string and one ContentEntity. The
 * ContentEntity holds a type string and a list of AutoReplyItem. Every field starts null, so
 * readers of the item list must check both content and item first.
 */
package com.tornerio.bean.response;

import java.util.List;

/**
 * Auto reply of a public account: code "200" with content, whose type is "text" (the first item's
 * text) or "news"/"multi" (the item list).
 */
public class AutoReplyResponse {

    private String code;
    private ContentEntity content;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ContentEntity getContent() {
        return content;
    }

    public void setContent(ContentEntity content) {
        this.content = content;
    }

    /**
     * Static nested class, so it can be built without an outer AutoReplyResponse instance.
     */
    public static class ContentEntity {
        private String type;
        private List<AutoReplyItem> item;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<AutoReplyItem> getItem() {
            return item;
        }

        public void setItem(List<AutoReplyItem> item) {
            this.item = item;
        }
    }
}
