/*
 * Binds PhotosBigActivity's single image view and clears it on unbind.
 */
package federations.wangxin.com.trainvideo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import federations.wangxin.com.trainvideo.R;

public class PhotosBigActivity_ViewBinding<T extends PhotosBigActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PhotosBigActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The view with id vp_photos must be an ImageView, because findRequiredViewAsType throws on a
    // missing view or a wrong type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;

    this.target = null;
  }
}
