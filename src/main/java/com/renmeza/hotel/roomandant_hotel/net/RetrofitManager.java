/*
 * Builds a Retrofit service for any API interface; every service shares one OkHttpClient, decodes
 * JSON with Gson and returns RxJava2 types.
 */
package com.renmeza.hotel.roomandant_hotel.net;

import com.renmeza.hotel.roomandant_hotel.common.Constant;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    private static final OkHttpClient mOkHttpClient = new OkHttpClient();

    /**
     * The base URL is the system property roomandant.api.url when set, else
     * Constant.REQUEST_BASE_URL.
     */
    public static <T> T create(Class<T> clazz) {
        // Retrofit is rebuilt on each call, so a changed roomandant.api.url reaches only services
        // created afterwards.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("roomandant.api.url", Constant.REQUEST_BASE_URL))
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(clazz);
    }
}
