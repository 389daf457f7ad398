/*
 * Maps order status codes 0 to 7 to their Chinese labels, from awaiting dispatch to completed; any
 * other code gives an empty string rather than failing.
 */
package com.renmeza.hotel.roomandant_hotel.utils;

public class MyUtils {

    /**
     * 订单状态码转文字
     */
    public static String orderStatus(int status) {
        switch (status) {
            case 0:
                return "待发单";
            case 1:
                return "派单中";
            case 2:
                return "待打扫";
            case 3:
                return "打扫中";
            case 4:
                return "待审核";
            case 5:
                return "待返工";
            case 6:
                return "已取消";
            case 7:
                return "已完成";
            default:
                return "";
        }
    }
}
