package com.example.config.model.gift;

import java.io.Serializable;

/**
 * A gift that can be sent in a chat: its name (icon key), price in coins and how many are sent.
 */
public class GiftModel implements Serializable {
    private String name;
    private int coins;
    private int giftNum;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getCoins() { return coins; }
    public void setCoins(int coins) { this.coins = coins; }
    public int getGiftNum() { return giftNum; }
    public void setGiftNum(int giftNum) { this.giftNum = giftNum; }
}
