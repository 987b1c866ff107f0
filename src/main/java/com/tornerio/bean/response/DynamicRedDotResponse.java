/*
 * Carries a reply whose Types.EventCurr list holds entries made of a head image string and an int
 * count; every field is public and there are no accessors, so callers read and write the fields
 * directly.
 */
package com.tornerio.bean.response;

import java.util.List;

public class DynamicRedDotResponse {


    /**
     * ReturnCode : 200
     * Message : 成功
     * Rows : []
     * Total : 0
     * Content : 1
     * IsSuccess : true
     * IsReturnArray : false
     */

    public String ReturnCode;
    public String Message;
    public TypesEntity Types;
    public String Total;
    public String Content;
    public boolean IsSuccess;
    public boolean IsReturnArray;
    public List<?> Rows;

    public static class TypesEntity {
        public List<EventCurrEntity> EventCurr;

        public static class EventCurrEntity {
            /**
             * Cnt : 1
             */

            public String HeadImg;
            public int Cnt;
        }
    }
}
