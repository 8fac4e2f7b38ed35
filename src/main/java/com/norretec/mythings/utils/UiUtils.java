/*
 * Static Android UI helpers: Glide image loading into ImageViews with placeholders, custom
 * non-cancelable dialogs, keyboard and status bar control, a shared progress dialog, search-term
 * highlighting, and bitmap sizing and encoding. checkForDefaultNorretecFolders and
 * loadAspectFillImage send a thumbnail path either to a bundled drawable id parsed by
 * getDrawableResId or to a Glide loader. showProgress and hideProgress share one static
 * ProgressDialog, so calls are paired and only one spinner exists at a time.
 * reduceSizeAndKeepItInAspectRatio caps a bitmap's longer side at 1080 pixels and then hands it to
 * bitmapToByteArray for PNG encoding.
 */
package com.norretec.mythings.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.norretec.mythings.R;
import com.norretec.mythings.callbacks.AlertOkCancelListener;
import com.norretec.mythings.features.additem.callback.DialogClickListener;
import com.norretec.mythings.features.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.text.Normalizer;

import timber.log.Timber;

/**
 * Utility class with UI related utility methods
 */
public class UiUtils {

    /**
     * Private constructor; every member is static.
     */
    private UiUtils() {
    }

    private static final String TAG = UiUtils.class.getSimpleName();
    /**
     * Shared by all callers: showProgress creates it and hideProgress clears it. While it is set,
     * it keeps a reference to the activity it was built with.
     */
    private static ProgressDialog progressDialog;

