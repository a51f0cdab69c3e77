/*
 * Names one tag of a post; Video keeps a list of them.
 */
package com.example.config.model;

import java.io.Serializable;

public class Tag implements Serializable {
    private String name;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
