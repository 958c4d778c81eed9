/*
 * Connects NewsClassActivity's fields to views in its layout and sends clicks on openFl and backIv
 * to onClick; unbind reverses both. mainRv is taken from the prInfoRv id. courseTitle is filled
 * from six ids in a fixed order that decides each TextView's index.
 */
package federations.wangxin.com.trainvideo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import federations.wangxin.com.trainvideo.R;

public class NewsClassActivity_ViewBinding<T extends NewsClassActivity> implements Unbinder {
  protected T target;

  private View view2131230979;

  private View view2131230756;

  @UiThread
  public NewsClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mainRv = Utils.findRequiredViewAsType(source, R.id.prInfoRv, "field 'mainRv'", RecyclerView.class);
    target.videoRv = Utils.findRequiredViewAsType(source, R.id.videoRv, "field 'videoRv'", RecyclerView.class);
    target.imgViewRc = Utils.findRequiredViewAsType(source, R.id.imgViewRc, "field 'imgViewRc'", RecyclerView.class);
    // openFl is both a field and a click target, so it is fetched once as a plain View, cast for
    // the field, and kept for unbind. A view of another class makes the cast throw.
    view = Utils.findRequiredView(source, R.id.openFl, "field 'openFl' and method 'onClick'");
    target.openFl = Utils.castView(view, R.id.openFl, "field 'openFl'", FrameLayout.class);
    view2131230979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottomRl, "field 'bottomRl'", RelativeLayout.class);
    target.notSendLi = Utils.findRequiredViewAsType(source, R.id.notSendLi, "field 'notSendLi'", RecyclerView.class);
    target.hsLl = Utils.findRequiredViewAsType(source, R.id.hsLl, "field 'hsLl'", LinearLayout.class);
    target.numsTv = Utils.findRequiredViewAsType(source, R.id.numsTv, "field 'numsTv'", TextView.class);
    // backIv has no field in the activity; its only reference lives here so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onClick'");
    view2131230756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Indexes follow this order: courseName is 0, courseTime is 1, then cqTv, cdTv, ckTv and qjTv
    // are 2 to 5.
    target.courseTitle = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.courseTime, "field 'courseTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.cqTv, "field 'courseTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.cdTv, "field 'courseTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ckTv, "field 'courseTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.qjTv, "field 'courseTitle'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainRv = null;
    target.videoRv = null;
    target.imgViewRc = null;
    target.openFl = null;
    target.bottomRl = null;
    target.notSendLi = null;
    target.hsLl = null;
    target.numsTv = null;
    target.courseTitle = null;

    // Detaching the listeners drops the anonymous classes that hold target, so the activity is no
    // longer reachable through these views.
    view2131230979.setOnClickListener(null);
    view2131230979 = null;
    view2131230756.setOnClickListener(null);
    view2131230756 = null;

    this.target = null;
  }
}
