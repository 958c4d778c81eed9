/*
 * Lists local video files by path, one row per String item. Each row shows a preview frame, a
 * playable inline player, the file's last-modified time and a round avatar. The constructor
 * receives one listener and one avatar URL, and onBindViewHolder hands both to every row's
 * setData. setData does all per-row work. It reads the frame with MediaMetadataRetriever, sets up
 * the JzvdStd player, and reads the file time from disk. It also replaces the three click
 * handlers, so each handler captures the current path. The delete and send taps both go back to
 * the listener with the path and a boolean that tells the two buttons apart.
 */
package federations.wangxin.com.trainvideo.adatper;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.squareup.picasso.Picasso;

import federations.wangxin.com.trainvideo.R;
import federations.wangxin.com.trainvideo.adatper.interf.OnExpectPostSelectListener;
import federations.wangxin.com.trainvideo.utils.CircleCornerForm;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import me.drakeet.multitype.ItemViewBinder;

public class CourseNotGoToVideoBinder extends ItemViewBinder<String, CourseNotGoToVideoBinder.ViewHolder> {

    /**
     * Receives every delete and send tap from all rows. The flag is true for delIv and false for
     * sendIv.
     */
    OnExpectPostSelectListener listener;
    String userHeadImg;

    /**
     * The avatar URL is fixed for the binder's lifetime, so every row shows the same head image.
     */
    public CourseNotGoToVideoBinder(OnExpectPostSelectListener listener, String userHeadImg) {
        this.listener = listener;
        this.userHeadImg = userHeadImg;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_course_not_goto_video, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String item) {
        holder.setData(item, userHeadImg, listener);
    }

    /**
     * The views are looked up once per holder. Listeners are attached in setData instead, because
     * each one must capture the path bound at that moment.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        JzvdStd videoJc;
        TextView videoIvTime;
        ImageView userImgIv;
        FrameLayout openVideoFl;
        ImageView delIv;
        ImageView sendIv;
        String path;

        @SuppressLint("CheckResult")
        public ViewHolder(View itemView) {
            super(itemView);
            videoJc = itemView.findViewById(R.id.videoJc);
            videoIvTime = itemView.findViewById(R.id.videoIvTime);
            userImgIv = itemView.findViewById(R.id.userImgIv);
            openVideoFl = itemView.findViewById(R.id.openVideoFl);
            delIv = itemView.findViewById(R.id.delIv);
            sendIv = itemView.findViewById(R.id.sendIv);

        }

        void setData(String path, String userHeadImg, OnExpectPostSelectListener listener) {
            this.path = path;
            Log.e("http", path);
            // Reads a frame of the video at this path to use as the player thumbnail.
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                // Failures to open the path are caught and ignored here, and binding goes on to
                // the frame read.
                media.setDataSource(path, new HashMap<String, String>());
            } catch (Exception e) {
            }
            //生成本地视频封面
            Bitmap bitmap = media.getFrameAtTime();
            // Frees the retriever's resources once the frame has been taken. An IOException from
            // release is ignored.
            try {
                media.release();
            } catch (IOException e) {
            }
            videoJc.thumbImageView.setImageBitmap(bitmap);
            // The same path feeds both the inline player and the fullscreen player that
            // openVideoFl starts.
            videoJc.setUp(path, "", 0);
            // File.lastModified returns 0 when the file is missing or cannot be read, and that 0
            // is still formatted as a time below.
            long modifyTime = new File(path).lastModified();
            Date date = new Date(modifyTime);
            // Uses the device's default time zone and locale, and always produces a 19-character
            // "date time" string.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = df.format(date);
            videoIvTime.setText("监管时间：" + format);
            Picasso.with(itemView.getContext())
                    .load(userHeadImg)
                    .transform(new CircleCornerForm())
                    .into(userImgIv);

            // Replacing the listener on every bind keeps a recycled row from acting on the path of
            // the file it showed before.
            openVideoFl.setOnClickListener(v -> {
                JzvdStd.startFullscreen(itemView.getContext(), JzvdStd.class, path, "");
            });

            // true marks the delete button; sendIv below passes false for the same path.
            delIv.setOnClickListener(v -> {
                listener.expectPostSelected(path, true);
            });

            sendIv.setOnClickListener(v -> {
                listener.expectPostSelected(path, false);
            });

        }


    }
}
