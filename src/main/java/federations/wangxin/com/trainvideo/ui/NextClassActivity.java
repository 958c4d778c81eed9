/*
 * Shows the details of one class session. initView reads an identifier, a class name and a
 * headcount from the launching intent, then starts two presenters with that identifier. The
 * presenters report back through the View callbacks this activity implements:
 * onLoadResult(CurrentCourseInfoBean) fills the four header text views, and onLoadResult(List)
 * fills the student list. Views are bound before initView runs because both callbacks write into
 * bound views.
 */
package federations.wangxin.com.trainvideo.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import federations.wangxin.com.trainvideo.R;
import federations.wangxin.com.trainvideo.adatper.NextPersonInfoBinder;
import federations.wangxin.com.trainvideo.bean.CourseStudentsInfoBean;
import federations.wangxin.com.trainvideo.bean.CourseStudentsNextBean;
import federations.wangxin.com.trainvideo.bean.CourseVideoInfoBean;
import federations.wangxin.com.trainvideo.bean.CurrentCourseInfoBean;
import federations.wangxin.com.trainvideo.ui.danamic.persenter.CourseNextInfoPresenter;
import federations.wangxin.com.trainvideo.ui.danamic.persenter.CurrentCourseInfoPresenter;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 下节课详情
 */

public class NextClassActivity extends BaseActivity implements CourseNextInfoPresenter.View, CurrentCourseInfoPresenter.View {


    @BindView(R.id.prInfoRv)
    RecyclerView mainRv;
    private LinearLayoutManager mLayoutManager;

    /**
     * Backing list that the adapter is given; each student result clears it and refills it in
     * place.
     */
    Items items = new Items();
    private MultiTypeAdapter adapter;

    /**
     * The views are written by position in onLoadResult(CurrentCourseInfoBean), so index 0 gets
     * the course-name line, 1 the time line, 2 the class-name line and 3 the headcount line;
     * reordering these ids changes which view shows which text.
     */
    @BindViews({R.id.className, R.id.classTime, R.id.courseName, R.id.classNum})
    List<TextView> showTv;
    private CourseNextInfoPresenter presenter;
    private String classNum;
    private String chb069;
    private CurrentCourseInfoPresenter current;
    private String nextNum;
    private String nextClassName;
    private String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_course);
        // Binding has to happen before initView, since presenter callbacks may touch showTv and
        // mainRv.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //获取intent数据
        chb069 = getIntent().getStringExtra("chb069");
        nextNum = getIntent().getStringExtra("nextNum");
        nextClassName = getIntent().getStringExtra("nextClassName");
        presenter = new CourseNextInfoPresenter(this);
        current = new CurrentCourseInfoPresenter(this);
        // Both presenters get the same identifier from the intent, passed through unchanged even
        // when the extra is absent.
        presenter.load(chb069);
        current.load(chb069);

    }

    @OnClick(R.id.backIv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
        }
    }

    /**
     * Creates a new adapter on every call over the shared items list and registers a binder only
     * for CourseStudentsNextBean, so every row in items must be that type.
     */
    private void classCourseView() {
        adapter = new MultiTypeAdapter();
        adapter.register(CourseStudentsNextBean.class, new NextPersonInfoBinder());
        adapter.setItems(items);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        mainRv.setHasFixedSize(true);
        // With nested scrolling off, the list does not join nested scrolling with its parent.
        mainRv.setNestedScrollingEnabled(false);
        mainRv.setLayoutManager(mLayoutManager);
        mainRv.setAdapter(adapter);
    }

    /**
     * Errors are ignored here, so a failed load leaves the header and list as they were.
     */
    @Override
    public void onError(String message) {

    }

    @Override
    public void onLoadVideo(List<CourseVideoInfoBean> bean) {

    }

    @Override
    public void onLoadResult(CurrentCourseInfoBean bean) {
        // A null bean leaves the header untouched.
        if (bean!=null){
            showTv.get(0).setText("课程名称："+bean.chb158);
            // The time line joins three bean fields, giving the date or day, two spaces, then
            // start " - " end.
            showTv.get(1).setText("授课时间："+bean.chb160+"  "+bean.chb167+" - "+bean.chb186);
            // Class name and headcount come from the intent extras, not from the loaded bean.
            showTv.get(2).setText("班级名称："+nextClassName);
            showTv.get(3).setText("班级人数："+nextNum+"（人）");
        }
    }

    @Override
    public void onErrorResult(String m) {

    }

    @Override
    public void onLoadNum(String num) {

    }

    @Override
    public void onLoadStudents(List<CourseStudentsInfoBean> bean) {
    }

    /**
     * Marks rows alternately by index: with three students the flags become true, false, true. A
     * null list keeps the current rows, and an empty list clears them.
     */
    @Override
    public void onLoadResult(List<CourseStudentsNextBean> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i % 2 == 0) {
                    list.get(i).isFlag = true;
                } else {
                    list.get(i).isFlag = false;
                }
            }
            items.clear();
            items.addAll(list);
            // The adapter is rebuilt only after items holds the new rows.
            classCourseView();
        }
    }

}
