/*
 * Serializable holder of the public fields returned by getCurrentClassDetail; the coordinates are
 * doubles and chb106 is an int, while every other field is a String.
 */
package federations.wangxin.com.trainvideo.bean;

import java.io.Serializable;

public class ClassCourseInfoBean implements Serializable {
    public String aae004;
    public String acb502;
    public String chb068;
    public String chb105;
    public double gps_lat;//纬度
    public double gps_lon;//经度
    public int chb106;
    public String chb107;
    public String chb108;
    public String chb301;
    public String chb526;
    public String filesize;
}
