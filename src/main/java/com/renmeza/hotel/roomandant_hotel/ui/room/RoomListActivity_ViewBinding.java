/*
 * Binds RoomListActivity's list and refresh views by id and routes clicks on the back, add and
 * send views to onViewClicked. unbind reverses all of this, and a second call throws.
 */
package com.renmeza.hotel.roomandant_hotel.ui.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class RoomListActivity_ViewBinding implements Unbinder {
  private RoomListActivity target;

  private View imgBackRoomListView;

  private View tvAddRoomListView;

  private View btrAddSendOrderRoomListView;

  @UiThread
  public RoomListActivity_ViewBinding(RoomListActivity target) {
    // When no root is given, the activity window's decor view is used, so every id is looked up
    // across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomListActivity_ViewBinding(final RoomListActivity target, View source) {
    this.target = target;

    View view;
    target.rvRoomList = Utils.findRequiredViewAsType(source, R.id.rv_room_list, "field 'rvRoomList'", RecyclerView.class);
    target.srlRoomList = Utils.findRequiredViewAsType(source, R.id.srl_room_list, "field 'srlRoomList'", SwipeRefreshLayout.class);
    // The three click views are kept in fields so that unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.img_back_room_list, "method 'onViewClicked'");
    imgBackRoomListView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All three views call the same
    // onViewClicked method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_room_list, "method 'onViewClicked'");
    tvAddRoomListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btr_add_send_order_room_list, "method 'onViewClicked'");
    btrAddSendOrderRoomListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoomList = null;
    target.srlRoomList = null;

    // Detaching each listener drops the view's reference to the anonymous listener and, through
    // it, to the activity.
    imgBackRoomListView.setOnClickListener(null);
    imgBackRoomListView = null;
    tvAddRoomListView.setOnClickListener(null);
    tvAddRoomListView = null;
    btrAddSendOrderRoomListView.setOnClickListener(null);
    btrAddSendOrderRoomListView = null;
  }
}
