/*
 * Data holder of five string fields and one int, passed through plain getters and setters with no
 * checks.
 */
package com.renmeza.hotel.roomandant_hotel.bean;

/**
 * Profile shown in the hotel centre.
 */
public class HotelCenter {

    /**
     * The avatar is kept as a string; nothing here loads or checks it.
     */
    private String avatar;
    private String nickname;
    private String username;
    private String name;
    private String job;
    /**
     * total is the only number here and reads 0 when unset, while the strings read null.
     */
    private int total;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
