package com.milevex.ldnydfuz.base;

/**
 * The common part of every server reply: code 200 is success, 401/902 an expired login, any other
 * code an error whose msg the app shows.
 */
public class BaseData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
