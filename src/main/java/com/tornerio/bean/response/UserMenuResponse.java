/*
 * Two-level bean for a menu: a list of ButtonEntity, each optionally holding SubButtonEntity
 * entries with the same four string fields, plus a list of keyword strings. The fields are
 * lower-case and sub_button is in snake case, and the getters and setters keep that spelling, as
 * in getSub_button.
 */
package com.tornerio.bean.response;

import java.util.List;

/**
 * Menu of a public account as the chat screen shows it: up to three top buttons, each with its
 * sub buttons, plus the keywords that start the auto reply.
 */
public class UserMenuResponse {

    /**
     * Null until set; nothing in this class limits how many buttons the list holds.
     */
    private List<ButtonEntity> button;
    /**
     * Plain keyword strings stored as given, with no trimming or de-duplication.
     */
    private List<String> keyword;

    public List<ButtonEntity> getButton() {
        return button;
    }

    public void setButton(List<ButtonEntity> button) {
        this.button = button;
    }

    public List<String> getKeyword() {
        return keyword;
    }

    public void setKeyword(List<String> keyword) {
        this.keyword = keyword;
    }

    /**
     * A top button: type tells whether it opens url or sends key as an auto-reply keyword.
     */
    public static class ButtonEntity {
        private String name;
        private String type;
        private String url;
        private String key;
        /**
         * Null or empty for a button that has no sub buttons; sub buttons carry no list of their
         * own.
         */
        private List<SubButtonEntity> sub_button;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public List<SubButtonEntity> getSub_button() {
            return sub_button;
        }

        public void setSub_button(List<SubButtonEntity> sub_button) {
            this.sub_button = sub_button;
        }

        /**
         * Same name, type, url and key shape as ButtonEntity but without sub_button, so nesting
         * stops at two levels.
         */
        public static class SubButtonEntity {
            private String name;
            private String type;
            private String url;
            private String key;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }
    }
}
