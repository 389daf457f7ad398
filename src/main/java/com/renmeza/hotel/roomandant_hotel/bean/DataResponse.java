package com.renmeza.hotel.roomandant_hotel.bean;

/**
 * Envelope of every answer: code 1 means success, message is shown to the user, data holds the
 * payload.
 */
public class DataResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
