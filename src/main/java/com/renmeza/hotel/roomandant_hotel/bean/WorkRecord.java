/*
 * Holds one response of work records: a total count plus a list of ResultBean entries, each a flat
 * set of order fields reached through plain getters and setters that do no validation or
 * conversion. Field names keep the snake_case form of the keys listed in the Javadoc below, so
 * renaming a field also breaks its match with those keys. ResultBean is a non-static inner class,
 * so every instance belongs to an enclosing WorkRecord and is created as outer.new ResultBean().
 */
package com.renmeza.hotel.roomandant_hotel.bean;

import java.util.List;

public class WorkRecord {

    /**
     * Stored as given; nothing here keeps it equal to result.size(), because the two are set
     * independently.
     */
    private int total;
    /**
     * Null until setResult is called. The setter stores the caller's list reference and the getter
     * returns that same reference, so changes made through either side are seen by the other.
     */
    private List<ResultBean> result;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Non-static, so each instance holds a reference to its WorkRecord, and code without an outer
     * object cannot call this constructor directly.
     */
    public class ResultBean {
        /**
         * expediteder_id : 发单人id
         * publish_id : 发单人id
         * reviewer_id : 审核人id
         * rollbacked_at : 审核驳回时间
         * reviewed_at : 已成功审核订单时间
         * created_at : 创建发布时间
         * order_no : 订单编号
         * total_amount : 总支出
         * room_list : 房间列表
         * status_text : 待派单
         * cleaner : 清洁员，编号
         * cleaner_phone : 清洁员电话
         * name : 订单名称
         * deduction_fee : 扣款金额
         */

        private int expediteder_id;
        private int publish_id;
        private int reviewer_id;
        /**
         * Typed as Object, unlike the other timestamps, which are String, so callers must check
         * the runtime type before treating it as text.
         */
        private Object rollbacked_at;
        private String reviewed_at;
        private String created_at;
        private String order_no;
        private int total_amount;
        /**
         * Held as a single String although the Javadoc calls it a list; any splitting is left to
         * callers.
         */
        private String room_list;
        /**
         * Left out of the Javadoc above and typed Object, so callers must inspect the runtime type
         * before use.
         */
        private Object image_arr;
        private String status_text;
        private String cleaner;
        private String cleaner_phone;
        private int deduction_fee;
        private String name;

        public int getExpediteder_id() {
            return expediteder_id;
        }

        public void setExpediteder_id(int expediteder_id) {
            this.expediteder_id = expediteder_id;
        }

        public int getPublish_id() {
            return publish_id;
        }

        public void setPublish_id(int publish_id) {
            this.publish_id = publish_id;
        }

        public int getReviewer_id() {
            return reviewer_id;
        }

        public void setReviewer_id(int reviewer_id) {
            this.reviewer_id = reviewer_id;
        }

        public Object getRollbacked_at() {
            return rollbacked_at;
        }

        public void setRollbacked_at(Object rollbacked_at) {
            this.rollbacked_at = rollbacked_at;
        }

        public String getReviewed_at() {
            return reviewed_at;
        }

        public void setReviewed_at(String reviewed_at) {
            this.reviewed_at = reviewed_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getRoom_list() {
            return room_list;
        }

        public void setRoom_list(String room_list) {
            this.room_list = room_list;
        }

        public int getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(int total_amount) {
            this.total_amount = total_amount;
        }

        public Object getImage_arr() {
            return image_arr;
        }

        public void setImage_arr(Object image_arr) {
            this.image_arr = image_arr;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getCleaner() {
            return cleaner;
        }

        public void setCleaner(String cleaner) {
            this.cleaner = cleaner;
        }

        public String getCleaner_phone() {
            return cleaner_phone;
        }

        public void setCleaner_phone(String cleaner_phone) {
            this.cleaner_phone = cleaner_phone;
        }

        public int getDeduction_fee() {
            return deduction_fee;
        }

        public void setDeduction_fee(int deduction_fee) {
            this.deduction_fee = deduction_fee;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
