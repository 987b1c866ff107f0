/*
 * Holds an image link and two counts as Strings, each a plain field with a getter and setter.
 */
package com.tornerio.bean.response;

public class MemberCountRepsonse {
    //金购码图片链接
    private String GroupImageUrl;

    //当前加入人数
    private String CurrentCount;

    //一共需要多少人
    private String LimitCount;

    /**
     * Both counts are Strings, so comparing them needs Integer.parseInt, which throws on null or
     * non-numeric text.
     */
    public String getCurrentCount() {
        return CurrentCount;
    }

    public String getGroupImageUrl() {
        return GroupImageUrl;
    }

    public String getLimitCount() {
        return LimitCount;
    }

    public void setCurrentCount(String currentCount) {
        CurrentCount = currentCount;
    }

    public void setGroupImageUrl(String groupImageUrl) {
        GroupImageUrl = groupImageUrl;
    }

    public void setLimitCount(String limitCount) {
        LimitCount = limitCount;
    }
}
