/*
 * Binds CameraActivity's views. The constructor looks up chooseLl and gives each of the five
 * buttons a listener that forwards to onClick, and unbind detaches all of them.
 */
package federations.wangxin.com.trainvideo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import federations.wangxin.com.trainvideo.R;

public class CameraActivity_ViewBinding<T extends CameraActivity> implements Unbinder {
  protected T target;

  private View viewBackIv;

  private View viewPhoto;

  private View viewVideo;

  private View viewSend;

  private View viewKeep;

  @UiThread
  public CameraActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.chooseLl = Utils.findRequiredViewAsType(source, R.id.chooseLl, "field 'chooseLl'", LinearLayout.class);
    viewBackIv = click(target, source, R.id.backIv);
    viewPhoto = click(target, source, R.id.photoBtn);
    viewVideo = click(target, source, R.id.videoBtn);
    viewSend = click(target, source, R.id.sendBtn);
    viewKeep = click(target, source, R.id.keepBtn);
  }

  /**
   * findRequiredView throws if the layout lacks the id. The debouncing listener drops a tap that
   * follows another one too closely, which stops double uploads from a double tap.
   */
  private static View click(final CameraActivity target, View source, int id) {
    View view = Utils.findRequiredView(source, id, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return view;
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chooseLl = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewKeep.setOnClickListener(null);
    viewKeep = null;

    this.target = null;
  }
}
