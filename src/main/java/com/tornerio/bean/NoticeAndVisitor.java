/*
 * Response carrying a public list of Visitor rows.
 */
package com.tornerio.bean;

import com.tornerio.bean.response.CommonResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 访客
 */
public class NoticeAndVisitor extends CommonResponse implements Serializable {

    /**
     * Starts empty, not null.
     */
    public ArrayList<Visitor> Rows = new ArrayList<>();

}
