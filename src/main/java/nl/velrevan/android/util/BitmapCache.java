/*
 * Loads drawable resources as bitmaps scaled to a requested size, and keeps them in an in-memory
 * LRU cache and a disk cache. init must run first: it stores the application context, sizes the
 * memory cache at a quarter of the maximum heap in kilobytes, and starts InitDiskCacheTask to open
 * the disk cache in the background. Disk access waits on mDiskCacheLock until that task has
 * finished. decodeSampledBitmapFromResource checks memory, then disk, then decodes and scales the
 * resource, writing each result back to the caches. BitmapWorkerTask runs that decode off the UI
 * thread and hands the result to a RecyclingImageView only if the view's AsyncDrawable still
 * points at that task; cancelPotentialWork cancels a task bound to a view that now wants a
 * different resource.
 */
package nl.velrevan.android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import nl.velrevan.android.mst.MSTApplication;
import nl.velrevan.android.util.diskcache.DiskLruCache;

public class BitmapCache
{
    /**
     * Set by init and read by decodeSampledBitmapFromResource to get Resources, so decoding before
     * init throws a NullPointerException here.
     */
    private static Context sAppContext = null; // We need a context

    // FOR NON-DISK CACHE USAGE
    private static final int SCALE = 1024;
    /**
     * Keyed by getCacheKey, with sizes in kilobytes as returned by sizeOf; it is null until init
     * runs.
     */
    private static LruCache<String, RecyclingBitmapDrawable> sCache;

    // DISK CACHE LOCATION AND SIZE
    public static final String DISK_CACHE_SUBDIR = "thumbnails";
    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes, passed to DiskLruCache.openCache.
     */
    private static final int DISK_CACHE_SIZE = 1024 * 1024 * 10; // bytes
    /**
     * Written only by InitDiskCacheTask while holding mDiskCacheLock; if openCache yields null,
     * disk lookups return null and nothing is written to disk.
     */
    private static DiskLruCache mDiskLruCache;
    /**
     * Guards both mDiskLruCache and mDiskCacheStarting, and is the monitor used for wait/notifyAll
     * between readers and the init task.
     */
    private static final Object mDiskCacheLock = new Object();
    /**
     * Starts true, so getBitmapFromDiskCache blocks until InitDiskCacheTask clears it.
     */
    private static boolean mDiskCacheStarting = true;

    // CHECK FOR API VERSION
    private static final boolean SETHASALPHA_EXISTS = setHasAlphaExists();






