package federations.wangxin.com.trainvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import federations.wangxin.com.trainvideo.ui.MainActivity;
import federations.wangxin.com.trainvideo.ui.NewsClassActivity;
import federations.wangxin.com.trainvideo.ui.PhotosBigActivity;

/** The course running now, and the photo view. */
public class CourseNowTest extends ServerTestBase {
    private static final int[] ICONS = {R.id.cqIv, R.id.cdIv, R.id.kkIv, R.id.qjIv};

    /** Opens the course screen with the extras home (type 1) or class detail (type 0) gives; waits for its loads. */
    static NewsClassActivity open(String chb069, String type) {
        Intent intent = new Intent().putExtra("chb069", chb069).putExtra("chb068", "C2001").putExtra("type", type);
        NewsClassActivity news = Robolectric.buildActivity(NewsClassActivity.class, intent).setup().get();
        return loaded(news);
    }

    static NewsClassActivity loaded(NewsClassActivity news) {
        waitFor(() -> ((RecyclerView) news.findViewById(R.id.prInfoRv)).getAdapter() != null
                && (news.findViewById(R.id.hsLl).getVisibility() == View.GONE
                || ((RecyclerView) news.findViewById(R.id.imgViewRc)).getAdapter() != null));
        return news;
    }

    @Test
    public void courseNowFromHome() {
        signedIn(TEACHER, TEACHER_CHB061);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !text(main, R.id.newClassCourse).isEmpty() && !text(main, R.id.classNameTv).isEmpty()
                && !text(main, R.id.teacherTv).isEmpty());
        main.findViewById(R.id.newsLi).performClick();
        NewsClassActivity news = loaded(next(main, NewsClassActivity.class));

        assertEquals("课程名称：实操演练", text(news, R.id.courseName));
        assertTrue(text(news, R.id.courseTime), text(news, R.id.courseTime).startsWith("授课时间：上午  "));
        assertEquals(Arrays.asList("出勤:2", "迟到:1", "旷课:1", "请假:1", "班级已监控：2次"), Arrays.asList(
                text(news, R.id.cqTv), text(news, R.id.cdTv), text(news, R.id.ckTv), text(news, R.id.qjTv), text(news, R.id.numsTv)));
        // each student with the one icon of their attendance: cq, cd, qq (kkIv), qj
        List<String> rows = new ArrayList<>();
        for (View row : rows(news, R.id.prInfoRv)) {
            StringBuilder icons = new StringBuilder();
            for (int id : ICONS) {
                icons.append(row.findViewById(id).getVisibility() == View.VISIBLE ? "1" : "0");
            }
            rows.add(textIn(row, R.id.nameTv) + icons);
        }
        assertEquals(Arrays.asList("张三1000", "李四0100", "王五0010", "赵六0001", "孙七1000"), rows);
        // a row that showed 张三's photo, bound again to 孙七 (no photo), shows none of 张三's
        assertFalse(headAfterRecycling(news.findViewById(R.id.prInfoRv), 0, 4) instanceof BitmapDrawable);
        // nothing uploaded yet: no photos row, no videos; the record button is there
        assertEquals(View.GONE, news.findViewById(R.id.hsLl).getVisibility());
        assertEquals(0, ((RecyclerView) news.findViewById(R.id.videoRv)).getChildCount());
        assertTrue(news.findViewById(R.id.openFl).isShown());
    }

    @Test
    public void photoOpensLargeAndTapCloses() {
        NewsClassActivity news = open("K3009", "0"); // a past course with a seeded photo
        // type "0" (opened from class detail) hides the record button
        assertEquals(View.GONE, news.findViewById(R.id.bottomRl).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.openFl).getVisibility());
        List<View> photos = rows(news, R.id.imgViewRc);
        assertEquals(1, photos.size());
        assertTrue(textIn(photos.get(0), R.id.showTimeTv).matches(" \\d\\d:\\d\\d:\\d\\d"));
        photos.get(0).performClick();
        PhotosBigActivity big = next(news, PhotosBigActivity.class);
        assertEquals(System.getProperty("server.url") + "files/class.png", big.getIntent().getStringExtra("photos"));
        big.findViewById(R.id.vp_photos).performClick();
        assertTrue(big.isFinishing());
    }

    /** The rows of a list, all laid out (the screen would scroll to them). */
    static List<View> rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static String textIn(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
