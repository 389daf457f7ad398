/*
 * Declares the per-activity Dagger component. It depends on AppComponent and uses ActivityModule,
 * and it exposes the activity Context, the application Context and the Activity. It also lists one
 * inject method for each activity that receives members from it. DaggerActivityComponent
 * implements it, and each activity must call its own inject overload before it uses injected
 * members.
 */
package com.renmeza.hotel.roomandant_hotel.di.component;

import android.app.Activity;
import android.content.Context;

import com.renmeza.hotel.roomandant_hotel.di.module.ActivityModule;
import com.renmeza.hotel.roomandant_hotel.di.scope.ContextLife;
import com.renmeza.hotel.roomandant_hotel.di.scope.PerActivity;
import com.renmeza.hotel.roomandant_hotel.ui.audit.AuditNotPassedActivity;
import com.renmeza.hotel.roomandant_hotel.ui.center.service.CustomerServiceActivity;
import com.renmeza.hotel.roomandant_hotel.ui.center.work.WorkRecordActivity;
import com.renmeza.hotel.roomandant_hotel.ui.details.Evaluation.EvaluationActivity;
import com.renmeza.hotel.roomandant_hotel.ui.details.NewOrderDetailsActivity;
import com.renmeza.hotel.roomandant_hotel.ui.details.OrderDetailsActivity;
import com.renmeza.hotel.roomandant_hotel.ui.details.adopt.AdoptOrderDetailsActivity;
import com.renmeza.hotel.roomandant_hotel.ui.details.deduction.DeductionOrderDetailsActivity;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.normal.OnceBillActivity;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.supplies.HotelSuppliesActivity;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.urgent.UrgentDispatchActivity;
import com.renmeza.hotel.roomandant_hotel.ui.login.LoginActivity;
import com.renmeza.hotel.roomandant_hotel.ui.login.code.VerificationCodeActivity;
import com.renmeza.hotel.roomandant_hotel.ui.login.reset.ResetPasswordActivity;
import com.renmeza.hotel.roomandant_hotel.ui.main.MainActivity;
import com.renmeza.hotel.roomandant_hotel.ui.message.NewsNotificationActivity;
import com.renmeza.hotel.roomandant_hotel.ui.room.RoomListActivity;
import com.renmeza.hotel.roomandant_hotel.ui.room.add.AddRoomActivity;
import com.renmeza.hotel.roomandant_hotel.ui.send.SendOrderActivity;

import dagger.Component;

//Dagger Component标记注解，注入器（注入到View）
@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    //定义需要注入依赖的类
    @ContextLife("Activity")
    Context getActivityContext();

    /**
     * ActivityModule does not provide this. Dagger takes it from AppComponent's matching provision
     * method, so the ContextLife("Application") qualifier here must match the one on
     * AppComponent.getApplication.
     */
    @ContextLife("Application")
    Context getApplicationContext();

    /**
     * Supplied by ActivityModule under this component's scope, so repeated calls on one component
     * return the same Activity.
     */
    Activity getActivity();

    /**
     * Each overload is chosen by the argument's declared type, so adding an activity means adding
     * an overload here and a matching method in the implementing class.
     */
    void inject(LoginActivity loginActivity);

    void inject(VerificationCodeActivity codeActivity);

    void inject(ResetPasswordActivity resetPasswordActivity);

    void inject(MainActivity mainActivity);

    /**
     * The order detail screens are listed one by one, even though the implementation gives several
     * of them the same presenter type.
     */
    void inject(OrderDetailsActivity orderDetailsActivity);

    void inject(OnceBillActivity onceBillActivity);

    void inject(HotelSuppliesActivity hotelSuppliesActivity);

    void inject(UrgentDispatchActivity urgentDispatchActivity);

    void inject(AdoptOrderDetailsActivity adoptOrderDetailsActivity);

    void inject(DeductionOrderDetailsActivity deductionOrderDetailsActivity);

    void inject(AuditNotPassedActivity auditNotPassedActivity);

    void inject(SendOrderActivity sendOrderActivity);

    void inject(RoomListActivity roomListActivity);

    void inject(AddRoomActivity addRoomActivity);

    void inject(WorkRecordActivity workRecordActivity);

    void inject(NewOrderDetailsActivity newOrderDetailsActivity);

    void inject(EvaluationActivity evaluationActivity);

    void inject(NewsNotificationActivity newsNotificationActivity);

    void inject(CustomerServiceActivity customerServiceActivity);
}
