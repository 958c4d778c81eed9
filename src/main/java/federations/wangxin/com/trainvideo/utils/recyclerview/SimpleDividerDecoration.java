/*
 * Reserves a strip of dividerHeight pixels under each row in getItemOffsets and paints that same
 * strip in onDraw with the line colour from resources. Both methods use one height, so the painted
 * rectangle exactly fills the room the offset makes.
 */
package federations.wangxin.com.trainvideo.utils.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import federations.wangxin.com.trainvideo.R;

/**
 * Draws a line-coloured gap of the given height (px) below every row.
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
    private final int dividerHeight;
    private final Paint paint = new Paint();

    public SimpleDividerDecoration(Context context, int dividerHeight) {
        this.dividerHeight = dividerHeight;
        paint.setColor(ContextCompat.getColor(context, R.color.line));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Only attached children are visited. Each strip spans the list inside its horizontal
            // padding and runs from the row's bottom down by the height; for example, with height
            // 2 and a row bottom of 100, the strip covers y 100 to 102.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + dividerHeight, paint);
        }
    }
}
