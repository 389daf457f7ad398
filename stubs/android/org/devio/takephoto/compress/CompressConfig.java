// Stand-in for TakePhoto's CompressConfig: the largest file size (bytes) and side (pixels), and whether to keep the raw file.
package org.devio.takephoto.compress;

import java.io.Serializable;

public class CompressConfig implements Serializable {

    public int maxSize = 100 * 1024;
    public int maxPixel = 1200;
    public boolean reserveRaw = true;

    public static class Builder {

        private final CompressConfig mConfig = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            mConfig.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            mConfig.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            mConfig.reserveRaw = reserveRaw;
            return this;
        }

        public CompressConfig create() {
            return mConfig;
        }
    }
}
