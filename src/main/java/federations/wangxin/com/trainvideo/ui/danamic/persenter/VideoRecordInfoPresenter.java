/*
 * Fetches one recorded video's details and submits an update for it, passing the results to a
 * View. Each request shows the progress indicator and runs the MainHttpApi call on an IO thread.
 * The result is delivered on the main thread, and the indicator is hidden once the stream ends,
 * whatever the outcome. On success the View gets the payload or the server message; a
 * server-reported failure or a thrown error goes to onError instead.
 */
package federations.wangxin.com.trainvideo.ui.danamic.persenter;

import android.annotation.SuppressLint;

import federations.wangxin.com.trainvideo.bean.VideoRecordInfoBean;
import federations.wangxin.com.trainvideo.http.MainHttpApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoRecordInfoPresenter extends BasePresenter<VideoRecordInfoPresenter.View> {
    public VideoRecordInfoPresenter(View view) {
        super(view);
    }
    int pageIndex = 1;

    boolean loading = false;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    //录播详情
    @SuppressLint("CheckResult")
    public void load(String id) {
        getView().showProgress(true);
        // bindToLifecycle ties the subscription to the View's lifecycle, so the returned
        // Disposable is dropped, which is why CheckResult is suppressed. doFinally runs on
        // completion, on error and on disposal, so the spinner is hidden in each of those cases.
        MainHttpApi.users().getVideoRecordInfo(id)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    // isSuccess chooses between the payload and the server's message. A transport
                    // failure never reaches this lambda and is handled by the second one.
                    if (json.isSuccess()) {
                        getView().onLoadResult(json.obj);
                    } else {
                        getView().onError(json.message);
                    }
                }, e -> getView().onError(e.getMessage()));
    }

    //更新录播信息
    @SuppressLint("CheckResult")
    public void loadUpd(String id) {
        getView().showProgress(true);
        MainHttpApi.users().updateVideoRecordInfo(id)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()) {
                        // For the update only the message text is passed on; obj is not read.
                        getView().onLoadUpd(json.message);
                    } else {
                        getView().onError(json.message);
                    }
                }, e -> getView().onError(e.getMessage()));
    }


    /**
     * These callbacks run on the main thread because every request uses observeOn(mainThread).
     */
    public interface View extends IBaseView {
        void onLoadResult(VideoRecordInfoBean commonList);

        void onLoadUpd(String exChange);

        void onError(String string);
    }
}
