package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for the picker library's time picker (not served by a registry here): show() lets the
 * user pick a date with the platform's DatePickerDialog and reports it to the listener.
 */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            listener.onTimeSelect(picked.getTime(), view);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
