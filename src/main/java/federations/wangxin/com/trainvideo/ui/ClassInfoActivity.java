/*
 * Shows the class header and its course list for the chb068 key. initView builds the adapter with
 * course rows and a footer type, then attaches a scroll listener for paging. It starts the first
 * course page and the class header load. A first page replaces the items and each later page
 * appends to them. When a page is marked as the last, a footer is added and isLastPage stops
 * further paging.
 */
package federations.wangxin.com.trainvideo.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import federations.wangxin.com.trainvideo.R;
import federations.wangxin.com.trainvideo.adatper.FooterViewBinder;
import federations.wangxin.com.trainvideo.adatper.TrainCourseTopViewBinder;
import federations.wangxin.com.trainvideo.bean.ClassCourseInfoBean;
import federations.wangxin.com.trainvideo.bean.ClassCourseTimeBean;
import federations.wangxin.com.trainvideo.bean.Footer;
import federations.wangxin.com.trainvideo.ui.danamic.persenter.ClassCourseInfoPresenter;
import federations.wangxin.com.trainvideo.utils.ToastUtils;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 培训班详情: the class, keyed by the "chb068" extra, and its courses, paged as the list is scrolled.
 */
public class ClassInfoActivity extends BaseActivity implements ClassCourseInfoPresenter.View {
    @BindView(R.id.courseRv)
    RecyclerView courseRv;
    @BindViews({R.id.classNameTv, R.id.classJobTv, R.id.classTimeTv, R.id.classNumTv})
    List<TextView> classTv;

    private ClassCourseInfoPresenter presenter;
    private TrainCourseTopViewBinder courseBinder;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    private Items items = new Items();
    private String chb068;
    /**
     * isLastPage starts false and is updated by each page that arrives.
     */
    private boolean isLastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_info);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        chb068 = getIntent().getStringExtra("chb068");
        // The binder gets chb068 now and receives the class name and head count later through
        // classInfo.
        courseBinder = new TrainCourseTopViewBinder(chb068);
        adapter = new MultiTypeAdapter();
        adapter.register(ClassCourseTimeBean.ListBean.class, courseBinder);
        adapter.register(Footer.class, new FooterViewBinder());
        adapter.setItems(items);
        mLayoutManager = new LinearLayoutManager(this);
        courseRv.setLayoutManager(mLayoutManager);
        courseRv.setAdapter(adapter);
        courseRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A load triggers when the last visible row reaches the final item; with 10 items,
                // row 9 >= 9 loads more. The isLoading check blocks duplicate requests, since
                // onScrolled fires many times during a single scroll.
                if (!isLastPage && !presenter.isLoading()
                        && mLayoutManager.findLastVisibleItemPosition() >= items.size() - 1) {
                    presenter.loadMore(chb068);
                }
            }
        });
        presenter = new ClassCourseInfoPresenter(this);
        // The two requests run independently, and each fills its own part of the screen.
        presenter.load(chb068);
        presenter.loadClass(chb068);
    }

    @OnClick(R.id.backIv)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onLoadResult(ClassCourseInfoBean course) {
        classTv.get(0).setText("班级名称：" + course.chb105);
        // An empty or null chb526 shows as a blank instead of the text "null".
        classTv.get(1).setText("培训专业：" + (TextUtils.isEmpty(course.chb526) ? "" : course.chb526));
        classTv.get(2).setText("培训时间：" + course.chb107 + " - " + course.chb108);
        classTv.get(3).setText("培训人数：" + course.chb106 + "（人）");
        // notifyDataSetChanged lets rows already on screen pick up the class name and count now
        // held by the binder.
        courseBinder.classInfo(course.chb105, String.valueOf(course.chb106));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadResult(Items course, boolean isLastPage) {
        // The first page clears everything, including any footer left from an earlier load.
        items.clear();
        showPage(course, isLastPage);
    }

    @Override
    public void onLoadMoreResult(Items course, boolean isLastPage) {
        showPage(course, isLastPage);
    }

    private void showPage(Items course, boolean isLastPage) {
        this.isLastPage = isLastPage;
        items.addAll(course);
        // The footer stays last because isLastPage, once true, stops the listener from appending
        // more pages after it.
        if (isLastPage) {
            items.add(new Footer(getString(R.string.no_more)));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorResult(String error) {
        ToastUtils.getInstans(this).show(error);
    }

    @Override
    public void onError(String error) {
        ToastUtils.getInstans(this).show(error);
    }
}
