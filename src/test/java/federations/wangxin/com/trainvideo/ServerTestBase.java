package federations.wangxin.com.trainvideo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import federations.wangxin.com.trainvideo.utils.MyActivityManager;

import trainserver.TrainServer;

/**
 * Runs each test against a fresh server stand-in on one port of this machine, which the app's
 * "server.url" setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    public static final String TEACHER = "420303198001011234";
    public static final String TEACHER_CHB061 = "T1001";
    private static int port;
    private static TrainServer server;

    @Before
    public void startServer() throws Exception {
        try {
            // Robolectric keeps earlier tests' activities registered; none of them is on screen now.
            MyActivityManager.getMyActivityManager().exitAllActivity();
        } catch (NullPointerException noneYet) {
        }
        server = TrainServer.start(port);
        if (port == 0) {
            port = server.port();
            System.setProperty("server.url", "http://127.0.0.1:" + port + "/");
        }
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    protected static TrainServer server() {
        return server;
    }

    /** Keeps what sign-in keeps, as the teacher's session. */
    protected static void signedIn(String idCard, String chb061) {
        RuntimeEnvironment.getApplication().getSharedPreferences("trainvideo", Context.MODE_PRIVATE).edit()
                .putString("userIdCard", idCard).putString("chb061", chb061).commit();
    }

    /** Runs the main looper until the condition holds, while the requests run on their threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Every text the view shows, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            out.add(text.length() == 0 && text.getHint() != null ? "[" + text.getHint() + "]" : text.getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap a frame). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one asked for. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The head photo of a list row shown for a student with a photo, once the row is bound again to the given student. */
    protected static Drawable headAfterRecycling(RecyclerView list, int withPhoto, int student) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(withPhoto));
        adapter.bindViewHolder(row, withPhoto);
        ImageView head = row.itemView.findViewById(R.id.headIv);
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable);
        adapter.bindViewHolder(row, student);
        shadowOf(Looper.getMainLooper()).idle();
        return head.getDrawable();
    }
}
