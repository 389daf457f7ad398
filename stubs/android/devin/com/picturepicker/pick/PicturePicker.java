// Stand-in for PicturePicker's entry point: opens PickPictureActivity for a result.
package devin.com.picturepicker.pick;

import android.app.Activity;
import android.content.Intent;

import devin.com.picturepicker.options.PickOptions;

public class PicturePicker {

    private static final PicturePicker INSTANCE = new PicturePicker();

    public static PicturePicker getInstance() {
        return INSTANCE;
    }

    public void startPickPicture(Activity activity, int requestCode, PickOptions options) {
        activity.startActivityForResult(new Intent(activity, PickPictureActivity.class)
                .putExtra(PickPictureActivity.EXTRA_OPTIONS, options), requestCode);
    }
}
