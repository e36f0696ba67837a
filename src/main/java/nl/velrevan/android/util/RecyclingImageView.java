package nl.velrevan.android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;

import nl.velrevan.android.mst.MSTApplication;

/**
 * ImageView that reports display changes to any RecyclingBitmapDrawable it shows, including those
 * inside layers.
 */
public class RecyclingImageView extends AppCompatImageView 
{

    public RecyclingImageView(Context context) 
    {
        super(context);
    }
    
    public RecyclingImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() 
    {
        // This has been detached from Window, so clear the drawable
        if( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED )
        {
            Log.d("MST", RecyclingBitmapDrawable.class.getSimpleName() + ": " + "onDetachedFromWindow(): entering, setting bitmapdrawable to null");
        }
        // Clearing the drawable drops its display reference, so an evicted bitmap can be recycled
        // once the view leaves the window.
        setImageDrawable(null);

        super.onDetachedFromWindow();
    }

    @Override
    public void setImageDrawable(Drawable drawable) 
    {
        // Keep hold of previous Drawable
        final Drawable previousDrawable = getDrawable();
        
        // Call super to set new Drawable
        super.setImageDrawable(drawable);
        
        // The new drawable is counted before the old one is released. Setting the same drawable
        // again therefore never brings its count to zero in between.
        notifyDrawable(drawable, true);
        notifyDrawable(previousDrawable, false);
    }
    
    @Override
    public void setImageResource(int resId)
    {
        // Keep hold of previous Drawable
        final Drawable previousDrawable = getDrawable();
        // The drawable loaded from the resource is not counted as displayed. Only the previous
        // drawable is released.
        super.setImageResource(resId);
        notifyDrawable(previousDrawable, false);
    }
    /**
     * Notifies the drawable that it's displayed state has changed.
     * Note that We only want to deal with
     * {@link nl.velrevan.android.util.RecyclingBitmapDrawable}.
     */
    private static void notifyDrawable(Drawable drawable, final boolean isDisplayed) {
        // A null drawable matches neither branch and is ignored.
        if (drawable instanceof RecyclingBitmapDrawable) {
            // The drawable is a RecyclingBitmapDrawable, so notify it
        	((RecyclingBitmapDrawable) drawable).setIsDisplayed(isDisplayed);
        } else if (drawable instanceof LayerDrawable) {
            // The drawable is a LayerDrawable, so recurse on each layer
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            // Each layer is notified in turn, so a RecyclingBitmapDrawable nested in a
            // LayerDrawable is still counted.
            for (int i = 0, z = layerDrawable.getNumberOfLayers(); i < z; i++) {
                notifyDrawable(layerDrawable.getDrawable(i), isDisplayed);
            }
        }
    }
    
}
