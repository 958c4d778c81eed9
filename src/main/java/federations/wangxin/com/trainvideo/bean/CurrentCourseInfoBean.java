/*
 * Serializable record returned by getCurrentCourseDetail for a chb069, with every field held as a
 * String.
 */
package federations.wangxin.com.trainvideo.bean;

import java.io.Serializable;

public class CurrentCourseInfoBean implements Serializable {
    public String cdrc;
    public String chb158;
    public String chb160;
    public String chb167;
    public String chb186;
    public String qjrs;
    public String qqrc;
    public String zccq;
}
