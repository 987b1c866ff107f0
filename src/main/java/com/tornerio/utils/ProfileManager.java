/*
 * Checks the current user's profile for empty fields. isProfileIncomplete reads CurrentUser and
 * returns true at the first empty field among head image, company, top-level industry, company
 * address, niName, city, profession and mobile phone. Each single-field check recomputes its
 * result on every call and stores it in a matching flag. isCityEmpty reads City from
 * UserDetailDBManager's current user, which is a different source from CurrentUser.city.
 */
package com.tornerio.utils;

import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;

/**
 * 完善资料管理类
 */
public class ProfileManager {

    /**
     * Created on the first getInstance call and then reused.
     */
    private static ProfileManager instance = null;
    /**
     * Each flag starts false and holds only the result of the latest call to its matching check.
     */
    private boolean headImgEmpty = false;
    private boolean companyEmpty = false;
    private boolean industryEmpty = false;
    private boolean midIndustryEmpty = false;
    private boolean niNameEmpty = false;
    private boolean addressEmpty = false;
    private boolean professionEmpty = false;
    private boolean cityEmpty = false;
    private ProfileManager() {
    }

    public static ProfileManager getInstance() {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    /**
     * 用户资料是否不完善
     *
     * @return 资料不完善时返回 true
     */
    public boolean isProfileIncomplete() {
        // The checks stop at the first empty field. For example, a user with a head image but no
        // company returns true at the company test, and the remaining fields are never read.
        if (StringUtils.isEmpty(CurrentUser.getInstance().headImg)) {// 头像为空
            return true;
        } else if (StringUtils.isEmpty(CurrentUser.getInstance().company)) {// 公司名称为空
            return true;
        } else if (StringUtils.isEmpty(CurrentUser.getInstance().bigIndustryName)) {// 所属行业为空
            return true;
        } else if (StringUtils.isEmpty(CurrentUser.getInstance().companyAddress)) {// 公司地址为空
            return true;
        } else if (StringUtils.isEmpty(CurrentUser.getInstance().niName)) {// 所属商圈
            return true;
        } else if (StringUtils.isEmpty(CurrentUser.getInstance().city)) {// 所在城市为空
            return true;
        } else if (StringUtils.isEmpty(CurrentUser.getInstance().profession)) {// 职务为空
            return true;
        } else if (StringUtils.isEmpty(CurrentUser.getInstance().mobilePhone) || CurrentUser.getInstance().mobilePhone.equals("未绑定")) {// 绑定手机为空
            return true;
        } else {// 资料完善
            return false;
        }
    }

    public boolean isIndustryEmpty() {
        // The industry check uses the top-level bigIndustryName, the same field
        // isProfileIncomplete tests.
        this.industryEmpty = StringUtils.isEmpty(CurrentUser.getInstance().bigIndustryName);
        return industryEmpty;
    }
    public boolean isCityEmpty(){
        // City comes from the database record here, while isProfileIncomplete uses
        // CurrentUser.city. The two results therefore need not agree.
        this.cityEmpty = StringUtils.isEmpty(UserDetailDBManager.getManager().getCurrentUser().City);
        return cityEmpty;
    }
    public boolean isCompanyEmpty() {
        companyEmpty = StringUtils.isEmpty(CurrentUser.getInstance().company);
        return companyEmpty;
    }

    public boolean isAddressEmpty() {
        addressEmpty = StringUtils.isEmpty(CurrentUser.getInstance().companyAddress);
        return addressEmpty;
    }

    public boolean isHeadImgEmpty() {
        headImgEmpty = StringUtils.isEmpty(CurrentUser.getInstance().headImg);
        return headImgEmpty;
    }

    public boolean isMidIndustryEmpty() {
        // midIndustryName is not part of isProfileIncomplete, so a profile can count as complete
        // while this returns true.
        midIndustryEmpty = StringUtils.isEmpty(CurrentUser.getInstance().midIndustryName);
        return midIndustryEmpty;
    }

    public boolean isNiNameEmpty() {
        niNameEmpty = StringUtils.isEmpty(CurrentUser.getInstance().niName);
        return niNameEmpty;
    }
    public boolean isProfessionEmpty() {
        professionEmpty = StringUtils.isEmpty(CurrentUser.getInstance().profession);
        return professionEmpty;
    }
}
