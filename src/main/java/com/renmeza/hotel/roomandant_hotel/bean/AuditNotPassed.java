/*
 * Data holder of an int id, a string and an int amount, with plain getters and setters.
 */
package com.renmeza.hotel.roomandant_hotel.bean;

/**
 * One deduction reason offered when an order fails the audit.
 */
public class AuditNotPassed {

    private int id;
    private String information;
    /**
     * The amount is an int, so it holds whole units only.
     */
    private int money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
