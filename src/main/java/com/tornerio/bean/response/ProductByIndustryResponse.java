/*
 * A serializable data holder that adds to CommonResponse an untyped Rows list and a Types object
 * whose ProductList holds entries of one int id and one name string; each accessor only stores or
 * returns its field.
 */
package com.tornerio.bean.response;

import java.io.Serializable;
import java.util.List;

public class ProductByIndustryResponse extends CommonResponse implements Serializable {

	private TypesEntity Types;
	private List<?> Rows;

	public List<?> getRows() {
		return Rows;
	}

	public TypesEntity getTypes() {
		return Types;
	}

	public void setRows(List<?> Rows) {
		this.Rows = Rows;
	}

	public void setTypes(TypesEntity Types) {
		this.Types = Types;
	}

	public static class TypesEntity {
		private List<ProductListEntity> ProductList;

		public List<ProductListEntity> getProductList() {
			return ProductList;
		}

		public void setProductList(List<ProductListEntity> ProductList) {
			this.ProductList = ProductList;
		}

		public static class ProductListEntity {
			/**
			 * MidIndustryId is a primitive int, so an entry never given an id reads as 0.
			 */
			private int MidIndustryId;
			private String MidIndustryName;

			public int getMidIndustryId() {
				return MidIndustryId;
			}

			public String getMidIndustryName() {
				return MidIndustryName;
			}

			public void setMidIndustryId(int MidIndustryId) {
				this.MidIndustryId = MidIndustryId;
			}

			public void setMidIndustryName(String MidIndustryName) {
				this.MidIndustryName = MidIndustryName;
			}
		}
	}
}
