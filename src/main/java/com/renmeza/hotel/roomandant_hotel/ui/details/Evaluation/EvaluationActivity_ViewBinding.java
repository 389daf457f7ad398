/*
 * Binds EvaluationActivity's annotated fields and its submit click to views in a layout, and
 * releases them again. The constructor looks up every view and wires the button. unbind clears
 * those references exactly once, after which the activity's view fields are null.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details.Evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  private View btnSubmitEvaluation;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, quoting the field description, if the id is missing or the view has a
    // different class.
    target.tvRoomNumberEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_room_number_evaluation, "field 'tvRoomNumberEvaluation'", AppCompatTextView.class);
    target.tvNameEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_name_evaluation, "field 'tvNameEvaluation'", AppCompatTextView.class);
    target.mrbStarEvaluation = Utils.findRequiredViewAsType(source, R.id.mrb_star_evaluation, "field 'mrbStarEvaluation'", MaterialRatingBar.class);
    target.etSupplementEvaluation = Utils.findRequiredViewAsType(source, R.id.et_supplement_evaluation, "field 'etSupplementEvaluation'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_evaluation, "method 'onViewClicked'");
    btnSubmitEvaluation = view;
    // The debouncing listener ignores a repeat click that arrives before the first has been
    // processed, so a fast double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomNumberEvaluation = null;
    target.tvNameEvaluation = null;
    target.mrbStarEvaluation = null;
    target.etSupplementEvaluation = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnSubmitEvaluation.setOnClickListener(null);
    btnSubmitEvaluation = null;
  }
}
