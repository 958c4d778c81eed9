/*
 * Shows one CurrentClassBean as a row of labelled class details: name, specialty, dates and head
 * count. A tap opens ClassInfoActivity for that class. The constructor subscribes to throttled
 * clicks once per holder. setData stores the bean and fills the four text views. The click handler
 * then reads the stored bean's chb068 and passes it as the "chb068" extra, so the row must be
 * bound before any tap.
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
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import federations.wangxin.com.trainvideo.R;
import federations.wangxin.com.trainvideo.bean.CurrentClassBean;
import federations.wangxin.com.trainvideo.ui.ClassInfoActivity;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class HistoryCourseBinder extends ItemViewBinder<CurrentClassBean, HistoryCourseBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_history, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CurrentClassBean item) {
        holder.setData(item);
    }

    /**
     * classBean is written by setData and read by the click subscription. It is the only state the
     * two share.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView classNameTv;
        TextView classJobTv;
        TextView classNumTv;
        TextView classTimeTv;
        CurrentClassBean classBean;

        @SuppressLint("CheckResult")
        public ViewHolder(View itemView) {
            super(itemView);
            classNameTv = itemView.findViewById(R.id.classNameTv);
            classJobTv = itemView.findViewById(R.id.classJobTv);
            classNumTv = itemView.findViewById(R.id.classNumTv);
            classTimeTv = itemView.findViewById(R.id.classTimeTv);
            // There is one subscription per holder. It reads classBean when a tap arrives, so it
            // follows the item setData bound last. Taps within 200 ms of the first are ignored.
            RxView.clicks(itemView)
                    .throttleFirst(200, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                        Intent intent = new Intent();
                        // The extra key matches the field name, and the receiving activity reads
                        // it under "chb068".
                        intent.putExtra("chb068", classBean.chb068);
                        intent.setClass(itemView.getContext(), ClassInfoActivity.class);
                        itemView.getContext().startActivity(intent);
                    });
        }

        void setData(CurrentClassBean classBean) {
            this.classBean = classBean;
            classNameTv.setText("班级名称：" + classBean.chb105);
            // An empty or null chb526 leaves only the label, so the word "null" is never shown for
            // the specialty.
            if (TextUtils.isEmpty(classBean.chb526)) {
                classJobTv.setText("培训专业：");
            } else {
                classJobTv.setText("培训专业：" + classBean.chb526);
            }
            // The period is shown as "start - end" from chb107 and chb108. Either one shows "null"
            // if missing.
            classTimeTv.setText("培训时间：" + classBean.chb107 + " - " + classBean.chb108);
            // The head count is followed by the person suffix, for example 25 becomes "25（人）".
            classNumTv.setText("培训人数：" + classBean.chb106 + "（人）");
        }
    }
}
