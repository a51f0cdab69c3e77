package com.example.config.model;

/**
 * A cached video record; greenDAO entity of table "CACHED_VIDEO_MODEL" (see CachedVideoModelDao).
 */
public class CachedVideoModel {
    private Long id;

    public CachedVideoModel() {
    }

    public CachedVideoModel(Long id) {
        this.id = id;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
}
