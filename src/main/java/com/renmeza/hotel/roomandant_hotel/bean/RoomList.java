/*
 * Holds one page of the hotel's rooms as a list of nested rows with the same four fields as the
 * send-order rows: id, room list, amount and name.
 */
package com.renmeza.hotel.roomandant_hotel.bean;

import java.util.List;

/**
 * One page of the hotel's rooms.
 */
public class RoomList {

    /**
     * Null until set or filled from JSON, so a missing list and an empty page are different cases
     * for callers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public class DataBean {
        private int id;
        private String room_list;
        private String actual_money;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRoom_list() {
            return room_list;
        }

        public void setRoom_list(String room_list) {
            this.room_list = room_list;
        }

        public String getActual_money() {
            return actual_money;
        }

        public void setActual_money(String actual_money) {
            this.actual_money = actual_money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
