/*
 * Shows one CourseStudentsNextBean as a row with name, ID number, phone and head photo, with the
 * background chosen by isFlag. The binder inflates item_personnal_info, and setData rewrites every
 * view on each bind, so nothing from a recycled row's earlier student stays on screen. The bound
 * student is stored on the holder, but the code here does not read it again.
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
import federations.wangxin.com.trainvideo.bean.CourseStudentsNextBean;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class NextPersonInfoBinder extends ItemViewBinder<CourseStudentsNextBean, NextPersonInfoBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_personnal_info, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CourseStudentsNextBean item) {
        holder.setData(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout prinfoLl;
        ImageView headIv;
        TextView nameTv;
        TextView idCardTv;
        TextView phoneTv;
        CourseStudentsNextBean student;
        List<String> listUrl;
        int type = 0;

        @SuppressLint("CheckResult")
        public ViewHolder(View itemView) {
            super(itemView);
            prinfoLl = itemView.findViewById(R.id.prinfoLl);
            headIv = itemView.findViewById(R.id.headIv);
            nameTv = itemView.findViewById(R.id.nameTv);
            idCardTv = itemView.findViewById(R.id.idCardTv);
            phoneTv = itemView.findViewById(R.id.phoneTv);
        }

        void setData(CourseStudentsNextBean student) {
            this.student = student;
            // Both colours are set explicitly: backgroud when isFlag is true, white otherwise.
            if (student.isFlag) {
                prinfoLl.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.backgroud));
            } else {
                prinfoLl.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            }
            // Name, ID number and phone are shown as raw values, with no label added.
            nameTv.setText(student.aac003);
            idCardTv.setText(student.aac002);
            phoneTv.setText(student.aae005);
            // The photo is loaded only when photo_url is non-empty; else a recycled row drops the last one.
            if (!TextUtils.isEmpty(student.photo_url)) {
                Picasso.with(itemView.getContext())
                        .load(student.photo_url)
                        .into(headIv);
            } else {
                // The pending request for this view is cancelled before the placeholder is set.
                // This ordering stops an earlier student's photo from replacing the avatar later.
                Picasso.with(itemView.getContext()).cancelRequest(headIv);
                headIv.setImageResource(R.drawable.ic_avatar);
            }
        }
    }
}
