package com.example.config.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of girls (girl list, like list, like-me list).
 */
public class GirlList implements Serializable {
    private List<Girl> itemList;

    public List<Girl> getItemList() { return itemList; }
    public void setItemList(List<Girl> itemList) { this.itemList = itemList; }
}
