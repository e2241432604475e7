package org.devio.takephoto.model;

import java.io.Serializable;

/** Stand-in for TakePhoto's picture: the cropped file and its compressed copy (null when not compressed). */
public class TImage implements Serializable {
    private final String originalPath;
    private String compressPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
