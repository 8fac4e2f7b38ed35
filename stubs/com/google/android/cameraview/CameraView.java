// Stand-in for the cameraview library (not served here): a device-free camera View; takePicture delivers a small generated JPEG.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stands where the camera preview goes. No camera hardware is used: start/stop only switch the
 * opened state and tell the callbacks, and a picture is a JPEG drawn here (gradient plus the
 * time, facing and flash mode) and handed to the callbacks on the main thread.
 */
public class CameraView extends FrameLayout {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_AUTO = 3;

    private static final int PICTURE_WIDTH = 320;
    private static final int PICTURE_HEIGHT = 240;

    /** Receives camera events. */
    public abstract static class Callback {

        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean opened;
    private int facing = FACING_BACK;
    private int flash = FLASH_AUTO;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void start() {
        if (!opened) {
            opened = true;
            setBackgroundColor(Color.DKGRAY);
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onCameraOpened(this);
            }
        }
    }

    public void stop() {
        if (opened) {
            opened = false;
            setBackgroundColor(Color.BLACK);
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onCameraClosed(this);
            }
        }
    }

    public boolean isCameraOpened() {
        return opened;
    }

    public void setFacing(int facing) {
        // This only changes the colour and label of later pictures; unlike the library, it never
        // switches to another camera while the view is running.
        this.facing = facing;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    /** Does nothing while the camera is closed, like a closed device. */
    public void takePicture() {
        // The library throws IllegalStateException when takePicture is called before the camera is
        // opened; this stub returns silently.
        if (!opened) {
            return;
        }
        final byte[] jpeg = drawPicture();
        mainHandler.post(() -> {
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onPictureTaken(CameraView.this, jpeg);
            }
        });
    }

    private byte[] drawPicture() {
        Bitmap bitmap = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int top = facing == FACING_FRONT ? 0xFF3F51B5 : 0xFF009688;
        paint.setShader(new LinearGradient(0, 0, PICTURE_WIDTH, PICTURE_HEIGHT, top, 0xFF212121,
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, PICTURE_WIDTH, PICTURE_HEIGHT, paint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        paint.setTextSize(18);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        canvas.drawText(time, 12, 30, paint);
        canvas.drawText((facing == FACING_FRONT ? "front" : "back") + " / flash " + flashName(), 12, 56, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    private String flashName() {
        switch (flash) {
            case FLASH_ON:
                return "on";
            case FLASH_AUTO:
                return "auto";
            // The library's torch and red-eye flash modes land here and are labelled off.
            default:
                return "off";
        }
    }
}
