/*
 * Drives the home screen. initView reads the saved id card, sets up the history list and selects
 * tab 0. It then sends four loads: the teacher, the current class, the current course and the next
 * course. Each callback stores its bean in a field before filling its card, and onClick reads
 * those fields to build extras. A tap on a card whose bean has not arrived yet does nothing.
 */
package federations.wangxin.com.trainvideo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import federations.wangxin.com.trainvideo.R;
import federations.wangxin.com.trainvideo.adatper.HistoryCourseBinder;
import federations.wangxin.com.trainvideo.bean.CurrentClassBean;
import federations.wangxin.com.trainvideo.bean.CurrentCourseBean;
import federations.wangxin.com.trainvideo.bean.TeacherBean;
import federations.wangxin.com.trainvideo.ui.danamic.persenter.TeacherAndClassPresenter;
import federations.wangxin.com.trainvideo.utils.CircleCornerForm;
import federations.wangxin.com.trainvideo.utils.ToastUtils;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 首页: the teacher, the current class, the course now and the next one; the history tab lists past
 * classes.
 */
public class MainActivity extends BaseActivity implements TeacherAndClassPresenter.View {
    @BindView(R.id.mainRv)
    RecyclerView mainRv;
    @BindView(R.id.userIv)
    ImageView userIv;
    /**
     * These three cards show on tab 0 and hide on tab 1.
     */
    @BindViews({R.id.classLi, R.id.newsLi, R.id.nextLi})
    List<LinearLayout> showLl;
    /**
     * Tab labels: index 0 is the news tab and index 1 is the history tab.
     */
    @BindViews({R.id.newsTv, R.id.hisTv})
    List<TextView> showTv;
    @BindViews({R.id.newClassCourse, R.id.newClassTime})
    List<TextView> newsCourseTv;
    @BindViews({R.id.nextCourseNameTv, R.id.nextCourseTimeTv, R.id.nextCoursePersonTv, R.id.classNextNameTv})
    List<TextView> nextCourseTv;
    @BindViews({R.id.classNameTv, R.id.classJobTv, R.id.classTimeTv, R.id.classNumTv})
    List<TextView> classTv;
    @BindViews({R.id.teacherTv, R.id.teacherIdCardTv})
    List<TextView> teacherTv;

