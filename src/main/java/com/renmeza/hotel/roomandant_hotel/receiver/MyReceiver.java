/*
 * Empty subclass of the JPush message receiver that inherits every callback unchanged.
 */
package com.renmeza.hotel.roomandant_hotel.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyReceiver extends JPushMessageReceiver {
}
