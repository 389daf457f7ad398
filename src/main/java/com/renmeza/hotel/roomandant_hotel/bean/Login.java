/*
 * Read by App.setLogin, which saves both fields to shared preferences and keeps the token in
 * App.mToken.
 */
package com.renmeza.hotel.roomandant_hotel.bean;

/**
 * Data of a successful login.
 */
public class Login {

    private String token;
    private int hotel_id;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getHotel_id() {
        return hotel_id;
    }

    public void setHotel_id(int hotel_id) {
        this.hotel_id = hotel_id;
    }
}
