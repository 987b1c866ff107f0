/*
 * A data holder for a reply whose Content is a nested object rather than a number. ContentBean
 * holds a dataInfo list, and each DataInfoBean carries names, ids, counts and a rank plus its own
 * HangYes list of HangYesBean rows with a similar set of fields. Status fields (return code,
 * message, total, two flags) are declared here directly. Each setter stores its argument unchanged
 * and each getter hands back the same reference, so whoever holds a list can change what this
 * object returns.
 */
package com.tornerio.bean.response;

import java.util.List;

public class ProductBeltIndustryResponse {

	private String ReturnCode;
	private ContentBean Content;
	private Object Message;
	private int Total;
	private boolean IsReturnArray;
	private boolean IsSuccess;
	private TypesBean Types;
	/**
	 * Rows is List<?>, so elements can be read only as Object and nothing but null can be added
	 * through this type.
	 */
	private List<?> Rows;

	public String getReturnCode() {
		return ReturnCode;
	}

	public void setReturnCode(String ReturnCode) {
		this.ReturnCode = ReturnCode;
	}

	public ContentBean getContent() {
		return Content;
	}

	public void setContent(ContentBean Content) {
		this.Content = Content;
	}

	public Object getMessage() {
		return Message;
	}

	public void setMessage(Object Message) {
		this.Message = Message;
	}

	public int getTotal() {
		return Total;
	}

	public void setTotal(int Total) {
		this.Total = Total;
	}

	public boolean isIsReturnArray() {
		return IsReturnArray;
	}

	public void setIsReturnArray(boolean IsReturnArray) {
		this.IsReturnArray = IsReturnArray;
	}

	public boolean isIsSuccess() {
		return IsSuccess;
	}

	public void setIsSuccess(boolean IsSuccess) {
		this.IsSuccess = IsSuccess;
	}

	public TypesBean getTypes() {
		return Types;
	}

	public void setTypes(TypesBean Types) {
		this.Types = Types;
	}

	public List<?> getRows() {
		return Rows;
	}

	public void setRows(List<?> Rows) {
		this.Rows = Rows;
	}

	public static class ContentBean {
		private List<DataInfoBean> dataInfo;

		public List<DataInfoBean> getDataInfo() {
			return dataInfo;
		}

		public void setDataInfo(List<DataInfoBean> dataInfo) {
			this.dataInfo = dataInfo;
		}

		public static class DataInfoBean {
			private String ShengFen;
			/**
			 * The same field name DiQuChanYeDaiID is also declared on each HangYesBean, so
			 * comparing the two values is how a child row can be checked against its parent;
			 * nothing here makes them agree.
			 */
			private int DiQuChanYeDaiID;
			private String DiQuChanYeDaiName;
			private int DianShangZhuShu;
			private int DianShangZhuShuPaiMing;
			/**
			 * HangYeChanYeDaiUrl is Object at this level but String in HangYesBean, so code that
			 * handles both must check the runtime type here before using it as text.
			 */
			private Object HangYeChanYeDaiUrl;
			private int CompanyCount;

			/**
			 * HangYes stays null until set, so a caller must handle both a null list and an empty
			 * one.
			 */
			private List<HangYesBean> HangYes;

			public String getShengFen() {
				return ShengFen;
			}

			public void setShengFen(String ShengFen) {
				this.ShengFen = ShengFen;
			}

			public int getDiQuChanYeDaiID() {
				return DiQuChanYeDaiID;
			}

			public void setDiQuChanYeDaiID(int DiQuChanYeDaiID) {
				this.DiQuChanYeDaiID = DiQuChanYeDaiID;
			}

			public String getDiQuChanYeDaiName() {
				return DiQuChanYeDaiName;
			}

			public void setDiQuChanYeDaiName(String DiQuChanYeDaiName) {
				this.DiQuChanYeDaiName = DiQuChanYeDaiName;
			}

			public int getDianShangZhuShu() {
				return DianShangZhuShu;
			}

			public void setDianShangZhuShu(int DianShangZhuShu) {
				this.DianShangZhuShu = DianShangZhuShu;
			}

			public int getDianShangZhuShuPaiMing() {
				return DianShangZhuShuPaiMing;
			}

			public void setDianShangZhuShuPaiMing(int DianShangZhuShuPaiMing) {
				this.DianShangZhuShuPaiMing = DianShangZhuShuPaiMing;
			}

			public Object getHangYeChanYeDaiUrl() {
				return HangYeChanYeDaiUrl;
			}

			public void setHangYeChanYeDaiUrl(Object HangYeChanYeDaiUrl) {
				this.HangYeChanYeDaiUrl = HangYeChanYeDaiUrl;
			}

			public int getCompanyCount() {
				return CompanyCount;
			}

			public void setCompanyCount(int CompanyCount) {
				this.CompanyCount = CompanyCount;
			}

			public List<HangYesBean> getHangYes() {
				return HangYes;
			}

			public void setHangYes(List<HangYesBean> HangYes) {
				this.HangYes = HangYes;
			}

			public static class HangYesBean {
				private String HangYeChanYeDaiName;
				private int DiQuChanYeDaiID;
				private String HangYeChanYeDaiUrl;
				private int DianShangZhuShu;
				/**
				 * CompanyCount, DianShangZhuShu and DianShangZhuShuPaiMing are primitive ints and
				 * read as 0 when never set.
				 */
				private int CompanyCount;
				private int DianShangZhuShuPaiMing;

				public String getHangYeChanYeDaiName() {
					return HangYeChanYeDaiName;
				}

				public void setHangYeChanYeDaiName(String HangYeChanYeDaiName) {
					this.HangYeChanYeDaiName = HangYeChanYeDaiName;
				}

				public int getDiQuChanYeDaiID() {
					return DiQuChanYeDaiID;
				}

				public void setDiQuChanYeDaiID(int DiQuChanYeDaiID) {
					this.DiQuChanYeDaiID = DiQuChanYeDaiID;
				}

				public String getHangYeChanYeDaiUrl() {
					return HangYeChanYeDaiUrl;
				}

				public void setHangYeChanYeDaiUrl(String HangYeChanYeDaiUrl) {
					this.HangYeChanYeDaiUrl = HangYeChanYeDaiUrl;
				}

				public int getDianShangZhuShu() {
					return DianShangZhuShu;
				}

				public void setDianShangZhuShu(int DianShangZhuShu) {
					this.DianShangZhuShu = DianShangZhuShu;
				}

				public int getCompanyCount() {
					return CompanyCount;
				}

				public void setCompanyCount(int CompanyCount) {
					this.CompanyCount = CompanyCount;
				}

				public int getDianShangZhuShuPaiMing() {
					return DianShangZhuShuPaiMing;
				}

				public void setDianShangZhuShuPaiMing(int DianShangZhuShuPaiMing) {
					this.DianShangZhuShuPaiMing = DianShangZhuShuPaiMing;
				}
			}
		}
	}

	/**
	 * TypesBean has no members, so a Types value tells only whether it is null or not.
	 */
	public static class TypesBean {
	}
}
