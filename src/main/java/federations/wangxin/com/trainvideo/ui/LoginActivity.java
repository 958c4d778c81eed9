/*
 * Handles sign-in. onClick checks both fields and hands the id card and the hashed password to
 * LoginPresenter. On success onLoadResult stores the id card and chb061, sets the push alias, and
 * sends the id card and device IP through loadUpd. onLoadOut then opens MainActivity and closes
 * this screen. The idCard field carries the value from the click to the result.
 */
package federations.wangxin.com.trainvideo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import federations.wangxin.com.trainvideo.R;
import federations.wangxin.com.trainvideo.bean.User;
import federations.wangxin.com.trainvideo.ui.danamic.persenter.LoginPresenter;
import federations.wangxin.com.trainvideo.utils.MD5Util;
import federations.wangxin.com.trainvideo.utils.ToastUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements LoginPresenter.View {

    @BindView(R.id.idCardEt)
    EditText idCardEt;
    @BindView(R.id.passwordEt)
    EditText passwordEt;

    private LoginPresenter presenter;
    /**
     * The id card is kept here because onLoadResult receives only the User.
     */
    private String idCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        presenter = new LoginPresenter(this);
    }

    @OnClick(R.id.loginBtn)
    public void onClick(View view) {
        // Both inputs are trimmed, so a value of only spaces counts as empty.
        idCard = idCardEt.getText().toString().trim();
        String password = passwordEt.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.getInstans(this).show(getString(R.string.id_card_is_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.getInstans(this).show(getString(R.string.password_is_empty));
            return;
        }
        // The password reaches the presenter only as the value MD5Util.MD5Encode returns for it.
        presenter.load(idCard, MD5Util.MD5Encode(password));
    }

    @Override
    public void onLoadResult(User user) {
        // MainActivity reads these two keys: the id card for the class and course loads, and
        // chb061 for the teacher load.
        sp.edit().putString(getString(R.string.sp_save_userIdCard), idCard)
                .putString(getString(R.string.sp_save_chb061), user.chb061)
                .apply();
        // The push alias is the id card.
        JPushInterface.setAlias(this, 0x100, idCard);
        presenter.loadUpd(idCard, deviceIp());
    }

    @Override
    public void onLoadOut(String message) {
        // finish removes the login screen, so pressing back from MainActivity does not return
        // here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onError(String message) {
        ToastUtils.getInstans(this).show(message);
    }

    /**
     * The first IPv4 address of this device that is not the loopback one.
     */
    private static String deviceIp() {
        // Interfaces are walked in the order NetworkInterface reports them. IPv6 and loopback
        // addresses are skipped, and any exception, including a null interface list, falls through
        // to the empty string.
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }
}
