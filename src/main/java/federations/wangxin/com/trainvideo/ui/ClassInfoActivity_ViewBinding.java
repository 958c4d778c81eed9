/*
 * Binds ClassInfoActivity's views: the course list, the back button and the four header texts,
 * with unbind undoing each binding.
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

public class ClassInfoActivity_ViewBinding<T extends ClassInfoActivity> implements Unbinder {
  protected T target;

  private View viewBackIv;

  @UiThread
  public ClassInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.courseRv = Utils.findRequiredViewAsType(source, R.id.courseRv, "field 'courseRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onClick'");
    viewBackIv = view;
    // The debouncing listener ignores a tap that comes too soon after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list order gives index 0 the name, 1 the major, 2 the dates and 3 the head count, which
    // is the order onLoadResult uses.
    target.classTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.classNameTv, "field 'classTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.classJobTv, "field 'classTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.classTimeTv, "field 'classTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.classNumTv, "field 'classTv'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.courseRv = null;
    target.classTv = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;

    this.target = null;
  }
}
