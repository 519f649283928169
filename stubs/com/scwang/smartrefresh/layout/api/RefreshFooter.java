// Stand-in for the SmartRefreshLayout library 1.x's RefreshFooter (the registry serves only 2.x, whose
// packages differ): the view shown below the content while it loads more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
