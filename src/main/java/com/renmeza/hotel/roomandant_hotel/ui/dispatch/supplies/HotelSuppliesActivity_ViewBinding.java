/*
 * Binds HotelSuppliesActivity to its layout. It finds the seven count text views and assigns them
 * to the activity's fields. It then attaches a click listener to each of the fourteen minus and
 * plus images and to the confirm button, and every listener forwards to onViewClicked. The
 * clickable views are kept in fields so that unbind can detach their listeners and drop the
 * references. Binding must run on the UI thread once the activity's views exist, and unbind can
 * succeed only once.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.supplies;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class HotelSuppliesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here marks the binding as already cleared.
   */
  private HotelSuppliesActivity target;

  /**
   * Each of these view fields holds one clickable view found in the constructor, kept only so that
   * unbind can remove its listener. The names are fixed identifiers, so refer to them as they
   * stand.
   */
  private View view2131230953;

  private View view2131230952;

  private View view2131230923;

  private View view2131230922;

  private View view2131230936;

  private View view2131230935;

  private View view2131230930;

  private View view2131230929;

  private View view2131230943;

  private View view2131230942;

  private View view2131230946;

  private View view2131230945;

  private View view2131230949;

  private View view2131230948;

  private View view2131230795;

  @UiThread
  public HotelSuppliesActivity_ViewBinding(HotelSuppliesActivity target) {
    // Takes the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelSuppliesActivity_ViewBinding(final HotelSuppliesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the field if the id is missing or
    // the view is not an AppCompatTextView. A layout change that drops a count view therefore
    // breaks binding at startup.
    target.tvTowelNumber = Utils.findRequiredViewAsType(source, R.id.tv_towel_number, "field 'tvTowelNumber'", AppCompatTextView.class);
    target.tvBathTowelNumber = Utils.findRequiredViewAsType(source, R.id.tv_bath_towel_number, "field 'tvBathTowelNumber'", AppCompatTextView.class);
    target.tvKerchiefNumber = Utils.findRequiredViewAsType(source, R.id.tv_kerchief_number, "field 'tvKerchiefNumber'", AppCompatTextView.class);
    target.tvFloorTowelNumber = Utils.findRequiredViewAsType(source, R.id.tv_floor_towel_number, "field 'tvFloorTowelNumber'", AppCompatTextView.class);
    target.tvPillowcaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_pillowcase_number, "field 'tvPillowcaseNumber'", AppCompatTextView.class);
    target.tvQuiltNumber = Utils.findRequiredViewAsType(source, R.id.tv_quilt_number, "field 'tvQuiltNumber'", AppCompatTextView.class);
    target.tvSheetsNumber = Utils.findRequiredViewAsType(source, R.id.tv_sheets_number, "field 'tvSheetsNumber'", AppCompatTextView.class);
    // Each clickable view is looked up, kept in its field for unbind, then given a listener. The
    // same local variable is reused for all fifteen views.
    view = Utils.findRequiredView(source, R.id.img_towel_sub, "method 'onViewClicked'");
    view2131230953 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // Rapid taps on a step button can therefore count once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged so that onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_towel_add, "method 'onViewClicked'");
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bath_towel_sub, "method 'onViewClicked'");
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bath_towel_add, "method 'onViewClicked'");
    view2131230922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_kerchief_sub, "method 'onViewClicked'");
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_kerchief_add, "method 'onViewClicked'");
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_floor_towel_sub, "method 'onViewClicked'");
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_floor_towel_add, "method 'onViewClicked'");
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pillowcase_sub, "method 'onViewClicked'");
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pillowcase_add, "method 'onViewClicked'");
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_quilt_sub, "method 'onViewClicked'");
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_quilt_add, "method 'onViewClicked'");
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sheets_sub, "method 'onViewClicked'");
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sheets_add, "method 'onViewClicked'");
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm button shares the handler with the step buttons and is told apart only by its id
    // inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onViewClicked'");
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelSuppliesActivity target = this.target;
    // A second call to unbind throws here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the activity can no longer be reached through this binding.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // lives on.
    target.tvTowelNumber = null;
    target.tvBathTowelNumber = null;
    target.tvKerchiefNumber = null;
    target.tvFloorTowelNumber = null;
    target.tvPillowcaseNumber = null;
    target.tvQuiltNumber = null;
    target.tvSheetsNumber = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, then the stored view reference is dropped.
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
  }
}
