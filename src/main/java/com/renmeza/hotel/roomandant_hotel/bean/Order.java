/*
 * Data holder for one page of orders. The data list holds one DataBean per order, with its number,
 * status, hotel and rooms, two money fields and four stage timestamps. Getters and setters pass
 * values through unchanged.
 */
package com.renmeza.hotel.roomandant_hotel.bean;

import java.util.List;

/**
 * One page of orders of an order tab.
 */
public class Order {

    /**
     * Null until set, so code reading a page should check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Inner (non-static) class, so creating one directly needs an Order instance.
     */
    public class DataBean {
        private int id;
        private String order_no;
        /**
         * A bare int code; this class gives it no meaning or range.
         */
        private int status;
        private String hotel_name;
        private String room_list;
        /**
         * actual_money is text while urgent_money is a float, so adding them needs parsing first.
         * For example, "30" and 2.5f give 32.5.
         */
        private String actual_money;
        private float urgent_money;
        /**
         * All four timestamps are strings and none is parsed here. commited_at keeps that spelling
         * in its getter and setter.
         */
        private String created_at;
        private String finished_at;
        private String commited_at;
        private String canceled_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getHotel_name() {
            return hotel_name;
        }

        public void setHotel_name(String hotel_name) {
            this.hotel_name = hotel_name;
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

        public float getUrgent_money() {
            return urgent_money;
        }

        public void setUrgent_money(float urgent_money) {
            this.urgent_money = urgent_money;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getFinished_at() {
            return finished_at;
        }

        public void setFinished_at(String finished_at) {
            this.finished_at = finished_at;
        }

        public String getCommited_at() {
            return commited_at;
        }

        public void setCommited_at(String commited_at) {
            this.commited_at = commited_at;
        }

        public String getCanceled_at() {
            return canceled_at;
        }

        public void setCanceled_at(String canceled_at) {
            this.canceled_at = canceled_at;
        }
    }
}
