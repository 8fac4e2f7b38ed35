/*
 * Callback that receives the new list of image strings after a change.
 */
package com.norretec.mythings.features.additem.callback;

import java.util.List;

public interface ImageListChangeInterface {
    void onImageListChange(List<String> images);
}
