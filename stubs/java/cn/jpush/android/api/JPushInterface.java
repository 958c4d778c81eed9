package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the push service's client, which can't be had here: it only keeps the alias that
 * the app sets for this device, so that the app's sign-in and sign-out can run and be checked.
 */
public class JPushInterface {
    private static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias now set, or null. */
    public static String currentAlias() {
        return alias;
    }
}
