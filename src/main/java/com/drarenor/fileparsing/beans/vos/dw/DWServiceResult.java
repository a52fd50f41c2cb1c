/*
 * Narrows the base result to a Boolean flag and an Object payload. Constructors set the flag to
 * true unless a value is passed.
 */
package com.drarenor.fileparsing.beans.vos.dw;

import java.io.Serializable;

/**
 * 服务
 * 结果类
 */
public class DWServiceResult extends DWBaseServiceResult<Boolean,Object> implements Serializable {

	private static final long serialVersionUID = 1L;

	public DWServiceResult() {
		this.setSuccess(true);
	}

	public DWServiceResult(Object data) {
		this.setSuccess(true);
		this.setData(data);
	}

	public DWServiceResult(boolean success, Object data) {
		this.setSuccess(success);
		this.setData(data);
	}

	public DWServiceResult(boolean success, String message,Object data) {
		this.setSuccess(success);
		this.setMessage(message);
		this.setData(data);
	}

	@Override
	public Boolean getSuccess() {
		// Reads the field directly so a null flag, such as after setSuccess(null), reports false
		// instead of failing on unboxing.
		return this.success == null ? false : this.success.booleanValue();
	}

	public boolean isSuccess() {
		// Unboxes getSuccess, which never returns null, into a primitive.
		return getSuccess();
	}

}
