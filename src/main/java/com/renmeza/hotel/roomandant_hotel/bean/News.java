/*
 * Data holder whose data list holds one DataBean per news item. DataBean is an inner (non-static)
 * class, so creating one directly needs a News instance.
 */
package com.renmeza.hotel.roomandant_hotel.bean;

import java.util.List;

/**
 * One page of news.
 */
public class News {

    /**
     * Null until set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public class DataBean {
        /**
         * The item's only number; image, title and description are strings.
         */
        private int id;
        private String image;
        private String title;
        private String description;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
