/*
 * Wraps one token string, null until set or read from a response.
 */
package com.renmeza.hotel.roomandant_hotel.bean;

/**
 * A refreshed token.
 */
public class Token {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
