package com.norretec.mythings.features.home.helper;

import android.os.Bundle;

/**
 * This listener help sending the data back and forth from CameraFragment to ItemFragment for vice versa
 */
public interface CameraFragmentActionListener {
    /**
     * @param action API code for on-clicks set coming from CameraFragment implementation
     * @param data   Based on the action, the data value is set; not always it holds a value
     */
    void onCameraAction(int action, Bundle data);
}
