/*
 * Single callback whose implementer supplies the work run by deleteLocalEntries.
 */
package com.norretec.mythings.features.home.helper;

public interface DeleteLocalFilesCallback {
    void deleteLocalEntries();
}
