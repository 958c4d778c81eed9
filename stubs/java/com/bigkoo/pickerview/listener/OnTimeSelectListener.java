package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the picker library's listener (not served by a registry here): told the picked date.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
