/*
 * Pairs a DAO call's status code with its payload, which DaoHelperTest finds null when the server
 * cannot be reached.
 */
package com.brarevel.funnygif.dao.model;

/**
 * DAO 返回结果: status 1 is success, 2 failure.
 */
public class DaoResult<T> {

	private int status;

	private T data;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
