// Stand-in for SmartRefreshLayout 1.x: a text header showing the pull state and the last refresh time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.DateFormat;
import java.util.Date;

public class ClassicsHeader extends TextView implements RefreshHeader {

    private static final String[] TEXTS = {"下拉可以刷新", "释放立即刷新", "正在刷新...", "刷新完成"};
    private DateFormat timeFormat;
    private Date lastTime = new Date();

    public ClassicsHeader(Context context) {
        super(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        onStateChanged(PULLING);
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        onStateChanged(PULLING);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == FINISHED) {
            lastTime = new Date();
        }
        // Only text is shown, and the time only after setTimeFormat, unlike the library's
        // ClassicsHeader, which adds arrow and progress icons and shows the last update time by
        // default.
        setText(timeFormat == null ? TEXTS[state] : TEXTS[state] + "\n" + timeFormat.format(lastTime));
    }
}
