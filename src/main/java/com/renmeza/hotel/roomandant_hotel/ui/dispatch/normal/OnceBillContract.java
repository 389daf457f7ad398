/*
 * Pairs the one-step dispatch presenter and view. The presenter loads details, applies default
 * linen supplies and publishes the batch, and the view gets the details plus a success callback
 * for each of the other two calls.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.normal;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;
import com.renmeza.hotel.roomandant_hotel.bean.Dispatch;

/**
 * 一键发单
 */
public interface OnceBillContract {
	
	interface Presenter extends BaseContract.BasePresenter<View> {
		//获取一键发单详情
		void getOnceBillDetails(String orderId);
		//默认的布草
		void getDefaultClothAndGrass(int orderId);
		
		//一键发单
		void onceBill(String orderId, String finishTime,String amount);
		
		
	}
	
	interface View extends BaseContract.BaseView {
		/*设置一键发单详情*/
		void setOnceBillDetails(Dispatch dispatch);
		//毛巾默认布草成功
		void defaultClothAndGrassSucceed();
		
		void onceBillSucceed();
	}
}
