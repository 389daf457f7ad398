// Stand-in for Android-PickerView's TimePickerView: a dialog with one NumberPicker per shown field, kept within the range.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final String[] mLabels;
    private final Calendar mStart, mEnd;
    private final Calendar mSelected = Calendar.getInstance();
    /** Indexes into FIELDS of the shown fields, from the largest unit down. */
    private final List<Integer> mShown = new ArrayList<>();
    /** The values of the first shown field: every step of its unit from start to end. */
    private final List<Calendar> mTopValues = new ArrayList<>();
    private final List<NumberPicker> mPickers = new ArrayList<>();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate, String[] labels) {
        mContext = context;
        mListener = listener;
        mLabels = labels;
        mStart = startDate;
        mEnd = endDate;
        for (int i = 0; i < FIELDS.length; i++) {
            if (type[i]) mShown.add(i);
        }
        int top = mShown.get(0), last = mShown.get(mShown.size() - 1);
        Calendar value = (Calendar) mStart.clone();
        for (int i = top + 1; i < FIELDS.length; i++) value.set(FIELDS[i], value.getActualMinimum(FIELDS[i]));
        value.set(Calendar.MILLISECOND, 0);
        while (!value.after(mEnd)) {
            mTopValues.add((Calendar) value.clone());
            value.add(FIELDS[top], 1);
        }
        for (int i = last + 1; i < FIELDS.length; i++) mSelected.set(FIELDS[i], mSelected.getActualMinimum(FIELDS[i]));
        mSelected.set(Calendar.MILLISECOND, 0);
        clamp();
    }

    public void show() {
        final LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER);
        mPickers.clear();
        for (int index : mShown) {
            NumberPicker picker = new NumberPicker(mContext);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            if (mPickers.isEmpty()) {
                String[] names = new String[mTopValues.size()];
                for (int i = 0; i < names.length; i++) names[i] = format(index, mTopValues.get(i).get(FIELDS[index]));
                picker.setMinValue(0);
                picker.setMaxValue(names.length - 1);
                picker.setDisplayedValues(names);
            } else if (FIELDS[index] == Calendar.MONTH) {
                picker.setFormatter(value -> format(Calendar.MONTH, value));
            }
            picker.setOnValueChangedListener((p, oldVal, newVal) -> update(true));
            mPickers.add(picker);
            row.addView(picker);
            TextView label = new TextView(mContext);
            label.setText(mLabels[index]);
            row.addView(label);
        }
        update(false);
        // A centered AlertDialog of platform NumberPickers stands in for the library's bottom
        // popup of wheel views.
        new AlertDialog.Builder(mContext)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    update(true);
                    clamp();
                    // The view passed is the picker row; the library passes the view given to
                    // show(View), or null after plain show().
                    mListener.onTimeSelect(mSelected.getTime(), row);
                })
                .show();
    }

    private static String format(int index, int value) {
        return String.valueOf(FIELDS[index] == Calendar.MONTH ? value + 1 : value);
    }

    /** Takes the pickers' values (or the kept selection) from the top down, narrowing each lower picker to what the range allows. */
    private void update(boolean fromPickers) {
        int top = mShown.get(0);
        int topIndex = fromPickers ? mPickers.get(0).getValue() : 0;
        for (int i = 0; i < mTopValues.size() && !fromPickers; i++) {
            if (same(mTopValues.get(i), mSelected, top)) topIndex = i;
        }
        mPickers.get(0).setValue(topIndex);
        for (int i = 0; i <= top; i++) setField(FIELDS[i], mTopValues.get(topIndex).get(FIELDS[i]));
        for (int k = 1; k < mShown.size(); k++) {
            int index = mShown.get(k), field = FIELDS[index];
            NumberPicker picker = mPickers.get(k);
            int want = fromPickers ? picker.getValue() : mSelected.get(field);
            int min = same(mSelected, mStart, index - 1) ? mStart.get(field) : mSelected.getActualMinimum(field);
            int max = same(mSelected, mEnd, index - 1) ? mEnd.get(field) : mSelected.getActualMaximum(field);
            picker.setMinValue(min);
            picker.setMaxValue(max);
            picker.setValue(Math.max(min, Math.min(max, want)));
            setField(field, picker.getValue());
        }
    }

    /** Sets one field without a too-large day of month rolling into the next month. */
    private void setField(int field, int value) {
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        mSelected.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    private static boolean same(Calendar a, Calendar b, int lastIndex) {
        for (int i = 0; i <= lastIndex; i++) {
            if (a.get(FIELDS[i]) != b.get(FIELDS[i])) return false;
        }
        return true;
    }

    private void clamp() {
        if (mSelected.before(mStart)) mSelected.setTimeInMillis(mStart.getTimeInMillis());
        if (mSelected.after(mEnd)) mSelected.setTimeInMillis(mEnd.getTimeInMillis());
    }
}
