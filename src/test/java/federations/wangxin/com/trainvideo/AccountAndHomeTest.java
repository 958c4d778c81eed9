/*
 * Robolectric tests for sign-in, the home screen, password change and sign-out, run against the
 * server that ServerTestBase provides. Each test drives real activities by filling EditTexts and
 * clicking. It then checks the shared state the app leaves behind: the "trainvideo" preferences,
 * the push alias, the server's login record, toasts and the intents of started activities. Because
 * requests answer asynchronously, the tests wait on a visible result such as finishing, a toast
 * count or filled text before they assert. When they must prove that nothing happened, they first
 * let a short settle period pass.
 */
package federations.wangxin.com.trainvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import federations.wangxin.com.trainvideo.ui.CameraActivity;
import federations.wangxin.com.trainvideo.ui.ClassInfoActivity;
import federations.wangxin.com.trainvideo.ui.LoginActivity;
import federations.wangxin.com.trainvideo.ui.MainActivity;
import federations.wangxin.com.trainvideo.ui.NewsClassActivity;
import federations.wangxin.com.trainvideo.ui.NextClassActivity;
import federations.wangxin.com.trainvideo.ui.SettingActivity;
import federations.wangxin.com.trainvideo.ui.UpdPwdActivity;

public class AccountAndHomeTest extends ServerTestBase {
    /**
     * A second account, used only by the password tests. The password they change is therefore not
     * TEACHER's, which the other tests sign in with "123456".
     */
    private static final String T2 = "420303198202022345";

