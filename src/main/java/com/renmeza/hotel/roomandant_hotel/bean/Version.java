/*
 * Carries the newest version's number, download url and description as three strings, each null
 * until set or mapped from JSON; nothing here compares new_version with the installed version.
 */
package com.renmeza.hotel.roomandant_hotel.bean;

/**
 * The newest app version.
 */
public class Version {

    private String url;
    private String new_version;
    private String description;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
