/*
 * Robolectric test of DiskLruCache. It sizes a cache to fit two equal bitmap files and checks that
 * a third put evicts the least recently used entry.
 */
package nl.velrevan.android.util.diskcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiskLruCacheTest {

    private static Bitmap bitmap(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void returnsWhatWasPutAndDropsTheLeastRecentlyUsedOncePastItsSize() {
        Context context = RuntimeEnvironment.getApplication();
        // A cache with no real limit stores one bitmap so its file size can be measured. That file
        // is the one named by its key.
        DiskLruCache probe = DiskLruCache.openCache(context, DiskLruCache.getDiskCacheDir(context, "probe"), Long.MAX_VALUE);
        probe.put("x", bitmap(Color.RED));
        long size = new File(DiskLruCache.getDiskCacheDir(context, "probe"), "x").length();

        File dir = DiskLruCache.getDiskCacheDir(context, "lru");
        // A limit of 2.5 files: the bitmaps are identical, so two of them fit and a third does
        // not.
        DiskLruCache cache = DiskLruCache.openCache(context, dir, 2 * size + size / 2);
        cache.put("a", bitmap(Color.RED));
        cache.put("b", bitmap(Color.RED));
        // Reading a makes it the most recently used, so putting c evicts b.
        assertEquals(40, cache.get("a").getWidth());
        assertNull(cache.get("missing"));
        cache.put("c", bitmap(Color.RED));

        assertNull(cache.get("b"));
        assertNotNull(cache.get("a"));
        assertNotNull(cache.get("c"));
        assertEquals(2, dir.list().length);
    }
}