    /**
     * @param context   - context reference
     * @param imageView - reference of the image view which needs to be loaded with the image at the given url
     * @param imgUrl    - the url/ path of the cover image
     */
    public static void setRectangularRoundedImageWithCornerRadius(final Context context, final ImageView imageView, String imgUrl, int placeholder) {
        if (imageView != null) {
            // Loads as a Bitmap so setResource below gets raw pixels to wrap. The placeholder
            // shows while loading and again on failure, and DiskCacheStrategy.ALL caches both the
            // source and the transformed result.
            Glide.with(context).load(imgUrl).asBitmap()
                    .placeholder(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(placeholder).centerCrop().into(new BitmapImageViewTarget(imageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    // Wraps the center-cropped bitmap in a rounded drawable using the
                    // image_corner_radius dimension in pixels, instead of the target's default of
                    // setting the bitmap directly.
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCornerRadius(context.getResources().getDimension(R.dimen.image_corner_radius));
                    imageView.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
    }

    public static void aspectFitImage(final Context context, final ImageView imageView, String imgUrl, int placeholder) {
        if (imageView != null) {
            // fitCenter scales the whole image to fit inside the view without cropping, unlike the
            // center crop used by the rounded loader.
            Glide.with(context).load(imgUrl).asBitmap()
                    .placeholder(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(placeholder).fitCenter().into(imageView);

        }
    }

    public static void setRectangularImage(final Context context, final ImageView imageView, String imgUrl, int placeholder) {
        if (imageView != null) {
            // Unlike the two loaders above, no crop or fit transformation is requested here.
            Glide.with(context).load(imgUrl).asBitmap()
                    .placeholder(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(placeholder).into(imageView);

        }
    }
    /**
     * The context must be an AppCompatActivity because it is cast to get the layout inflater. A
     * null button text leaves that button as the layout defines it; each button that is set up
     * dismisses the dialog and then calls the listener. If both texts are null, this method sets
     * no click handler.
     */
    public static AlertDialog showAlertDialog(String title, String message, Context context, DialogClickListener iDialogButtonClickListener,
                                              String rightButtonText, String leftButtonText) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // Inflated with a null parent because the dialog supplies its own container once setView
        // is called.
        final View dialogView = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.layout_custom_notification, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);
        TextView titleTxt = (TextView) dialogView.findViewById(R.id.notificationTitle);
        titleTxt.setText(title);
        TextView messageTxt = (TextView) dialogView.findViewById(R.id.notificationMessage);
        messageTxt.setText(message);

        if (rightButtonText != null) {
            TextView allowTxt = (TextView) dialogView.findViewById(R.id.allowTxt);
            allowTxt.setVisibility(View.VISIBLE);
            allowTxt.setText(rightButtonText);
            // Dismisses before the callback, so the dialog is already closed when the listener
            // runs.
            allowTxt.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (iDialogButtonClickListener != null) {
                    iDialogButtonClickListener.onDialogOkClicked();
                }
            });
        }
        if (leftButtonText != null) {
            TextView denyTxt = (TextView) dialogView.findViewById(R.id.denyTxt);
            denyTxt.setVisibility(View.VISIBLE);
            denyTxt.setText(leftButtonText);
            denyTxt.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (iDialogButtonClickListener != null) {
                    iDialogButtonClickListener.onDialogCancelClicked();
                }
            });
        }

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Same flow as showAlertDialog, but with the dialog_ok_cancel layout, its own view ids and an
     * AlertOkCancelListener; the context must be a BaseActivity because of the cast.
     */
    public static AlertDialog showAlertDialogWithOkCancel(final String title, final String message, final Context context, final String positiveActionText, final String negativeActionText, final AlertOkCancelListener alertOkCancelListener) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        final View dialogView = ((BaseActivity) context).getLayoutInflater().inflate(R.layout.dialog_ok_cancel, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);
        TextView titleTxt = (TextView) dialogView.findViewById(R.id.txTitle);
        titleTxt.setText(title);
        TextView messageTxt = (TextView) dialogView.findViewById(R.id.txtMessage);
        messageTxt.setText(message);

        if (positiveActionText != null) {
            TextView allowTxt = (TextView) dialogView.findViewById(R.id.txtOk);
            allowTxt.setVisibility(View.VISIBLE);
            allowTxt.setText(positiveActionText);
            allowTxt.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (alertOkCancelListener != null) {
                    alertOkCancelListener.onPositiveAction();
                }
            });
        }
        if (negativeActionText != null) {
            TextView denyTxt = (TextView) dialogView.findViewById(R.id.txtCancel);
            denyTxt.setVisibility(View.VISIBLE);
            denyTxt.setText(negativeActionText);
            denyTxt.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (alertOkCancelListener != null) {
                    alertOkCancelListener.onNegativeAction();
                }
            });
        }
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Does nothing for a null view. SHOW_IMPLICIT marks this as an implicit request made on behalf
     * of the view.
     */
    public static void showKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Uses the view's window token, so any attached view in the window will do; flags 0 hides the
     * keyboard however it was shown.
     */
    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Reuses the static dialog if one exists, so a second call while it is showing only re-applies
     * the style and content view. The dialog stays tied to the first activity until hideProgress
     * clears it.
     */
    public static void showProgress(Activity activity) {
        if (activity != null) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity);
            }
            progressDialog.setProgressStyle(R.style.AppTheme_Progress_Bar);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            // A transparent window background leaves only the progress_bar layout visible.
            if (progressDialog.getWindow() != null && !activity.isDestroyed() && activity.getWindowManager() != null) {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // the activity window may no longer be valid when showing
            try {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } catch (WindowManager.BadTokenException e) {
                Timber.d(TAG, "WindowManager.BadTokenException:" + e);
            }
            // Called after show() because a ProgressDialog builds its own views when it is first
            // shown; set before that, this custom layout would be replaced.
            progressDialog.setContentView(R.layout.progress_bar);
        }
    }

    /**
     * color is a color resource id resolved through ContextCompat, and nothing changes before
     * Lollipop. Clearing the translucent-status flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
     * are both needed for setStatusBarColor to have effect.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void changeStatusBarColor(final Activity activity, int color) {
        final Window window = activity.getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //sets status bar color
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(activity, color));
            }
        }
    }

    /**
     * Dismisses the shared dialog and drops it, so the next showProgress builds a new one for the
     * current activity; does nothing when there is none.
     */
    public static void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Used only when the path contains the drawable_string resource text. The second
     * slash-separated segment is then parsed as a resource id; for example, segments ["x", "123"]
     * give 123. Returns 0 when the marker is absent or there is no second segment; a non-numeric
     * segment throws NumberFormatException.
     */
    public static int getDrawableResId(Context context, String thumbPath) {
        if (!TextUtils.isEmpty(thumbPath) && thumbPath.contains(context.getString(R.string.drawable_string))) {
            String[] substrings = thumbPath.split("/");
            if (substrings.length >= 2) {
                return Integer.parseInt(substrings[1]);
            }
        }
        return 0;
    }

    /**
     * Returns originalText with a background span on each match of search that starts the text or
     * follows a space or newline. Matching runs on an accent-stripped, lowercased copy, while
     * spans are placed at the same indexes in the original. For example, "ca" in "Big cat" is
     * found at 4; the character before it is a space, so 4..6 is highlighted, and the next search
     * from 6 finds nothing.
     */
    public static CharSequence highlight(String search, String originalText, Context context) {

        // ignore case and accents
        // the same thing should have been done for the search text
        String normalizedText = Normalizer.normalize(originalText, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();
        Timber.d("Normalized " + normalizedText + " " + search);
        // A null search gives an empty result instead of the text.
        if (search == null) return ""; // some error
        // an empty search term would never advance the loop below
        if (search.isEmpty()) return originalText;

        int start = normalizedText.indexOf(search.toLowerCase());
        if (!(start < 0)) {
            // highlight ranges of Spannable
            Spannable highlighted = new SpannableString(originalText);
            while (start >= 0) {
                // workaround Android Spannable exception for reverse range
                int spanStart = Math.min(start, originalText.length());
                int spanEnd = Math.min(start + search.length(), originalText.length());
                // Word-start rule: a match inside a word, such as "at" in "cat", gets no span
                // because the character before it is not a space or newline.
                if (spanStart > 0) {

                    String subString = originalText.substring(spanStart - 1, spanEnd);
                    if (subString.startsWith(" ") || subString.startsWith("\n")) {
                        highlightPartOfString(highlighted, context, spanStart, spanEnd);

                    }
                } else {
                    highlightPartOfString(highlighted, context, spanStart, spanEnd);
                }
                // Searching resumes after the current match, so overlapping matches are skipped;
                // for example, "aa" in "aaaa" is found at 0 and 2 only.
                start = normalizedText.indexOf(search.toLowerCase(), spanEnd);
            }

            return highlighted;
        }

        return originalText;
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span out of the
     * highlight.
     */
    private static void highlightPartOfString(Spannable highlighted, Context context, int spanStart, int spanEnd) {
        BackgroundColorSpan backgroundSpan = new BackgroundColorSpan(ContextCompat.getColor(context, R.color.watch_me_orange));
        highlighted.setSpan(backgroundSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    /**
     * A null or empty path shows the bundled default icon on a default background. Otherwise the
     * path is either a bundled drawable reference or an image loaded with rounded corners.
     * isLeafItem picks which pair of defaults is used.
     */
    public static void checkForDefaultNorretecFolders(String thumbPath, boolean isLeafItem, ImageView ivItemType) {

        if (TextUtils.isEmpty(thumbPath)) {
            setDefaultImage(isLeafItem, thumbPath, ivItemType);
        } else {
            handleDefaultImage(ivItemType, isLeafItem, thumbPath);
        }
    }

    private static void handleDefaultImage(ImageView ivItemType, boolean isLeafItem, String thumbPath) {
        Context context = ivItemType.getContext();
        int imgResID = getDrawableResId(context, thumbPath);
        // 0 means the path is not a bundled drawable reference, so it is handed to Glide to load.
        if (imgResID == 0) {
            setRectangularRoundedImageWithCornerRadius(ivItemType.getContext(), ivItemType, thumbPath, isLeafItem ? R.drawable.ic_card_leaf_default_thumbnail : R.drawable.ic_card_root_default_thumbnail);
        } else {
            // Sets the scale type explicitly, since setImageWithBackground switches views to
            // CENTER.
            ivItemType.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivItemType.setImageResource(imgResID);
        }
    }

    public static void loadAspectFillImage(ImageView ivItemType, String thumbPath) {
        Context context = ivItemType.getContext();
        int imgResID = getDrawableResId(context, thumbPath);
        if (imgResID == 0) {
            // Uses a color resource as the placeholder and error image, and fits the whole image
            // without cropping.
            aspectFitImage(ivItemType.getContext(), ivItemType, thumbPath, R.color.bg_image_default);
        } else {
            ivItemType.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivItemType.setImageResource(imgResID);
        }
    }

    private static void setDefaultImage(boolean isLeafItem, String thumbPath, ImageView ivItemType) {
        // Repeats the caller's empty check, so a non-empty path leaves the view unchanged.
        if (thumbPath == null || thumbPath.isEmpty()) {
            setImageWithBackground(ivItemType, ivItemType.getContext(), isLeafItem ? R.drawable.bg_leaf_default_thumbnail : R.drawable.bg_root_default_thumbnail, isLeafItem ? R.drawable.ic_card_leaf_default_thumbnail : R.drawable.ic_card_root_default_thumbnail);
        }
    }

    private static void setImageWithBackground(ImageView imageView, Context context, int background, int image) {
        // The background and the icon are separate drawables; CENTER shows the icon unscaled in
        // the middle of the background.
        imageView.setBackground(ContextCompat.getDrawable(context, background));
        imageView.setImageDrawable(ContextCompat.getDrawable(context, image));
        imageView.setScaleType(ImageView.ScaleType.CENTER);
    }

    public static String getMoveConfirmationMessage(String sourceNodeName, boolean doNeedToHighlight, String destinationNodeName) {
        // With highlighting on, the source name gets quotes and an extra space on each side. For
        // example, Box and Shelf give: Do you want to move  "Box"  and its contents to  "Shelf"?
        return "Do you want to move " + (doNeedToHighlight ? " \"" + sourceNodeName + "\" " : sourceNodeName) + " and its contents to  \"" + destinationNodeName + "\"?";
    }

    public static String getDeleteConfirmationMessage(String prefixMsg, String nodeType, String nodeName) {
        // For example, "Delete", "folder" and "Tools" give: Delete folder "Tools".
        return prefixMsg + " " + nodeType + " \"" + nodeName + "\"";
    }

    public static String getTextFromEditText(EditText editText) {
        // Trims leading and trailing whitespace from the entered text.
        return editText.getText().toString().trim();
    }

    public static int getScreenWidthInPixel(Activity activity) {
        // Width in pixels of the default display as reported by getMetrics for the current
        // orientation.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * layoutWidth is a dimension resource id resolved to pixels. The result is how many items fit
     * across screenWidth, rounded down; for example, 1080 px over 320 px gives 3, and an item
     * wider than the screen gives 0.
     */
    public static int getSpanCountByScreenWidth(Context context, int layoutWidth, int screenWidth) {
        float dimension = context.getResources().getDimension(layoutWidth);
        Timber.d("view width " + dimension);
        return (int) Math.floor(screenWidth / dimension);
    }

    /**
     * Draws the drawable, vectors included, into an ARGB_8888 bitmap at its intrinsic size. Before
     * Lollipop the drawable is first wrapped and mutated, so state changes do not reach the shared
     * cached instance.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Caps the longer side at 1080 and scales the other side by the aspect ratio, truncated to
     * int. For example, 4000x3000 has a ratio of 1.333 and becomes 1080x810. Images already within
     * 1080 on both sides are encoded at their own size.
     */
    public static byte[] reduceSizeAndKeepItInAspectRatio(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int requiredDimension = 1080;
        byte[] bitmapAsArray;
        if (Math.max(width, height) > requiredDimension) {
            float reqSizeWidth, reqSizeHeight;
            float aspectRatio = (float) width / (float) height;
            if (width > height) {
                reqSizeWidth = (float) requiredDimension;
                reqSizeHeight = reqSizeWidth / aspectRatio;
            } else {
                reqSizeHeight = (float) requiredDimension;
                reqSizeWidth = reqSizeHeight * aspectRatio;
            }
            Timber.d(" SIZE OF IMAGE WIDTH " + reqSizeWidth + " HEIGHT " + reqSizeHeight);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) reqSizeWidth, (int) reqSizeHeight, true);
            bitmapAsArray = bitmapToByteArray(scaledBitmap, 99);
        } else {
            bitmapAsArray = bitmapToByteArray(bitmap, 99);
        }
        return bitmapAsArray;
    }

    public static byte[] bitmapToByteArray(Bitmap bitmap, int quality) {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, stream);
        return stream.toByteArray();
    }

    /**
     * resourceId is a style resource; the context overload is used before Android M, and the
     * single-argument form from M on.
     */
    public static void setTitleTextAppearance(Context context, int resourceId, TextView titleTxt) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            titleTxt.setTextAppearance(context, resourceId);
        } else {
            titleTxt.setTextAppearance(resourceId);
        }
    }


    /**
     * dimensionStr is parsed as HTML, so markup in it renders as styling; from N,
     * FROM_HTML_MODE_LEGACY matches what the older single-argument call does.
     */
    public static void setPaperDimension(TextView paperDimension, String dimensionStr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            paperDimension.setText(Html.fromHtml(dimensionStr, Html.FROM_HTML_MODE_LEGACY));
        } else {
            paperDimension.setText(Html.fromHtml(dimensionStr));
        }
    }
}
