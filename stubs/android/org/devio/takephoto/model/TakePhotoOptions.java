// Stand-in for TakePhoto's TakePhotoOptions: whether to rotate the result upright from its EXIF orientation.
package org.devio.takephoto.model;

import java.io.Serializable;

public class TakePhotoOptions implements Serializable {

    /**
     * Nothing in this stub reads withOwnGallery: the system picker always opens, unlike TakePhoto,
     * which uses its own gallery when this is true.
     */
    public boolean withOwnGallery;
    public boolean correctImage;

    public static class Builder {

        private final TakePhotoOptions mOptions = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            mOptions.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            mOptions.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return mOptions;
        }
    }
}
