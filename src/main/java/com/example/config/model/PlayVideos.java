package com.example.config.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The posts handed to the player in a Bundle.
 */
public class PlayVideos implements Serializable {
    private ArrayList<Video> videos;

    public PlayVideos(ArrayList<Video> videos) {
        this.videos = videos;
    }

    public ArrayList<Video> getVideos() { return videos; }
}