    // Sign-in keeps the session, sets the push alias, records the login and opens home for that teacher.
    @Test
    public void signInOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, TEACHER, "123456");
        // The login screen finishes only after a successful response, so the stored values below
        // are read only once the request has completed.
        waitFor(login::isFinishing);
        assertEquals(TEACHER, sp().getString("userIdCard", null));
        assertEquals(TEACHER_CHB061, sp().getString("chb061", null));
        assertEquals(TEACHER, JPushInterface.currentAlias());
        // The server records the device type of this sign-in as "0", along with the login time.
        assertEquals("0", server().loginInfo(TEACHER).get("equipmenttype"));
        assertNotNull(server().loginInfo(TEACHER).get("logintime"));
        MainActivity main = next(login, MainActivity.class);
        homeLoaded(main);
        assertEquals("王老师", text(main, R.id.teacherTv));
    }

    // Empty fields toast and send nothing; a wrong password shows the server's message and stays.
    @Test
    public void signInErrors() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, "", "123456");
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        signIn(login, TEACHER, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The two empty-field toasts are shown at once. Letting time pass and then counting
        // exactly two shows that no request answered with a further toast.
        settle();
        assertEquals(2, ShadowToast.shownToastCount());
        signIn(login, TEACHER, "654321");
        // The wrong-password answer arrives asynchronously, so the test waits for the third toast
        // rather than reading the latest one at once.
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // The settle before these checks gives a late finish, start or store the chance to show
        // up, so the absence checks are not met just by asking too early.
        settle();
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(sp().getString("userIdCard", null));
        assertNull(server().loginInfo(TEACHER).get("logintime"));
    }

    // Home shows the cards; the history tab lists past classes, a row opens its class, newsTv shows cards again.
    @Test
    public void homeShowsCardsAndHistory() {
        MainActivity main = home();
        assertEquals("身份证号：" + TEACHER, text(main, R.id.teacherIdCardTv));
        assertEquals("班级名称：第3期电工培训班", text(main, R.id.classNameTv));
        assertEquals("培训人数：5（人）", text(main, R.id.classNumTv));
        assertEquals("课程名称：实操演练", text(main, R.id.newClassCourse));
        assertEquals("课程名称：综合复习", text(main, R.id.nextCourseNameTv));
        assertEquals("班级人数：5（人）", text(main, R.id.nextCoursePersonTv));
        assertEquals("班级名称：第3期电工培训班", text(main, R.id.classNextNameTv));
        click(main, R.id.hisTv);
        RecyclerView rv = main.findViewById(R.id.mainRv);
        // The history list fills after its response arrives. Two rows are expected, and the class
        // card is hidden while the list shows.
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals(View.GONE, main.findViewById(R.id.classLi).getVisibility());
        assertEquals("班级名称：第2期电工培训班", texts(rv).get(0));
        assertEquals("班级名称：第1期电工培训班", texts(rv).get(4));
        rv.getChildAt(0).performClick();
        Intent row = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassInfoActivity.class.getName(), row.getComponent().getClassName());
        // The row's intent carries the class key of its own past class (C1001), not the key of the
        // current class (C2001).
        assertEquals("C1001", row.getStringExtra("chb068"));
        click(main, R.id.newsTv);
        assertEquals(View.VISIBLE, main.findViewById(R.id.classLi).getVisibility());
        assertEquals(View.GONE, rv.getVisibility());
    }

    // Each home card opens its screen with the keys of the shown class and courses.
    @Test
    public void homeCardsOpenTheirScreens() {
        MainActivity main = home();
        assertEquals("C2001", opens(main, R.id.classLi, ClassInfoActivity.class).getStringExtra("chb068"));
        Intent now = opens(main, R.id.newsLi, NewsClassActivity.class);
        // The three extras are joined into one string so they can be compared in one assertion.
        // Type "1" marks the course screen as opened from home.
        assertEquals("K3010 C2001 1", now.getStringExtra("chb069") + " " + now.getStringExtra("chb068") + " " + now.getStringExtra("type"));
        assertNotNull(now.getStringExtra("userImg"));
        Intent next = opens(main, R.id.nextLi, NextClassActivity.class);
        assertEquals("K3011 第3期电工培训班 5", next.getStringExtra("chb069") + " " + next.getStringExtra("nextClassName") + " " + next.getStringExtra("nextNum"));
        // The record card passes only the course key, the same one that the current-course card
        // carries.
        assertEquals("K3010", opens(main, R.id.openLi, CameraActivity.class).getStringExtra("chb069"));
        opens(main, R.id.settIv, SettingActivity.class);
    }

    // A valid change from settings is stored: back to sign-in, where only the new password signs in.
    @Test
    public void changePassword() {
        // Starts already signed in as T2 with its class key, so the settings screen has a user to
        // show.
        signedIn(T2, "T1002");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ll_setting_updpwd);
        UpdPwdActivity upd = next(setting, UpdPwdActivity.class);
        assertEquals("用  户 名：" + T2, text(upd, R.id.userTv));
        // "abc123" mixes letters and digits and is six long, so it passes the local rule that the
        // checks test rejects for "123456".
        submit(upd, "123456", "abc123", "abc123");
        waitFor(upd::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        LoginActivity login = next(upd, LoginActivity.class);
        signIn(login, T2, "123456");
        // This waits on the toast text, not a count, because earlier toasts in this test make the
        // count uncertain.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        signIn(login, T2, "abc123");
        waitFor(login::isFinishing);
        homeLoaded(next(login, MainActivity.class));
    }

    // Each local check shows its own message and sends nothing; a wrong old password is no success and stays.
    @Test
    public void changePasswordChecks() {
        signedIn(T2, "T1002");
        UpdPwdActivity upd = Robolectric.buildActivity(UpdPwdActivity.class).setup().get();
        // Each row holds the old password, the new one, the repeat and the expected toast. The
        // third row fails the letters-and-digits rule because "123456" has digits only.
        String[][] cases = {{"", "abc123", "abc123", "请输入原密码"}, {"123456", "", "abc123", "请输入新密码"},
                {"123456", "123456", "123456", "新密码须为6-16位字母和数字的组合"},
                {"123456", "abc123", "", "请再次输入新密码"}, {"123456", "abc123", "abc124", "两次输入的新密码不一致"}};
        for (String[] c : cases) {
            submit(upd, c[0], c[1], c[2]);
            // The latest toast is read right after each submit, so each local check must toast
            // synchronously.
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        settle();
        // After settling, the count equals the number of cases, so no case produced an extra toast
        // from a server answer.
        assertEquals(cases.length, ShadowToast.shownToastCount());
        submit(upd, "654321", "abc123", "abc123");
        waitFor(() -> ShadowToast.shownToastCount() == cases.length + 1);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(upd.isFinishing());
        assertNull(shadowOf(upd).getNextStartedActivity());
        // After the failed request the submit button is enabled, so the form can be sent again.
        assertTrue(upd.findViewById(R.id.bt_sumbit).isEnabled());
    }

    // Sign-out reaches the server, deletes the alias, clears the session, opens sign-in and finishes home.
    @Test
    public void signOut() {
        MainActivity main = home();
        // The alias is set directly, so the test can see that sign-out deletes it.
        JPushInterface.setAlias(main, 0x100, TEACHER);
        click(main, R.id.settIv);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.exitLl);
        waitFor(setting::isFinishing);
        assertNotNull(server().loginInfo(TEACHER).get("quittime"));
        assertNull(JPushInterface.currentAlias());
        assertNull(sp().getString("userIdCard", null));
        // Home is finished as well, so going back from sign-in cannot return to the signed-out
        // home.
        assertTrue(main.isFinishing());
        next(setting, LoginActivity.class);
    }

    /**
     * The preferences file that the app keeps the session in; the tests read userIdCard and chb061
     * from it.
     */
    private static SharedPreferences sp() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("trainvideo", Context.MODE_PRIVATE);
    }

    /**
     * Starts signed in as TEACHER and waits for the home cards, so callers can assert on loaded
     * text at once.
     */
    private static MainActivity home() {
        signedIn(TEACHER, TEACHER_CHB061);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        homeLoaded(main);
        return main;
    }

    private static void homeLoaded(Activity main) {
        // All four cards must have text, since each one fills only after its data arrives;
        // checking only one card could race the others.
        waitFor(() -> !text(main, R.id.teacherTv).isEmpty() && !text(main, R.id.classNameTv).isEmpty()
                && !text(main, R.id.newClassCourse).isEmpty() && !text(main, R.id.nextCourseNameTv).isEmpty());
    }

    /**
     * Lets 300 ms pass while waiting, so pending answers can post their toasts or starts before a
     * test counts toasts or asserts that nothing happened.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static Intent opens(Activity activity, int id, Class<?> type) {
        click(activity, id);
        // getNextStartedActivity removes the intent it returns, so each call sees the activity
        // that its own click started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Empty strings are passed as they are, which lets tests reach the local empty-field checks.
     */
    private static void signIn(LoginActivity login, String idCard, String password) {
        ((EditText) login.findViewById(R.id.idCardEt)).setText(idCard);
        ((EditText) login.findViewById(R.id.passwordEt)).setText(password);
        click(login, R.id.loginBtn);
    }

    private static void submit(UpdPwdActivity upd, String old, String password, String again) {
        ((EditText) upd.findViewById(R.id.r_old_pwd)).setText(old);
        ((EditText) upd.findViewById(R.id.r_pwd)).setText(password);
        ((EditText) upd.findViewById(R.id.r_pwd_two)).setText(again);
        click(upd, R.id.bt_sumbit);
    }
}
