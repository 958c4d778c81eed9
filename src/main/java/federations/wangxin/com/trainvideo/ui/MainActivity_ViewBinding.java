/*
 * Connects MainActivity's fields to views in an inflated layout, routes clicks on seven views to
 * the activity's onClick, and undoes both in unbind. The constructor must run once with the root
 * view before the activity reads mainRv, userIv or any of the view lists. unbind clears those
 * fields and detaches each listener the constructor set. The private view fields keep only the
 * clicked views, so unbind can still reach them after the activity's own references are gone.
 */
package federations.wangxin.com.trainvideo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import federations.wangxin.com.trainvideo.R;

/**
 * Bounded by MainActivity so the same binding also serves a subclass, writing straight into the
 * target's non-private fields.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to refuse a second call.
   */
  protected T target;

  private View view2131230962;

  private View view2131230875;

  private View view2131231062;

  private View view2131230802;

  private View view2131230961;

  private View view2131230967;

  private View view2131230980;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mainRv = Utils.findRequiredViewAsType(source, R.id.mainRv, "field 'mainRv'", RecyclerView.class);
    target.userIv = Utils.findRequiredViewAsType(source, R.id.userIv, "field 'userIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.newsTv, "method 'onClick'");
    view2131230962 = view;
    // Every listener here is debounced: after one fires, clicks on any debounced view are dropped
    // until the main thread runs the queued re-enable step, so a double tap does not reach onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hisTv, "method 'onClick'");
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settIv, "method 'onClick'");
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classLi, "method 'onClick'");
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newsLi, "method 'onClick'");
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextLi, "method 'onClick'");
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openLi, "method 'onClick'");
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // newsTv, hisTv, classLi, newsLi and nextLi are looked up again here for the lists. A list's
    // index follows the order of its ids, so showLl.get(0) is classLi and showLl.get(2) is nextLi.
    target.showLl = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.classLi, "field 'showLl'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.newsLi, "field 'showLl'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.nextLi, "field 'showLl'", LinearLayout.class));
    target.showTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.newsTv, "field 'showTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.hisTv, "field 'showTv'", TextView.class));
    target.newsCourseTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.newClassCourse, "field 'newsCourseTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.newClassTime, "field 'newsCourseTv'", TextView.class));
    // Order matters here too: nextCourseTv holds name, time and person at 0 to 2, then
    // classNextNameTv at index 3.
    target.nextCourseTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.nextCourseNameTv, "field 'nextCourseTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.nextCourseTimeTv, "field 'nextCourseTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.nextCoursePersonTv, "field 'nextCourseTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.classNextNameTv, "field 'nextCourseTv'", TextView.class));
    target.classTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.classNameTv, "field 'classTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.classJobTv, "field 'classTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.classTimeTv, "field 'classTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.classNumTv, "field 'classTv'", TextView.class));
    target.teacherTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.teacherTv, "field 'teacherTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teacherIdCardTv, "field 'teacherTv'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of touching views whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainRv = null;
    target.userIv = null;
    target.showLl = null;
    target.showTv = null;
    target.newsCourseTv = null;
    target.nextCourseTv = null;
    target.classTv = null;
    target.teacherTv = null;

    // Removing each listener drops the anonymous listener that holds target, so these views no
    // longer keep the activity reachable.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
