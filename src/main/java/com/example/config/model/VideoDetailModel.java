package com.example.config.model;

/** Detail of a video ("GraphVideo"). */
public class VideoDetailModel extends DetailModel {
}
