// Stand-in for PicturePicker's PickOptions: what the picker activity offers, set through its Builder.
package devin.com.picturepicker.options;

import java.io.Serializable;

public class PickOptions implements Serializable {

    public boolean justTakePhoto;
    public boolean multiMode = true;
    public int pickMaxCount = 9;
    public boolean canPreviewImg;
    public boolean showCamera;
    public boolean selectGif;

    public static class Builder {

        private final PickOptions mOptions = new PickOptions();

        public Builder setJustTakePhoto(boolean justTakePhoto) {
            mOptions.justTakePhoto = justTakePhoto;
            return this;
        }

        public Builder setMultiMode(boolean multiMode) {
            mOptions.multiMode = multiMode;
            return this;
        }

        public Builder setPickMaxCount(int pickMaxCount) {
            mOptions.pickMaxCount = pickMaxCount;
            return this;
        }

        public Builder setCanPreviewImg(boolean canPreviewImg) {
            mOptions.canPreviewImg = canPreviewImg;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            mOptions.showCamera = showCamera;
            return this;
        }

        public Builder setSelectGif(boolean selectGif) {
            mOptions.selectGif = selectGif;
            return this;
        }

        public PickOptions build() {
            return mOptions;
        }
    }
}
