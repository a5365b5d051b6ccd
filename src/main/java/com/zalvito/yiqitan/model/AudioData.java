package com.zalvito.yiqitan.model;

import org.litepal.crud.LitePalSupport;

/**
 * A saved recording: its name and the path of its file.
 */
public class AudioData extends LitePalSupport {
    private String name;
    private String path;

    public AudioData() {
    }

    public AudioData(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
