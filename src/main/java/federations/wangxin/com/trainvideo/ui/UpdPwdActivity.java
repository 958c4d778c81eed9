/*
 * Password-change form with old, new and confirm fields. A text watcher on each field updates the
 * submit button's selected state whenever all three are non-empty. Each eye icon toggles whether
 * its field shows plain text. submit runs checkPwd, sends the user name and MD5 hashes of the old
 * and new passwords to UpdPassWordPresenter, and disables the button. onError re-enables it, and
 * onLoadResult opens the login screen and finishes.
 */
package federations.wangxin.com.trainvideo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import federations.wangxin.com.trainvideo.R;
import federations.wangxin.com.trainvideo.ui.danamic.persenter.UpdPassWordPresenter;
import federations.wangxin.com.trainvideo.utils.MD5Util;
import federations.wangxin.com.trainvideo.utils.ToastUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdPwdActivity extends BaseActivity implements TextWatcher, UpdPassWordPresenter.View {

    @BindView(R.id.r_pwd)
    EditText etPassword;
    @BindView(R.id.r_pwd_two)
    EditText etPasswordAgain;
    @BindView(R.id.r_old_pwd)
    EditText et_oldpassword;
    @BindView(R.id.userTv)
    TextView userTv;

    @BindViews({R.id.main_eye_one, R.id.main_eye_two, R.id.main_eye_old})
    List<ImageView> eyes;
    @BindView(R.id.bt_sumbit)
    Button btRegister;


    private String userName;
    private String oldpassword;
    private String password;
    private String passwordAgain;
    private UpdPassWordPresenter presenter;
    private String md5OldPwd;
    private String md5Pwd;
    private String md5TwoPwD;
    /**
     * Each flag is true while its field is masked; a tap unmasks the field when the flag is true,
     * then flips it.
     */
    private boolean flag = true;
    private boolean flagTwo = true;
    private boolean flagOld = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upd_pwd);
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        // Uses the same preference key as the settings screen; it is empty if nothing was saved.
        userName = sp.getString(getString(R.string.sp_save_userIdCard), "");
        et_oldpassword.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etPasswordAgain.addTextChangedListener(this);
        presenter = new UpdPassWordPresenter(this);
        userTv.setText("用  户 名：" + userName);
    }

    @OnClick({R.id.bt_sumbit, R.id.backIv, R.id.main_eye_one, R.id.main_eye_two, R.id.main_eye_old})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_sumbit:
                submit();
                break;
            case R.id.backIv:
                finish();
                break;
            case R.id.main_eye_one:
                if (flag) {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    // Masking restores class text plus password variation; adding the two
                    // constants equals OR-ing them because their bits don't overlap.
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                }
                flag = !flag;
                // Puts the cursor back at the end of the text after the input type changes.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.main_eye_two:
                if (flagTwo) {
                    etPasswordAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPasswordAgain.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                }
                flagTwo = !flagTwo;
                etPasswordAgain.setSelection(etPasswordAgain.getText().length());
                break;
            case R.id.main_eye_old:
                if (flagOld) {
                    et_oldpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    et_oldpassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                }
                flagOld = !flagOld;
                et_oldpassword.setSelection(et_oldpassword.getText().length());
                break;
        }
    }

    /**
     * A failed check sends nothing and leaves the button enabled; on success the button stays
     * disabled until onError re-enables it, which blocks duplicate requests.
     */
    private void submit() {
        if (!checkPwd()) {
            return;
        }
        presenter.load(userName, md5OldPwd, md5Pwd);
        btRegister.setEnabled(false);
    }

    /**
     * Checks run in this order: old empty, new empty, new format, confirm empty, mismatch. The
     * first failure shows a toast and returns false. Values are trimmed, so all-space input counts
     * as empty and edge spaces are never hashed.
     */
    private boolean checkPwd() {
        oldpassword = et_oldpassword.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        passwordAgain = etPasswordAgain.getText().toString().trim();

        if (TextUtils.isEmpty(oldpassword)) {
            ToastUtils.getInstans(this).show(getString(R.string.pwd_is_oldenmty));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.getInstans(this).show(getString(R.string.pwd_is_enmty));
            return false;
        }
        // 6-16 letters and digits, not all digits and not all letters
        Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
        Matcher matcher = pattern.matcher(password);
        boolean isOk = matcher.matches();
        if (!isOk) {
            ToastUtils.getInstans(this).show(getString(R.string.pwd_is_error));
            return false;
        }

        if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtils.getInstans(this).show(getString(R.string.input_password_again));
            return false;
        }
        // Compared after trimming, so "abc123 " and "abc123" match.
        if (!TextUtils.equals(password, passwordAgain)) {
            ToastUtils.getInstans(this).show(getString(R.string.password_not_equal));
            return false;
        }
        // The hashes are stored in fields and read by submit after this returns true.
        md5OldPwd = MD5Util.MD5Encode(oldpassword);
        md5Pwd = MD5Util.MD5Encode(password);
        md5TwoPwD = MD5Util.MD5Encode(passwordAgain);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs on every edit in any of the three fields, since this activity is the watcher for
        // all of them.
        checkReady();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    private void checkReady() {
        // Uses the raw text without trimming, so spaces make a field count as filled. This changes
        // only the selected state, not whether the button is enabled; submit still validates.
        boolean ready = (!TextUtils.isEmpty(et_oldpassword.getText())) && (!TextUtils.isEmpty(etPassword.getText())) && (!TextUtils.isEmpty(etPasswordAgain.getText()));
        btRegister.setSelected(ready);
    }


    @Override
    public void onError(String message) {
        // Re-enables the button that submit disabled so the user can retry.
        btRegister.setEnabled(true);
        ToastUtils.getInstans(this).show(message);
    }

    @Override
    public void onLoadResult(String message) {
        // On success the message is shown and the user is sent to the login screen.
        ToastUtils.getInstans(this).show(message);
        Intent intent = new Intent();
        intent.setClass(UpdPwdActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
