/*
 * Shows one CourseVideoInfoBean as a row with a network video player, its time, its duration and
 * an optional round avatar. The binder inflates item_course_video and passes each item to the
 * holder's setData, which fills every view from the bean's fields on each bind. Fields are joined
 * to fixed Chinese labels, so a null field shows as the text "null".
 */
package federations.wangxin.com.trainvideo.adatper;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.squareup.picasso.Picasso;

import federations.wangxin.com.trainvideo.R;
import federations.wangxin.com.trainvideo.bean.CourseVideoInfoBean;
import federations.wangxin.com.trainvideo.utils.CircleCornerForm;

import me.drakeet.multitype.ItemViewBinder;

public class CourseVideoBinder extends ItemViewBinder<CourseVideoInfoBean, CourseVideoBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_course_video, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CourseVideoInfoBean item) {
        holder.setData(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        JzvdStd jc_video;
        ImageView videoIv;
        TextView videoTimeTv;
        CourseVideoInfoBean video;
        TextView timeTv;

        @SuppressLint("CheckResult")
        public ViewHolder(View itemView) {
            super(itemView);
            jc_video = itemView.findViewById(R.id.jc_video);
            videoIv = itemView.findViewById(R.id.videoIv);
            videoTimeTv = itemView.findViewById(R.id.videoTimeTv);
            timeTv = itemView.findViewById(R.id.timeTv);
        }

        /**
         * The duration is shown as file_bus_description followed by "s". A value of 30 reads as
         * the label plus "30s".
         */
        void setData(CourseVideoInfoBean video) {
            this.video = video;
            videoTimeTv.setText("监管时间：" + video.chc111);
            timeTv.setText("时长：" + video.file_bus_description + "s");
            // The avatar is loaded only when aac003 is non-empty. Otherwise videoIv keeps whatever
            // it showed before.
            if (!TextUtils.isEmpty(video.aac003)) {
                Picasso.with(itemView.getContext())
                        .load(video.aac003)
                        .transform(new CircleCornerForm())
                        .into(videoIv);
            }

            // chc001 is handed to the player as the video source. No thumbnail is set here, unlike
            // the local-file binder.
            String url = video.chc001;
            jc_video.setUp(url, "", 1);
        }
    }
}
