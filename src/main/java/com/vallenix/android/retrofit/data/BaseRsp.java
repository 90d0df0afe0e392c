/*
 * Holds a server reply envelope: a status code where 1 means success, a message, a total count and
 * a payload that may arrive under either of two fields. Callers check isSuccess or call
 * getDataWhenSuccess, which turns a failed reply into an ApiRspContentException.
 */
package com.vallenix.android.retrofit.data;

import com.vallenix.android.retrofit.exception.ApiRspContentException;

public class BaseRsp<T> extends ApiStatusRsp {
    public static final int SUCC = 1;
    private int code;
    private String msg;
    private int total;
    private T data;
    private T datas;

    /**
     * The class argument only fixes T; the result has code SUCC and no payload, so getData returns
     * null.
     */
    public static <T> BaseRsp<T> createSuccRsp(Class<T> contentClass) {
        BaseRsp<T> rsp = new BaseRsp<T>();
        rsp.setCode(SUCC);
        return rsp;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return (data == null) ? datas : data;
    }

    public T getDataWhenSuccess() throws ApiRspContentException {
        if (isSuccess()) {
            return getData();
        } else {
            throw new ApiRspContentException(getCode(), getMsg());
        }
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSuccess() {
        return (code == SUCC);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
