/*
 * Tests recording from the course-now screen for course K3010. The course screen starts
 * CameraActivity for a result. The test answers the camera's capture intent by writing BYTES into
 * the EXTRA_OUTPUT file and registering a duration for it, then passes the camera's result (code
 * 4) back to the course screen. Kept videos live in external storage under suizhouJG/K3010, which
 * is emptied before each test, and a Media provider is registered under the MediaStore authority.
 * Uploads are checked by downloading the video URL, and kept files are checked on disk.
 */
package federations.wangxin.com.trainvideo;

import static federations.wangxin.com.trainvideo.CourseNowTest.open;
import static federations.wangxin.com.trainvideo.CourseNowTest.rows;
import static federations.wangxin.com.trainvideo.CourseNowTest.textIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;
import federations.wangxin.com.trainvideo.ui.CameraActivity;
import federations.wangxin.com.trainvideo.ui.NewsClassActivity;

/** Recording (a photo, a video sent now or kept) and the kept videos (send, delete, play). */
public class RecordTest extends ServerTestBase {
    /**
     * The content of every captured or seeded file; downloads and kept files are compared with it
     * byte for byte.
     */
    private static final byte[] BYTES = {1, 2, 3, 4};
    /**
     * The folder where kept videos of K3010 are written.
     */
    private final File kept = new File(Environment.getExternalStorageDirectory(), "suizhouJG/K3010");

