/*
 * Holds one public, mutable String value supplied at construction.
 */
package federations.wangxin.com.trainvideo.bean;

public class Footer {
    public String value;

    public Footer(String str) {
        value = str;
    }

}
