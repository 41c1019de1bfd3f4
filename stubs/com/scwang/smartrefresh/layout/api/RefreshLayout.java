// Stand-in for SmartRefreshLayout 1.x: the layout type handed to listeners and creators.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
