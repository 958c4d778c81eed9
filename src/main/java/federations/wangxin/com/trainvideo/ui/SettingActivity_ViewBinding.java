/*
 * Connects SettingActivity's single onClick handler to three views under a given root. The
 * constructor finds each required view by id and attaches a debouncing listener that forwards to
 * target.onClick, where the view id picks the action. unbind removes all three listeners and drops
 * the target, and it throws if called again.
 */
package federations.wangxin.com.trainvideo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import federations.wangxin.com.trainvideo.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * One field per wired view, so that unbind can detach each listener.
   */
  private View viewUpdPwd;

  private View viewBackIv;

  private View viewExit;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the handler in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_setting_updpwd, "method 'onClick'");
    viewUpdPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exitLl, "method 'onClick'");
    viewExit = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewUpdPwd.setOnClickListener(null);
    viewUpdPwd = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewExit.setOnClickListener(null);
    viewExit = null;

    this.target = null;
  }
}
