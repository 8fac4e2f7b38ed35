/*
 * Connects each view field of CameraFragment to its view in the inflated layout by id and clears
 * them all on unbind. findRequiredViewAsType throws when a view is missing or has the wrong type,
 * and its message names the field. Once unbind runs, the fragment's view fields are null, which
 * the null checks in enableCamera, disableCameraClick, disableCameraControls and onPause allow
 * for.
 */
package com.norretec.mythings.features.additem.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;
import com.norretec.mythings.R;
import com.norretec.mythings.custom.CircleImageView;

public class CameraFragment_ViewBinding implements Unbinder {
    private CameraFragment target;

    @UiThread
    public CameraFragment_ViewBinding(CameraFragment target, View source) {
        this.target = target;

        target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtNext = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txtNext'", TextView.class);
        target.cameraImg = Utils.findRequiredViewAsType(source, R.id.camera_click_img, "field 'cameraImg'", ImageView.class);
        target.flashImg = Utils.findRequiredViewAsType(source, R.id.flash_img, "field 'flashImg'", ImageView.class);
        target.switchImg = Utils.findRequiredViewAsType(source, R.id.toggle_camera_img, "field 'switchImg'", ImageView.class);
        // The photo view must be a CircleImageView, not just an ImageView, or this lookup fails.
        target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
        target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeImg'", ImageView.class);
        target.imagesRl = Utils.findRequiredViewAsType(source, R.id.images_rl, "field 'imagesRl'", RelativeLayout.class);
        target.imgDefault = Utils.findRequiredViewAsType(source, R.id.add_photo_default_img, "field 'imgDefault'", ImageView.class);
        target.cameraPermission = Utils.findRequiredViewAsType(source, R.id.camera_permission, "field 'cameraPermission'", RelativeLayout.class);
        target.enableCameraPermission = Utils.findRequiredViewAsType(source, R.id.btn_enable_camera_permission, "field 'enableCameraPermission'", TextView.class);
        target.snapPhoto = Utils.findRequiredViewAsType(source, R.id.snap_photo, "field 'snapPhoto'", ImageView.class);
        target.tapNext = Utils.findRequiredViewAsType(source, R.id.tap_next, "field 'tapNext'", ImageView.class);
        target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and then cleared, so a second unbind throws
        // IllegalStateException instead of clearing twice.
        CameraFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The same sixteen fields are cleared; any CameraFragment method that touches them
        // afterwards without a null check would fail.
        target.cameraView = null;
        target.txtTitle = null;
        target.txtNext = null;
        target.cameraImg = null;
        target.flashImg = null;
        target.switchImg = null;
        target.photoImg = null;
        target.txtCount = null;
        target.closeImg = null;
        target.imagesRl = null;
        target.imgDefault = null;
        target.cameraPermission = null;
        target.enableCameraPermission = null;
        target.snapPhoto = null;
        target.tapNext = null;
        target.skip = null;
    }
}
