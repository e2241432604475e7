package org.devio.takephoto.model;

import java.io.Serializable;

/** Stand-in for TakePhoto's crop settings: the side of the square the picture is cropped to. */
public class CropOptions implements Serializable {
    private int size;
    private boolean withOwnCrop;

    public int getSize() {
        return size;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder b(int size) {
            options.size = size;
            return this;
        }

        public Builder c(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions a() {
            return options;
        }
    }
}
