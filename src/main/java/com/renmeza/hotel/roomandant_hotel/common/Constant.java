/*
 * Collects app-wide constants: request base URLs, the paging size, load-state codes for refresh
 * and load-more, string keys for Intent extras and preferences, and numeric order status codes.
 * Every value is a compile-time constant and is inlined into the classes that read it, so changing
 * one requires rebuilding each of those classes.
 */
package com.renmeza.hotel.roomandant_hotel.common;

public class Constant {
    /**
     * 网络请求地址
     */
    public static final String IMAGE_BASE_URL = "http://images.roomservice.example";
    /**
     * Ends with a slash, so endpoint paths appended to it should be relative and not start with
     * one.
     */
    public static final String REQUEST_BASE_URL = "https://api.roomservice.example/api/";

    /**
     * 资讯详情链接
     */
    public static final String NEWS_DETAILS = "http://m.roomservice.example/newsContent.html?newsId=";

    /**
     * RecyclerView分页显示每页数据
     */
    public static final int PAGE_SIZE = 15;

    /**
     * 下拉刷新和上拉加载更多数据状态标识
     */
    public static class LoadType {
        /**
         * The four load codes are the distinct values 0 to 3, and code that compares against them
         * depends on each one staying unique.
         */
        public static final int TYPE_REFRESH_SUCCESS = 0;
        public static final int TYPE_REFRESH_ERROR = 1;
        public static final int TYPE_LOAD_MORE_SUCCESS = 2;
        public static final int TYPE_LOAD_MORE_ERROR = 3;
    }

    /**
     * Intent key
     */
    public class ParamKey {
        public static final String SHARED_NAME = "_preferences";
        public static final String PHONE = "phone";
        public static final String ROOM_NUMBER = "room_number";
        public static final String ROOM_TYPE_ID = "room_type_id";
        public static final String TOKEN = "token";
        public static final String WORK_RECORD_NUMBER = "work_record_number";
        public static final String ORDER_INDEX = "order_index";
        public static final String ORDER_ID = "order_id";
        public static final String ORDER_STATUS = "order_status";
        public static final String DEDUCTION_MONEY = "deduction_money";
        public static final String HOTEL_ID = "hotel_id";
        public static final String ORDER_NUMBER = "order_number";
        public static final String ORDER_FLAG = "order_flag";
        public static final String NEWS_ID = "news_id";
        public static final String MAIN_INDEX = "main_index";

        public static final String LOGIN = "login";

        public static final String NAME = "name";
    }

    /**
     * 订单状态码
     */
    public class Order {
        /**
         * ALL is 0 and the specific statuses run from 1 to 4, so 0 can act as a no-filter value
         * that differs from every real status.
         */
        public static final int ALL = 0;
        public static final int DISPATCH = 1;
        public static final int NOT_CLEANED = 2;
        public static final int UNDERWAY = 3;
        public static final int COMPLETED = 4;
    }
}
