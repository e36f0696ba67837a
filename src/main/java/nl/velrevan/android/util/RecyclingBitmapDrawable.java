package nl.velrevan.android.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import nl.velrevan.android.mst.MSTApplication;

/**
 * A {@link BitmapDrawable} that keeps track of whether it is being displayed or cached.
 * When the drawable is no longer being displayed or cached,
 * {@link android.graphics.Bitmap#recycle() recycle()} will be called on this drawable's bitmap.
 */
public class RecyclingBitmapDrawable extends BitmapDrawable {

    static final String TAG = "CountingBitmapDrawable";

    /**
     * Counts may go below zero. checkState() treats any value <= 0 as no reference.
     */
    private int mCacheRefCount = 0;
    private int mDisplayRefCount = 0;
    /**
     * A drawable that was never displayed is never recycled here, even after it leaves the cache.
     */
    private boolean mHasBeenDisplayed;

    public RecyclingBitmapDrawable(Resources res, Bitmap bitmap) 
    {
        super(res, bitmap);
    }

    public void setIsDisplayed(boolean isDisplayed) {
        synchronized (this) {
            if (isDisplayed) {
                mDisplayRefCount++;
                mHasBeenDisplayed = true;
            } else {
                mDisplayRefCount--;
            }
        }
        // Call outside of synchronized block.
        checkState();
    }

    public void setIsCached(boolean isCached) {
        synchronized (this) {
            if (isCached) {
                mCacheRefCount++;
            } else {
                mCacheRefCount--;
            }
        }
        // Call outside of synchronized block.
        checkState();
    }

    /**
     * Recycles only once both counts are at most zero, the drawable has been displayed, and the
     * bitmap is still valid. The validity check keeps recycle() from running twice.
     */
    private synchronized void checkState() {
        // If the drawable cache and display ref counts = 0, and this drawable
        // has been displayed, then recycle.
        if (mCacheRefCount <= 0 && mDisplayRefCount <= 0 && mHasBeenDisplayed && hasValidBitmap()) {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
            {
            	 Log.d("MST", RecyclingBitmapDrawable.class.getSimpleName() + ": No longer being used or cached so recycling. " + toString());
            }

            getBitmap().recycle();
            // set callback to null, since we don't want this
            // drawable to be called via any leftover drawable animations etc.
            setCallback(null);
        }
    }

    private synchronized boolean hasValidBitmap() {
        Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }

}
