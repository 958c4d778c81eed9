/*
 * Styles and fills three NumberPicker wheels at once. setNumberPickerBackground replaces a
 * picker's selection divider by writing the private mSelectionDivider field through reflection.
 * initNumberPicker applies that to each wheel and makes the wheel's first child non-focusable. It
 * then gives wheel i the index range 0 to length minus 1 of value array i, shows those strings,
 * and starts at the first one. Both arrays need at least three entries, and each value array must
 * be non-empty.
 */
package federations.wangxin.com.trainvideo.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

public class NumberPickerUtils {

    public static void setNumberPickerBackground(Context context,NumberPicker mTypeOne,
                                                 Drawable drawable) {

        // The declared fields are scanned for that name and the scan stops at the first match. If
        // the platform class has no such field, nothing changes and no error is raised.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();// 通过反射设置分割线
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    // Failures are only printed, and the field keeps its previous drawable.
                    pf.set(mTypeOne, drawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void initNumberPicker(Context context,NumberPicker[] mTypesPiker, String[][] mTypeValues){
        // 设置分割线的颜色值
        setNumberPickerBackground(context,mTypesPiker[0],new ColorDrawable(0xffffff));
        // 0xffffff has no alpha byte, so the divider drawable is fully transparent and no divider
        // line shows.
        mTypesPiker[0].getChildAt(0).setFocusable(false);

        setNumberPickerBackground(context,mTypesPiker[1],new ColorDrawable(0xffffff));
        mTypesPiker[1].getChildAt(0).setFocusable(false);

        setNumberPickerBackground(context,mTypesPiker[2],new ColorDrawable(0xffffff));
        mTypesPiker[2].getChildAt(0).setFocusable(false);
        //*******************************************第一个NumberPicker控件*****************************************
        int length = mTypeValues[0].length - 1;

        // 设置第一个NumberPicker的最大值
        mTypesPiker[0].setMaxValue(length);
        // 设置第一个NumberPicker的最小值
        mTypesPiker[0].setMinValue(0);
        // For example, values {"A","B","C"} give max 2 and min 0, and value 0 shows "A". The range
        // is set before setDisplayedValues so that the array length equals max - min + 1. An empty
        // array would make max -1, which NumberPicker rejects.
        mTypesPiker[0].setValue(0);
        mTypesPiker[0].setDisplayedValues(mTypeValues[0]);

        //*******************************************第二个NumberPicker控件*****************************************
        // 设置第二个NumberPicker的最小值
        mTypesPiker[1].setMinValue(0);
        // 设置第二个NumberPicker的最大值
        mTypesPiker[1].setMaxValue(mTypeValues[1].length - 1);
        mTypesPiker[1].setValue(0);
        mTypesPiker[1].setDisplayedValues(mTypeValues[1]);

        //*******************************************第三个NumberPicker控件*****************************************
        // 设置第三个NumberPicker的最小值
        mTypesPiker[2].setMinValue(0);
        // 设置第三个NumberPicker的最大值
        mTypesPiker[2].setMaxValue(mTypeValues[2].length - 1);
        mTypesPiker[2].setValue(0);
        mTypesPiker[2].setDisplayedValues(mTypeValues[2]);
    }

}
