/*
 * Runs a self-reposting Runnable on a main-thread Handler; each run advances the pager and
 * schedules the next. startAutoScroll and stopAutoScroll turn the loop on and off, and detaching
 * from the window stops it.
 */
package com.solvenor.postermaker.wiget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** A ViewPager that moves to the next page every few seconds, wrapping after the last. */
public class AutoScrollViewPager extends ViewPager {
    private static final long INTERVAL_MS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps with modulo: at page 2 of 3, (2 + 1) % 3 = 0 returns to the first page.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // Reposts even when there are too few pages, so the loop keeps waiting for an adapter
            // until stopped.
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Clearing first keeps repeated calls from stacking several loops.
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL_MS);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
