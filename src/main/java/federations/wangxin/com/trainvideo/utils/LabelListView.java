/*
 * A concrete label list for GameLabel items in which every hook from BaseLabelListView returns
 * null for every item: label name, text color, background color, stroke color and selection. The
 * three constructors chain down to the three-argument one, so creation from XML and from code
 * reach the base class the same way.
 */
package federations.wangxin.com.trainvideo.utils;

import android.content.Context;
import android.util.AttributeSet;

import federations.wangxin.com.trainvideo.utils.base.BaseLabelListView;
import federations.wangxin.com.trainvideo.utils.entity.GameLabel;

public class LabelListView extends BaseLabelListView<GameLabel> {
    /**
     * When created from code, null attributes and a zero default style attribute are passed down
     * the chain.
     */
    public LabelListView(Context context) {
        this(context, null);
    }

    public LabelListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getLabelName(GameLabel data) {
        return null;
    }

    @Override
    public String getTextColor(GameLabel data) {
        return null;
    }
    @Override
    public String getBackgroundColor(GameLabel data) {
        return null;
    }
    @Override
    public String getStrokeColor(GameLabel data) {
        return null;
    }
    @Override
    public String getLabelSelected(GameLabel data) {
        return null;
    }

}
