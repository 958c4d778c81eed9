/*
 * Serializable record that getLoginPerson returns, holding three String fields.
 */
package federations.wangxin.com.trainvideo.bean;

import java.io.Serializable;

public class User implements Serializable {
    public String aac002;
    public String password;
    public String chb061;
}
