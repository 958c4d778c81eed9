/*
 * Connects UpdPwdActivity to the views under a given root. The constructor assigns the three
 * password fields, the submit button and the user-name label into the activity. It routes clicks
 * on submit, back and the three eye icons to the single target.onClick, and it collects the eye
 * icons into a list. unbind clears every assigned field, removes all five listeners and drops the
 * target, and it throws if called twice.
 */
package federations.wangxin.com.trainvideo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import federations.wangxin.com.trainvideo.R;

public class UpdPwdActivity_ViewBinding<T extends UpdPwdActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, so that unbind can detach each listener.
   */
  private View viewSubmit;

  private View viewBackIv;

  private View viewEyeOne;

  private View viewEyeTwo;

  private View viewEyeOld;

  @UiThread
  public UpdPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_oldpassword = Utils.findRequiredViewAsType(source, R.id.r_old_pwd, "field 'et_oldpassword'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.r_pwd, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.r_pwd_two, "field 'etPasswordAgain'", EditText.class);
    // The submit view is looked up once and serves both as the btRegister field, cast to Button,
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.bt_sumbit, "field 'btRegister' and method 'onClick'");
    target.btRegister = Utils.castView(view, R.id.bt_sumbit, "field 'btRegister'", Button.class);
    viewSubmit = view;
    // Debouncing filters rapid repeat taps on submit before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userTv = Utils.findRequiredViewAsType(source, R.id.userTv, "field 'userTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_eye_one, "method 'onClick'");
    viewEyeOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_eye_two, "method 'onClick'");
    viewEyeTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_eye_old, "method 'onClick'");
    viewEyeOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The eye icons are looked up again for the list, giving the same view objects that received
    // click listeners above.
    target.eyes = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.main_eye_one, "field 'eyes'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main_eye_two, "field 'eyes'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main_eye_old, "field 'eyes'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_oldpassword = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.btRegister = null;
    target.userTv = null;
    target.eyes = null;

    // Listeners are removed so that the views no longer call into a destroyed activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewEyeOne.setOnClickListener(null);
    viewEyeOne = null;
    viewEyeTwo.setOnClickListener(null);
    viewEyeTwo = null;
    viewEyeOld.setOnClickListener(null);
    viewEyeOld = null;

    this.target = null;
  }
}
