package com.sample.voicechanger.model;

import java.io.Serializable;

/**
 * One song of the device's music: display name, artist, file path and its "mm:ss" length.
 * Serializable, so the navigation arguments can carry it in a Bundle.
 */
public final class Songg implements Serializable {
    public final String title;
    public final String author;
    public final String path;
    public final String duration;

    public Songg(String title, String author, String path, String duration) {
        this.title = title;
        this.author = author;
        this.path = path;
        this.duration = duration;
    }
}
