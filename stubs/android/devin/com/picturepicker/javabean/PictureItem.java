// Stand-in for PicturePicker's PictureItem: one picked picture, by its absolute path.
package devin.com.picturepicker.javabean;

import java.io.Serializable;

public class PictureItem implements Serializable {

    public String pictureAbsPath;
}
