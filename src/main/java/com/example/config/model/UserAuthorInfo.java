package com.example.config.model;

/**
 * Per-author user record; greenDAO entity of table "USER_AUTHOR_INFO" (see UserAuthorInfoDao).
 */
public class UserAuthorInfo {
    private Long id;

    public UserAuthorInfo() {
    }

    public UserAuthorInfo(Long id) {
        this.id = id;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
}
