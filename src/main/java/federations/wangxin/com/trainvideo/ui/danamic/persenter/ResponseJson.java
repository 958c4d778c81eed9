/*
 * A generic server envelope parsed by Gson: the syscode key fills resultCode, and isSuccess
 * reports the success flag.
 */
package federations.wangxin.com.trainvideo.ui.danamic.persenter;

import com.google.gson.annotations.SerializedName;

public class ResponseJson<E> {
    @SerializedName("syscode")
    public String resultCode;

    public E obj;
    public boolean success;
    public String message;

    public boolean isSuccess() {
        return success;
    }
}