    /**
     * Calling init again replaces sCache with a new empty cache and starts another disk init task.
     */
    public static void init(Context context)
    {
        sAppContext = context.getApplicationContext();

        // maxMemory is in bytes, so dividing by SCALE gives kilobytes; a 64 MiB heap gives 65536
        // KB, and cacheSize becomes 16384 KB.
        final int freeMemory = (int) (Runtime.getRuntime().maxMemory() / SCALE);

        // Use a quarter of the maximum memory for the cache
        final int cacheSize = freeMemory / 4;

        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
        {
            Log.d("MST", BitmapCache.class.getSimpleName() + ": Creating Bitmap cache size of: " + cacheSize + " (total memory " + freeMemory + ")");
        }

        // The capacity is in the same unit that sizeOf returns, kilobytes, so the two must change
        // together.
        sCache = new LruCache<String, RecyclingBitmapDrawable>(cacheSize)
        {
            // On API 12 and later the size comes from getByteCount, otherwise from row bytes times
            // height. Integer division by SCALE makes a bitmap under 1 KB count as 0; a 200x150
            // ARGB_8888 bitmap is 120000 bytes, which counts as 117.
            @SuppressLint("NewApi")
			@Override
            protected int sizeOf(String key, RecyclingBitmapDrawable bitmapDrawable)
            {
            	Bitmap bitmap = bitmapDrawable.getBitmap();
                // version 12 = honeycomb
                if (Build.VERSION.SDK_INT >= 12)
                {
                    int bytes = bitmap.getByteCount();
                    if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                    {
                        Log.d("MST", BitmapCache.class.getSimpleName() + ": sizeOf(): >= honeycomb, for bitmapDrawable " + bitmapDrawable + " with cacheKey = " + key + " sizeOf value = " + bytes);
                    }
                    return bytes / SCALE;
                }
                int bytes = (bitmap.getRowBytes() * bitmap.getHeight());
                if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                {
                    Log.d("MST", BitmapCache.class.getSimpleName() + ": sizeOf(): < honeycomb, for bitmapDrawable " + bitmapDrawable + " with cacheKey = " + key + " sizeOf value = " + bytes);
                }
                return bytes / SCALE;
            }

			// Runs on eviction and when a put replaces an existing key. The decrement pairs with
			// the setIsCached(true) after each put, so a drawable that has been displayed and is
			// no longer shown gets recycled once it leaves the cache.
			@Override
			protected void entryRemoved(boolean evicted, String key, RecyclingBitmapDrawable oldValue, RecyclingBitmapDrawable newValue) 
			{
				super.entryRemoved(evicted, key, oldValue, newValue);
	            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
	            {
	                Log.d("MST", BitmapCache.class.getSimpleName() + ": entryRemoved(): evicted = " + evicted + ", key = " + key + ", old bitmap = " + oldValue + ", new bitmap = " + newValue);
	            }
	            oldValue.setIsCached(false);
			}
        };

        // Set up disk cache
        InitDiskCacheTask initDiskCacheTask = new InitDiskCacheTask(context);
        // The disk cache directory is the task's only parameter; the task opens the cache on a
        // background thread.
        initDiskCacheTask.execute(new File[] { DiskLruCache.getDiskCacheDir(context, DISK_CACHE_SUBDIR) });

    }





    /**
     * Scans Bitmap's public methods for any name containing "setHasAlpha" and stops at the first
     * match; the result only gates setHasAlpha below.
     */
    private static boolean setHasAlphaExists()
    {
        Method[] methods = Bitmap.class.getMethods();
        int i = 0;
        boolean found = false;

        while (i < methods.length && !found)
        {
            if (methods[i].getName().contains("setHasAlpha"))
            {
                found = true;
                if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                {
                    Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "method setHasAlpha was found");
                }
            }
            ++i;
        }

