/*
 * Serializable record of String fields that getTrainingVideoInfo returns in a list for a given
 * chb069.
 */
package federations.wangxin.com.trainvideo.bean;

import java.io.Serializable;

public class CourseVideoInfoBean implements Serializable {
    public String aac003;
    public String chc001;
    public String chc111;
    public String file_type;
    public String file_bus_description;
    public String file_bus_name;
}
