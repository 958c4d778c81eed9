/*
 * Uploads a local video file as a multipart form together with a user id and a description. The
 * file part is named with the current time plus ".mp4". The request is bound to the view's
 * lifecycle, with progress shown until it ends. On success the view gets back the caller's fugai
 * argument unchanged rather than anything from the response; failures go to onError.
 */
package federations.wangxin.com.trainvideo.ui.danamic.persenter;

import android.annotation.SuppressLint;

import federations.wangxin.com.trainvideo.http.MainHttpApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GoToBenDiVideoPresenter extends BasePresenter<GoToBenDiVideoPresenter.View> {


    public GoToBenDiVideoPresenter(View view) {
        super(view);

    }

    @SuppressLint("CheckResult")
    public void loadVideo(File file, String userId,String bus,String fugai){
        // The pattern yields fourteen digits, from year down to second, used as the uploaded
        // file's name.
        SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmss");
        Date data=new Date(System.currentTimeMillis());
        String str=format.format(data);
        MultipartBody body =new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("chb069",userId)
                .addFormDataPart("file_bus_description",bus)
                .addFormDataPart("file",str+".mp4",RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        getView().showProgress(true);
        MainHttpApi.users().uploadCourseInfo(body).compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()) {

                        // Echoes fugai as passed in; json.obj is not read.
                        getView().onLoadGoToResult(fugai);
                    } else {
                        getView().onError(json.message);
                    }
                }, throwable -> {
                    getView().onError(throwable.getMessage());
                });

    }



    public interface View extends IBaseView {
        void onLoadGoToResult(String message);

        void onError(String error);
    }
}
