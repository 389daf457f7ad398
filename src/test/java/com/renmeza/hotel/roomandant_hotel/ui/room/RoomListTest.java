/*
 * Robolectric tests of RoomListActivity and AddRoomActivity against the rooms and room types in
 * the test server's state. The helpers read room numbers from laid-out rows, follow each click
 * with waitUntil, and wait until the list reaches a given room count. One test covers the list's
 * paging, multi-select, refresh and the screens it opens. The other covers the add-room field
 * checks, the stored room and the refusal of a duplicate number.
 */
package com.renmeza.hotel.roomandant_hotel.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.renmeza.hotel.roomandant_hotel.AppTestBase;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.urgent.UrgentDispatchActivity;
import com.renmeza.hotel.roomandant_hotel.ui.room.add.AddRoomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The room list and the add-room screen.
 */
public class RoomListTest extends AppTestBase {


    /**
     * Reads the room number TextView from the row at adapter position i, after laying the list
     * out.
     */
    private static String number(RecyclerView rv, int i) {
        View row = laidOut(rv).findViewHolderForAdapterPosition(i).itemView;
        return ((TextView) row.findViewById(R.id.tv_room_number_home)).getText().toString();
    }

    private void click(View v) {
        v.performClick();
        waitUntil(() -> true);
    }

