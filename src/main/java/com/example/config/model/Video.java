package com.example.config.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One post on a girl's page: type "video" or "picture", its cover images and tags.
 */
public class Video implements Serializable {
    private int id;
    private String type;
    private ArrayList<String> coverList;
    /** The stream addresses of a "video" post, tried in turn by the player. */
    private ArrayList<String> playUrlList;
    private List<Tag> tagList;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public ArrayList<String> getCoverList() { return coverList; }
    public void setCoverList(ArrayList<String> coverList) { this.coverList = coverList; }
    public ArrayList<String> getPlayUrlList() { return playUrlList; }
    public void setPlayUrlList(ArrayList<String> playUrlList) { this.playUrlList = playUrlList; }
    public List<Tag> getTagList() { return tagList; }
    public void setTagList(List<Tag> tagList) { this.tagList = tagList; }
}
