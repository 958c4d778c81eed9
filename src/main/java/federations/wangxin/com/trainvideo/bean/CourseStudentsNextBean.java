/*
 * Serializable record that getStudentInfoList returns in a list, with a boolean isFlag beside its
 * String fields.
 */
package federations.wangxin.com.trainvideo.bean;

import java.io.Serializable;

public class CourseStudentsNextBean implements Serializable {
   public String aac003;
   public String aae005;
   public String photo_url;//头像路径
   public String aac002;
   public boolean isFlag;
}
