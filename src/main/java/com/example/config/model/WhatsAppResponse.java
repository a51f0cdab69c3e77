package com.example.config.model;

/**
 * Answer to a WhatsApp number request: data is the number, blank when not given.
 */
public class WhatsAppResponse {
    private String data;

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
