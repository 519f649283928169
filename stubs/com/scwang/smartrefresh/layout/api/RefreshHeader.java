// Stand-in for the SmartRefreshLayout library 1.x's RefreshHeader (the registry serves only 2.x, whose
// packages differ): the view shown above the content while it refreshes.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
