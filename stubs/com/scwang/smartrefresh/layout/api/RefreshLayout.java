// Stand-in for the SmartRefreshLayout library 1.x's RefreshLayout (the registry serves only 2.x, whose
// packages differ): what the app's listeners and header creator get of the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    // The first colour id is the header's background, the second its text colour.
    RefreshLayout setPrimaryColorsId(int... primaryColorId);
}
