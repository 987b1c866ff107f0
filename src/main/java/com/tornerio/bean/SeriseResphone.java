/*
 * Adds to CommonResponse a public Rows list of Serise records that starts empty rather than null.
 */
package com.tornerio.bean;

import com.tornerio.bean.response.CommonResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class SeriseResphone extends CommonResponse implements Serializable{

    public ArrayList<Serise> Rows=new ArrayList<>();
}
