/*
 * A generic response envelope with the same status values as the other beans, but with Types as a
 * type parameter T so one class can carry any payload shape. Each flag has two accessor pairs that
 * read and write the same field, so callers may use either naming style.
 */
package com.tornerio.bean;

import java.util.List;

public class CommonListBean<T> {

	private Object Message;
	private int Total;
	private String ReturnCode;
	private int Content;
	/**
	 * Stays an untyped list even though Types is generic; callers cast Rows elements themselves.
	 */
	private List<?> Rows;
	private boolean IsReturnArray;
	private boolean IsSuccess;
	
	/**
	 * T is erased at runtime, so the bean cannot recover the concrete payload type; code that
	 * fills it must supply that type separately.
	 */
	private T Types;

	public Object getMessage() {
		return Message;
	}

	public void setMessage(Object message) {
		Message = message;
	}

	public int getTotal() {
		return Total;
	}

	public void setTotal(int total) {
		Total = total;
	}

	public String getReturnCode() {
		return ReturnCode;
	}

	public void setReturnCode(String returnCode) {
		ReturnCode = returnCode;
	}

	public int getContent() {
		return Content;
	}

	public void setContent(int content) {
		Content = content;
	}

	public List<?> getRows() {
		return Rows;
	}

	public void setRows(List<?> rows) {
		Rows = rows;
	}

	/**
	 * Reads the same IsReturnArray field as isIsReturnArray, so the two getters always agree.
	 */
	public boolean isReturnArray() {
		return IsReturnArray;
	}

	public void setReturnArray(boolean returnArray) {
		IsReturnArray = returnArray;
	}

	/**
	 * Shares the IsSuccess field with isIsSuccess and setIsSuccess; a write through either setter
	 * is seen by both getters.
	 */
	public boolean isSuccess() {
		return IsSuccess;
	}

	public void setSuccess(boolean success) {
		IsSuccess = success;
	}

	public T getTypes() {
		return Types;
	}

	public void setTypes(T types) {
		Types = types;
	}

	/**
	 * Duplicates isReturnArray under the doubled-Is name; both return the same field.
	 */
	public boolean isIsReturnArray() {
		return IsReturnArray;
	}

	public void setIsReturnArray(boolean isReturnArray) {
		IsReturnArray = isReturnArray;
	}

	public boolean isIsSuccess() {
		return IsSuccess;
	}

	public void setIsSuccess(boolean isSuccess) {
		IsSuccess = isSuccess;
	}
	
	

}
