package com.example.config.model;

/**
 * The avatar address that last loaded for an author, and its local copy; greenDAO entity of
 * table "AUTHOR_CACHE" (see AuthorCacheDao).
 */
public class AuthorCache {
    private Long id;
    private String authorId;
    private String url;
    private String path;

    public AuthorCache() {
    }

    public AuthorCache(Long id, String authorId, String url, String path) {
        this.id = id;
        this.authorId = authorId;
        this.url = url;
        this.path = path;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAuthorId() { return authorId; }
    public void setAuthorId(String authorId) { this.authorId = authorId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
