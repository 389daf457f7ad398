/*
 * Data holder of three string lists, each null until set, with plain getters and setters.
 */
package com.renmeza.hotel.roomandant_hotel.bean;

import java.util.List;

/**
 * Filter choices of the send-order drawer: room type names, buildings and floors.
 */
public class FilterBy {

    private List<String> name;
    /**
     * The spelling buinding is kept in both its getter and setter.
     */
    private List<String> buinding;
    private List<String> floor;

    public List<String> getName() {
        return name;
    }

    public void setName(List<String> name) {
        this.name = name;
    }

    public List<String> getBuinding() {
        return buinding;
    }

    public void setBuinding(List<String> buinding) {
        this.buinding = buinding;
    }

    public List<String> getFloor() {
        return floor;
    }

    public void setFloor(List<String> floor) {
        this.floor = floor;
    }
}