        if (!found)
        {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
            {
                Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "couldn't find method setHasAlpha");
            }
        }

        return found;
    }





    /**
     * Returns early when the bitmap already reports the requested value or the method wasn't
     * found. On SDK HONEYCOMB (11) or lower it only logs; above that it calls
     * bitmap.setHasAlpha(true).
     */
    @SuppressLint("NewApi")
    private static void setHasAlpha(Bitmap bitmap, boolean value)
    {
        if( bitmap.hasAlpha() == value)
        {
        	if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
            {
                Log.d("MST", BitmapCache.class.getSimpleName() + ": bitmap.hasAlpha() == value -> do nothing");
            }
        	return;
        }
        
        if( !SETHASALPHA_EXISTS )
        {
            return;
        }
        
        // VERSION.SDK is a string, so it is parsed to an int before the comparison with HONEYCOMB.
        if( Integer.valueOf(android.os.Build.VERSION.SDK) <= android.os.Build.VERSION_CODES.HONEYCOMB)
        {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
            {
                Log.d("MST", BitmapCache.class.getSimpleName() + ": BEFORE: bitmap.hasAlpha() == " + bitmap.hasAlpha() );
            }
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
            {
                Log.d("MST", BitmapCache.class.getSimpleName() + ": trying to set hasAplha to true");
            }
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
            {
                Log.d("MST", BitmapCache.class.getSimpleName() + ": AFTER: bitmap.hasAlpha() == " + bitmap.hasAlpha() );
            }
        }
        else
        {
        	bitmap.setHasAlpha(true);
        }
    }






    /**
     * Id, width and height all take part in the key. For example, id 1000, width 200 and height
     * 150 give key "1000_200_150".
     */
    private static String getCacheKey(int drawableResId, int width, int height)
    {
        // The same key is used for the memory cache and the disk cache, so one resource at two
        // sizes is stored as two entries.
        String cacheKey = drawableResId + "_" + width + "_" + height;

        return cacheKey;
    }






    // Loads a resource bitmap scaled to the requested size, using the memory and disk caches.
    public static RecyclingBitmapDrawable decodeSampledBitmapFromResource(int drawableResId, int width, int height, boolean inMemoryCacheOnly)
    {
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
        {
            Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "decodeSampledBitmapFromResource(): entering" + ", drawableResId = " + drawableResId + " req width = " + width + ", req height = " + height);
        }

        // This key drives the memory lookup, the disk lookup and the disk store below.
        final String cacheKey = getCacheKey(drawableResId, width, height);

        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
        {
            Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "decodeSampledBitmapFromResource(): in-mem cache key = " + cacheKey);
        }

        // See if bitmap is in cache
        RecyclingBitmapDrawable bitmapDrawable = sCache.get(cacheKey);

        // With inMemoryCacheOnly the method returns the memory hit or null without touching disk
        // or resources, so it never waits on the disk cache lock.
        if (inMemoryCacheOnly)
        {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
            {
                Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "decodeSampledBitmapFromResource(): need to check for in mem only, done, returning = " + bitmapDrawable + ", for cacheKey = " + cacheKey);
            }
            return bitmapDrawable;
        }

        // Needs sAppContext from init.
        Resources res = sAppContext.getResources();

        if (bitmapDrawable == null)
        {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
            {
                Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "decodeSampledBitmapFromResource(): no matching bitmapdrawable in memory, check disk for cacheKey = " + cacheKey);
            }

            // Action to take if this bitmapDrawable wasn't found in memory cache
            // Check if found in disk disk cache
            Bitmap bitmap = getBitmapFromDiskCache(cacheKey);
            boolean newDrawableFromDisk = false;

            if (bitmap != null)
            {
                if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                {
                    Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "decodeSampledBitmapFromResource(): yup bitmap is on disk, convert to bitmapdrawable for cacheKey = " + cacheKey);
                }

                // A disk hit is wrapped, put in memory and counted as cached; the put may evict
                // other entries, but this drawable's own count is raised right after.
                bitmapDrawable = new RecyclingBitmapDrawable(res, bitmap);
                sCache.put(cacheKey, bitmapDrawable);
                bitmapDrawable.setIsCached(true);
                newDrawableFromDisk = true;
            }

            if (bitmap == null)
            {
                if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                {
                    Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "decodeSampledBitmapFromResource(): no bitmap in any of the caches for cacheKey " + cacheKey + ", so load it in");
                }

                // Get sizes of original bitmap
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                // A bounds-only decode fills outWidth and outHeight without allocating pixels.
                BitmapFactory.decodeResource(res, drawableResId, options);

                int originalHeight = options.outHeight;
                int originalWidth = options.outWidth;
                int maxD = 0;

                // maxD is the larger requested dimension; a request of 200x150 gives 200.
                if (height > width)
                    maxD = height;
                else
                    maxD = width;

                if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                {
                    Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "decodeSampledBitmapFromResource(): cellSquareSize = " + maxD);
                }

                // need to make image smaller?
                if (originalHeight > height || originalWidth > width)
                {

                    if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                    {
                        Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "decodeSampledBitmapFromResource(): make image smaller for cacheKey = " + cacheKey);
                    }

                    if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                    {
                        Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "decodeSampledBitmapFromResource(): height = " + originalHeight + ", requiredHeight = " + height + ", width = " + originalWidth + ", required width = " + width + " for cacheKey = " + cacheKey);
                    }

                    // i is the power-of-two sample size.
                    int i = 1;

                    // Calculate the largest inSampleSize value that is a power of 2 and keeps the halved width above maxD
                    while ((originalWidth / 2) > maxD)
                    {
                        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                        {
                            Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "decodeSampledBitmapFromResource(): dividing by 2 for cacheKey = " + cacheKey);
                        }
                        originalHeight /= 2;
                        originalWidth /= 2;
                        i *= 2;
                    }

                    BitmapFactory.Options optionsNew = new BitmapFactory.Options();
                    // With inSampleSize 4 the decoder keeps every fourth pixel in each dimension;
                    // inScaled false skips density scaling, so the decoded width is close to the
                    // tracked width.
                    optionsNew.inSampleSize = i;
                    optionsNew.inJustDecodeBounds = false;
                    optionsNew.inScaled = false;
                    optionsNew.inDither = false;
                    optionsNew.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bitmap = BitmapFactory.decodeResource(res, drawableResId, optionsNew);
                    setHasAlpha(bitmap, true);

                    Matrix m = new Matrix();
                    // Continuing the example, 200 / 250 = 0.8. The same factor on both axes keeps
                    // the aspect ratio and brings the width to about maxD.
                    float desiredScale = (float) maxD / (float) originalWidth;
                    if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                    {
                        Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "decodeSampledBitmapFromResource(): desired scale = " + desiredScale + " for cacheKey = " + cacheKey);
                    }

                    m.postScale(desiredScale, desiredScale);

                    // Filtering is on for a smooth resample. createBitmap may return the source
                    // itself, which is why the identity check follows.
                    Bitmap scaledBitmapTemp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);

                    //need to recycle first bitmap?
                    if (bitmap != scaledBitmapTemp)
                    {
                        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                        {
                            Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "decodeSampledBitmapFromResource(): new bitmap created via matrix, recycle old one for cacheKey = " + cacheKey);
                        }
                        bitmap.recycle();
                    }
                    bitmap = scaledBitmapTemp;
                }
                else
                {
                    if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                    {
                        Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "getBitmap(): no resizing needed for cachekey = " + cacheKey);
                    }
                    // Default options leave density scaling on, so this bitmap may differ in size
                    // from the bounds read above.
                    bitmap = BitmapFactory.decodeResource(res, drawableResId);
                }

                // byteSize is only used for logging.
                long byteSize = byteSizeOf(bitmap);

                if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                {
                    Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "getBitmap(): drawableResId = " + drawableResId + "with cacheKey = " + cacheKey + " has bitmap size = " + byteSize);
                }

                if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                {
                    Log.d("MST", BitmapCache.class.getSimpleName() + ": getBitmap(): " + "drawableResId = " + drawableResId + "with cacheKey = " + cacheKey + ", bitmap = " + bitmap);
                }

                // The drawable is cached and counted before the disk write, so it is already in
                // memory even if the disk step is skipped.
                bitmapDrawable = new RecyclingBitmapDrawable(res, bitmap);
                sCache.put(cacheKey, bitmapDrawable);
                bitmapDrawable.setIsCached(true);

                // Add final bitmap to disk cache
                synchronized (mDiskCacheLock)
                {
                    if (mDiskLruCache != null && newDrawableFromDisk == false)
                    {
                        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                        {
                            Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "decodeSampledBitmapFromResource(): not in disk cache yet, add for cacheKey = " + cacheKey);
                        }
                        mDiskLruCache.put(cacheKey, bitmap);
                    }
                }
            }

            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
            {
                Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "decodeSampledBitmapFromResource(): exiting for cacheKey = " + cacheKey);
            }
        }
        else
        {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
            {
                Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "decodeSampledBitmapFromResource(): bitmapdrawable in memory (and thuson disk), done, return it for cacheKey = " + cacheKey);
            }
        }
        return bitmapDrawable;
    }




    /**
     * Blocks the caller until InitDiskCacheTask has run; wait releases the lock meanwhile. The
     * while loop rechecks the flag after every wakeup, and interrupts are swallowed. Returns null
     * when the disk cache is absent; otherwise it returns whatever mDiskLruCache.get gives.
     */
    public static Bitmap getBitmapFromDiskCache(String cacheKey)
    {
        synchronized (mDiskCacheLock)
        {
            // Wait while disk cache is started from background thread
            while (mDiskCacheStarting)
            {
                try
                {
                    mDiskCacheLock.wait();
                }
                catch (InterruptedException e)
                {
                }
            }
            if (mDiskLruCache != null)
            {
                return mDiskLruCache.get(cacheKey);
            }
        }
        return null;
    }




    // Number of bytes used by the bitmap's pixels.
    public static int byteSizeOf(Bitmap bitmap)
    {
        // A 200x150 ARGB_8888 bitmap has 800 row bytes, giving 120000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }




    /**
     * Holds the context given to init and opens the disk cache while holding the lock, so any
     * reader that arrives first waits for it.
     */
    static class InitDiskCacheTask extends AsyncTask<File, Void, Void>
    {
        private Context context;

        public InitDiskCacheTask(Context context)
        {
            this.context = context;
        }

        @Override
        protected Void doInBackground(File... params)
        {
            synchronized (mDiskCacheLock)
            {
                // Only the first File parameter is used.
                File cacheDir = params[0];
                mDiskLruCache = DiskLruCache.openCache(context, cacheDir, DISK_CACHE_SIZE);
                // The flag is cleared and waiters are woken even if openCache returned null, so
                // blocked readers continue and see no disk cache.
                mDiskCacheStarting = false; // Finished initialization
                mDiskCacheLock.notifyAll(); // Wake any waiting threads
            }
            return null;
        }
    }






    /**
     * Placeholder that a view shows while a BitmapWorkerTask loads. The weak reference lets
     * getBitmapWorkerTask find the task from the view without keeping the task reachable.
     */
    public static class AsyncDrawable extends BitmapDrawable
    {
        private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

        public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask bitmapWorkerTask)
        {
            super(res, bitmap);
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
            {
                Log.d("MST", AsyncDrawable.class.getSimpleName() + ": " + "ctor(): entering");
            }
            bitmapWorkerTaskReference = new WeakReference<BitmapWorkerTask>(bitmapWorkerTask);
        }

        public BitmapWorkerTask getBitmapWorkerTask()
        {
            return bitmapWorkerTaskReference.get();
        }
    }






    // Returns the bitmap unchanged; the corners are not rounded.
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels)
    {
        return bitmap;
    }





    /**
     * Run with execute(resourceId): the id to decode comes from params[0], while the resId given
     * to the constructor is only used as the view tag.
     */
    public static class BitmapWorkerTask extends AsyncTask<Integer, Void, RecyclingBitmapDrawable>
    {
        private final WeakReference<RecyclingImageView> imageViewReference;

        /**
         * Set from params[0] when doInBackground starts and 0 before that, which
         * cancelPotentialWork treats as a task to cancel.
         */
        private int data = 0;
        private int requiredWidth = 0;
        private int requiredHeight = 0;
        private int resourceId = 0;

        public BitmapWorkerTask(RecyclingImageView imageView, int resId, int width, int height)
        {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
            {
                Log.d("MST", BitmapWorkerTask.class.getSimpleName() + ": " + "ctor(): entering");
            }
            // Is this task running in the main thread?
            if (Looper.getMainLooper().getThread() == Thread.currentThread())
            {
                if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                {
                    Log.d("MST", BitmapWorkerTask.class.getSimpleName() + ": " + "ctor(): running in UI thread!!");
                }
            }
            else
            {
                if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                {
                    Log.d("MST", BitmapWorkerTask.class.getSimpleName() + ": " + "ctor(): NOT running in UI thread!!");
                }
            }
            // Use a WeakReference to ensure the ImageView can be garbage collected
            imageViewReference = new WeakReference<RecyclingImageView>(imageView);
            this.requiredWidth = width;
            this.requiredHeight = height;
            this.resourceId = resId;
        }

        // Decode image in background.
        @Override
        protected RecyclingBitmapDrawable doInBackground(Integer... params)
        {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
            {
                Log.d("MST", BitmapWorkerTask.class.getSimpleName() + ": " + "doInBackground(): entering");
            }
            // Decodes with inMemoryCacheOnly false, so this background call may block on disk
            // cache startup and decode the resource.
            data = params[0];
            RecyclingBitmapDrawable source = BitmapCache.decodeSampledBitmapFromResource(data, requiredWidth, requiredHeight, false);
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
            {
                Log.d("MST", BitmapWorkerTask.class.getSimpleName() + ": " + "doInBackground(): returning bitmap");
            }
            return source;
        }

        // Once complete, see if ImageView is still around and set bitmap
        @Override
        protected void onPostExecute(RecyclingBitmapDrawable bitmapDrawable)
        {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
            {
                Log.d("MST", BitmapWorkerTask.class.getSimpleName() + ": " + "onPostExecute(): entering, bitmap = " + bitmapDrawable);
            }

            // A cancelled task drops its result here, but the drawable stays in the memory cache
            // from the decode.
            if (isCancelled())
            {
                bitmapDrawable = null;
            }

            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
            {
                Log.d("MST", BitmapWorkerTask.class.getSimpleName() + ": " + "onPostExecute(): going to set it if all ok");
            }

            if (imageViewReference != null && bitmapDrawable != null)
            {
                if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                {
                    Log.d("MST", BitmapWorkerTask.class.getSimpleName() + ": " + "onPostExecute(): 1 step further");
                }
                final RecyclingImageView imageView = imageViewReference.get();
                final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
                // The result is applied only if the view still shows an AsyncDrawable pointing to
                // this task. A view that has since been given another task, or has no
                // AsyncDrawable, drops the stale result.
                if (this == bitmapWorkerTask && imageView != null)
                {
                    if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                    {
                        Log.d("MST", BitmapWorkerTask.class.getSimpleName() + ": " + "onPostExecute(): yes set image");
                    }
                    // RecyclingImageView.setImageDrawable raises the new drawable's display count
                    // and lowers the old one's.
                    imageView.setImageDrawable(bitmapDrawable);
                    // The tag records which resource id is now shown.
                    imageView.setTag(resourceId);
                }
            }
        }
    }

    /**
     * Returns null for a null view, for a drawable that is not an AsyncDrawable, or when the
     * weakly held task has been collected.
     */
    private static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView)
    {
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
        {
            Log.d("MST", BitmapWorkerTask.class.getSimpleName() + ": " + "getBitmapWorkerTask(): entering, imageView = " + imageView);
        }

        if (imageView != null)
        {
            final Drawable drawable = imageView.getDrawable();

            if (drawable instanceof AsyncDrawable)
            {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapWorkerTask();
            }
        }

        return null;
    }

    /**
     * Returns true when the caller should start a new task. For example, a running task with data
     * 1000 and a request for 1000 returns false; a request for 2000 cancels that task with
     * interruption and returns true.
     */
    public static boolean cancelPotentialWork(int data, ImageView imageView)
    {
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
        {
            Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "cancelPotentialWork(): entering");
        }
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

        if (bitmapWorkerTask != null)
        {
            final int bitmapData = bitmapWorkerTask.data;
            // data of 0 means doInBackground hasn't started yet, so the task's target is unknown
            // and it is cancelled.
            if (bitmapData == 0 || bitmapData != data)
            {
                if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
                {
                    Log.d("MST", BitmapCache.class.getSimpleName() + ": " + "cancelPotentialWork(): CANCELLING task!!");
                }
                // Cancel previous task
                bitmapWorkerTask.cancel(true);
            }
            else
            {
                // The same work is already in progress
                return false;
            }
        }
        // No task associated with the ImageView, or an existing task was cancelled
        return true;
    }

}
