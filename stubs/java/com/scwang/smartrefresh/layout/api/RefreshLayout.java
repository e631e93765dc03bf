// Stand-in for SmartRefreshLayout 1.x (unserved): only what this app calls.
package com.scwang.smartrefresh.layout.api;

/** The layout handed to OnRefreshListener. */
public interface RefreshLayout {
}
