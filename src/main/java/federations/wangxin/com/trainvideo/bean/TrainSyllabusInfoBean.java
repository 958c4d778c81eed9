/*
 * Serializable record that combines five int fields (curpage, limit, offset, page, size) with
 * String fields; total and rownum are Strings, so using them as numbers needs parsing.
 */
package federations.wangxin.com.trainvideo.bean;

import java.io.Serializable;

public class TrainSyllabusInfoBean implements Serializable {
    public int curpage;
    public int limit;
    public int offset;
    public int page;
    public int size;

    public String chb064;
    public String chb100;
    public String chb103_name;
    public String chb158;//课程名称
    public String chb167;//"开始时间",
    public String chb186;//"结束时间",
    public String flag;
    public String qjnum;
    public String rownum;
    public String total;
    public String status;

}
