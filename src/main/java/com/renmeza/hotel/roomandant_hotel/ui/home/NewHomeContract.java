/*
 * Contract between the news home screen and its presenter: the presenter loads a banner and news
 * pages, and the view receives each result.
 */
package com.renmeza.hotel.roomandant_hotel.ui.home;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;
import com.renmeza.hotel.roomandant_hotel.bean.BannerInfo;
import com.renmeza.hotel.roomandant_hotel.bean.News;

public class NewHomeContract {
    interface View extends BaseContract.BaseView {
        void setBanner(BannerInfo bannerInfo);

        void setNews(News news);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * The type string picks which banner set the server returns.
         */
        void getBanner(String type);

        /**
         * The page of news to load.
         */
        void getNews(int page);
    }
}
