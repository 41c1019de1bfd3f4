// Stand-in for SmartRefreshLayout 1.x: wraps one scrolling child; a pull down at its top refreshes, a pull up at its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final RefreshHeader header;
    private final RefreshFooter footer;
    private final int touchSlop;
    private View content;
    private boolean enableRefresh = true, enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    /** The header or footer whose job is running, or null. */
    private RefreshInternal working;
    private float downY;
    private int offset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only FrameLayout reads attrs here, so srl attributes in a layout file have no effect,
        // unlike the library, which reads settings such as srlEnableRefresh and srlEnableLoadMore
        // from XML.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = headerCreator != null ? headerCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        footer = footerCreator != null ? footerCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child is always taken as the content, unlike the library, which also accepts a
        // header and footer declared as child views in XML.
        content = getChildAt(0);
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void finishRefresh() {
        finish(header);
    }

    public void finishLoadMore() {
        finish(footer);
    }

    private void finish(RefreshInternal part) {
        if (working == part) {
            working = null;
            part.onStateChanged(RefreshInternal.FINISHED);
            moveTo(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        moveTo(offset);
    }

    /** Shifts the content by y (down when positive) and brings the header or footer in beside it. */
    private void moveTo(int y) {
        // Moves here happen at once, unlike the library, which animates them, including the
        // rebound after finishRefresh and finishLoadMore.
        offset = y;
        content.setTranslationY(y);
        header.getView().setTranslationY(y - header.getView().getHeight());
        footer.getView().setTranslationY(y + footer.getView().getHeight());
    }

    private boolean canPull(float dy) {
        return dy > 0 ? enableRefresh && !content.canScrollVertically(-1) : enableLoadMore && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        float dy = event.getY() - downY;
        return working == null && event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > touchSlop && canPull(dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (working != null) {
            return false;
        }
        float dy = event.getY() - downY;
        RefreshInternal part = dy > 0 ? header : footer;
        boolean armed = Math.abs(offset) >= part.getView().getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The drag is half the finger's travel, with no limit, unlike the library, which
                // damps it along a curve and caps it relative to the header or footer height.
                moveTo(canPull(dy) ? (int) dy / 2 : 0);
                part.onStateChanged(Math.abs(offset) >= part.getView().getHeight() ? RefreshInternal.RELEASE_TO_START : RefreshInternal.PULLING);
                return true;
            case MotionEvent.ACTION_UP:
                if (offset != 0 && armed) {
                    start(part);
                    return true;
                }
                // falls through
            case MotionEvent.ACTION_CANCEL:
                moveTo(0);
                return true;
        }
        return true;
    }

    private void start(RefreshInternal part) {
        working = part;
        part.onStateChanged(RefreshInternal.WORKING);
        moveTo(part == header ? header.getView().getHeight() : -footer.getView().getHeight());
        if (part == header) {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }
}
