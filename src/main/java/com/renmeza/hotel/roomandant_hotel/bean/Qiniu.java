package com.renmeza.hotel.roomandant_hotel.bean;

/**
 * Upload token and file domain for the Qiniu upload.
 */
public class Qiniu {

    private String token;
    private String domain;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
