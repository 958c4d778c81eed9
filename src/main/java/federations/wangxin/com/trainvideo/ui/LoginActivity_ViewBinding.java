/*
 * Connects a LoginActivity to its layout: the constructor finds the ID-card field, the password
 * field and the login button under the given root view, stores the two fields on the activity and
 * sends button taps to its onClick. unbind undoes all of this and may run only once per binding.
 */
package federations.wangxin.com.trainvideo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import federations.wangxin.com.trainvideo.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View viewLogin;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.idCardEt = Utils.findRequiredViewAsType(source, R.id.idCardEt, "field 'idCardEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginBtn, "method 'onClick'");
    viewLogin = view;
    // The debouncing listener lets through one tap per frame of the main thread, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.idCardEt = null;
    target.passwordEt = null;

    // The listener is removed because it still holds the activity.
    viewLogin.setOnClickListener(null);
    viewLogin = null;

    this.target = null;
  }
}
