package nl.velrevan.android.mst;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view which keeps the aspect ratio of its drawable along a dimension that is not fixed.
 */
public class StretchyImageView extends AppCompatImageView {

    public StretchyImageView(Context context) {
        super(context);
    }

    public StretchyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StretchyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measure runs first so that getMeasuredWidth and getMeasuredHeight hold the
        // bounds that the aspect calculation scales from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(getDrawable() == null) return;
        int w;
        int h;
        // Desired aspect ratio of the view's contents (not including padding)
        float desiredAspect;
        // We are allowed to change the view's width
        boolean resizeWidth = false;
        // We are allowed to change the view's height
        boolean resizeHeight = false;
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // Get the intrinsic width and height
        w = getDrawable().getIntrinsicWidth();
        h = getDrawable().getIntrinsicHeight();
        // A missing intrinsic size, such as a colour drawable reporting -1, counts as 1 so the
        // ratio never divides by zero or goes negative.
        desiredAspect = (w <= 0 ? 1 : w) / (h <= 0 ? 1 : (float)h);
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            resizeWidth = true;
        }
        if (heightSpecMode != MeasureSpec.EXACTLY) {
            resizeHeight = true;
        }
        int padLeft = getPaddingLeft();
        int padRight = getPaddingRight();
        int padTop = getPaddingTop();
        int padBottom = getPaddingBottom();

        int maxWidth,maxHeight;
        maxWidth = getMeasuredWidth();
        maxHeight = getMeasuredHeight();

        // Only one free dimension is derived from the other, excluding padding; for example, a
        // 200x100 drawable in a 400-wide view with no padding gets height 200. When both or
        // neither dimension is fixed, the default measure is kept.
        if (resizeWidth && !resizeHeight) {
            setMeasuredDimension(((int) (desiredAspect*(maxHeight-padTop-padBottom)))+padLeft+padRight, maxHeight);
        } else if (resizeHeight && !resizeWidth) {
            setMeasuredDimension(maxWidth, ((int) ((maxWidth-padLeft-padRight)/desiredAspect))+padTop+padBottom);
        }
    }
}
