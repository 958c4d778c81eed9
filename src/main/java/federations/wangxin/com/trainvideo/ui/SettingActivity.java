/*
 * Settings screen with three actions: open the password-change screen, go back, and log out.
 * Logging out is a two-step process. outLogin sends the stored ID-card value to
 * LoginPresenter.loadOut, and only the success callback onLoadOut removes the push alias, calls
 * cleanCache, opens the login screen, exits MainActivity and finishes. Presenter errors are shown
 * as a toast.
 */
package federations.wangxin.com.trainvideo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import federations.wangxin.com.trainvideo.R;
import federations.wangxin.com.trainvideo.bean.User;
import federations.wangxin.com.trainvideo.ui.danamic.persenter.LoginPresenter;
import federations.wangxin.com.trainvideo.utils.MyActivityManager;
import federations.wangxin.com.trainvideo.utils.ToastUtils;

public class SettingActivity extends BaseActivity implements LoginPresenter.View {

    private LoginPresenter presenter;
    private String userIdCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Read once from the inherited shared preferences; it is empty if nothing was saved, and
        // that empty value is still sent on logout.
        userIdCard = sp.getString(getString(R.string.sp_save_userIdCard), "");
        presenter = new LoginPresenter(this);
    }

    @OnClick({R.id.ll_setting_updpwd, R.id.backIv, R.id.exitLl})
    public void onClick(View view) {
        // A new Intent is built for each click but is used only by the password branch.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_setting_updpwd:
                intent.setClass(SettingActivity.this, UpdPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.backIv:
                finish();
                break;
            case R.id.exitLl:
                outLogin();
                break;
        }
    }

    /**
     * 退出登录
     */
    private void outLogin() {
        // Nothing changes locally here; all logout work waits for onLoadOut.
        presenter.loadOut(userIdCard);
    }

    @Override
    public void onError(String message) {
        ToastUtils.getInstans(this).show(message);
    }

    @Override
    public void onLoadResult(User user) {

    }

    @Override
    public void onLoadOut(String message) {
        // The push alias is deleted and the cache cleared before the login screen is started.
        JPushInterface.deleteAlias(SettingActivity.this, 0x100);
        //清除本地缓存
        cleanCache();
        Intent intent = new Intent();
        intent.setClass(SettingActivity.this, LoginActivity.class);
        startActivity(intent);
        // Asks the shared activity manager to exit MainActivity, then finishes this screen as
        // well.
        MyActivityManager.getMyActivityManager().exitActivity(MainActivity.class);
        finish();
    }

}
