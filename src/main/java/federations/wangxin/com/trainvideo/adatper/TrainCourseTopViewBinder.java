/*
 * Binds each ClassCourseTimeBean.ListBean to a row inflated from item_course_content_child, using
 * MultiType's ItemViewBinder. The binder holds the chb068Str given at construction and the class
 * name and number set through classInfo, and it passes all three with the item to the ViewHolder
 * on every bind. The holder keeps them in fields, so the click listener it registers once reads
 * whatever was bound last. A click opens NewsClassActivity when the item's state is true, and
 * NextClassActivity otherwise.
 */
package federations.wangxin.com.trainvideo.adatper;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import federations.wangxin.com.trainvideo.R;
import federations.wangxin.com.trainvideo.bean.ClassCourseTimeBean;
import federations.wangxin.com.trainvideo.ui.NewsClassActivity;
import federations.wangxin.com.trainvideo.ui.NextClassActivity;

import me.drakeet.multitype.ItemViewBinder;

public class TrainCourseTopViewBinder extends ItemViewBinder<ClassCourseTimeBean.ListBean, TrainCourseTopViewBinder.ViewHolder> {

    String chb068Str;
    String className;
    String classNum;

    public TrainCourseTopViewBinder(String chb068Str) {
        this.chb068Str = chb068Str;
    }

    /**
     * The values are read when a row is bound, not when this is called, so rows that are already
     * bound keep the old name and number until they are bound again.
     */
    public void classInfo(String className, String classNum) {
        this.className = className;
        this.classNum = classNum;

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_course_content_child, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ClassCourseTimeBean.ListBean item) {
        holder.setData(item, chb068Str, className, classNum);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView group, startTime, endTime, className, numTv, openClassTime, classAdr;

        ClassCourseTimeBean.ListBean course;
        String chb068;
        String classNameStr;
        String classNum;


        public ViewHolder(View itemView) {
            super(itemView);
            group = itemView.findViewById(R.id.group);
            startTime = itemView.findViewById(R.id.startTime);
            endTime = itemView.findViewById(R.id.endTime);
            className = itemView.findViewById(R.id.className);
            numTv = itemView.findViewById(R.id.numTv);
            openClassTime = itemView.findViewById(R.id.openClassTime);
            classAdr = itemView.findViewById(R.id.classAdr);
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent();
                // The two targets need different extras: only the true branch passes chb068, only
                // the false branch passes the class name and number, and type "0" or "1" tells
                // them apart.
                if (course.state) {
                    intent.putExtra("chb069", course.chb069);
                    intent.putExtra("chb068", chb068);
                    intent.putExtra("type", "0");
                    intent.setClass(view.getContext(), NewsClassActivity.class);
                } else {
                    intent.putExtra("chb069", course.chb069);
                    intent.putExtra("nextClassName", classNameStr);
                    intent.putExtra("nextNum", classNum);
                    intent.putExtra("type", "1");
                    intent.setClass(view.getContext(), NextClassActivity.class);
                }

                view.getContext().startActivity(intent);
            });
        }


        /**
         * The holder copies these values first because the click listener set in the constructor
         * reads them later from the fields.
         */
        void setData(ClassCourseTimeBean.ListBean post, String chb068Str, String classNameStr, String num) {
            this.course = post;
            this.chb068 = chb068Str;
            this.classNameStr = classNameStr;
            this.classNum = num;
            Log.e("http009", classNameStr + "==" + num);

            group.setText(course.chb160);
            startTime.setText(course.chb167);
            // Appending an empty string turns a null chb186 into the text "null" instead of
            // passing null to setText.
            endTime.setText(course.chb186 + "");
            className.setText(course.chb158 + "");
            // Only the exact string "0" hides the count; any other value is shown with the 次
            // suffix, so filenum "3" shows "3次" and null shows "null次".
            if ("0".equals(course.filenum)){
                numTv.setVisibility(View.GONE);
            }else {
                // recycled views may have been hidden by a previous item
                numTv.setVisibility(View.VISIBLE);
                numTv.setText(course.filenum + "次");
            }
            openClassTime.setText("授课教师：" + course.aac003);
            classAdr.setText("授课地点：" + course.chb064);

        }


    }


}
