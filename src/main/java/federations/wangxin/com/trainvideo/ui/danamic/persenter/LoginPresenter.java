/*
 * Handles login, logout and an account update against the server for one view. Each request shows
 * progress, runs on the io scheduler, is bound to the view's lifecycle and hides progress in
 * doFinally. Login hands the returned User to onLoadResult. Logout and the update both report the
 * server's message through onLoadOut, so that callback alone does not tell them apart. Every
 * failure, whether reported by the server or thrown, reaches onError.
 */
package federations.wangxin.com.trainvideo.ui.danamic.persenter;

import android.annotation.SuppressLint;

import federations.wangxin.com.trainvideo.bean.User;
import federations.wangxin.com.trainvideo.http.MainHttpApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginPresenter.View> {

    public LoginPresenter(View view) {
        super(view);
    }

    @SuppressLint("CheckResult")
    public void load(String userId, String password) {
        getView().showProgress(true);
        MainHttpApi.users().getLoginPerson(userId, password)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()) {
                        // Only login passes a response object on; the other two pass json.message.
                        getView().onLoadResult(json.obj);
                    } else {
                        getView().onError(json.message);
                    }
                }, throwable -> {
                    getView().onError(throwable.getMessage());
                });
    }

    @SuppressLint("CheckResult")
    public void loadOut(String userId) {
        getView().showProgress(true);
        MainHttpApi.users().quitSystem(userId)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()) {
                        // On logout success the server's message, not an object, goes to the view.
                        getView().onLoadOut(json.message);
                    } else {
                        getView().onError(json.message);
                    }
                }, throwable -> {
                    getView().onError(throwable.getMessage());
                });
    }



    @SuppressLint("CheckResult")
    public void loadUpd(String id,String pass){
        getView().showProgress(true);
        // Sends id and pass with a constant third argument; success shares onLoadOut with logout.
        MainHttpApi.users().updateLoginInfo(id, pass,"0")
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()){
                        getView().onLoadOut(json.message);
                    }else {
                        getView().onError(json.message);
                    }
                }, throwable -> {
                    // A thrown error gives onError the throwable's message, which may be null.
                    getView().onError(throwable.getMessage());
                });
    }

    public interface View extends IBaseView {

        void onLoadResult(User user);

        /**
         * Receives a message string, whatever the parameter name suggests.
         */
        void onLoadOut(String user);

        void onError(String error);
    }

}
