/*
 * Captures through the system camera apps, and keeps photoFile and videoFile between the button
 * that starts a capture and onActivityResult. A finished photo goes straight to
 * GoToVideoPresenter.loadVideo. A finished video only reveals chooseLl, after which sendBtn
 * uploads it or keepBtn moves it. sendBtn and keepBtn read videoFile, which only videoBtn assigns,
 * so they depend on a video capture having come first. A successful upload returns through
 * onLoadResult.
 */
package federations.wangxin.com.trainvideo.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import federations.wangxin.com.trainvideo.R;
import federations.wangxin.com.trainvideo.ui.danamic.persenter.GoToVideoPresenter;
import federations.wangxin.com.trainvideo.utils.MyInternalStorage;
import federations.wangxin.com.trainvideo.utils.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 监管录制 for the course in the "chb069" extra, through the system camera. A photo is uploaded at
 * once; a video is uploaded now or kept in suizhouJG/chb069/ until it is sent from the course
 * screen. Ends with result code 4: "gotoVideo" after an upload, or "videoUrl" of the kept file.
 */
public class CameraActivity extends BaseActivity implements GoToVideoPresenter.View {
    /**
     * Request codes that tell onActivityResult which capture came back.
     */
    public static final int REQUEST_PHOTO = 1;
    public static final int REQUEST_VIDEO = 2;

    @BindView(R.id.chooseLl)
    LinearLayout chooseLl;

    private GoToVideoPresenter presenter;
    private String chb069;
    private File photoFile;
    private File videoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        chb069 = getIntent().getStringExtra("chb069");
        presenter = new GoToVideoPresenter(this);
    }

    @OnClick({R.id.backIv, R.id.photoBtn, R.id.videoBtn, R.id.sendBtn, R.id.keepBtn})
    public void onClick(View view) {
        // The name has second precision, giving 14 digits before the extension, so two captures
        // started in the same second get the same file name.
        String name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.photoBtn:
                photoFile = new File(getExternalCacheDir(), name + ".png");
                capture(MediaStore.ACTION_IMAGE_CAPTURE, photoFile, REQUEST_PHOTO);
                break;
            case R.id.videoBtn:
                videoFile = new File(getExternalCacheDir(), name + ".mp4");
                capture(MediaStore.ACTION_VIDEO_CAPTURE, videoFile, REQUEST_VIDEO);
                break;
            case R.id.sendBtn:
                // The duration is read from the video file itself and sent with the upload. The
                // last argument is false here and true for the photo.
                String duration = MyInternalStorage.getInstans(this).getRingDuring(videoFile.getPath());
                presenter.loadVideo(videoFile, chb069, duration, false);
                break;
            case R.id.keepBtn:
                File folder = new File(Environment.getExternalStorageDirectory(), "suizhouJG/" + chb069);
                folder.mkdirs();
                File kept = new File(folder, videoFile.getName());
                // renameTo moves the file rather than copying it. If it returns false, the video
                // stays in the cache and the screen stays open.
                if (!videoFile.renameTo(kept)) {
                    ToastUtils.getInstans(this).show("保存失败");
                    return;
                }
                // The caller gets result code 4 along with the path of the kept file.
                setResult(4, new Intent().putExtra("videoUrl", kept.getPath()));
                finish();
                break;
        }
    }

    private void capture(String action, File output, int requestCode) {
        // The parent folder is created first so the camera app has somewhere to write the output
        // file.
        output.getParentFile().mkdirs();
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture returns here without uploading, and the file reference
        // stays as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PHOTO) {
            presenter.loadVideo(photoFile, chb069, null, true);
        } else if (requestCode == REQUEST_VIDEO) {
            // Only now does the send-or-keep choice become visible.
            chooseLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadResult(String message) {
        ToastUtils.getInstans(this).show(message);
        // This deletes the cached video of this screen if one was captured, even when the upload
        // was a photo. The photo file itself is left in place.
        if (videoFile != null) {
            videoFile.delete();
        }
        setResult(4, new Intent().putExtra("gotoVideo", true));
        finish();
    }

    @Override
    public void onError(String error) {
        // On an error the screen stays open, so the user can send again.
        ToastUtils.getInstans(this).show(error);
    }
}
