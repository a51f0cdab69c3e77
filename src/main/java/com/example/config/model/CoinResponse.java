package com.example.config.model;

/**
 * Answer to a coin charge: code 0 means the coins were taken.
 */
public class CoinResponse {
    private int code;
    /** The balance after the call. */
    private int coins;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public int getCoins() { return coins; }
}
