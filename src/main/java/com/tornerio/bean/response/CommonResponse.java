/*
 * Status fields as public Strings and booleans; Content and Total are text here.
 */
package com.tornerio.bean.response;

/*返回公共数据
* */
public class CommonResponse {
    public String Content;

    public boolean IsReturnArray;
    public boolean IsSuccess;
    public String Message;
    public String ReturnCode;
    public String Total;


}
