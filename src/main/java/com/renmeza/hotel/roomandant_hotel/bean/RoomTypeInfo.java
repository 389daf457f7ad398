/*
 * Holds the urgent-dispatch summary: a float total, two int bounds for the urgent amount, and the
 * selected rooms as nested rows. Each row carries its id, room list and amount as strings plus a
 * count per linen item, so a screen can show what each room needs alongside the totals.
 */
package com.renmeza.hotel.roomandant_hotel.bean;

import java.util.List;

/**
 * Selected rooms grouped by room type for the urgent dispatch, with the total and the urgent-amount range.
 */
public class RoomTypeInfo {

    /**
     * A float, so fractional sums are held only approximately; 0.1, for example, has no exact
     * binary form.
     */
    private float total_money;
    /**
     * Lower bound of the urgent amount; 0 when the JSON lacks it, since int fields default to
     * zero.
     */
    private int urgent_min;
    /**
     * The other end of the range next to urgent_min; also 0 when absent.
     */
    private int urgent_man;
    private List<ResultBean> result;

    public float getTotal_money() {
        return total_money;
    }

    public void setTotal_money(float total_money) {
        this.total_money = total_money;
    }

    public int getUrgent_min() {
        return urgent_min;
    }

    public void setUrgent_min(int urgent_min) {
        this.urgent_min = urgent_min;
    }

    public int getUrgent_man() {
        return urgent_man;
    }

    public void setUrgent_man(int urgent_man) {
        this.urgent_man = urgent_man;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One selected room's line: the seven item counts default to 0 when the JSON omits them, and
     * the string fields to null.
     */
    public class ResultBean {
        private int id;
        private String room_list;
        /**
         * Kept as a string, unlike total_money, so any arithmetic on it needs a parse first.
         */
        private String actual_money;
        private int towel;
        private int square_scarf;
        private int bath_towel;
        private int quilt;
        private int pillowcase;
        private int sheets;
        private int carpet;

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

        public int getTowel() {
            return towel;
        }

        public void setTowel(int towel) {
            this.towel = towel;
        }

        public int getSquare_scarf() {
            return square_scarf;
        }

        public void setSquare_scarf(int square_scarf) {
            this.square_scarf = square_scarf;
        }

        public int getBath_towel() {
            return bath_towel;
        }

        public void setBath_towel(int bath_towel) {
            this.bath_towel = bath_towel;
        }

        public int getQuilt() {
            return quilt;
        }

        public void setQuilt(int quilt) {
            this.quilt = quilt;
        }

        public int getPillowcase() {
            return pillowcase;
        }

        public void setPillowcase(int pillowcase) {
            this.pillowcase = pillowcase;
        }

        public int getSheets() {
            return sheets;
        }

        public void setSheets(int sheets) {
            this.sheets = sheets;
        }

        public int getCarpet() {
            return carpet;
        }

        public void setCarpet(int carpet) {
            this.carpet = carpet;
        }
    }
}
