package com.example.config.model;

import java.io.Serializable;
import java.util.List;

/**
 * The products on sale: VIP plans, VIP subscriptions and coin packs. The fields are public
 * because callers read them both as fields and through the getters.
 */
public class ChatProducts implements Serializable {
    public List<SkuModel> VIP;
    public List<SkuModel> SUB_VIP;
    public List<SkuModel> coins;

    public List<SkuModel> getVIP() { return VIP; }
    public List<SkuModel> getSUB_VIP() { return SUB_VIP; }
    public List<SkuModel> getCoins() { return coins; }
}
