/*
 * Lazily obtains one UsersHttpService from MainRetrofit and shares it.
 */
package federations.wangxin.com.trainvideo.http;

public class MainHttpApi {
    final static MainRetrofit retrofit = new MainRetrofit();

    private static volatile UsersHttpService users;


    public static UsersHttpService users() {
        // Double-checked locking on the volatile field builds the service once even when threads
        // race; later calls skip the lock.
        if (null == users) {
            synchronized (MainHttpApi.class) {
                if (null == users) {
                    users = retrofit.getUsers();
                }
            }
        }
        return users;
    }
}
