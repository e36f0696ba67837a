package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the support library's AppCompatImageView, which no registry here serves: a plain
 * ImageView with the three constructors the app's image views call.
 */
public class AppCompatImageView extends ImageView {

    /**
     * No tint or srcCompat support, unlike AppCompat's.
     */
    public AppCompatImageView(Context context) {
        super(context);
    }

    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
