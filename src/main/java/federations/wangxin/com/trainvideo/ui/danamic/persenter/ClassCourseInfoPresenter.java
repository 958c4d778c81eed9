/*
 * Loads one class's detail and a paged course list for a view. loadClass cancels any pending
 * loadMore request and restarts at page 1. loadMore moves on one page and steps back if that page
 * fails, so pageIndex and loading are state the two methods share. List failures the server
 * reports go to onErrorResult, and thrown errors go to onError.
 */
package federations.wangxin.com.trainvideo.ui.danamic.persenter;

import android.annotation.SuppressLint;

import federations.wangxin.com.trainvideo.bean.ClassCourseInfoBean;
import federations.wangxin.com.trainvideo.http.MainHttpApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.Items;

public class ClassCourseInfoPresenter extends BasePresenter<ClassCourseInfoPresenter.View> {

    /**
     * Last page requested: 1 after loadClass, raised by each loadMore, lowered again when that
     * page fails.
     */
    int pageIndex=1;
    /**
     * True from the start of a list request until its doFinally runs; exposed through isLoading.
     */
    boolean loading=false;
    /** The loadMore request in flight, dropped when loadClass starts over. */
    Disposable more;

    public ClassCourseInfoPresenter(View view) {
        super(view);
    }

    @SuppressLint("CheckResult")
    public void load(String course) {
        getView().showProgress(true);
        // Shows progress, then hides it in doFinally; a server-side failure and a thrown error
        // both reach onError.
        MainHttpApi.users().getCurrentClassDetail(course)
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

    @SuppressLint("CheckResult")
    public void loadClass(String teacher){
        // Starting over from page 1 discards any position loadMore had reached, and its request.
        if (more != null) {
            more.dispose();
        }
        pageIndex=1;
        // Set after the dispose above, because disposing runs loadMore's doFinally, which clears
        // this flag and hides progress.
        loading=true;
        getView().showProgress(true);
        MainHttpApi.users().getCurrentClassCourseList(teacher,pageIndex,10000)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> {
                    getView().showProgress(false);
                    // Cleared in doFinally, so it falls back to false on success, failure and
                    // cancellation alike.
                    loading=false;
                })
                .subscribe(json -> {
                    if (json.isSuccess()) {
                        Items items = new Items();
                        items.addAll(json.obj.list);
                        // The page reaches the view as a new Items together with the server's
                        // isLastPage flag.
                        getView().onLoadResult(items,json.obj.isLastPage);
                    } else {
                        getView().onErrorResult(json.message);
                    }
                }, throwable -> {
                    getView().onError(throwable.getMessage());
                });
    }


    @SuppressLint("CheckResult")
    public void loadMore(String teacher){
        loading=true;
        // Raised before the call, so the first loadMore after loadClass asks for page 2.
        pageIndex++;
        // The Disposable is kept in more so that a later loadClass can cancel this request.
        more = MainHttpApi.users().getCurrentClassCourseList(teacher,pageIndex,10000)
                .compose(getView().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    getView().showProgress(false);
                    loading=false;
                })
                .subscribe(json -> {
                    if (json.isSuccess()) {
                        Items items = new Items();
                        items.addAll(json.obj.list);
                        getView().onLoadMoreResult(items,json.obj.isLastPage);
                    } else {
                        // Undoes the increment so the next loadMore retries the same page: a
                        // failed page 2 leaves pageIndex at 1.
                        pageIndex--;
                        getView().onErrorResult(json.message);
                    }
                }, throwable -> {
                    pageIndex--;
                    getView().onError(throwable.getMessage());
                });
    }



    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public interface View extends IBaseView {

        void onLoadResult(ClassCourseInfoBean course);

        /**
         * Overloaded: one form takes load's class detail, the other takes loadClass's first page.
         */
        void onLoadResult(Items course,boolean isLastPage);

        void onLoadMoreResult(Items course,boolean isLastPage);

        void onErrorResult(String error);

        void onError(String error);
    }
}
