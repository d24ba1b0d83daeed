package com.fensazo.wsjtds.add.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of videos, as the picker's album list shows it.
 */
public class VideoDir {
    private String name;
    /**
     * Starts empty and is filled through getVideos, which returns this same list, not a copy.
     */
    private List<Video> videos = new ArrayList<>();

    public VideoDir(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Video> getVideos() {
        return videos;
    }
}
