package federations.wangxin.com.trainvideo.ui.danamic.persenter;

import android.annotation.SuppressLint;

import federations.wangxin.com.trainvideo.bean.CurrentClassBean;
import federations.wangxin.com.trainvideo.bean.CurrentCourseBean;
import federations.wangxin.com.trainvideo.bean.TeacherBean;
import federations.wangxin.com.trainvideo.http.MainHttpApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Five independent loads keyed by a user id. Each shows the shared indicator and hides it when it
 * ends, so with parallel loads it disappears when the first one finishes.
 */
public class TeacherAndClassPresenter extends BasePresenter<TeacherAndClassPresenter.View> {

    public TeacherAndClassPresenter(View view) {
        super(view);
    }

    @SuppressLint("CheckResult")
    public void load(String userId) {
        getView().showProgress(true);
        // subscribeOn applies wherever it sits, so the request runs on the io scheduler and
        // results reach the view on the main thread.
        MainHttpApi.users().getTeacher(userId)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()) {
                        // Unchecked cast: a payload of another type throws inside this lambda and
                        // reaches the view as an onError call.
                        TeacherBean user = (TeacherBean) json.obj;
                        getView().onLoadResult(user);
                    } else {
                        // A server-reported failure goes to onLoadError and a transport failure
                        // goes to onError, letting the view treat the two differently.
                        getView().onLoadError(json.message);
                    }
                }, throwable -> {
                    // throwable.getMessage() can be null, so onError must accept null.
                    getView().onError(throwable.getMessage());
                });
    }

    @SuppressLint("CheckResult")
    public void loadCurrentClass(String userId){
        getView().showProgress(true);
        MainHttpApi.users().getCurrentClass(userId)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()){
                        CurrentClassBean user= (CurrentClassBean) json.obj;
                        getView().onLoadCurrentClass(user);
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
        MainHttpApi.users().getCurrentCourse(userId)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()){
                        CurrentCourseBean user= (CurrentCourseBean) json.obj;
                        getView().onLoadCurrentCourse(user);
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
                        CurrentCourseBean user= (CurrentCourseBean) json.obj;
                        getView().onLoadNextCourse(user);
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
        MainHttpApi.users().getPastClassList(userId)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()){
                        // A cast to a generic list checks only List at runtime; a wrong element
                        // type surfaces later, when the view reads an element.
                        List<CurrentClassBean> user= (List<CurrentClassBean>) json.obj;
                        getView().onLoadClassList(user);
                    }else {
                        getView().onLoadError(json.message);
                    }
                }, throwable -> {
                    getView().onError(throwable.getMessage());
                });
    }

    public interface View extends IBaseView {

        void onLoadResult(TeacherBean user);

        void onLoadClassList(List<CurrentClassBean> user);

        void onLoadCurrentClass(CurrentClassBean classBean);

        void onLoadCurrentCourse(CurrentCourseBean course);

        void onLoadNextCourse(CurrentCourseBean course);

        void onLoadError(String error);

        void onError(String error);
    }


}
