/*
 * Sends a password change to the server and reports the outcome to the view. The request shows
 * progress, runs on the io scheduler bound to the view's lifecycle and hides progress in
 * doFinally. Success and failure both deliver only the server's message, through onLoadResult or
 * onError.
 */
package federations.wangxin.com.trainvideo.ui.danamic.persenter;

import android.annotation.SuppressLint;

import federations.wangxin.com.trainvideo.http.MainHttpApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdPassWordPresenter extends BasePresenter<UpdPassWordPresenter.View> {

    public UpdPassWordPresenter(View view) {
        super(view);
    }

    @SuppressLint("CheckResult")
    public void load(String userId, String password, String confirmPassword) {
        getView().showProgress(true);
        // Both password values go to the server as given; nothing here compares them before
        // sending.
        MainHttpApi.users().updatePassword(userId, password, confirmPassword)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()) {
                        getView().onLoadResult(json.message);
                    } else {
                        getView().onError(json.message);
                    }
                }, throwable -> {
                    getView().onError(throwable.getMessage());
                });
    }


    public interface View extends IBaseView {

        void onLoadResult(String user);

        void onError(String error);
    }
}
