/*
 * Pairs the work record view and presenter: getWorkRecord takes no arguments, and the view
 * receives the record plus an int load type through setWorkRecord.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center.work;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;
import com.renmeza.hotel.roomandant_hotel.bean.WorkRecord;

public interface WorkRecordContract {
    interface View extends BaseContract.BaseView {

        void setWorkRecord(WorkRecord workRecord, int type);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getWorkRecord();
    }
}
