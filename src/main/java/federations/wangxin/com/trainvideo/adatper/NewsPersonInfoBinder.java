/*
 * Shows one CourseStudentsInfoBean as a row with a name, a head photo and four status icons, with
 * the background chosen by isFlag. The binder inflates item_study_info, and setData resets every
 * view on each bind. Each icon and the photo has an explicit else branch, so a recycled row never
 * carries state over from the student it showed before. The holder keeps the bound student, but
 * nothing here reads it after binding.
 */
package federations.wangxin.com.trainvideo.adatper;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import federations.wangxin.com.trainvideo.R;
import federations.wangxin.com.trainvideo.bean.CourseStudentsInfoBean;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class NewsPersonInfoBinder extends ItemViewBinder<CourseStudentsInfoBean, NewsPersonInfoBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_study_info, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CourseStudentsInfoBean item) {
        holder.setData(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout prinfoLl;
        ImageView headIv;
        TextView nameTv;

        ImageView cqIv;
        ImageView cdIv;
        ImageView kkIv;
        ImageView qjIv;
        CourseStudentsInfoBean student;
        List<String> listUrl;
        int type = 0;

        @SuppressLint("CheckResult")
        public ViewHolder(View itemView) {
            super(itemView);
            prinfoLl = itemView.findViewById(R.id.prinfoLl);
            headIv = itemView.findViewById(R.id.headIv);
            nameTv = itemView.findViewById(R.id.nameTv);
            cqIv = itemView.findViewById(R.id.cqIv);
            cdIv = itemView.findViewById(R.id.cdIv);
            kkIv = itemView.findViewById(R.id.kkIv);
            qjIv = itemView.findViewById(R.id.qjIv);
        }

        /**
         * Each icon is shown only when its field equals the string "1". Any other value, including
         * null, hides it. Calling equals on the literal means a null field cannot throw.
         */
        void setData(CourseStudentsInfoBean student) {
            this.student = student;

            if ("1".equals(student.cqnum)) {
                cqIv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the icon columns stay
                // aligned across rows.
                cqIv.setVisibility(View.INVISIBLE);
            }
            if ("1".equals(student.cdnum)) {
                cdIv.setVisibility(View.VISIBLE);
            } else {
                cdIv.setVisibility(View.INVISIBLE);
            }
            if ("1".equals(student.qjnum)) {
                qjIv.setVisibility(View.VISIBLE);
            } else {
                qjIv.setVisibility(View.INVISIBLE);
            }
            // Note the mapping: qqnum controls kkIv, not a view named after it.
            if ("1".equals(student.qqnum)) {
                kkIv.setVisibility(View.VISIBLE);
            } else {
                kkIv.setVisibility(View.INVISIBLE);
            }
            // isFlag picks the highlight colour. Both branches set a colour so a recycled row does
            // not keep the other one.
            if (student.isFlag) {
                prinfoLl.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.backgroud));
            } else {
                prinfoLl.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            }
            nameTv.setText(student.aac003);
            // The photo is loaded only when photo_url is non-empty; else a recycled row drops the last one.
            if (!TextUtils.isEmpty(student.photo_url)) {
                Picasso.with(itemView.getContext())
                        .load(student.photo_url)
                        .into(headIv);
            } else {
                // Cancelling first stops a pending load for the previous student from landing
                // after the placeholder is set.
                Picasso.with(itemView.getContext()).cancelRequest(headIv);
                headIv.setImageResource(R.drawable.ic_avatar);
            }
        }
    }
}
