// Stand-in for XPopup's Builder: sets a drawer popup's side and status-bar shadow.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    public static class Builder {
        private PopupPosition mPosition = PopupPosition.Left;
        private boolean mStatusBarShadow;

        public Builder(Context context) {
        }

        public Builder popupPosition(PopupPosition position) {
            mPosition = position;
            return this;
        }

        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            mStatusBarShadow = hasStatusBarShadow;
            return this;
        }

        public DrawerPopupView asCustom(DrawerPopupView popupView) {
            popupView.popupPosition = mPosition;
            popupView.hasStatusBarShadow = mStatusBarShadow;
            return popupView;
        }
    }
}
