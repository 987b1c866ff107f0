/*
 * Adds a public Rows list, initialised empty, to CommonResponse's fields.
 */
package com.tornerio.bean.response;

import java.util.ArrayList;

public class CommonPublicResponse extends CommonResponse {
    public ArrayList<?> Rows=new ArrayList<>();


}
