/*
 * Reads and writes text files in the app's private file area, lists the files in a folder on
 * external storage, and reads a media file's length in seconds. getInstans keeps a single instance
 * but overwrites the shared static Context on every call, so the instance always uses the most
 * recently passed Context. save, get and append use openFileOutput or openFileInput with the
 * platform default charset.
 */
package federations.wangxin.com.trainvideo.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 内部存储
 */

public class MyInternalStorage {
	private static MyInternalStorage utils = null;
	private static Context mContext;

	public static MyInternalStorage getInstans(Context mContextIn) {
		// The Context is assigned before the null check, so a later call with a different Context
		// changes what the existing instance uses.
		mContext = mContextIn;
		if (utils == null) {
			synchronized (MyInternalStorage.class) {
				if (utils == null) {
					utils = new MyInternalStorage(mContext);
				}
			}
		}
		return utils;
	}

	public MyInternalStorage(Context context) {
		this.mContext = context;
	}


	public void save(String fileName, String content) throws IOException {
		// MODE_PRIVATE on its own replaces any existing content. After writing, a fixed success
		// toast is shown through ToastUtils.
		FileOutputStream fileOutputStream = mContext.openFileOutput(fileName, Context.MODE_PRIVATE);
		fileOutputStream.write(content.getBytes());
		fileOutputStream.close();
		ToastUtils.getInstans(mContext).show("残疾人信息登记表下载成功！");
	}

	public String get(String fileName) throws IOException {
		FileInputStream fileInputStream = mContext.openFileInput(fileName);
		try {
			// The file is copied in 1 KB chunks until read returns -1. The finally block closes
			// the stream even if reading throws.
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			while (true) {
				int len = fileInputStream.read(buffer);
				if (len == -1) {
					break;
				}
				byteArrayOutputStream.write(buffer, 0, len);
			}
			return new String(byteArrayOutputStream.toByteArray());
		} finally {
			fileInputStream.close();
		}
	}

	public void append(String fileName, String content) throws IOException {
		// Adding MODE_APPEND writes after any existing content instead of replacing it.
		FileOutputStream fileOutputStream = mContext.openFileOutput(fileName, Context.MODE_PRIVATE | Context.MODE_APPEND);
		fileOutputStream.write(content.getBytes());
		fileOutputStream.close();
	}

	/**
	 * 删除文件
	 *
	 * @param fileName
	 */
	public void deleteFile(String fileName) {
		// This method works on a filesystem path, not on a name in the private area used above. A
		// missing path, or a path that is a directory, is left untouched.
		File file = new File(fileName);
		// 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
		if (file.exists() && file.isFile()) {
			file.delete();
		}
	}

	/**
	 * 文件是否存在
	 *
	 * @param fileName
	 * @return
	 */
	public List<String> fileIsExists(String fileName) {
		List<String> ringlist = new ArrayList<>();
		// The folder is fileName inside suizhouJG on external storage. The method returns null
		// when that folder is missing, is not a directory, or has no entries; otherwise it returns
		// the full path of each entry.
		String photoPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator + "suizhouJG/" + fileName;
		File f = new File(photoPath);
		if (f.exists()) {
			File file[] = f.listFiles();
			if (file != null && file.length > 0) {
				for (File a : file) {
					ringlist.add(a.getPath());
				}
				return ringlist;
			}
		}
		return null;
	}

	/**
	 * 查询所有的文件
	 */
	public String[] queryAllFile() {
		return mContext.fileList();
	}

	/**
	 * 根据路径获取铃声的时长
	 */
	public String getRingDuring(String ringUrl) {
		MediaMetadataRetriever mmr = new MediaMetadataRetriever();
		String duration = null;
		if (ringUrl != null) {
			mmr.setDataSource(ringUrl);
			//获取音频的时长
			int duration_i = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
			try {
				mmr.release();
			} catch (IOException e) {
			}

			duration = new DecimalFormat("0").format(duration_i / 1000);
		}
		return duration;
	}
}
