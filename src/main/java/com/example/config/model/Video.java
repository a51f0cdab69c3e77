package com.example.config.model;

import java.io.Serializable;
import java.util.List;

/**
 * One post on a girl's page: type "video" or "picture", its cover images and tags.
 */
public class Video implements Serializable {
    private int id;
    private String type;
    private List<String> coverList;
    private List<Tag> tagList;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public List<String> getCoverList() { return coverList; }
    public void setCoverList(List<String> coverList) { this.coverList = coverList; }
    public List<Tag> getTagList() { return tagList; }
    public void setTagList(List<Tag> tagList) { this.tagList = tagList; }
}
