/*
 * Shows one adapter page at a time and moves on a swipe past the paging touch slop, with none of
 * the library ViewPager's scrolling or off-screen pages.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's ViewPager, replacing support-v4 r7's, which predates
 * PageTransformer. It shows one page of its PagerAdapter at a time, moves to the next or previous
 * page on a horizontal swipe, reports the selected page and applies the page transformer to the
 * page shown.
 */
public class ViewPager extends FrameLayout {

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private PagerAdapter mAdapter;
    private int mCurItem = -1;
    private Object mCurObject;
    private OnPageChangeListener mOnPageChangeListener;
    private PageTransformer mPageTransformer;
    private final int mTouchSlop;
    private float mDownX;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
        mCurItem = -1;
        mCurObject = null;
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /**
     * Ignores reverseDrawingOrder, which the library uses to draw pages from last to first.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        mPageTransformer = transformer;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    /**
     * Shows the page at item, kept within the adapter's pages, in place of the page shown so far.
     */
    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        if (item == mCurItem) {
            return;
        }
        mAdapter.startUpdate(this);
        if (mCurObject != null) {
            mAdapter.destroyItem(this, mCurItem, mCurObject);
        }
        mCurItem = item;
        mCurObject = mAdapter.instantiateItem(this, item);
        mAdapter.setPrimaryItem(this, item, mCurObject);
        mAdapter.finishUpdate(this);
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(item);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mPageTransformer != null) {
            for (int i = 0; i < getChildCount(); i++) {
                // Always passes position 0, where the library passes each page's offset from the
                // centre.
                mPageTransformer.transformPage(getChildAt(i), 0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        }
        return Math.abs(ev.getX() - mDownX) > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            if (dx < -mTouchSlop) {
                setCurrentItem(mCurItem + 1);
            } else if (dx > mTouchSlop) {
                setCurrentItem(mCurItem - 1);
            }
        }
        return true;
    }
}
