/*
 * Loads a teacher's data for one view by user id: the teacher, the current class, the current and
 * next course, and past classes. All five methods follow one shape. Each shows progress, runs its
 * request on the io scheduler bound to the view's lifecycle, reports on the main thread and hides
 * progress in doFinally. Failures are split in two: a success flag of false sends the server's
 * message to onLoadError, while a thrown error sends its message to onError. The requests are
 * independent, and none uses another's result.
 */
package federations.wangxin.com.trainvideo.ui.danamic.persenter;

import android.annotation.SuppressLint;

import federations.wangxin.com.trainvideo.bean.CurrentClassBean;
import federations.wangxin.com.trainvideo.bean.CurrentCourseBean;
import federations.wangxin.com.trainvideo.bean.TeacherBean;
import federations.wangxin.com.trainvideo.http.MainHttpApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TeacherAndClassPresenter extends BasePresenter<TeacherAndClassPresenter.View> {

    public TeacherAndClassPresenter(View view) {
        super(view);
    }

    @SuppressLint("CheckResult")
    public void load(String userId) {
        getView().showProgress(true);
        // Success hands the TeacherBean to onLoadResult, the only callback here not named after
        // its request.
        MainHttpApi.users().getTeacher(userId)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()) {
                        getView().onLoadResult(json.obj);
                    } else {
                        // Server-side refusals use onLoadError, kept apart from the thrown errors
                        // that go to onError below.
                        getView().onLoadError(json.message);
                    }
                }, throwable -> {
                    // A thrown error's message may be null when passed on.
                    getView().onError(throwable.getMessage());
                });
    }

    @SuppressLint("CheckResult")
    public void loadCurrentClass(String userId){
        getView().showProgress(true);
        // The current class arrives as a single CurrentClassBean, unlike the list that
        // loadClassList returns.
        MainHttpApi.users().getCurrentClass(userId)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()){
                        getView().onLoadCurrentClass(json.obj);
                    }else {
                        getView().onLoadError(json.message);
                    }
                }, throwable -> {
                    getView().onError(throwable.getMessage());
                });
    }

    @SuppressLint("CheckResult")
    public void loadCurrentCourse(String userId){
        getView().showProgress(true);
        // The current course comes back as a CurrentCourseBean for onLoadCurrentCourse.
        MainHttpApi.users().getCurrentCourse(userId)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()){
                        getView().onLoadCurrentCourse(json.obj);
                    }else {
                        getView().onLoadError(json.message);
                    }
                }, throwable -> {
                    getView().onError(throwable.getMessage());
                });
    }

    @SuppressLint("CheckResult")
    public void loadNextCourse(String userId){
        getView().showProgress(true);
        // The next course arrives as the same CurrentCourseBean type as the current one, but is
        // delivered to onLoadNextCourse instead of onLoadCurrentCourse.
        MainHttpApi.users().getNextCourse(userId)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()){
                        getView().onLoadNextCourse(json.obj);
                    }else {
                        getView().onLoadError(json.message);
                    }
                }, throwable -> {
                    getView().onError(throwable.getMessage());
                });
    }

    @SuppressLint("CheckResult")
    public void loadClassList(String userId){
        getView().showProgress(true);
        // Past classes come back as a list of the same CurrentClassBean type used for the current
        // class.
        MainHttpApi.users().getPastClassList(userId)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()){
                        // The list is passed on as received; an empty list still counts as a
                        // success if the flag says so.
                        getView().onLoadClassList(json.obj);
                    }else {
                        getView().onLoadError(json.message);
                    }
                }, throwable -> {
                    getView().onError(throwable.getMessage());
                });
    }

    public interface View extends IBaseView {

        /**
         * The parameter is named user but carries the TeacherBean from load.
         */
        void onLoadResult(TeacherBean user);

        void onLoadClassList(List<CurrentClassBean> user);

        void onLoadCurrentClass(CurrentClassBean classBean);

        void onLoadCurrentCourse(CurrentCourseBean course);

        void onLoadNextCourse(CurrentCourseBean course);

        /**
         * Receives json.message whenever the server returns a success flag of false.
         */
        void onLoadError(String error);

        void onError(String error);
    }


}
