/*
 * Keeps a horizontal or vertical LinearLayout of labels abstract over the data type. Colours and
 * the selection value come back from the subclass as Strings.
 */
package federations.wangxin.com.trainvideo.utils.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A list of labels; subclasses tell each label's name, colours and selection.
 */
public abstract class BaseLabelListView<T> extends LinearLayout {
    /**
     * Only this three-argument constructor exists, so every subclass must call it.
     */
    public BaseLabelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract String getLabelName(T data);

    public abstract String getTextColor(T data);

    public abstract String getBackgroundColor(T data);

    public abstract String getStrokeColor(T data);

    public abstract String getLabelSelected(T data);
}
