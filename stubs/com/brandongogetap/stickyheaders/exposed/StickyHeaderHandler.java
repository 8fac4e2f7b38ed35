// Stand-in for the stickyheaders library (not served here): gives the layout manager the adapter's items.
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

/**
 * Implemented by the adapter. The list must back the adapter positions one to one.
 */
public interface StickyHeaderHandler {

    List<?> getAdapterData();
}
