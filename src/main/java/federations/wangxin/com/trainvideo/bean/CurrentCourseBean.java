/*
 * Serializable record of String fields that both getCurrentCourse and getNextCourse return, so one
 * shape serves either call.
 */
package federations.wangxin.com.trainvideo.bean;

import java.io.Serializable;

public class CurrentCourseBean implements Serializable {
    public String chb069;
    public String chb105;
    public String chb106;
    public String chb158;//"课程名称",
    public String chb160;//"上课时间段（分组）",
    public String chb167;//"开始时间",
    public String chb186;//"结束时间"
}