    /** The host's media store, which the framework asks to scan a capture's file: the file stays its uri. */
    public static class Media extends ContentProvider {
        /**
         * The file path in arg is answered with its file uri under EXTRA_STREAM. The other
         * operations do nothing.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void hostAndCleanKept() {
        // Registers Media under the MediaStore authority, so calls to the media store reach it.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        File[] old = kept.listFiles();
        // listFiles gives null when the folder does not exist yet, which is treated as nothing to
        // delete.
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
    }

    @Test
    public void photoIsUploadedAtOnce() throws Exception {
        NewsClassActivity news = open("K3010", "1");
        CameraActivity camera = camera(news);
        click(camera, R.id.photoBtn);
        // A photo needs no duration, so none is registered.
        shoot(camera, MediaStore.ACTION_IMAGE_CAPTURE, null);
        backTo(news, camera);
        assertTrue(shadowOf(camera).getResultIntent().getBooleanExtra("gotoVideo", false));
        waitFor(() -> ((RecyclerView) news.findViewById(R.id.imgViewRc)).getAdapter() != null);
        assertTrue(news.findViewById(R.id.hsLl).isShown());
        assertEquals(1, rows(news, R.id.imgViewRc).size());
    }

    @Test
    public void videoIsUploadedNowOrKept() throws Exception {
        NewsClassActivity news = open("K3010", "1");
        CameraActivity camera = camera(news);
        click(camera, R.id.videoBtn);
        // A duration of 12000 ms is later shown as 12 seconds on the uploaded video.
        shoot(camera, MediaStore.ACTION_VIDEO_CAPTURE, "12000");
        // After a video capture, the camera offers a choice of sending it now or keeping it.
        assertTrue(camera.findViewById(R.id.chooseLl).isShown());
        click(camera, R.id.sendBtn);
        backTo(news, camera);
        assertTrue(shadowOf(camera).getResultIntent().getBooleanExtra("gotoVideo", false));
        View video = uploadedVideo(news);
        String url = (String) ((JzvdStd) video.findViewById(R.id.jc_video)).jzDataSource.getCurrentUrl();
        try (InputStream in = new URL(url).openStream()) {
            // Downloading the video's URL and matching BYTES proves that the captured file itself
            // was uploaded.
            assertArrayEquals(BYTES, in.readAllBytes());
        }

        camera = camera(news);
        click(camera, R.id.videoBtn);
        shoot(camera, MediaStore.ACTION_VIDEO_CAPTURE, "12000");
        click(camera, R.id.keepBtn);
        backTo(news, camera);
        // For a kept video, the result carries the local path instead of an upload.
        File file = new File(shadowOf(camera).getResultIntent().getStringExtra("videoUrl"));
        assertEquals(kept, file.getParentFile());
        assertArrayEquals(BYTES, Files.readAllBytes(file.toPath()));
        // the kept list was empty before: the kept video shows at once
        assertTrue(news.findViewById(R.id.notSendLi).isShown());
        assertEquals(1, rows(news, R.id.notSendLi).size());
    }

    @Test
    public void keptVideoIsSentDeletedAndPlayed() throws Exception {
        kept.mkdirs();
        for (String name : new String[] {"a.mp4", "b.mp4"}) {
            File f = new File(kept, name);
            Files.write(f.toPath(), BYTES);
            // The seeded files get a duration as well, so their rows can show a length.
            duration(f, "12000");
        }
        NewsClassActivity news = open("K3010", "1");
        List<View> rows = rows(news, R.id.notSendLi);
        assertEquals(2, rows.size());

        rows.get(0).findViewById(R.id.openVideoFl).performClick();
        Jzvd player = JzvdMgr.getCurrentJzvd();
        assertEquals(Jzvd.SCREEN_WINDOW_FULLSCREEN, player.currentScreen);
        // For a kept video, the played URL is the local file path, which is checked below to be
        // gone after sending.
        String first = (String) player.jzDataSource.getCurrentUrl();
        // Releases the full-screen player so it does not stay current for the next steps.
        Jzvd.releaseAllVideos();

        rows.get(0).findViewById(R.id.sendIv).performClick();
        uploadedVideo(news);
        // Sending a kept video uploads it and deletes its local file, leaving one kept.
        assertFalse(new File(first).exists());
        assertEquals(1, kept.list().length);
        rows = rows(news, R.id.notSendLi);
        assertEquals(1, rows.size());

        rows.get(0).findViewById(R.id.delIv).performClick();
        // Deleting removes both the file and its row.
        assertEquals(0, kept.list().length);
        assertEquals(0, rows(news, R.id.notSendLi).size());
    }

    private static CameraActivity camera(NewsClassActivity news) {
        click(news, R.id.openFl);
        // Takes the intent that the course screen started for a result and builds the camera from
        // it, so the camera's result can be sent back.
        Intent intent = shadowOf(news).getNextStartedActivityForResult().intent;
        assertEquals("K3010", intent.getStringExtra("chb069"));
        return Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    }

    /** Answers the camera's capture intent as the host's camera would. */
    private static void shoot(Activity camera, String action, String millis) throws Exception {
        Intent intent = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(action, intent.getAction());
        // The capture writes to the file named by the EXTRA_OUTPUT uri, as a camera app would.
        File file = new File(((Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(file.toPath(), BYTES);
        if (millis != null) {
            duration(file, millis);
        }
        // RESULT_OK with no data, because the output is already in the file.
        shadowOf(camera).receiveResult(intent, Activity.RESULT_OK, null);
    }

    private static void duration(File file, String millis) {
        // Registers the duration for this file's path, so a MediaMetadataRetriever on that path
        // reports these milliseconds.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
    }

    private static void backTo(NewsClassActivity news, CameraActivity camera) {
        waitFor(camera::isFinishing);
        assertEquals(4, shadowOf(camera).getResultCode());
        // Delivers the camera's code 4 and result data to the course screen as the answer to the
        // request that opened the camera.
        shadowOf(news).receiveResult(camera.getIntent(), 4, shadowOf(camera).getResultIntent());
    }

    /** Waits for the one uploaded video of the course; its whole length is shown. */
    private static View uploadedVideo(NewsClassActivity news) {
        // Waits for one video in the list, since the upload and reload finish asynchronously.
        waitFor(() -> ((RecyclerView) news.findViewById(R.id.videoRv)).getAdapter().getItemCount() == 1);
        View video = rows(news, R.id.videoRv).get(0);
        assertEquals("时长：12s", textIn(video, R.id.timeTv));
        // Upload time is shown as date and time to the second.
        assertTrue(textIn(video, R.id.videoTimeTv).matches("监管时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        return video;
    }
}
