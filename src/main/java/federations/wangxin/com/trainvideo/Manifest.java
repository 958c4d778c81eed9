/*
 * Exposes one permission name as a string constant inside a nested permission class.
 */
package federations.wangxin.com.trainvideo;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "federations.wangxin.com.jiguang.permission.JPUSH_MESSAGE";
    }
}
