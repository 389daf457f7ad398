/*
 * Holds one page of orders for the send-order screen as a list of nested rows, each row carrying
 * an id, a room list, an amount and a name in the types the JSON supplies.
 */
package com.renmeza.hotel.roomandant_hotel.bean;

import java.util.List;

/**
 * One page of dirty rooms for the send-order screen.
 */
public class Room {

    /**
     * Null until a setter or a JSON mapper fills it, so callers must check before iterating.
     */
    private List<OrderListBean> order_list;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    public class OrderListBean {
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
