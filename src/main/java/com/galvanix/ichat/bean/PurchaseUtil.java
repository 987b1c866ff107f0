/*
 * Maps one shopping-cart line in the gouwuche table, keyed by gid, with product, seller, delivery
 * and tiered-price columns all held as Strings. getALLMoney multiplies the parsed quantity by
 * getCurPrice, which picks a unit price from price, price1, price2 or price3 by comparing the
 * quantity with the bounds num1, num2 and num3. Both go through strToInteger and strToFloat, which
 * turn unparsable text into 0 instead of throwing. getCurPrice also rewrites blank bounds and a
 * blank quantity to "0" on the object itself.
 */
package com.galvanix.ichat.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "gouwuche")
public class PurchaseUtil implements Serializable {

	@PrimaryKey(name = "gid")
	public String gid;// id

	@Column(name = "ShangQingID")
	public String ShangQingID; // 商品ID

	@Column(name = "number")
	public String number; // 数量

	@Column(name = "num1")
	public String num1;// 区间起
	@Column(name = "num2")
	public String num2;// 区间止

	@Column(name = "num3")
	public String num3;// 以上
	@Column(name = "price")
	public String price;

	@Column(name = "price1")
	public String price1;
	@Column(name = "price2")
	public String price2;

	@Column(name = "price3")
	public String price3;
	@Column(name = "unit")
	public String unit;
    @Column(name = "LogisticsID")
	public String LogisticsID;// 送货方式ID

    @Column(name = "LogisticsName")
	public String LogisticsName;// 送货方式名称

    @Column(name = "attribute")
	public String attribute;// 商品属性

    @Column(name = "account")
	public String account;

	@Column(name = "content")
	public String content;

	@Column(name = "Areat")
	public String Areat;// 区域

    @Column(name = "Areap")
	public String Areap;// 区域

    @Column(name = "createTime")
	public String createTime;

	@Column(name = "companyname")
	public String companyname;

    @Column(name = "ProductWeight")
	public String ProductWeight;

	@Column(name = "companyid")
	public String companyid;

	@Column(name = "usercustomerid")
	public String usercustomerid;

	@Column(name = "productImg")
	public String productImg;

	@Column(name = "productTitle")
	public String productTitle;
	@Column(name = "orderBuyWay")
	public String orderBuyWay;
	@Column(name = "orderColor")
	public String orderColor;
	
	@Column(name = "sellerAccountID")
	public String sellerAccountID;
	
	@Column(name = "sellerUserCustomerId")
	public String sellerUserCustomerId;
	
	@Column(name = "productID")
	public String productID;
	
	@Column(name = "templateID")
	public String templateID;

	public String getCompanyname() {
		return companyname;
	}

	/**
	 * Returns 0 when s is null or not a float, after printing the stack trace. Surrounding spaces
	 * are accepted by Float.valueOf.
	 */
	private float strToFloat(String s) {
		float f = 0;
		try {
			f = Float.valueOf(s);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return f;
		} catch (NullPointerException e) {
			e.printStackTrace();
			return f;
		}
		return f;
	}

	/**
	 * Returns 0 for null or non-integer text such as "2.5" or " 3", after printing the stack
	 * trace.
	 */
	private int strToInteger(String s) {
		int f = 0;
		try {
			f = Integer.valueOf(s);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return f;
		} catch (NullPointerException e) {
			e.printStackTrace();
			return f;
		}
		return f;
	}

	/**
	 * Example: number "20", num1 "1", num2 "10", num3 "50" and price2 "2.5" select the second
	 * tier, giving 2.5 * 20 = 50.0. A bad quantity gives 0.
	 */
	public float getALLMoney() {
		int quantity = strToInteger(number);
		return getCurPrice() * quantity;
	}

	public float getCurPrice() {
		// Blank or null bounds are written back as "0" on this object, so the first call changes
		// what toString and later reads show.
		if (num1 == null || num1.trim().equals("")) {
			num1 = "0";
		}
		if (num2 == null || num2.trim().equals("")) {
			num2 = "0";
		}
		if (num3 == null || num3.trim().equals("")) {
			num3 = "0";
		}
		if (number == null || number.trim().equals("")) {
			number = "0";
		}
		int numInt = strToInteger(number);
		String priceStr = price;
		// Tiers apply only when num1 is positive; otherwise the base price is used for any
		// quantity.
		if (strToInteger(num1) > 0) {
			// First tier is half-open: num1 <= quantity < num2.
			if (numInt < strToInteger(num2) && numInt >= strToInteger(num1)) {
				priceStr = price1;
			} else {
				// Second tier covers num2 <= quantity < num3 and needs a positive num2.
				if (numInt < strToInteger(num3) && numInt >= strToInteger(num2)
						&& strToInteger(num2) > 0) {
					priceStr = price2;
				} else {
					// Top tier needs a positive num3 above num2, so bounds 1, 10, 0 never reach
					// price3.
					if (numInt >= strToInteger(num3) && strToInteger(num3) > 0
							&& strToInteger(num3) > strToInteger(num2)) {
						priceStr = price3;
					} else {
						// Every other quantity, including one below num1, is priced at price1. For
						// example, bounds 10, 50, 100 with number 3 fall through to here.
						priceStr = price1;
					}
				}
			}
		}
		// A null or unparsable price string yields a unit price of 0.
		return strToFloat(priceStr);

	}

	/**
	 * Lists most fields but leaves out Areat, Areap and templateID.
	 */
	@Override
	public String toString() {
		return "PurchaseUtil [gid=" + gid + ", ShangQingID=" + ShangQingID
				+ ", number=" + number + ", num1=" + num1 + ", num2=" + num2
				+ ", num3=" + num3 + ", price=" + price + ", price1=" + price1
				+ ", price2=" + price2 + ", price3=" + price3 + ", unit="
				+ unit + ", LogisticsID=" + LogisticsID + ", LogisticsName="
				+ LogisticsName + ", attribute=" + attribute + ", account="
				+ account + ", content=" + content + ", createTime="
				+ createTime + ", companyname=" + companyname
				+ ", ProductWeight=" + ProductWeight + ", companyid="
				+ companyid + ", usercustomerid=" + usercustomerid
				+ ", productImg=" + productImg + ", productTitle="
				+ productTitle + ", orderBuyWay=" + orderBuyWay
				+ ", orderColor=" + orderColor + ", sellerAccountID="
				+ sellerAccountID + ", sellerUserCustomerId="
				+ sellerUserCustomerId + ", productID=" + productID + "]";
	}
	
	
}
