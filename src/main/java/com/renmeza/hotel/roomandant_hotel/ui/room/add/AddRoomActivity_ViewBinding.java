/*
 * Connects AddRoomActivity to its layout. The constructor finds the three text fields, the spinner
 * and the send button under the given root, assigns them to the activity's fields, and routes
 * button clicks to onViewClicked. unbind() undoes this by clearing those fields and the click
 * listener, and it can run only once per binding.
 */
package com.renmeza.hotel.roomandant_hotel.ui.room.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class AddRoomActivity_ViewBinding implements Unbinder {
    private AddRoomActivity target;

    /**
     * Send button, kept so that unbind() can remove its click listener.
     */
    private View view2131230784;

    @UiThread
    public AddRoomActivity_ViewBinding(AddRoomActivity target) {
        // With no root given, the search starts at the window's decor view, so the activity's
        // content layout must already be set. Otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddRoomActivity_ViewBinding(final AddRoomActivity target, View source) {
        this.target = target;

        View view;
        target.etRoomNumber = Utils.findRequiredViewAsType(source, R.id.et_room_number, "field 'etRoomNumber'", AppCompatEditText.class);
        target.etBuilding = Utils.findRequiredViewAsType(source, R.id.et_building, "field 'etBuilding'", AppCompatEditText.class);
        target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", AppCompatEditText.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
        view = Utils.findRequiredView(source, R.id.btn_add_send_order, "method 'onViewClicked'");
        view2131230784 = view;
        // The debouncing listener ignores clicks that come right after an accepted one, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRoomActivity target = this.target;
        // target is cleared below, so a second unbind() call fails here instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRoomNumber = null;
        target.etBuilding = null;
        target.etFloor = null;
        target.spinner = null;

        view2131230784.setOnClickListener(null);
        view2131230784 = null;
    }
}