    private TeacherAndClassPresenter presenter;
    private Items items = new Items();
    private MultiTypeAdapter adapter;
    private String userIdCard;
    private String userImg;
    /**
     * These stay null until their callbacks run.
     */
    private CurrentClassBean currentClass;
    private CurrentCourseBean currentCourse;
    private CurrentCourseBean nextCourse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // If sign-in never saved the id card, the loads go out with an empty string.
        userIdCard = sp.getString(getString(R.string.sp_save_userIdCard), "");
        adapter = new MultiTypeAdapter();
        adapter.register(CurrentClassBean.class, new HistoryCourseBinder());
        adapter.setItems(items);
        mainRv.setLayoutManager(new LinearLayoutManager(this));
        mainRv.setAdapter(adapter);
        showTab(0);
        presenter = new TeacherAndClassPresenter(this);
        presenter.load(sp.getString(getString(R.string.sp_save_chb061), ""));
        presenter.loadCurrentClass(userIdCard);
        presenter.loadCurrentCourse(userIdCard);
        presenter.loadNextCourse(userIdCard);
    }

    private void showTab(int index) {
        // For example, showTab(1) selects hisTv, hides the three cards and shows mainRv. openLi is
        // not in showLl, so its visibility is never toggled here.
        for (int i = 0; i < showTv.size(); i++) {
            showTv.get(i).setSelected(i == index);
        }
        for (LinearLayout card : showLl) {
            card.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        }
        mainRv.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.newsTv, R.id.hisTv, R.id.settIv, R.id.classLi, R.id.newsLi, R.id.nextLi, R.id.openLi})
    public void onClick(View view) {
        // A case that breaks reaches startActivity, and a case that returns skips it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.newsTv:
                showTab(0);
                return;
            case R.id.hisTv:
                showTab(1);
                // Every tap on the history tab reloads the list, and onLoadClassList replaces the
                // old rows.
                presenter.loadClassList(userIdCard);
                return;
            case R.id.settIv:
                intent.setClass(this, SettingActivity.class);
                break;
            case R.id.classLi:
                if (currentClass == null) {
                    return;
                }
                intent.putExtra("chb068", currentClass.chb068);
                intent.setClass(this, ClassInfoActivity.class);
                break;
            case R.id.newsLi:
                if (currentCourse == null) {
                    return;
                }
                intent.putExtra("chb069", currentCourse.chb069);
                // If the class has not loaded yet, null is sent for chb068.
                intent.putExtra("chb068", currentClass == null ? null : currentClass.chb068);
                intent.putExtra("userImg", userImg);
                intent.putExtra("type", "1");
                intent.setClass(this, NewsClassActivity.class);
                break;
            case R.id.nextLi:
                if (nextCourse == null) {
                    return;
                }
                intent.putExtra("chb069", nextCourse.chb069);
                intent.putExtra("nextClassName", nextCourse.chb105);
                intent.putExtra("nextNum", nextCourse.chb106);
                intent.setClass(this, NextClassActivity.class);
                break;
            case R.id.openLi:
                if (currentCourse == null) {
                    return;
                }
                intent.putExtra("chb069", currentCourse.chb069);
                // The camera screen is started without a request code, so the result code 4 it
                // sets does not come back here.
                intent.setClass(this, CameraActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onLoadResult(TeacherBean user) {
        // userImg is kept for the newsLi extras even when it is empty.
        userImg = user.photo_url;
        teacherTv.get(0).setText(user.aac003);
        teacherTv.get(1).setText("身份证号：" + user.aac002);
        // The photo is loaded only for a non-empty URL and is cropped to a circle by
        // CircleCornerForm.
        if (!TextUtils.isEmpty(userImg)) {
            Picasso.with(this).load(userImg).transform(new CircleCornerForm()).into(userIv);
        }
    }

    @Override
    public void onLoadClassList(List<CurrentClassBean> list) {
        items.clear();
        // A null list leaves the history empty instead of throwing.
        if (list != null) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadCurrentClass(CurrentClassBean classBean) {
        // Storing the bean makes classLi taps open the class screen.
        currentClass = classBean;
        classTv.get(0).setText("班级名称：" + classBean.chb105);
        classTv.get(1).setText("培训专业：" + (TextUtils.isEmpty(classBean.chb526) ? "" : classBean.chb526));
        classTv.get(2).setText("培训时间：" + classBean.chb107 + " - " + classBean.chb108);
        classTv.get(3).setText("培训人数：" + classBean.chb106 + "（人）");
    }

    @Override
    public void onLoadCurrentCourse(CurrentCourseBean course) {
        currentCourse = course;
        newsCourseTv.get(0).setText("课程名称：" + course.chb158);
        // The time text is chb160, two spaces, then start " - " end.
        newsCourseTv.get(1).setText("授课时间：" + course.chb160 + "  " + course.chb167 + " - " + course.chb186);
    }

    @Override
    public void onLoadNextCourse(CurrentCourseBean course) {
        // Storing the bean enables nextLi, whose extras come from its chb069, chb105 and chb106.
        nextCourse = course;
        nextCourseTv.get(0).setText("课程名称：" + course.chb158);
        nextCourseTv.get(1).setText("授课时间：" + course.chb160 + "  " + course.chb167 + " - " + course.chb186);
        nextCourseTv.get(2).setText("班级人数：" + course.chb106 + "（人）");
        nextCourseTv.get(3).setText("班级名称：" + course.chb105);
    }

    @Override
    public void onLoadError(String error) {
        ToastUtils.getInstans(this).show(error);
    }

    @Override
    public void onError(String error) {
        ToastUtils.getInstans(this).show(error);
    }
}
