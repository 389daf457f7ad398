/*
 * Implements ActivityComponent. Builder collects an ActivityModule and an AppComponent, and
 * build() refuses to proceed unless both are set. The private constructor then hands the builder
 * to initialize(), which wraps the module's activity-context and activity factories in DoubleCheck
 * providers, so each object is made once per component and then reused. The application context is
 * not cached; it is fetched from the AppComponent on every call. Every inject overload forwards to
 * a private helper that creates a new presenter and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter, and several activities receive the same presenter
 * type.
 */
package com.renmeza.hotel.roomandant_hotel.di.component;

import android.app.Activity;
import android.content.Context;

import com.renmeza.hotel.roomandant_hotel.base.BaseActivity_MembersInjector;
import com.renmeza.hotel.roomandant_hotel.di.module.ActivityModule;
import com.renmeza.hotel.roomandant_hotel.di.module.ActivityModule_ProvideActivityContextFactory;
import com.renmeza.hotel.roomandant_hotel.di.module.ActivityModule_ProvideActivityFactory;
import com.renmeza.hotel.roomandant_hotel.ui.audit.AuditNotPassedActivity;
import com.renmeza.hotel.roomandant_hotel.ui.audit.AuditNotPassedPresenter;
import com.renmeza.hotel.roomandant_hotel.ui.center.service.CustomerServiceActivity;
import com.renmeza.hotel.roomandant_hotel.ui.center.service.CustomerServicePresenter;
import com.renmeza.hotel.roomandant_hotel.ui.center.work.WorkRecordActivity;
import com.renmeza.hotel.roomandant_hotel.ui.center.work.WorkRecordPresenter;
import com.renmeza.hotel.roomandant_hotel.ui.details.Evaluation.EvaluationActivity;
import com.renmeza.hotel.roomandant_hotel.ui.details.Evaluation.EvaluationPresenter;
import com.renmeza.hotel.roomandant_hotel.ui.details.NewOrderDetailsActivity;
import com.renmeza.hotel.roomandant_hotel.ui.details.OrderDetailsActivity;
import com.renmeza.hotel.roomandant_hotel.ui.details.OrderDetailsPresenter;
import com.renmeza.hotel.roomandant_hotel.ui.details.adopt.AdoptOrderDetailsActivity;
import com.renmeza.hotel.roomandant_hotel.ui.details.deduction.DeductionOrderDetailsActivity;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.normal.OnceBillActivity;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.normal.OnceBillPresenter;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.supplies.HotelSuppliesActivity;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.supplies.HotelSuppliesPresenter;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.urgent.UrgentDispatchActivity;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.urgent.UrgentDispatchPresenter;
import com.renmeza.hotel.roomandant_hotel.ui.home.HomePresenter;
import com.renmeza.hotel.roomandant_hotel.ui.login.LoginActivity;
import com.renmeza.hotel.roomandant_hotel.ui.login.LoginPresenter;
import com.renmeza.hotel.roomandant_hotel.ui.login.code.VerificationCodeActivity;
import com.renmeza.hotel.roomandant_hotel.ui.login.code.VerificationCodePresenter;
import com.renmeza.hotel.roomandant_hotel.ui.login.reset.ResetPasswordActivity;
import com.renmeza.hotel.roomandant_hotel.ui.login.reset.ResetPasswordPresenter;
import com.renmeza.hotel.roomandant_hotel.ui.main.MainActivity;
import com.renmeza.hotel.roomandant_hotel.ui.main.MainPresenter;
import com.renmeza.hotel.roomandant_hotel.ui.message.NewsNotificationActivity;
import com.renmeza.hotel.roomandant_hotel.ui.message.NewsNotificationPresenter;
import com.renmeza.hotel.roomandant_hotel.ui.room.RoomListActivity;
import com.renmeza.hotel.roomandant_hotel.ui.room.RoomListPresenter;
import com.renmeza.hotel.roomandant_hotel.ui.room.add.AddRoomActivity;
import com.renmeza.hotel.roomandant_hotel.ui.room.add.AddRoomPresenter;
import com.renmeza.hotel.roomandant_hotel.ui.send.SendOrderActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Created lazily on the first getActivityContext call and then returned unchanged for the life
   * of this component.
   */
  private Provider<Context> provideActivityContextProvider;

  /**
   * Kept only to forward getApplicationContext; it is never null, because Builder.build rejects a
   * missing one.
   */
  private AppComponent appComponent;

  /**
   * Same caching as the context provider: one Activity per component, made on the first request.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Reachable only from Builder.build, which has already checked both dependencies, so initialize
   * can read them without null checks.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for construction; the returned Builder starts with both dependencies unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reads the builder's fields once, so later setter calls on the same Builder do not change this
   * component, because the factories and appComponent are captured here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck makes the first get() call the module factory under a lock and store the result,
    // so even concurrent first calls see a single Context.
    this.provideActivityContextProvider =
        DoubleCheck.<Context>provider(
            ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    this.appComponent = builder.appComponent;
    this.provideActivityProvider =
        DoubleCheck.<Activity>provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));
  }

  @Override
  public Context getActivityContext() {
    // The first call triggers ActivityModule's context provision, and later calls return that same
    // instance.
    return provideActivityContextProvider.get();
  }

  @Override
  public Context getApplicationContext() {
    // Asks appComponent on every call. If it returns null, Preconditions.checkNotNull throws a
    // NullPointerException carrying this message instead of passing null on.
    return Preconditions.checkNotNull(
        appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Activity getActivity() {
    // Returns the cached Activity from the DoubleCheck provider, creating it on the first call.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // Each inject overload only forwards to its private helper and discards the instance the
    // helper returns.
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(VerificationCodeActivity codeActivity) {
    injectVerificationCodeActivity(codeActivity);
  }

  @Override
  public void inject(ResetPasswordActivity resetPasswordActivity) {
    injectResetPasswordActivity(resetPasswordActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(OrderDetailsActivity orderDetailsActivity) {
    injectOrderDetailsActivity(orderDetailsActivity);
  }

  @Override
  public void inject(OnceBillActivity onceBillActivity) {
    injectOnceBillActivity(onceBillActivity);
  }

  @Override
  public void inject(HotelSuppliesActivity hotelSuppliesActivity) {
    injectHotelSuppliesActivity(hotelSuppliesActivity);
  }

  @Override
  public void inject(UrgentDispatchActivity urgentDispatchActivity) {
    injectUrgentDispatchActivity(urgentDispatchActivity);
  }

  @Override
  public void inject(AdoptOrderDetailsActivity adoptOrderDetailsActivity) {
    injectAdoptOrderDetailsActivity(adoptOrderDetailsActivity);
  }

  @Override
  public void inject(DeductionOrderDetailsActivity deductionOrderDetailsActivity) {
    injectDeductionOrderDetailsActivity(deductionOrderDetailsActivity);
  }

  @Override
  public void inject(AuditNotPassedActivity auditNotPassedActivity) {
    injectAuditNotPassedActivity(auditNotPassedActivity);
  }

  @Override
  public void inject(SendOrderActivity sendOrderActivity) {
    injectSendOrderActivity(sendOrderActivity);
  }

  @Override
  public void inject(RoomListActivity roomListActivity) {
    injectRoomListActivity(roomListActivity);
  }

  @Override
  public void inject(AddRoomActivity addRoomActivity) {
    injectAddRoomActivity(addRoomActivity);
  }

  @Override
  public void inject(WorkRecordActivity workRecordActivity) {
    injectWorkRecordActivity(workRecordActivity);
  }

  @Override
  public void inject(NewOrderDetailsActivity newOrderDetailsActivity) {
    injectNewOrderDetailsActivity(newOrderDetailsActivity);
  }

  @Override
  public void inject(EvaluationActivity evaluationActivity) {
    injectEvaluationActivity(evaluationActivity);
  }

  @Override
  public void inject(NewsNotificationActivity newsNotificationActivity) {
    injectNewsNotificationActivity(newsNotificationActivity);
  }

  @Override
  public void inject(CustomerServiceActivity customerServiceActivity) {
    injectCustomerServiceActivity(customerServiceActivity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // A new presenter is built with its no-argument constructor on every inject call, so injecting
    // the same activity twice hands it a second, separate presenter rather than reusing the first.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new LoginPresenter());
    return instance;
  }

  private VerificationCodeActivity injectVerificationCodeActivity(VerificationCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new VerificationCodePresenter());
    return instance;
  }

  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new ResetPasswordPresenter());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new MainPresenter());
    return instance;
  }

  private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new OrderDetailsPresenter());
    return instance;
  }

  private OnceBillActivity injectOnceBillActivity(OnceBillActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new OnceBillPresenter());
    return instance;
  }

  private HotelSuppliesActivity injectHotelSuppliesActivity(HotelSuppliesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new HotelSuppliesPresenter());
    return instance;
  }

  private UrgentDispatchActivity injectUrgentDispatchActivity(UrgentDispatchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new UrgentDispatchPresenter());
    return instance;
  }

  private AdoptOrderDetailsActivity injectAdoptOrderDetailsActivity(
      AdoptOrderDetailsActivity instance) {
    // Adopt order details reuse OrderDetailsPresenter rather than a dedicated presenter type, so
    // changes to that presenter affect this screen as well.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new OrderDetailsPresenter());
    return instance;
  }

  private DeductionOrderDetailsActivity injectDeductionOrderDetailsActivity(
      DeductionOrderDetailsActivity instance) {
    // Deduction order details also receive an OrderDetailsPresenter.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new OrderDetailsPresenter());
    return instance;
  }

  private AuditNotPassedActivity injectAuditNotPassedActivity(AuditNotPassedActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new AuditNotPassedPresenter());
    return instance;
  }

  private SendOrderActivity injectSendOrderActivity(SendOrderActivity instance) {
    // SendOrderActivity is given a HomePresenter, not a presenter named after itself, so behavior
    // changes for this screen belong in that class.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new HomePresenter());
    return instance;
  }

  private RoomListActivity injectRoomListActivity(RoomListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new RoomListPresenter());
    return instance;
  }

  private AddRoomActivity injectAddRoomActivity(AddRoomActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new AddRoomPresenter());
    return instance;
  }

  private WorkRecordActivity injectWorkRecordActivity(WorkRecordActivity instance) {
    // WorkRecordActivity gets a WorkRecordPresenter, following the same one-presenter-per-call
    // pattern as the other helpers.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new WorkRecordPresenter());
    return instance;
  }

  private NewOrderDetailsActivity injectNewOrderDetailsActivity(NewOrderDetailsActivity instance) {
    // Third detail screen that uses OrderDetailsPresenter; each of the three detail activities
    // gets its own instance, not one shared object.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new OrderDetailsPresenter());
    return instance;
  }

  private EvaluationActivity injectEvaluationActivity(EvaluationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new EvaluationPresenter());
    return instance;
  }

  private NewsNotificationActivity injectNewsNotificationActivity(NewsNotificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new NewsNotificationPresenter());
    return instance;
  }

  private CustomerServiceActivity injectCustomerServiceActivity(CustomerServiceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, new CustomerServicePresenter());
    return instance;
  }

  /**
   * Collects the two dependencies. Setters may be called in any order and repeated, and the last
   * non-null value wins.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    /**
     * Private, so instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    public ActivityComponent build() {
      // activityModule is checked first, so with both missing the exception names ActivityModule
      // and the AppComponent check is never reached.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() call makes a new component with its own DoubleCheck caches, even when the
      // same Builder is reused.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws a NullPointerException right here, so a null module is reported at the
      // setter call rather than as the missing-module error in build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The AppComponent setter rejects null just as early.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
