/*
 * Tests the class detail screen for class C2001, its paged course list, and the next-course
 * screen. Expected dates are derived from base, the current time cut to the minute, plus offsets
 * in minutes; at() formats those offsets. Course rows that have started open the course-now screen
 * with type "0", and later rows open the next-course screen. The paging test stops and restarts
 * the server to check that a failed page leaves the list unchanged, that the page is asked for
 * again, and that it is added only once.
 */
package federations.wangxin.com.trainvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import federations.wangxin.com.trainvideo.bean.ClassCourseTimeBean;
import federations.wangxin.com.trainvideo.ui.ClassInfoActivity;
import federations.wangxin.com.trainvideo.ui.NewsClassActivity;
import federations.wangxin.com.trainvideo.ui.NextClassActivity;
import me.drakeet.multitype.MultiTypeAdapter;

public class ClassInfoTest extends ServerTestBase {
    private static final String CLASS = "第3期电工培训班";
    private LocalDateTime base;

    @Before
    public void clock() {
        base = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES); // the stand-in's start, as its offsets count from
    }

    @Test
    public void classDetailShowsClassAndCoursesAndOpensThem() {
        ClassInfoActivity a = open();
        RecyclerView rv = a.findViewById(R.id.courseRv);
        waitFor(() -> !text(a, R.id.classNameTv).isEmpty());
        // 1440 minutes make one day, so the training period runs from ten days before base to
        // thirty days after it.
        assertEquals(Arrays.asList("班级名称：" + CLASS, "培训专业：电工", "培训时间：" + at(-10 * 1440, "yyyy-MM-dd")
                + " - " + at(30 * 1440, "yyyy-MM-dd"), "培训人数：5（人）"), texts(a).subList(0, 4));
        // Row 0 runs from -13020 to -12900 minutes, a 120-minute morning slot about nine days
        // before base.
        assertEquals(Arrays.asList("上午", "  ", at(-13020, null), " - ", at(-12900, null), "电工基础",
                "授课教师：王老师", "授课地点：实训楼101"), texts(row(rv, 0)));
        assertEquals(Arrays.asList("下午", "  ", at(-2940, null), " - ", at(-2820, null), "家装布线", "1次",
                "授课教师：王老师", "授课地点：实训楼102"), texts(row(rv, 7)));
        rv.scrollBy(0, 100000); // to the end: page 2 (K3011, K3012), then the footer
        // 13 items are the 10 of the first page, the 2 of page 2 and the footer.
        waitFor(() -> rv.getAdapter().getItemCount() == 13);
        // A second scroll brings the footer on screen, so its text is among the last texts read.
        rv.scrollBy(0, 100000);
        List<String> end = texts(a);
        assertEquals(Arrays.asList("结业考核", "授课教师：王老师", "授课地点：实训楼201", "没有更多了"),
                end.subList(end.size() - 4, end.size()));

        row(rv, 0).performClick(); // K3001 has started
        Intent news = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsClassActivity.class.getName(), news.getComponent().getClassName());
        // Type "0" marks the course screen as opened from class detail.
        assertEquals(Arrays.asList("K3001", "C2001", "0"), extras(news, "chb069", "chb068", "type"));
        row(rv, 10).performClick(); // K3011 is later
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NextClassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("K3011", CLASS, "5"), extras(next, "chb069", "nextClassName", "nextNum"));
    }

    @Test
    public void pagingAsksNextPageOnceRollsBackOnFailureAndStopsAtFooter() throws Exception {
        ClassInfoActivity a = open();
        RecyclerView rv = a.findViewById(R.id.courseRv);
        // Waits for the first page of 10 and the class header, so the scroll below is a request
        // for page 2.
        waitFor(() -> rv.getAdapter().getItemCount() == 10 && !text(a, R.id.classNameTv).isEmpty());
        stopServer();
        rv.scrollBy(0, 100000);
        waitFor(() -> ShadowToast.getLatestToast() != null); // loadMore failed
        // The failed page added nothing, not even the footer, so the count stays at the first
        // page's 10.
        assertEquals(10, rv.getAdapter().getItemCount());
        startServer();
        rv.scrollBy(0, -10); // still at the end: asks the same page again
        rv.scrollBy(0, 10); // while it loads: no second request
        waitFor(() -> rv.getAdapter().getItemCount() > 10);
        rv.scrollBy(0, 100000); // at the footer: nothing more to ask
        rv.scrollBy(0, -10);
        Thread.sleep(300);
        // Sleeping and then idling the main looper lets any duplicate or late page answer be
        // delivered before the items are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> ids = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) rv.getAdapter()).getItems()) {
            // Items that are not course rows are recorded as "footer".
            ids.add(item instanceof ClassCourseTimeBean.ListBean ? ((ClassCourseTimeBean.ListBean) item).chb069 : "footer");
        }
        // Exactly one copy each of K3011 and K3012, then one footer, shows that page 2 was added
        // once even though it was asked for after the failure.
        assertEquals(Arrays.asList("K3001", "K3002", "K3003", "K3004", "K3005", "K3006", "K3007", "K3008", "K3009",
                "K3010", "K3011", "K3012", "footer"), ids);
    }

    @Test
    public void nextCourseShowsCourseClassAndStudents() {
        NextClassActivity a = Robolectric.buildActivity(NextClassActivity.class, new Intent().putExtra("chb069", "K3011")
                .putExtra("nextClassName", CLASS).putExtra("nextNum", "5")).setup().get();
        RecyclerView rv = a.findViewById(R.id.prInfoRv);
        // Waits for the header text and all five student rows, since both fill in from answers.
        waitFor(() -> !text(a, R.id.className).isEmpty() && rv.getChildCount() == 5);
        // 1380 to 1500 minutes is a morning slot on the next calendar day after base.
        assertEquals(Arrays.asList("课程名称：综合复习", "授课时间：上午  " + at(1380, null) + " - " + at(1500, null),
                "班级名称：" + CLASS, "班级人数：5（人）",
                "张三", "421302199901010011", "13972000011", "李四", "421302199902020022", "13972000022",
                "王五", "421302199903030033", "13972000033", "赵六", "421302199904040044", "13972000044",
                "孙七", "421302199905050055", "13972000055"), texts(a));
        // Rows alternate backgrounds, even positions with the backgroud colour and odd positions
        // with white.
        for (int i = 0; i < 5; i++) {
            assertEquals(ContextCompat.getColor(a, i % 2 == 0 ? R.color.backgroud : R.color.white),
                    ((ColorDrawable) rv.getChildAt(i).getBackground()).getColor());
        }
        // a row that showed 张三's photo, bound again to 孙七 (no photo), shows none of 张三's
        assertFalse(headAfterRecycling(rv, 0, 4) instanceof BitmapDrawable);
    }

    private ClassInfoActivity open() {
        // The class key is the only extra the detail screen needs.
        return Robolectric.buildActivity(ClassInfoActivity.class, new Intent().putExtra("chb068", "C2001")).setup().get();
    }

    /** The row at the position, brought on screen. */
    private static View row(RecyclerView rv, int position) {
        // Scrolling only schedules layout, so the holder is absent until the wait sees it bound.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String at(long minutes, String pattern) {
        // A null pattern gives the date with hours and minutes, as course times show them.
        return base.plusMinutes(minutes).format(DateTimeFormatter.ofPattern(pattern == null ? "yyyy-MM-dd HH:mm" : pattern));
    }

    private static List<String> extras(Intent intent, String... keys) {
        List<String> out = new ArrayList<>();
        for (String key : keys) {
            out.add(intent.getStringExtra(key));
        }
        return out;
    }
}
