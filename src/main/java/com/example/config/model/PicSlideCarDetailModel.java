package com.example.config.model;

/** Detail of a picture carousel ("GraphSidecar"). */
public class PicSlideCarDetailModel extends DetailModel {
}
