/*
 * Serializable record of String fields, returned singly by getCurrentClass and as a list by
 * getPastClassList.
 */
package federations.wangxin.com.trainvideo.bean;

import java.io.Serializable;

public class CurrentClassBean implements Serializable {
    public String chb068;
    public String chb105;
    public String chb106;
    public String chb107;
    public String chb108;
    public String chb526;
}
