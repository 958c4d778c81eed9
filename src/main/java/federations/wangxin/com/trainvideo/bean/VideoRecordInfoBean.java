/*
 * Serializable record returned by getVideoRecordInfo, with every field a String that Gson reads
 * from JSON.
 */
package federations.wangxin.com.trainvideo.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoRecordInfoBean implements Serializable {
    public String aac002;
    public String aae036;
    /**
     * Each SerializedName repeats its field's own name, which fixes the JSON key so that renaming
     * the Java field keeps it mapped; unannotated fields rely on Gson's naming policy.
     */
    @SerializedName(value = "beginTime")
    public String beginTime;//"开始时间",
    public String chb069;
    public String describe;
    @SerializedName(value = "endTime")
    public String endTime;//"结束时间",
    public String id;
    @SerializedName(value = "isConfirm")
    public String isConfirm;
    public String judge;
    @SerializedName(value = "registrationId")
    public String registrationId;
    public String room;
    @SerializedName(value = "userId")
    public String userId;//"用户id",
    public String username;
    @SerializedName(value = "videoId")
    public String videoId;
}
