/*
 * Data holder pairing a list of image entries with one block of two int counters. Each nested
 * class is inner (non-static), so creating one directly needs a BannerInfo instance.
 */
package com.renmeza.hotel.roomandant_hotel.bean;

import java.util.List;

/**
 * Home banner images with the hotel's pending-work counters.
 */
public class BannerInfo {

    /**
     * Null until set, so check it before iterating.
     */
    private List<BannerBean> banner;
    private WorkBean work;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public WorkBean getWork() {
        return work;
    }

    public void setWork(WorkBean work) {
        this.work = work;
    }

    public class BannerBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    public class WorkBean {
        /**
         * Both counters read 0 when unset.
         */
        private int pending_order;
        private int pending_review;

        public int getPending_order() {
            return pending_order;
        }

        public void setPending_order(int pending_order) {
            this.pending_order = pending_order;
        }

        public int getPending_review() {
            return pending_review;
        }

        public void setPending_review(int pending_review) {
            this.pending_review = pending_review;
        }
    }
}
