package com.example.config.model;

/**
 * Answer to a refresh of an expired media address: data is the new address when code is 0.
 */
public class RefreshResponse {
    private int code;
    private String data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
