// Stand-in for SmartRefreshLayout 1.x: what the layout needs of a header or footer.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    int PULLING = 0, RELEASE_TO_START = 1, WORKING = 2, FINISHED = 3;

    View getView();

    void onStateChanged(int state);
}
