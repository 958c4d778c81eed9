/*
 * Static helpers for one shared progress dialog and for a date-time picker that writes the chosen
 * value into a TextView. showProgress builds a new ProgressDialog and stores it in the static
 * field, and hideDialog dismisses whatever that field holds, so shows and hides are meant to pair
 * one-to-one. The picker is built, stored in pvTime and shown straight away.
 */
package federations.wangxin.com.trainvideo.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import federations.wangxin.com.trainvideo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DialogUtils {
    //记录当前dialog对应的Activity
    public static ProgressDialog dialog;
    /**
     * Holds the simple class name of the Context that opened the current dialog, and is set again
     * on every showProgress.
     */
    public static String TAG;

    /**
     * 显示dialog
     */
    public static void showProgress(Context context, String message) {
        showProgress(context, null, message);
    }

    /**
     * 显示dialog
     *
     * @param context
     * @param title
     * @param message
     */
    public static void showProgress(Context context, String title, String message) {
        // A new dialog replaces the stored reference without dismissing the old one, so after two
        // calls in a row hideDialog closes only the second dialog.
        dialog = new ProgressDialog(context);
        TAG = context.getClass().getSimpleName();
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.setMessage(message);
        // Taps outside the dialog do not close it, so it stays up until hideDialog runs;
        // cancelling with the back key is left at the dialog's default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 隐藏dialog
     */
    public static void hideDialog() {
        // The null check makes repeated hides harmless, and clearing the field drops the reference
        // to the dialog and its Context.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


    /**
     * 时间选择器
     */
    public static TimePickerView pvTime;

    /**
     * 时间选择器
     *
     * @param context
     * @param view
     * @param format
     */
    public static void initCustomTimePicker(Context context, final TextView view, final String format, boolean isHours, boolean isMinuts, boolean isSeconds) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        //时间选择器
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A new SimpleDateFormat is built for each selection from the caller's pattern.
                // The pattern alone decides what text lands in the view, whichever wheels were
                // shown.
                String str = new SimpleDateFormat(format).format(date);
                view.setText(str);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setContentTextSize(20)
                .setLineSpacingMultiplier(3.0f)
                .setType(new boolean[]{true, true, true, isHours, isMinuts, isSeconds})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(context,R.color.line))
                .build();

        // The year, month and day wheels are always on, and the hour, minute and second wheels
        // follow the three flags in that order. Each call builds and shows a new picker, and
        // pvTime refers to the latest one.
        pvTime.show();

    }
}
