/*
 * Serializable record of String fields that getTeacher returns for a chb061 value.
 */
package federations.wangxin.com.trainvideo.bean;

import java.io.Serializable;

public class TeacherBean implements Serializable {
    public String aab001;
    public String aac002;
    public String aac003;
    public String photo_url;
}
