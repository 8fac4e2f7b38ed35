// Stand-in for the stickyheaders library (not served here): marks an adapter item as a section header.
package com.brandongogetap.stickyheaders.exposed;

/**
 * Items of {@link StickyHeaderHandler#getAdapterData()} that implement this are section headers;
 * the header above the first visible row stays pinned at the top of the list.
 */
public interface StickyHeader {
}
