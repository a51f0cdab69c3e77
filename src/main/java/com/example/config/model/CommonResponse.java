/*
 * Carries a backend reply's numeric status code and its message text, each with plain getters and
 * setters.
 */
package com.example.config.model;

/**
 * Plain backend answer: code 0 means success.
 */
public class CommonResponse {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
