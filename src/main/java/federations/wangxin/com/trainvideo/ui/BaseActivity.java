/*
 * Gives every screen the shared preferences file named "trainvideo" and lets presenters toggle a
 * progress dialog through IBaseView. Each activity is added to MyActivityManager on creation and
 * removed on destruction. Subclasses must call super.onCreate before they touch sp, because sp is
 * assigned there.
 */
package federations.wangxin.com.trainvideo.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.trello.rxlifecycle2.components.RxActivity;

import federations.wangxin.com.trainvideo.R;
import federations.wangxin.com.trainvideo.ui.danamic.persenter.IBaseView;
import federations.wangxin.com.trainvideo.utils.DialogUtils;
import federations.wangxin.com.trainvideo.utils.MyActivityManager;

/**
 * Every screen: the kept sign-in values in sp, one progress dialog at a time, and registration with
 * MyActivityManager.
 */
public class BaseActivity extends RxActivity implements IBaseView {
    protected SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Private mode keeps the file to this app. All activities open the same file, so values
        // that LoginActivity writes are the ones MainActivity reads.
        sp = getSharedPreferences("trainvideo", Context.MODE_PRIVATE);
        MyActivityManager.getMyActivityManager().addActivity(this);
    }

    @Override
    public void showProgress(boolean show) {
        // A request to show while DialogUtils.dialog is already set does nothing, so overlapping
        // loads never stack a second dialog.
        if (!show) {
            DialogUtils.hideDialog();
        } else if (DialogUtils.dialog == null) {
            DialogUtils.showProgress(this, getString(R.string.loading));
        }
    }

    /**
     * Forgets what sign-in kept.
     */
    public void cleanCache() {
        // clear removes every key in the "trainvideo" file, and apply writes the change in the
        // background.
        sp.edit().clear().apply();
    }

    @Override
    protected void onDestroy() {
        // The dialog is hidden here only when this activity's simple class name equals
        // DialogUtils.TAG.
        if (getClass().getSimpleName().equals(DialogUtils.TAG)) {
            DialogUtils.hideDialog();
        }
        MyActivityManager.getMyActivityManager().removeActivity(this);
        super.onDestroy();
    }
}
