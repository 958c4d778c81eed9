package federations.wangxin.com.trainvideo;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import federations.wangxin.com.trainvideo.ui.LoginActivity;
import federations.wangxin.com.trainvideo.ui.MainActivity;

/**
 * The start: launches the app's launcher screen under Robolectric, the app's host here, against the
 * server stand-in, and prints what the screen shows. With -Did=... -Dpassword=... it signs in and
 * prints the home screen too. Run with: mvn -q test -Dtest=AppStart
 */
public class AppStart extends ServerTestBase {
    @Test
    public void start() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        print("登录", login);
        String id = System.getProperty("id");
        if (id == null) {
            return;
        }
        ((EditText) login.findViewById(R.id.idCardEt)).setText(id);
        ((EditText) login.findViewById(R.id.passwordEt)).setText(System.getProperty("password", ""));
        login.findViewById(R.id.loginBtn).performClick();
        waitFor(() -> login.isFinishing() || org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        if (!login.isFinishing()) {
            System.out.println("提示: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            return;
        }
        MainActivity main = next(login, MainActivity.class);
        waitFor(() -> !text(main, R.id.newClassCourse).isEmpty() || org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        print("首页", main);
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title + " ==");
        for (String text : texts(activity)) {
            System.out.println(text);
        }
    }
}
