/*
 * Empty subclass of the JPush common service that adds no behavior of its own.
 */
package com.renmeza.hotel.roomandant_hotel.service;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService {
}