    private void tapRow(RecyclerView rv, int i) {
        click(laidOut(rv).findViewHolderForAdapterPosition(i).itemView);
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /**
     * Waits until the adapter holds exactly rooms items. For example, the 12 rooms in state plus
     * the 5 added in the first test give 17.
     */
    private RecyclerView roomList(Activity list, int rooms) {
        RecyclerView rv = list.findViewById(R.id.rv_room_list);
        waitUntil(() -> count(laidOut(rv)) == rooms);
        return rv;
    }

    /**
     * Checks the list's rows, selection, refresh and links against the rooms in server state.
     */
    @Test
    public void roomListPagesSelectsAndOpensScreens() {
        signIn();
        // Adds rooms 801 to 805 in C栋 on floor 8, with ids 101 to 105 and type 3, so 805 is last,
        // at position 16.
        for (int i = 1; i <= 5; i++) {
            State.Room r = new State.Room();
            r.id = 100 + i;
            r.room_no = String.valueOf(800 + i);
            r.building = "C栋";
            r.floor = "8";
            r.type_id = 3;
            server.state.rooms.add(r);
        }
        Activity list = Robolectric.buildActivity(RoomListActivity.class).setup().get();
        RecyclerView rv = roomList(list, 17);
        assertEquals("101", number(rv, 0));
        assertEquals("805", number(rv, 16));
        View first = laidOut(rv).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("￥30", ((TextView) first.findViewById(R.id.tv_price_home)).getText().toString());
        assertEquals("标准间", ((TextView) first.findViewById(R.id.tv_room_type_home)).getText().toString());

        // With nothing selected, the send button only toasts 请选择房间 and starts no activity.
        click(list.findViewById(R.id.btr_add_send_order_room_list));
        assertEquals("请选择房间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        // Rows 16, 2, 5 and then 2 again are tapped, so the second tap clears row 2. The extra
        // then reads 105,6, the ids of the row-16 room and the row-5 room in the order they were
        // picked.
        tapRow(rv, 16);
        tapRow(rv, 2);
        tapRow(rv, 5);
        tapRow(rv, 2);
        View picked = laidOut(rv).findViewHolderForAdapterPosition(5).itemView;
        // A selected row's background is created from green_solid_bg_shape.
        assertEquals(R.drawable.green_solid_bg_shape, shadowOf(picked.getBackground()).getCreatedFromResId());
        click(list.findViewById(R.id.btr_add_send_order_room_list));
        Intent urgent = shadowOf(list).getNextStartedActivity();
        assertEquals(UrgentDispatchActivity.class.getName(), urgent.getComponent().getClassName());
        assertEquals("105,6", urgent.getStringExtra("room_type_id"));
        // A rebind, as when the row scrolls back into view, keeps the selected look.
        rv.getAdapter().notifyDataSetChanged();
        picked = laidOut(rv).findViewHolderForAdapterPosition(5).itemView;
        assertEquals(R.drawable.green_solid_bg_shape, shadowOf(picked.getBackground()).getCreatedFromResId());

        // Pull to refresh shows the stand-in's rooms again from page 1 and drops the selection.
        server.state.rooms.remove(0);
        ((RoomListActivity) list).onRefresh();
        waitUntil(() -> count(laidOut(rv)) == 16 && "102".equals(number(rv, 0)));
        // After the first room is removed, row 4 holds the room that was at row 5, so picking it
        // alone sends 6.
        tapRow(rv, 4);
        click(list.findViewById(R.id.btr_add_send_order_room_list));
        assertEquals("6", shadowOf(list).getNextStartedActivity().getStringExtra("room_type_id"));

        // The add link opens AddRoomActivity, and the back image finishes the list.
        click(list.findViewById(R.id.tv_add_room_list));
        assertEquals(AddRoomActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        click(list.findViewById(R.id.img_back_room_list));
        assertTrue(list.isFinishing());
    }

    /**
     * Builds AddRoomActivity and waits until the room types have filled the spinner.
     */
    private Activity addRoom() {
        Activity add = Robolectric.buildActivity(AddRoomActivity.class).setup().get();
        Spinner spinner = add.findViewById(R.id.spinner);
        waitUntil(() -> spinner.getAdapter() != null);
        return add;
    }

    private void type(Activity add, int id, String text) {
        ((EditText) add.findViewById(id)).setText(text);
    }

    /**
     * Checks the room type spinner, the order of the field checks, the stored room and the
     * duplicate refusal.
     */
    @Test
    public void addRoomChecksFieldsAndStoresTheRoom() {
        signIn();
        synchronized (server.state) {
            // The stand-in answers only when this block ends: before the room types arrive there are none to add to.
            Activity early = Robolectric.buildActivity(AddRoomActivity.class).setup().get();
            early.findViewById(R.id.btn_add_send_order).performClick();
            assertEquals("没有查询到房型", ShadowToast.getTextOfLatestToast());
        }
        Activity add = addRoom();
        Spinner spinner = add.findViewById(R.id.spinner);
        // Three room types arrive, and selecting position 1, 大床房, later stores type_id 2.
        assertEquals(3, spinner.getAdapter().getCount());
        assertEquals("大床房", spinner.getAdapter().getItem(1));
        spinner.setSelection(1);
        waitUntil(() -> true);
        // Fields are checked in the order room number, building, floor. Each click toasts for the
        // first empty field and adds nothing, so state still holds 12 rooms.
        click(add.findViewById(R.id.btn_add_send_order));
        assertEquals("请输入房号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_room_number, "808");
        click(add.findViewById(R.id.btn_add_send_order));
        assertEquals("请输入楼栋号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_building, "C栋");
        click(add.findViewById(R.id.btn_add_send_order));
        assertEquals("请输入楼层", ShadowToast.getTextOfLatestToast());
        assertEquals(12, server.state.rooms.size());
        type(add, R.id.et_floor, "8");
        click(add.findViewById(R.id.btn_add_send_order));
        // On success the screen finishes and starts RoomListActivity, and the new room is appended
        // at index 12.
        waitUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        State.Room room = server.state.rooms.get(12);
        assertEquals("808", room.room_no);
        assertEquals("C栋", room.building);
        assertEquals("8", room.floor);
        assertEquals(2, room.type_id);
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(RoomListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(RoomListActivity.class, next).setup().get();
        // The list reopened from that intent shows 13 rooms, with 808 last.
        RecyclerView rv = roomList(list, 13);
        assertEquals("808", number(rv, 12));

        // A number already used in that building is refused with the stand-in's message.
        Activity again = addRoom();
        // Because 101 is taken in A栋, the screen stays open and state still holds 13 rooms.
        type(again, R.id.et_room_number, "101");
        type(again, R.id.et_building, "A栋");
        type(again, R.id.et_floor, "1");
        click(again.findViewById(R.id.btn_add_send_order));
        waitUntil(() -> "该楼栋已有此房间号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(13, server.state.rooms.size());
    }
}
