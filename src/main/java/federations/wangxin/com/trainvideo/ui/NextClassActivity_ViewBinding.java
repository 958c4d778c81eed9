/*
 * Connects NextClassActivity to the views under a given root. The constructor looks up each
 * required view by id, stores it in the activity's fields and routes back-button clicks to
 * target.onClick. unbind reverses this by clearing the fields, removing the listener and dropping
 * the target. A second unbind throws because target is already null.
 */
package federations.wangxin.com.trainvideo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import federations.wangxin.com.trainvideo.R;

public class NextClassActivity_ViewBinding<T extends NextClassActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View viewBackIv;

  @UiThread
  public NextClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view is not a RecyclerView; the quoted text names the
    // field in that error.
    target.mainRv = Utils.findRequiredViewAsType(source, R.id.prInfoRv, "field 'mainRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onClick'");
    viewBackIv = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // List order matches the @BindViews order, which the activity relies on when writing by index.
    target.showTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.className, "field 'showTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.classTime, "field 'showTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.courseName, "field 'showTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.classNum, "field 'showTv'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainRv = null;
    target.showTv = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;

    this.target = null;
  }
}
