/*
 * Holds a response with status, count and content strings at the top level. Under Types, it
 * carries a list of EventListsEntity records, each a flat set of public String fields. Every value
 * is a string except Message, which is any Object, Rows, a list of unknown element type, and the
 * per-record isLongClick flag, which starts false.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

public class DynamicCircleEventUtil implements Serializable {

    public TypesEntity Types;
    public String ReturnCode;
    /**
     * Declared Object, so serializing this class succeeds only when the object held here is itself
     * Serializable. The same holds for the contents of Rows and EventLists.
     */
    public Object Message;
    public String IsReturnArray;
    public String Content;
    public String Total;
    public List<?> Rows;
    public String IsSuccess;

    public static class TypesEntity implements Serializable {

        public List<EventListsEntity> EventLists;

        public void setEventLists(List<EventListsEntity> EventLists) {
            this.EventLists = EventLists;
        }

        /**
         * Returns the stored list itself, so entries added or removed through it change this
         * object.
         */
        public List<EventListsEntity> getEventLists() {
            return EventLists;
        }

        public static class EventListsEntity implements Serializable {
            public String ImgUrl;
            public String ImgUrl4;
            public String XiangPianQiangID;
            public String ImgUrl5;
            public String HeadImg;
            public String CompanyName;
            public String ImgUrl2;
            public String CompanyAddress;
            public String UpdateTime;
            public String ImgUrl3;
            public String txtContent;
            public String NiName;
            /**
             * The counts are strings, so arithmetic or numeric sorting needs parsing first, and
             * Integer.parseInt throws on non-numeric text.
             */
            public String PingLunCount;
            public String UserCustomerName;
            public String UserCustomerId;
            public String ImageWidth;
            public String ImageHeight;
            public String ZhiWei;
            public String DianZanCount;
            public String ImgUrl6;
            public String RN;
            //-=========自定义字段===========
            public boolean isLongClick; //  查看全文 

        }
    }
}
