/*
 * A data holder that adds public Types and Rows fields to CommonResponse. Types.ProductList holds
 * records of sixteen public String fields, so every value, numeric-looking or not, is kept as text
 * and read or written directly with no accessors.
 */
package com.tornerio.bean.response;

import java.util.List;

public class ProductManageResponse extends CommonResponse {

	public TypesEntity Types;
	public List<?> Rows;

	public static class TypesEntity {
		public List<ProductListEntity> ProductList;

		public static class ProductListEntity {
			public String ProductPrice;
			public String CreateTime;
			public String UserCustomerId;
			public String AccountID;
			public String Inventory;
			public String rowNum;
			public String YiShouShuLiang;
			public String Discount;
			public String ProductImage;
			public String StoreNum;
			public String IsDiscount;
			public String ProductID;
			public String ProductOrigin;
			public String ProductName;
			public String IsXiaJia;
			public String ShangQingID;
		}
	}
}
