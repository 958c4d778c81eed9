/*
 * Every presenter's view supplies a lifecycle transformer for requests and a progress toggle.
 */
package federations.wangxin.com.trainvideo.ui.danamic.persenter;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface IBaseView {
    <T> LifecycleTransformer<T> bindToLifecycle();

    void showProgress(boolean show);
}
