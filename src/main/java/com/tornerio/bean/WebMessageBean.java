/*
 * Adds a message list and a flag to the fields inherited from CommonResponse, with getters and
 * setters only. Messages sit two levels down, in Types.List, as ListBean entries holding title,
 * content, creation time and a read marker.
 */
package com.tornerio.bean;

import com.tornerio.bean.response.CommonResponse;

import java.util.List;

public class WebMessageBean extends CommonResponse{


    /**
     * Wildcard element type, so readers get Object elements and must cast; nothing here fixes what
     * the rows contain.
     */
    private List<?> Rows;
    private TypesBean Types;
    /**
     * Only stored and returned; no code in this class encrypts or decrypts anything based on it.
     */
    private boolean IsUserDataAESEncrypt;

    public List<?> getRows() {
        return Rows;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public static class TypesBean {
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean {

            private String Content;
            /**
             * A raw string with no parsing or format check.
             */
            private String CreateTime;
            /**
             * Kept as an int rather than a boolean; this class assigns no meaning to particular
             * values, and it defaults to 0 when unset.
             */
            private int IsRead;
            private int MessageID;
            private String Title;

            public String getContent() {
                return Content;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public int getIsRead() {
                return IsRead;
            }

            public int getMessageID() {
                return MessageID;
            }

            public String getTitle() {
                return Title;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setIsRead(int IsRead) {
                this.IsRead = IsRead;
            }

            public void setMessageID(int MessageID) {
                this.MessageID = MessageID;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }
        }
    }
}
