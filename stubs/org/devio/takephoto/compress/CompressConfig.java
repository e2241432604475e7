package org.devio.takephoto.compress;

/** Stand-in for TakePhoto's compress settings: the largest file size in bytes and the largest side in pixels. */
public class CompressConfig {
    private int maxSize;
    private int maxPixel;

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder c(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder b(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig a() {
            return config;
        }
    }
}
