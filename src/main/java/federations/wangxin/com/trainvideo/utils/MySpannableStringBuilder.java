/*
 * Wraps text in a SpannableStringBuilder with one color span and one relative-size span over the
 * same range. The two variants differ in their inputs: one takes a color string parsed by
 * Color.parseColor and uses a fixed 1.2 scale, the other takes a ready color int and a
 * caller-given scale.
 */
package federations.wangxin.com.trainvideo.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class MySpannableStringBuilder {

    public SpannableStringBuilder MySpannableStringBuilder(String text, int start, int stop,String color) {
        // color must be a string Color.parseColor accepts, such as #RRGGBB; otherwise that call
        // throws IllegalArgumentException.
        SpannableStringBuilder stylestart = new SpannableStringBuilder(text);
        //设置字体颜色
        ForegroundColorSpan styleColor = new ForegroundColorSpan(Color.parseColor(color));
        //设置字体大小
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2f);
        // start is inclusive and stop is exclusive, so for "Total 12" with start 6 and stop 8 only
        // "12" is styled. With these flags, text inserted later at start joins the span, but text
        // inserted at stop does not.
        stylestart.setSpan(styleColor, start, stop, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
        stylestart.setSpan(sizeSpan, start, stop, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的大小
        return stylestart;
    }

    public SpannableStringBuilder MySpannableStringBuilder(String text, int start, int stop,int color,float size) {
        SpannableStringBuilder stylestart = new SpannableStringBuilder(text);
        //设置字体颜色
        ForegroundColorSpan styleColor = new ForegroundColorSpan(color);
        //设置字体大小
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(size);
        // Here the color int is used as given and size scales the range relative to the
        // surrounding text; 1.0f leaves the size unchanged.
        stylestart.setSpan(styleColor, start, stop, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
        stylestart.setSpan(sizeSpan, start, stop, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的大小
        return stylestart;
    }

}
