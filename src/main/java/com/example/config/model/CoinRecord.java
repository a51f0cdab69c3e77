package com.example.config.model;

/** One change of the user's coin balance in the backend's coin record: the amount (negative when spent), why, when. */
public class CoinRecord {
    private int coins;
    private String reason;
    private long time;

    public int getCoins() { return coins; }
    public String getReason() { return reason; }
    public long getTime() { return time; }
}
