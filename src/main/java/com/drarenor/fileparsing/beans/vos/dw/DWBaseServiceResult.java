/*
 * Generic service result holding a message, a success flag of type T and a payload of type Z, all
 * null until set. Subclasses fix the two types and read the protected fields directly.
 */
package com.drarenor.fileparsing.beans.vos.dw;

import java.io.Serializable;

/**
 * 服务
 * 结果类
 */
public class DWBaseServiceResult<T,Z> implements Serializable {

	private static final long serialVersionUID = 1L;
	
	protected String message = null;
	protected T success = null;
	protected Z data = null;
	
	public DWBaseServiceResult() {}
	
	/**
	 * Sets only the payload, so message and success stay null.
	 */
	public DWBaseServiceResult(Z data) {
		this.setData(data);
	}
	
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Returns the same field as getMessage.
	 */
	@Deprecated
	public String geMessage() {
		return message;
	}

	public String getMessage() {
		return message;
	}

	public void setSuccess(T success) {
		this.success = success;
	}

	public T getSuccess() {
		return success;
	}

	public void setData(Z data) {
		this.data = data;
	}

	public Z getData() {
		return data;
	}
	
}
