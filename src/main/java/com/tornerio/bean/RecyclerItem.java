/*
 * Carries one item's display data as public String fields read and written directly, with no
 * accessors or logic of its own. It extends CommonResponse and implements Serializable.
 */
package com.tornerio.bean;

import com.tornerio.bean.response.CommonResponse;

import java.io.Serializable;

/*轮询广告bean*/
@SuppressWarnings("serial")
public class RecyclerItem extends CommonResponse implements Serializable {
    public String AdPicUrl;
    public String AdTitle;
    public String AdUrl;
    public String HeadImg;
    public String WoYaoCaiGouID;
    public String AccountID;
    public String UserCustomerId;
    public String UserCustomerName;
    public String AppAdID;
    /**
     * Initialized eagerly, so Types is non-null on a new instance unless reassigned. The field
     * shares its type's name, which Java allows.
     */
    public Types Types = new Types();
    public String Profession; // 行业
    public String Model;
    public String Brand;
    public String StoreName;
    public String StoreLogo;
    public String ProductID;   // 产品id
    public String ProductName; // 产品名称
    public String ProductPrice;  // 产品价格
    public String ProductImage;  // 产品图片
    public String ShangQingID;  // 商情id

    public String StoreNotice;  // 店铺通知
    public String ProviderID;   // 供应商id
    public String CaiGouCount;
    public String CaiGouJieSuTime;
    public String niName;      // 昵称
    public String ProductKey;  // 产品Key

}
