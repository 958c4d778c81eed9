/*
 * Fetches the student list for a course and hands it to the view. The request runs on the io
 * scheduler, is bound to the view's lifecycle and reports on the main thread. Success delivers
 * json.obj to onLoadResult, while a server-side failure or a thrown error reaches onError.
 * Progress is hidden once the request ends.
 */
package federations.wangxin.com.trainvideo.ui.danamic.persenter;

import android.annotation.SuppressLint;

import federations.wangxin.com.trainvideo.bean.CourseStudentsNextBean;
import federations.wangxin.com.trainvideo.http.MainHttpApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CourseNextInfoPresenter extends BasePresenter<CourseNextInfoPresenter.View> {
    int pageIndex=1;
    boolean loading=false;

    public CourseNextInfoPresenter(View view) {
        super(view);
    }

    @SuppressLint("CheckResult")
    public void load(String course) {
        // doFinally hides progress after success, failure or disposal alike.
        MainHttpApi.users().getStudentInfoList(course)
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
                    getView().onError(throwable.getMessage());
                });
    }



    public interface View extends IBaseView {

        void onLoadResult(List<CourseStudentsNextBean> course);

        void onError(String error);
    }
}
