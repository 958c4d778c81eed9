/*
 * Serializable record of four String fields and a boolean isFlag that defaults to false.
 */
package federations.wangxin.com.trainvideo.bean;

import java.io.Serializable;

public class PersonClassInfoBean implements Serializable {
    public String idCard;
    public String name;
    public String phone;
    public String userImg;

    public boolean isFlag;
}
