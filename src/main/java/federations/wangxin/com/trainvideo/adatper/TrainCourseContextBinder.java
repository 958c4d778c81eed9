/*
 * Shows one ClassCourseTimeBean.ListBean as a row of six text fields: group, start, end, course
 * name, teacher and place. The binder inflates item_course_content_child and passes each item to
 * setData, which stores it and copies the fields straight into the views with no labels or
 * formatting.
 */
package federations.wangxin.com.trainvideo.adatper;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import federations.wangxin.com.trainvideo.R;
import federations.wangxin.com.trainvideo.bean.ClassCourseTimeBean;

import me.drakeet.multitype.ItemViewBinder;

public class TrainCourseContextBinder extends ItemViewBinder<ClassCourseTimeBean.ListBean, TrainCourseContextBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_course_content_child, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ClassCourseTimeBean.ListBean item) {
        holder.setData(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView group;
        TextView startTime;
        TextView endTime;
        TextView className;
        TextView openClassTime;
        TextView classAdr;
        ClassCourseTimeBean.ListBean course;

        @SuppressLint("CheckResult")
        public ViewHolder(View itemView) {
            super(itemView);
            group = itemView.findViewById(R.id.group);
            startTime = itemView.findViewById(R.id.startTime);
            endTime = itemView.findViewById(R.id.endTime);
            className = itemView.findViewById(R.id.className);
            openClassTime = itemView.findViewById(R.id.openClassTime);
            classAdr = itemView.findViewById(R.id.classAdr);

        }

        /**
         * All six views are rewritten on every bind, so a recycled row shows only the current
         * course.
         */
        void setData(ClassCourseTimeBean.ListBean course) {
            this.course = course;
            group.setText(this.course.chb160);
            startTime.setText(this.course.chb167);
            // Prefixing with an empty string turns chb186 and chb158 into text whatever their
            // type. A null value shows as the word "null".
            endTime.setText(""+this.course.chb186);
            className.setText(""+this.course.chb158);
            // aac003 fills the view named openClassTime, not a time field.
            openClassTime.setText(this.course.aac003);
            classAdr.setText(this.course.chb064);
        }
    }
}
