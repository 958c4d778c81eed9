/*
 * Serializable record that getStudents returns in a list; every field is a String except the
 * boolean isFlag.
 */
package federations.wangxin.com.trainvideo.bean;

import java.io.Serializable;

public class CourseStudentsInfoBean implements Serializable {
    public String aac003;
    public String cdnum;
    public String cqnum;
    public String flag;
    public String photo_url;//照片路径
    public String qjnum;
    public String qqnum;
    public String status;
    public boolean isFlag;
}
