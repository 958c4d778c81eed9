/*
 * Tracks live activities in one shared static stack so they can be finished one at a time, by
 * class, or all at once. addActivity must run before any other member, because it is the only
 * place the stack is created. New entries go on top and currentActivity reads the top. Every
 * finish path goes through topActivity, which finishes the activity and removes it from the stack.
 */
package federations.wangxin.com.trainvideo.utils;

import android.app.Activity;

import java.util.Stack;

public class MyActivityManager {
	private static MyActivityManager instance;
	private static Stack<Activity> activityStack;

	// 私有构造函数
	private MyActivityManager() {
	}

	/**
	 * @return 获得唯一的对象
	 */
	public static MyActivityManager getMyActivityManager() {
		// This is a lazy singleton, and the creation check is guarded by a lock on Object.class.
		synchronized (Object.class) {
			if (instance == null) {
				instance = new MyActivityManager();
			}
		}
		return instance;
	}

	/**
	 * 结束指定的Activity
	 * @param activity
	 */
	public void topActivity(Activity activity) {
		if (activity != null) {
			activity.finish();
			activityStack.remove(activity);
		}
	}
	/**
	 * @return 获得最顶层的activity
	 */
	public Activity currentActivity() {
		Activity activity = null;
		if (!activityStack.empty())
			activity = activityStack.lastElement();
		return activity;
	}

	/**
	 * 存储创建过的Activity
	 *
	 * @param activity
	 */
	public void addActivity(Activity activity) {
		synchronized (Activity.class) {
			if (activityStack == null) {
				activityStack = new Stack<>();
			}
		}
		// Any earlier instance of the same class is finished but stays in the stack. It leaves
		// only when removeActivity or topActivity is called for it.
		for (int i = 0; i < activityStack.size(); i++) {
			Activity temp = activityStack.get(i);
			if (temp.getClass().equals(activity.getClass())) {
				temp.finish();
			}
		}
		activityStack.add(activity);
	}

	/**
	 * 移除Activity
	 *
	 * @param activity
	 */
	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	/**
	 * 退出所有的Activity
	 */
	public void exitAllActivity() {
		// Each pass finishes and removes the top entry, so the loop ends once the stack is empty.
		while (true) {
			Activity activity = currentActivity();
			if (activity == null) {
				break;
			}
			topActivity(activity);
		}
	}

	/**
	 * @param cls
	 *            退出指定的Activity
	 */
	public void exitActivity(Class<? extends Activity> cls) {
		Activity activity = null;
		// Matching is by class name, and the search stops at the first hit from the bottom of the
		// stack. If nothing matches, activity ends as null and nothing is finished.
		for (int i = 0; i < activityStack.size(); i++) {
			activity = activityStack.get(i);
			LogUtils.showLog(this, activity.getClass().getName());
			if (activity.getClass().getName().equals(cls.getName())) {
				break;
			}
			activity = null;
		}
		if (activity != null)
			topActivity(activity);
	}

}
