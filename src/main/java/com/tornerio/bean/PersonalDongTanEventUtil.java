/*
 * Holds an event-list response as public fields with no accessors, so callers read and assign
 * fields directly and nothing checks or converts them. Every field except IsSuccess, IsReturnArray
 * and the two lists is a String, including Content and Total. All three classes implement
 * Serializable.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalDongTanEventUtil implements Serializable{

    public boolean IsSuccess;

    public TypesEntity Types;
    public boolean IsReturnArray;
    public String ReturnCode;
    public String Message;
    public String Content;
    public String Total;
    public List<?> Rows;

    public static class TypesEntity implements Serializable {
        public List<EventListsEntity> EventLists;

        public static class EventListsEntity implements Serializable{
            public String UserCustomerId;
            public String InfoType;
            public String niName;
            public String HeadImg;
            public String InfoTitle;
            public String EventID;
            public String UpdateTime;

            public String bigPic;

            public String InfoID;
            public String UserCustomerName;
            public String ImageHeight;
            public String ImageWidth;
            /**
             * The six image slots are separate fields, not a list, so code that handles every
             * image must read ImgUrl through ImgUrl6 one by one.
             */
            public String ImgUrl;
            public String ImgUrl2;
            public String ImgUrl3;
            public String ImgUrl4;
            public String ImgUrl5;
            public String ImgUrl6;
            public String EventType;
            public String ShangQingPrice;
            public String RN;
        }
    }
}
