/*
 * A data holder that adds to CommonResponse a boolean flag, an untyped Rows list and a Types
 * object whose Data list holds DataBean records of two int ids, cid and pid, each paired with a
 * name string. Setters store their arguments as given and getters return them, so unset lists read
 * as null and unset ints and the flag read as 0 and false.
 */
package com.tornerio.bean.response;

import java.util.List;

public class PortResponse extends CommonResponse{

	private TypesBean Types;
	private boolean IsUserDataAESEncrypt;
	/**
	 * Rows is List<?>, so elements can be read only as Object and nothing but null can be added
	 * through this type.
	 */
	private List<?> Rows;

	public List<?> getRows() {
		return Rows;
	}

	public TypesBean getTypes() {
		return Types;
	}

	public boolean isIsUserDataAESEncrypt() {
		return IsUserDataAESEncrypt;
	}

	public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
		this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
	}

	public void setRows(List<?> Rows) {
		this.Rows = Rows;
	}

	public void setTypes(TypesBean Types) {
		this.Types = Types;
	}

	public static class TypesBean {
		private List<DataBean> Data;

		public List<DataBean> getData() {
			return Data;
		}

		public void setData(List<DataBean> Data) {
			this.Data = Data;
		}

		public static class DataBean {
			private int cid;
			private String cname;
			private int pid;
			private String pname;

			public int getCid() {
				return cid;
			}

			public String getCname() {
				return cname;
			}

			public int getPid() {
				return pid;
			}

			public String getPname() {
				return pname;
			}

			public void setCid(int cid) {
				this.cid = cid;
			}

			public void setCname(String cname) {
				this.cname = cname;
			}

			public void setPid(int pid) {
				this.pid = pid;
			}

			public void setPname(String pname) {
				this.pname = pname;
			}
		}
	}
}
