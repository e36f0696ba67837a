package nl.velrevan.android.util.diskcache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import nl.velrevan.android.mst.MSTApplication;

/**
 * Size-bounded cache of bitmaps on disk, one PNG file per key in its directory. Once the files
 * together pass the maximum size, the least recently used ones are deleted.
 */
public class DiskLruCache {

	private final File mCacheDir;
	private final long mMaxBytes;
	/**
	 * Always the sum of the lengths in mEntries.
	 */
	private long mSize = 0;
	// Access order, so the first entry is always the least recently used file.
	private final LinkedHashMap<String, Long> mEntries = new LinkedHashMap<String, Long>(16, 0.75f, true);

	public static File getDiskCacheDir(Context context, String uniqueName) {
		return new File(context.getCacheDir(), uniqueName);
	}

	/**
	 * Returns null when the directory cannot be created or written to.
	 */
	public static DiskLruCache openCache(Context context, File cacheDir, long maxBytes) {
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		if (cacheDir.isDirectory() && cacheDir.canWrite()) {
			return new DiskLruCache(cacheDir, maxBytes);
		}
		return null;
	}

	private DiskLruCache(File cacheDir, long maxBytes) {
		mCacheDir = cacheDir;
		mMaxBytes = maxBytes;
		// Files left by an earlier run are taken over, oldest first.
		File[] files = cacheDir.listFiles();
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File f1, File f2) {
				// Oldest first, so the insertion order matches least recently used.
				return Long.compare(f1.lastModified(), f2.lastModified());
			}
		});
		for (File file : files) {
			mEntries.put(file.getName(), file.length());
			mSize += file.length();
		}
	}

	public synchronized void put(String key, Bitmap bitmap) {
		// The key is used as the file name, so it must be a valid name in that directory.
		File file = new File(mCacheDir, key);
		try {
			OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
			try {
				// PNG is lossless; the quality value is ignored for it.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED) Log.e("MST", DiskLruCache.class.getSimpleName() + ": put(): unable to write " + file, e);
			return;
		}
		// Read after close, so it is the final length. A replaced key adds only the difference,
		// e.g. 40 KB to 50 KB adds 10 KB.
		Long oldSize = mEntries.put(key, file.length());
		mSize += file.length() - (oldSize == null ? 0 : oldSize);
		// Eviction starts at the eldest entry; the new key is last, so a single file above
		// mMaxBytes is removed too.
		Iterator<Map.Entry<String, Long>> eldest = mEntries.entrySet().iterator();
		while (mSize > mMaxBytes && eldest.hasNext()) {
			Map.Entry<String, Long> entry = eldest.next();
			new File(mCacheDir, entry.getKey()).delete();
			mSize -= entry.getValue();
			eldest.remove();
		}
	}

	/**
	 * Returns null when the key is not in the cache.
	 */
	public synchronized Bitmap get(String key) {
		// get, not containsKey, so the access moves this key to most recently used.
		if (mEntries.get(key) == null) {
			return null;
		}
		// Null when the file cannot be decoded.
		return BitmapFactory.decodeFile(new File(mCacheDir, key).getPath());
	}
}
