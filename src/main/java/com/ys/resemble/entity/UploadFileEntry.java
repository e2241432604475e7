/*
 * Wraps the single file name field returned after an upload.
 */
package com.ys.resemble.entity;

/**
 * The server's name for an uploaded file.
 */
public class UploadFileEntry {
    private String file_name;

    public String getFile_name() {
        return file_name;
    }
}
