package federations.wangxin.com.trainvideo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of getCurrentClassCourseList: the courses of a class and whether this page is the last.
 */
public class ClassCourseTimeBean implements Serializable {
    public List<ListBean> list;
    public boolean isLastPage;

    public static class ListBean implements Serializable {
        public String chb069;
        public String chb158;//课程名称
        public String chb160;//上课时间段（分组）
        public String chb167;//开始时间
        public String chb186;//结束时间
        public String chb064;//授课地点
        public String aac003;//授课教师
        public String filenum;//上传次数
        public boolean state;//已开课
    }
}
