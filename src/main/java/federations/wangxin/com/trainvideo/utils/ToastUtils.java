/*
 * A shared singleton that shows short toasts; each getInstans call replaces the stored context.
 */
package federations.wangxin.com.trainvideo.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static ToastUtils utils;
    private Context context;

    public static ToastUtils getInstans(Context context) {
        if (utils == null) {
            utils = new ToastUtils();
        }
        // The application context is stored so the singleton never holds on to an activity.
        utils.context = context.getApplicationContext();
        return utils;
    }

    public void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
