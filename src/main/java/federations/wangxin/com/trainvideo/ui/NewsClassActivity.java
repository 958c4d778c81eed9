/*
 * Shows one course's details, its student list, its uploaded videos and images, and a list of
 * locally kept videos waiting to be sent. initView reads chb069, chb068, userImg and type from the
 * launching intent and calls presenter.load, which starts a chain: onLoadResult requests loadNum,
 * onLoadNum requests loadStudents, onLoadStudents requests loadVideo, and onLoadVideo fills the
 * media lists. Each callback issues the next request before checking its own result, so a null
 * result still lets the chain go on. The files list is shared by the pending-video adapter, the
 * camera result, the upload callback and the delete path; each changes it in place and notifies
 * notVideoAdap.
 */
package federations.wangxin.com.trainvideo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import federations.wangxin.com.trainvideo.R;
import federations.wangxin.com.trainvideo.adatper.CourseImageBinder;
import federations.wangxin.com.trainvideo.adatper.CourseNotGoToVideoBinder;
import federations.wangxin.com.trainvideo.adatper.CourseVideoBinder;
import federations.wangxin.com.trainvideo.adatper.NewsPersonInfoBinder;
import federations.wangxin.com.trainvideo.adatper.interf.OnExpectPostSelectListener;
import federations.wangxin.com.trainvideo.bean.CourseStudentsInfoBean;
import federations.wangxin.com.trainvideo.bean.CourseVideoInfoBean;
import federations.wangxin.com.trainvideo.bean.CurrentCourseInfoBean;
import federations.wangxin.com.trainvideo.ui.danamic.persenter.CurrentCourseInfoPresenter;
import federations.wangxin.com.trainvideo.ui.danamic.persenter.GoToBenDiVideoPresenter;
import federations.wangxin.com.trainvideo.utils.MyInternalStorage;
import federations.wangxin.com.trainvideo.utils.MySpannableStringBuilder;
import federations.wangxin.com.trainvideo.utils.ToastUtils;
import federations.wangxin.com.trainvideo.utils.recyclerview.SimpleDividerDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewsClassActivity extends BaseActivity implements CurrentCourseInfoPresenter.View, OnExpectPostSelectListener, GoToBenDiVideoPresenter.View {
    @BindView(R.id.prInfoRv)
    RecyclerView mainRv;
    @BindView(R.id.openFl)
    FrameLayout openFl;
    @BindView(R.id.bottomRl)
    RelativeLayout bottomRl;
    @BindView(R.id.notSendLi)
    RecyclerView notSendLi;
    @BindView(R.id.hsLl)
    LinearLayout hsLl;

    @BindView(R.id.numsTv)
    TextView numsTv;
    /**
     * The order of ids fixes the indexes onLoadResult writes: 0 is the name, 1 the time, and 2 to
     * 5 the four counts.
     */
    @BindViews(value = {R.id.courseName, R.id.courseTime, R.id.cqTv, R.id.cdTv, R.id.ckTv, R.id.qjTv})
    List<TextView> courseTitle;
    @BindView(R.id.imgViewRc)
    RecyclerView imgViewRc;
    @BindView(R.id.videoRv)
    RecyclerView videoRv;
    /**
     * The adapters keep these Items instances, so they are refilled with clear and addAll rather
     * than replaced.
     */
    Items items = new Items();
    Items itemVideo = new Items();
    Items itemImage = new Items();
    private MultiTypeAdapter adapter,imgAdap;
    private MultiTypeAdapter videoAdap,notVideoAdap;
    private String chb069;
    private String chb068;
    private String userImg;
    /**
     * Reassigned by each list setup method. Each RecyclerView keeps the manager it was given, so
     * this field ends up pointing at the last one built.
     */
    private LinearLayoutManager mLayoutManager;
    private CurrentCourseInfoPresenter presenter;
    private String type;
    private MySpannableStringBuilder sb;
    private List<CourseVideoInfoBean> videoList;
    private List<CourseVideoInfoBean> imageList;
    /**
     * Handed to notVideoAdap by reference. It is replaced in initView before that adapter is
     * built; every later change must be an add or remove on this same list for the adapter to see
     * it.
     */
    private List<String> files = new ArrayList<>();
    private GoToBenDiVideoPresenter goToBenDiVideoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_course);
        ButterKnife.bind(this);
        // Built before initView so videoAdap exists before presenter.load starts the chain that
        // ends in onLoadVideo, which notifies it.
        courseVideoView();
        initView();
    }

    private void initView() {
        sb = new MySpannableStringBuilder();
        videoList = new ArrayList<>();
        imageList = new ArrayList<>();
        chb069 = getIntent().getStringExtra("chb069");
        userImg = getIntent().getStringExtra("userImg");
        chb068 = getIntent().getStringExtra("chb068");
        // A null result hides notSendLi until a kept video is added.
        files = MyInternalStorage.getInstans(this).fileIsExists(chb069);
        if (files == null) {
            files = new ArrayList<>();
            notSendLi.setVisibility(View.GONE);
        }
        // Runs after files has its final value, because setItems takes this list and showSDVideo,
        // onLoadGoToResult and expectPostSelected change it afterwards.
        notCourseVideoView();
        type = getIntent().getStringExtra("type");
        goToBenDiVideoPresenter = new GoToBenDiVideoPresenter(this);
        presenter = new CurrentCourseInfoPresenter(this);
        presenter.load(chb069);
        // Calling equals on the literal keeps a missing type extra from throwing. A type of 0
        // hides bottomRl and openFl, so the camera entry cannot be clicked.
        if("0".equals(type)){
            bottomRl.setVisibility(View.GONE);
            openFl.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every student load, giving mainRv a new adapter and layout manager each time.
     */
    private void classCourseView() {
        adapter = new MultiTypeAdapter();
        adapter.register(CourseStudentsInfoBean.class,  new NewsPersonInfoBinder());
        adapter.setItems(items);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        mainRv.setHasFixedSize(true);
        mainRv.setNestedScrollingEnabled(false);
        mainRv.setLayoutManager(mLayoutManager);
        mainRv.setAdapter(adapter);
    }

    private void imageAdapter() {
        imgAdap = new MultiTypeAdapter();
        imgAdap.register(CourseVideoInfoBean.class, new CourseImageBinder());
        imgAdap.setItems(itemImage);
        // The span count equals the image count and each image takes one span, so all images share
        // a single row. With 3 images the grid has 3 spans and each item spans 1. onLoadVideo
        // calls this only when imageList is not empty, so the count is at least 1, which
        // GridLayoutManager requires.
        GridLayoutManager manager = new GridLayoutManager(this, itemImage.size());
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                return itemImage.get(position) instanceof CourseVideoInfoBean ? 1 : itemImage.size();
            }
        });
        imgViewRc.setLayoutManager(manager);
        imgViewRc.setAdapter(imgAdap);
    }

    private void courseVideoView() {
        videoAdap = new MultiTypeAdapter();
        videoAdap.register(CourseVideoInfoBean.class, new CourseVideoBinder());
        videoAdap.setItems(itemVideo);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        videoRv.setHasFixedSize(true);
        videoRv.setNestedScrollingEnabled(false);
        videoRv.setLayoutManager(mLayoutManager);
        videoRv.setAdapter(videoAdap);
    }
    private void notCourseVideoView() {
        notVideoAdap = new MultiTypeAdapter();
        // Pending entries are plain path strings, so the adapter maps String to this binder.
        notVideoAdap.register(String.class, new CourseNotGoToVideoBinder(this,userImg));
        notVideoAdap.setItems(files);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        notSendLi.setHasFixedSize(true);
        notSendLi.setNestedScrollingEnabled(false);
        notSendLi.setLayoutManager(mLayoutManager);
        notSendLi.setAdapter(notVideoAdap);
        // This method runs once from initView; each further call would stack another divider
        // decoration.
        notSendLi.addItemDecoration(new SimpleDividerDecoration(this,10));
    }

    @OnClick({R.id.backIv, R.id.openFl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.openFl:
                Intent intent = new Intent();
                intent.putExtra("chb069",chb069);
                intent.setClass(this, CameraActivity.class);
                // Uses request code 4; the answer arrives in onActivityResult.
                startActivityForResult(intent, 4);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 4 with non-null data is acted on. A true gotoVideo flag reloads
        // the uploaded video list; otherwise the returned videoUrl joins the pending list.
        if (resultCode == 4 ) {
            if(data != null){
                boolean isFlag = data.getBooleanExtra("gotoVideo",false);
                if(isFlag){
                    presenter.loadVideo(chb069);
                }else {
                    showSDVideo(data.getStringExtra("videoUrl"));
                }
            }
        }
    }

    private void showSDVideo(String url){
        // Adding to the shared list and notifying makes the new path appear; notSendLi is shown
        // again in case initView hid it.
        files.add(url);
        notSendLi.setVisibility(View.VISIBLE);
        notVideoAdap.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        // When the player consumes the back press, for example to leave full screen, the activity
        // stays. Otherwise all players are released before the default back handling.
        if (Jzvd.backPress()) {
            return;
        }
        Jzvd.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Jzvd.releaseAllVideos();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadResult(CurrentCourseInfoBean bean) {
        // Issued first so the count request goes out even when bean is null.
        presenter.loadNum(chb068);
        if(bean != null){
            String cqtext = "出勤:" + bean.zccq;
            String cdStr = "迟到:" + bean.cdrc;
            String qqrc = "旷课:" + bean.qqrc;
            String qjrs = "请假:" + bean.qjrs;

            courseTitle.get(0).setText("课程名称：" + bean.chb158);
            courseTitle.get(1).setText("授课时间：" + bean.chb160 + "  " + bean.chb167 + " - " + bean.chb186);
            // Each count string starts with a three-character prefix, so start 3 and end length
            // select only the number. For the prefix plus 12, the string has length 5 and the
            // range 3 to 5 covers the 12.
            courseTitle.get(2).setText(
                    sb.MySpannableStringBuilder(cqtext,3,cqtext.length(),ContextCompat.getColor(this, R.color.colorAccent),1.0f));
            courseTitle.get(3).setText(
                    sb.MySpannableStringBuilder(cdStr,3,cdStr.length(),ContextCompat.getColor(this, R.color.yellow),1.0f));
            courseTitle.get(4).setText(
                    sb.MySpannableStringBuilder(qqrc,3,qqrc.length(),ContextCompat.getColor(this, R.color.red),1.0f));
            courseTitle.get(5).setText(
                    sb.MySpannableStringBuilder(qjrs,3,qjrs.length(),ContextCompat.getColor(this, R.color.shen_blue),1.0f));
        }
    }

    @Override
    public void onLoadStudents(List<CourseStudentsInfoBean> list) {
        // Requested before the null check so the media lists still load when the student list is
        // null.
        presenter.loadVideo(chb069);
        if(list != null){
            for(int i = 0 ; i < list.size();i++){
                // Even positions get isFlag true and odd ones false, so 0, 2 and 4 are true while
                // 1 and 3 are false.
                if(i % 2 == 0){
                    list.get(i).isFlag = true;
                }else {
                    list.get(i).isFlag = false;
                }
            }
            items.clear();
            items.addAll(list);
            classCourseView();
        }
    }

    @Override
    public void onLoadVideo(List<CourseVideoInfoBean> list) {
        if(list != null){
            videoList.clear();
            imageList.clear();
            for (CourseVideoInfoBean bean : list) {
                // Entries whose file_type is exactly mp4 go to the video list. Every other type,
                // including null, is treated as an image.
                if("mp4".equals(bean.file_type)){
                    videoList.add(bean);
                } else {
                    imageList.add(bean);
                }
            }
            // If no mp4 entry arrives, itemVideo keeps whatever it held before rather than being
            // emptied.
            if(videoList.size() > 0){
                itemVideo.clear();
                itemVideo.addAll(videoList);
                videoAdap.notifyDataSetChanged();
            }
            // hsLl is shown only when at least one image came back; a null list also hides it.
            if(imageList.size() > 0){
                hsLl.setVisibility(View.VISIBLE);
                itemImage.clear();
                itemImage.addAll(imageList);
                imageAdapter();
            }else {
                hsLl.setVisibility(View.GONE);
            }
        }else {
            hsLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadGoToResult(String url) {
        ToastUtils.getInstans(this).show("上传成功");
        files.remove(url);
        notVideoAdap.notifyDataSetChanged();
        MyInternalStorage.getInstans(this).deleteFile(url);
        presenter.loadVideo(chb069);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.getInstans(this).show(msg);
    }

    @Override
    public void onLoadNum(String msg) {
        // Advances the chain to the student list before checking msg. A null count leaves numsTv
        // unchanged but still loads the students.
        presenter.loadStudents(chb069);
        if(msg != null){
            numsTv.setText("班级已监控：" + msg + "次");
        }
    }

    @Override
    public void expectPostSelected(String item, boolean tag) {
        if(tag){
            files.remove(item);
            notVideoAdap.notifyDataSetChanged();
            MyInternalStorage.getInstans(this).deleteFile(item);
        }else {
            goToBenDiVideoPresenter.loadVideo(new File(item),chb069,MyInternalStorage.getInstans(this).getRingDuring(item),item);
        }
    }

    @Override
    public void onErrorResult(String errorMsg) {
    }
}
