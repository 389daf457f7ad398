/*
 * Data holder for the full detail of one order. It covers identity and status, hotel and contact
 * text, room text, stage timestamps, money fields, five item counts, photos, and a failure block
 * of tags, comment and images. Every field has a plain getter and setter with no checks or
 * conversion, so values stay exactly as set. Unset objects read null and unset numbers read 0.
 */
package com.renmeza.hotel.roomandant_hotel.bean;

import java.util.List;

/**
 * The whole of one order.
 */
public class OrderDetails {

    /**
     * id is numeric and order_no is text, and both stay as given.
     */
    private int id;
    private String order_no;
    /**
     * A bare int code; this class attaches no meaning or range to it.
     */
    private int status;
    private String hotel_name;
    private String hotel_address;
    /**
     * image is a single string, while image_arr below holds a list of strings, and the two are
     * kept separately.
     */
    private String image;
    /**
     * room_list and room_name are both free text; nothing here splits room_list into rooms.
     */
    private String room_list;
    private String room_name;
    private String mobile;
    private String username;
    private String created_at;
    /**
     * The five timestamps are all strings, geted_at included as spelled, and none is parsed here.
     */
    private String geted_at;
    private String commited_at;
    private String finished_at;
    private String canceled_at;
    /**
     * Money types are mixed: actual_money and real_money are strings while urgent_money is a
     * float. Any sum needs the strings parsed first; for example, "50" plus 5.5f gives 55.5.
     */
    private String actual_money;
    private float urgent_money;
    private String real_money;
    /**
     * An int code beside urgent_money; its values are not defined in this class.
     */
    private int urgent_money_channel;
    /**
     * The item counts are ints and read 0 when unset.
     */
    private int towel;
    private int bath_towel;
    private int quilt;
    private int pillowcase;
    private int sheets;
    /**
     * Null until set, so callers iterating it should check first.
     */
    private List<String> image_arr;
    /**
     * One FailureTagsBean per tag, each with text and a whole-number amount.
     */
    private List<FailureTagsBean> failure_tags;
    private String failure_comment;
    /**
     * A single string, unlike the image_arr list.
     */
    private String failure_images;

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

    public String getHotel_address() {
        return hotel_address;
    }

    public void setHotel_address(String hotel_address) {
        this.hotel_address = hotel_address;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRoom_list() {
        return room_list;
    }

    public void setRoom_list(String room_list) {
        this.room_list = room_list;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getGeted_at() {
        return geted_at;
    }

    public void setGeted_at(String geted_at) {
        this.geted_at = geted_at;
    }

    public String getCommited_at() {
        return commited_at;
    }

    public void setCommited_at(String commited_at) {
        this.commited_at = commited_at;
    }

    public String getFinished_at() {
        return finished_at;
    }

    public void setFinished_at(String finished_at) {
        this.finished_at = finished_at;
    }

    public String getCanceled_at() {
        return canceled_at;
    }

    public void setCanceled_at(String canceled_at) {
        this.canceled_at = canceled_at;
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

    public String getReal_money() {
        return real_money;
    }

    public void setReal_money(String real_money) {
        this.real_money = real_money;
    }

    public int getUrgent_money_channel() {
        return urgent_money_channel;
    }

    public void setUrgent_money_channel(int urgent_money_channel) {
        this.urgent_money_channel = urgent_money_channel;
    }

    public int getTowel() {
        return towel;
    }

    public void setTowel(int towel) {
        this.towel = towel;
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

    public List<String> getImage_arr() {
        return image_arr;
    }

    public void setImage_arr(List<String> image_arr) {
        this.image_arr = image_arr;
    }

    public List<FailureTagsBean> getFailure_tags() {
        return failure_tags;
    }

    public void setFailure_tags(List<FailureTagsBean> failure_tags) {
        this.failure_tags = failure_tags;
    }

    public String getFailure_comment() {
        return failure_comment;
    }

    public void setFailure_comment(String failure_comment) {
        this.failure_comment = failure_comment;
    }

    public String getFailure_images() {
        return failure_images;
    }

    public void setFailure_images(String failure_images) {
        this.failure_images = failure_images;
    }

    /**
     * Inner (non-static) class, so creating one directly needs an OrderDetails instance. Its two
     * fields match those of AuditNotPassed, without the id.
     */
    public class FailureTagsBean {
        private String information;
        private int money;

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }
    }
}
