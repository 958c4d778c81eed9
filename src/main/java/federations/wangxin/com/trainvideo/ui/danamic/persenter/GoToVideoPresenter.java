/*
 * Uploads a file as a multipart form with the user id, shaping it by type. True sends an image
 * named by timestamp plus ".png"; false sends a video named by timestamp plus ".mp4", along with
 * the bus description. The request runs on the io scheduler, is bound to the view's lifecycle and
 * shows progress until it ends. Either upload reports the same fixed text to onLoadResult on
 * success, and failures reach onError.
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

public class GoToVideoPresenter extends BasePresenter<GoToVideoPresenter.View> {


    public GoToVideoPresenter(View view) {
        super(view);

    }

    @SuppressLint("CheckResult")
    public void loadVideo(File file, String userId, String bus, boolean type){
        // A fourteen-digit timestamp, from year down to second, used as the file part's name.
        SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmss");
        Date data=new Date(System.currentTimeMillis());
        String str=format.format(data);
        MultipartBody body;
        // Image branch: bus is not sent, only chb069 and the file.
        if(type){
            body =new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("chb069",userId)
                    .addFormDataPart("file",str+".png",RequestBody.create(MediaType.parse("multipart/form-data"), file))
                    .build();
        }else{
            // The video branch adds file_bus_description before the file part.
            body =new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("chb069",userId)
                    .addFormDataPart("file_bus_description",bus)
                    .addFormDataPart("file",str+".mp4",RequestBody.create(MediaType.parse("multipart/form-data"), file))
                    .build();
        }
        getView().showProgress(true);
        MainHttpApi.users().uploadCourseInfo(body).compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> getView().showProgress(false))
                .subscribe(json -> {
                    if (json.isSuccess()) {
                        // Both branches pass identical text, so the view cannot tell which kind of
                        // file was uploaded.
                        if(type){
                            getView().onLoadResult("上传成功");
                        }else{

                            getView().onLoadResult("上传成功");
                        }
                    } else {
                        getView().onError(json.message);
                    }
                }, throwable -> {
                    getView().onError(throwable.getMessage());
                });

    }



    public interface View extends IBaseView {
        void onLoadResult(String message);

        void onError(String error);
    }
}
