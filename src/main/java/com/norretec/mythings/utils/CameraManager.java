package com.norretec.mythings.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

import com.google.android.cameraview.CameraView;
import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

/**
 * Holds no camera state. The CameraView and the background handler belong to the caller and are
 * passed into each call.
 */
public class CameraManager {

    private static final String TAG = CameraManager.class.getSimpleName();
    private static CameraManager instance;

    /**
     * Singleton class to hold only 1 instance of CameraManager
     *
     * @return the instance
     */
    public static synchronized CameraManager getInstance() {
        // Created on first use. The method is synchronized so that two threads calling it at the
        // same time cannot create two instances.
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    /**
     * Stop camera.
     *
     * @param mCameraView the m camera view
     * @param handler     the handler
     */
    public void stopCamera(CameraView mCameraView, android.os.Handler handler) {
        // Quitting the looper ends its background thread, so that handler cannot run posts
        // afterwards. Pass null next time to get a new thread.
        mCameraView.stop();
        if (handler != null) {
            handler.getLooper().quit();
        }
    }

    /**
     * Handle on image clicked handler.
     *
     * @param bytes    the bytes
     * @param handler  the handler
     * @param activity the activity
     * @return the handler
     */
    public Handler handleOnImageClicked(final byte[] bytes, Handler handler, final BaseActivity activity) {
        // When handler is null, the write runs on a newly started thread, and the handler of
        // that thread is what this method returns.
        handler = getBackgroundHandler(handler);
        handler.post(() -> {
            File file = getOutputMediaFile(activity);
            final String imageUrl = Uri.fromFile(file).toString();
            try (OutputStream os = new FileOutputStream(file)) {
                os.write(bytes);
            } catch (IOException e) {
                Timber.d(TAG, e.getMessage());
            } finally {
                // The broadcast is sent in finally, so "image_clicked" goes out even when the
                // write failed. The URL may then point at a missing or partial file.
                Intent intent = new Intent();
                intent.setAction("image_clicked");
                intent.putExtra("image_url", imageUrl);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }
        });
        return handler;
    }

    /**
     * Gets background handler.
     *
     * @param mBackgroundHandler the m background handler
     * @return the background handler
     */
    private static Handler getBackgroundHandler(Handler mBackgroundHandler) {
        // Each call with null starts a new HandlerThread named "background". That thread keeps
        // running until its looper is quit.
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }

    /**
     * Get output media file file.
     *
     * @param activity the activity
     * @return the file
     */
    private File getOutputMediaFile(AppCompatActivity activity) {
        // Returns null when activity is null or when the folder cannot be created.
        File mediaFile = null;

        if (activity != null) {
            File mediaStorageDir = new File(activity.getFilesDir(), activity.getResources().getString(R.string.file_name));

            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    Timber.d("MyCameraApp", "failed to create directory");
                    return null;
                }
            }

            // Names have one-second resolution. Two captures within the same second get the same
            // path, and the later write replaces the earlier file.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        }
        return mediaFile;
    }

    /**
     * Set camera flash int.
     *
     * @param flash      the flash
     * @param mCameraView the m camera view
     * @return the int
     */
    public int setCameraFlash(int flash, CameraView mCameraView) {
        // Each call moves the flash one step through auto → on → off → auto. Any unrecognised
        // value restarts at auto. The new mode is returned so the caller can keep it.
        if (flash == CameraView.FLASH_AUTO) {
            flash = CameraView.FLASH_ON;
        } else if (flash == CameraView.FLASH_ON) {
            flash = CameraView.FLASH_OFF;
        } else {
            flash = CameraView.FLASH_AUTO;
        }
        mCameraView.setFlash(flash);
        return flash;
    }

    /**
     * Sets front facing.
     *
     * @param isFrontFacing  the is front camera facing
     * @param mCameraView the m camera view
     * @return the front facing
     */
    public boolean setFrontFacing(boolean isFrontFacing, CameraView mCameraView) {
        // Toggles the camera: true (front) switches to back and returns false, and false switches
        // to front and returns true.
        if (isFrontFacing) {
            mCameraView.setFacing(CameraView.FACING_BACK);
        } else {
            mCameraView.setFacing(CameraView.FACING_FRONT);
        }
        return !isFrontFacing;
    }

    /**
     * Method to check whether device also/only have front camera or not
     *
     * @param context the context
     * @return whether device have front facing camera or not.
     */
    public boolean isFrontCameraAvailable(Context context) {
        return context.getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    /**
     * Method to check whether device also/only have flash available on camera or not
     *
     * @param context the context
     * @return whether flash is available or not.
     */
    public boolean isFlashAvailable(Context context) {
        return context.getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
}
