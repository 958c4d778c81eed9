/*
 * Shows one CourseVideoInfoBean as a picture cell in a list, and opens PhotosBigActivity with the
 * picture's address when the cell is tapped. The MultiType binder inflates item_company_style and
 * passes each item to its holder's setData. setData stores the item on the holder, loads chc001
 * into the image view with Picasso, and shows part of chc111. The click subscription made in the
 * holder constructor reads that stored item later, so the tap always follows the most recent bind.
 */
package federations.wangxin.com.trainvideo.adatper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.squareup.picasso.Picasso;

import federations.wangxin.com.trainvideo.R;
import federations.wangxin.com.trainvideo.bean.CourseVideoInfoBean;
import federations.wangxin.com.trainvideo.ui.PhotosBigActivity;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class CourseImageBinder extends ItemViewBinder<CourseVideoInfoBean, CourseImageBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_company_style, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CourseVideoInfoBean item) {
        holder.setData(item);
    }

    /**
     * Holds the row's views and the bound item. The item is shared state between setData, which
     * writes it, and the click subscription, which reads it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userImg;
        TextView showTimeTv;
        CourseVideoInfoBean image;
        @SuppressLint("CheckResult")
        public ViewHolder(View itemView) {
            super(itemView);
            userImg = itemView.findViewById(R.id.userImg);
            showTimeTv = itemView.findViewById(R.id.showTimeTv);
            // The subscription is made once per holder and reads image when a tap arrives, so
            // it always uses the item last bound by setData. throttleFirst drops taps within 200
            // ms of the first, so one tap starts one activity.
            RxView.clicks(itemView)
                    .throttleFirst(200, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                        Intent intent = new Intent();
                        intent.putExtra("photos",image.chc001);
                        intent.setClass(itemView.getContext(), PhotosBigActivity.class);
                        itemView.getContext().startActivity(intent);
                    });
        }

        /**
         * Must run before any tap can reach the subscription, because the tap handler reads
         * image.chc001 and image is null until the first bind.
         */
        void setData(CourseVideoInfoBean image) {
            this.image = image;
            if (!TextUtils.isEmpty(this.image.chc111)) {
                String str = this.image.chc111;
                // Drops the first ten characters and shows the rest. For example, a 19-character
                // value keeps its last 9 characters. When chc111 is empty, showTimeTv is left as
                // it was.
                str = str.substring(10, str.length());
                showTimeTv.setText(str);
            }
            // The same chc001 value that is drawn here is the one passed as the "photos" extra
            // when the cell is tapped.
            Picasso.with(itemView.getContext())
                    .load(this.image.chc001)
                    .into(userImg);
        }
    }
}
