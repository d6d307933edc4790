/*
 * Gson target for the fields every reply shares; success defaults to 0, so a reply without it
 * reads as a failure.
 */
package com.fennerix.fruitmarket.model;

/**
 * 服务器返回的公共部分：{"success":1,"errMsg":"","data":...}，success 为 1 表示成功。
 */
public class ResponseResult {

    public int success;

    public String errMsg = "";

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
