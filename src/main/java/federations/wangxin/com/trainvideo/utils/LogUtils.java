/*
 * Logging helpers at error level, plus a reader that turns an InputStream into text. The showLog
 * variants print only while isDeBug is true and use a fixed tag. e ignores that flag and splits
 * long messages so that no piece exceeds MAX_LOG_LENGTH characters.
 */
package federations.wangxin.com.trainvideo.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * LogUtils
 */
public class LogUtils {
    public static boolean isDeBug = true;// 是否打印日志
    private static final int MAX_LOG_LENGTH = 3072;

    public static void showLog(final String showLog) {//打印Log日志
        if (isDeBug)
            Log.e("shiw", showLog);
    }

    public static void e(String tag, String msg) {
        if (tag == null || tag.length() == 0
                || msg == null || msg.length() == 0)
            return;
        // For example, a 7000-character message is logged as 3072, then 3072, then the last 856
        // characters, in that order. A null or empty tag or message logs nothing.
        if (msg.length() > MAX_LOG_LENGTH) {
            while (msg.length() > MAX_LOG_LENGTH) {
                String showlog = msg.substring(0, MAX_LOG_LENGTH);
                msg = msg.substring(MAX_LOG_LENGTH);
                Log.e(tag, showlog);
            }
            Log.e(tag, msg);
        } else {
            Log.e(tag, msg);
        }

    }

    /**
     * The message is prefixed with the full class name of the tag object, so tag must be non-null
     * whenever isDeBug is true.
     */
    public static void showLog(final Object tag, final String showLog) {//打印Log日志
        if (isDeBug)
            Log.e("shiw:", tag.getClass().getName() + "\t" + showLog);
    }

    public static String getString(InputStream inputStream,String enc) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, enc);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            // A "\n" is appended after every line read, so the result ends with a newline even if
            // the input did not. On a read error the text gathered so far is returned. The stream
            // is not closed here; the caller still owns it.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
