/*
 * Holds one free-coin entry, fixed by its constructor: a type, a title and a subtitle for display,
 * a number, an id and an extra string. There are getters only, so an entry cannot change after it
 * is created. Being Serializable, it can be put into an Intent or a Bundle.
 */
package com.example.config.model;

import java.io.Serializable;

/**
 * A way to earn free coins on the coin page; type 3 = rate the app, 4 = free-coin action.
 */
public class AddCoinModel implements Serializable {
    private int type;
    private String title;
    private String subTitle;
    private int num;
    private int id;
    private String extra;

    public AddCoinModel(int type, String title, String subTitle, int num, int id, String extra) {
        this.type = type;
        this.title = title;
        this.subTitle = subTitle;
        this.num = num;
        this.id = id;
        this.extra = extra;
    }

    public int getType() { return type; }
    public String getTitle() { return title; }
    public String getSubTitle() { return subTitle; }
    public int getNum() { return num; }
    public int getId() { return id; }
    public String getExtra() { return extra; }
}
