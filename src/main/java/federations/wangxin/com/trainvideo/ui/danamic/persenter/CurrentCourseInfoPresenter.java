/*
 * Fetches four independent parts of a course, each keyed by the same course string: detail,
 * training number, video list and students. Each request runs on the io scheduler, is bound to the
 * view's lifecycle, reports on the main thread and hides progress in doFinally. Of the four, only
 * loadVideo turns progress on first. Every failure, whether reported by the server or thrown,
 * reaches onError. No request changes the loading flag; it moves only through setLoading.
 */
package federations.wangxin.com.trainvideo.ui.danamic.persenter;

import android.annotation.SuppressLint;

import federations.wangxin.com.trainvideo.bean.CourseStudentsInfoBean;
import federations.wangxin.com.trainvideo.bean.CourseVideoInfoBean;
import federations.wangxin.com.trainvideo.bean.CurrentCourseInfoBean;
import federations.wangxin.com.trainvideo.http.MainHttpApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CurrentCourseInfoPresenter extends BasePresenter<CurrentCourseInfoPresenter.View> {
    int pageIndex=1;
    boolean loading=false;

    public CurrentCourseInfoPresenter(View view) {
        super(view);
    }

    @SuppressLint("CheckResult")
    public void load(String course) {
        // Success passes the detail object to onLoadResult unchanged; otherwise the server's
        // message goes to onError.
        MainHttpApi.users().getCurrentCourseDetail(course)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()) {
                        getView().onLoadResult(json.obj);
                    } else {
                        getView().onError(json.message);
                    }
                }, throwable -> {
                    // A thrown error passes the throwable's message, which may be null, to
                    // onError.
                    getView().onError(throwable.getMessage());
                });
    }

    @SuppressLint("CheckResult")
    public void loadNum(String course) {
        // The training number arrives as a String and is passed to onLoadNum as is.
        MainHttpApi.users().getTrainingNum(course)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()) {
                        getView().onLoadNum(json.obj);
                    } else {
                        getView().onError(json.message);
                    }
                }, throwable -> {
                    getView().onError(throwable.getMessage());
                });
    }


    @SuppressLint("CheckResult")
    public void loadVideo(String course){
        // The only method here that shows progress before its request; doFinally hides it after
        // success, failure or disposal.
        getView().showProgress(true);
        MainHttpApi.users().getTrainingVideoInfo(course)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()) {
                        getView().onLoadVideo(json.obj);
                    } else {
                        getView().onError(json.message);
                    }
                }, throwable -> {
                    getView().onError(throwable.getMessage());
                });
    }


    @SuppressLint("CheckResult")
    public void loadStudents(String course) {
        // Students come back as a list that is handed whole to onLoadStudents; on failure, onError
        // gets either the server's message or the throwable's.
        MainHttpApi.users().getStudents(course)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()) {
                        getView().onLoadStudents(json.obj);
                    } else {
                        getView().onError(json.message);
                    }
                }, throwable -> {
                    getView().onError(throwable.getMessage());
                });
    }



    public boolean isLoading() {
        return loading;
    }

    /**
     * Sets the flag directly; none of the requests here change it.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * There is one callback per request; onLoadVideo and onLoadStudents receive lists, and
     * onLoadNum receives a plain String.
     */
    public interface View extends IBaseView {

        void onLoadResult(CurrentCourseInfoBean course);

        void onLoadStudents(List<CourseStudentsInfoBean> course);

        void onLoadVideo(List<CourseVideoInfoBean> course);

        void onLoadNum(String num);

        void onErrorResult(String error);

        void onError(String error);
    }
}
