// Stand-in for TakePhoto's CropOptions: aspect ratio and output size for the system cropper.
package org.devio.takephoto.model;

import java.io.Serializable;

public class CropOptions implements Serializable {

    public int aspectX;
    public int aspectY;
    public int outputX;
    public int outputY;
    /**
     * Nothing in this stub reads withOwnCrop: the system cropper is always tried, unlike
     * TakePhoto, which uses its own crop screen when this is true.
     */
    public boolean withOwnCrop;

    public static class Builder {

        private final CropOptions mOptions = new CropOptions();

        public Builder setAspectX(int aspectX) {
            mOptions.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            mOptions.aspectY = aspectY;
            return this;
        }

        public Builder setOutputX(int outputX) {
            mOptions.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            mOptions.outputY = outputY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            mOptions.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return mOptions;
        }
    }
}
