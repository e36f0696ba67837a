package nl.velrevan.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nl.velrevan.android.mst.R;

@RunWith(RobolectricTestRunner.class)
public class BitmapCacheTest {

    @Test
    public void categoryImageIsScaledToTheLargerRequestedSideAndThenServedFromMemory() {
        // The 800x400 image is sampled down to 400x200, then scaled to a width of 200.
        RecyclingBitmapDrawable drawable = BitmapCache.decodeSampledBitmapFromResource(R.drawable.category_banking, 200, 150, false);
        assertEquals(200, drawable.getBitmap().getWidth());
        assertEquals(100, drawable.getBitmap().getHeight());
        // Same resource and size, now with true, must give back the very same object from memory.
        assertSame(drawable, BitmapCache.decodeSampledBitmapFromResource(R.drawable.category_banking, 200, 150, true));
        // Another height is another request: the larger side, 300, sets the width.
        assertEquals(300, BitmapCache.decodeSampledBitmapFromResource(R.drawable.category_banking, 200, 300, false).getBitmap().getWidth());
    }
}
