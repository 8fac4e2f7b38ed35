/*
 * Shows the current user's email and a button that sends a password-reset request, plus a support
 * line whose link calls the support-email helper. A click builds a JSON body, shows the progress
 * overlay and sends the request with a callback that holds only a weak reference to the activity.
 * That callback posts to the main handler, hides the overlay, and then shows one of three alerts:
 * an error alert, a success alert whose closing leaves the screen, or a generic error. Views come
 * from a per-activity id cache, and each lookup is null-checked, so a view missing from the layout
 * is skipped.
 */
package com.norretec.mythings.features.tabs.more.profile;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.activity.BaseActivity;

import lib.shared.app.ViewIdentifiers;
import lib.shared.app.api.ApiClient;
import lib.shared.app.api.ApiEndpoint;
import lib.shared.app.api.ApiResponse;
import lib.shared.app.theme.FontStyle;
import lib.shared.app.theme.TextStyleKey;
import lib.shared.app.theme.TextStyler;
import lib.shared.app.theme.ThemeColors;
import lib.shared.app.theme.Typography;
import lib.shared.app.ui.dialog.MessageDialog;
import lib.shared.app.util.analytics.Analytics;
import lib.shared.app.util.helper.ActivityHelper;
import lib.shared.app.util.helper.JsonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

public final class ResetPasswordActivity extends BaseActivity {
    /**
     * Maps view ids to the views found so far; the map is created on the first lookup and kept for
     * the activity's lifetime.
     */
    private HashMap _$_findViewCache;

    /**
     * Forwards to the private request method; the reset button's listener calls this.
     */
    public static final void onResetButtonClick(ResetPasswordActivity resetPasswordActivity) {
        resetPasswordActivity.requestPasswordReset();
    }

    /**
     * Lets the response callback, a separate class that cannot reach private members, show or hide
     * the overlay.
     */
    public static final void setProgressVisible(ResetPasswordActivity resetPasswordActivity, boolean z) {
        resetPasswordActivity.setOverlayVisible(z);
    }

    private final void requestPasswordReset() {
        try {
            // Builds the body as {"user":{"email":<current email>}}; put declares JSONException,
            // which is why the block rethrows.
            JSONObject put = new JSONObject().put("user", new JSONObject().put("email", ActivityHelper.currentUser().getEmail()));
            // Only a weak reference goes to the callback, so a pending request does not keep a
            // closed activity alive.
            WeakReference weakReference = new WeakReference(this);
            // The overlay is shown only after the body is built, so a failed put leaves it hidden;
            // the response callback is what hides it again.
            setOverlayVisible(true);
            ApiClient.request$default(ActivityHelper.apiClient(), true, false, false, 1, ApiEndpoint.UserPassword.getRawValue(), put,
                    new ResetPasswordActivity$requestPasswordReset$1(weakReference), 6, null);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private final void setupSupportText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.reset_password_support_text));
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, and the span covers only the text present now, so
        // the link appended later does not take this color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ThemeColors.INSTANCE.supportTextColor()), 0, spannableStringBuilder.length(), 17);
        ClickableSpan supportSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Calls the support-email helper with a fixed subject and the current user's
                // email, passing this activity as the context.
                ActivityHelper.sendSupportEmail(ResetPasswordActivity.this, "Password Reset Request", ActivityHelper.currentUser().getEmail(), null, true);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                Typeface typeface;
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                FontStyle style = Typography.INSTANCE.boldStyle(TextStyleKey.Subhead2);
                textPaint.setColor(ThemeColors.INSTANCE.linkColor());
                // Falls back to Typeface.DEFAULT_BOLD when the theme has no bold Subhead2 style or
                // that style has no typeface.
                if (style == null || (typeface = style.getTypeface()) == null) {
                    typeface = Typeface.DEFAULT_BOLD;
                }
                textPaint.setTypeface(typeface);
            }
        };
        spannableStringBuilder.append(getString(R.string.text_support), supportSpan, 17);
        TextView textView = (TextView) _$_findCachedViewById(ViewIdentifiers.supportText);
        if (textView != null) {
            // LinkMovementMethod is what routes taps to a ClickableSpan; without it the link would
            // not react.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView textView2 = (TextView) _$_findCachedViewById(ViewIdentifiers.supportText);
        if (textView2 != null) {
            textView2.setText(spannableStringBuilder);
        }
    }

    private final void setOverlayVisible(boolean z) {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIdentifiers.progressOverlay);
        if (constraintLayout != null) {
            // 0 is VISIBLE and 8 is GONE, so a hidden overlay takes no layout space.
            constraintLayout.setVisibility(z ? 0 : 8);
        }
    }

    private final void setupToolbar() {
        TextView textView = (TextView) _$_findCachedViewById(ViewIdentifiers.toolbarTitle);
        if (textView != null) {
            TextStyler.applyStyle(textView, Typography.INSTANCE.boldStyle(TextStyleKey.Title3), ThemeColors.INSTANCE.titleColor());
        }
        TextView textView2 = (TextView) _$_findCachedViewById(ViewIdentifiers.toolbarTitle);
        if (textView2 != null) {
            textView2.setText(getString(R.string.reset_password));
        }
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(ViewIdentifiers.toolbar);
        if (toolbar != null) {
            // Navigation goes through onBackPressed, so it gets the same exit transition as the
            // system back key.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ResetPasswordActivity.this.onBackPressed();
                }
            });
        }
    }

    private final void setupViews() {
        setupToolbar();
        TextView textView = (TextView) _$_findCachedViewById(ViewIdentifiers.supportText);
        // The base regular style and body color are set before the spanned text; the color spans
        // then override the base color over their own ranges.
        if (textView != null) {
            TextStyler.applyStyle(textView, Typography.INSTANCE.regularStyle(TextStyleKey.Subhead2), ThemeColors.INSTANCE.bodyTextColor());
        }
        setupSupportText();
        TextView textView2 = (TextView) _$_findCachedViewById(ViewIdentifiers.emailText);
        if (textView2 != null) {
            textView2.setText(ActivityHelper.currentUser().getEmail());
        }
        Button button = (Button) _$_findCachedViewById(ViewIdentifiers.resetButton);
        if (button != null) {
            TextStyler.applyStyle(button, Typography.INSTANCE.boldStyle(TextStyleKey.CallOut), ThemeColors.INSTANCE.buttonTextColor());
        }
        Button button2 = (Button) _$_findCachedViewById(ViewIdentifiers.resetButton);
        if (button2 != null) {
            ThemeColors themeColors = ThemeColors.INSTANCE;
            TextStyler.applyBackground$default(button2, 8.0f, themeColors.buttonColor(), 0, themeColors.buttonColor(), false, 0, 52, (Object) null);
        }
        Button button3 = (Button) _$_findCachedViewById(ViewIdentifiers.resetButton);
        if (button3 != null) {
            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ResetPasswordActivity.onResetButtonClick(ResetPasswordActivity.this);
                }
            });
        }
    }

    // Looks views up once and caches them by id.
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        // findViewById may return null, and that null is stored too, but a stored null looks the
        // same as a miss, so such ids are searched again on every call.
        if (view == null) {
            view = findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the helper applies the exit transition for this
        // activity.
        super.onBackPressed();
        ActivityHelper.applyExitTransition(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_reset_password);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs another view.
        Analytics.trackScreen("ResetPasswordActivity");
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original throwable leaves
        // unchanged. The declared return type lets callers write throw rethrow(e) and have the
        // call count as ending the method.
        throw (T) thrown;
    }
}

// Handles the password reset response and reports the result on the main thread.
final class ResetPasswordActivity$requestPasswordReset$1 extends Lambda implements Function3 {
    final WeakReference weakSelf;

    ResetPasswordActivity$requestPasswordReset$1(WeakReference weakReference) {
        super(3);
        this.weakSelf = weakReference;
    }

    public final void onResponse(String str, JSONObject jSONObject, ApiResponse apiResponse) {
        // If the activity has been collected, the response is dropped and nothing is shown.
        ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) this.weakSelf.get();
        if (resetPasswordActivity != null) {
            // A fresh weak reference is checked again inside the runnable, because the activity
            // may be gone by the time the post runs.
            WeakReference weakReference = new WeakReference(resetPasswordActivity);
            ActivityHelper.mainHandler().post(new Runnable() {
                @Override
                public final void run() {
                    ResetPasswordActivity activity = (ResetPasswordActivity) weakReference.get();
                    if (activity != null) {
                        // The overlay is hidden first on every path that reaches this point.
                        ResetPasswordActivity.setProgressVisible(activity, false);
                        ApiResponse error = apiResponse;
                        // A non-null error object wins over any JSON body and shows its own
                        // message.
                        if (error != null) {
                            BaseActivity.showAlert$default(activity, "Error", error.getMessage(), "CLOSE",
                                    MessageDialog.ButtonStyle.Normal.INSTANCE, null, 16, null);
                            return;
                        }
                        JSONObject response = jSONObject;
                        if (response != null) {
                            JSONObject meta = response.optJSONObject("meta");
                            // With no meta object the overlay is hidden and no alert appears.
                            if (meta == null) {
                                return;
                            }
                            // Success defaults to false. For {"meta":{"success":true}} with no
                            // message, the built-in instructions text is shown, and closing that
                            // alert leaves the screen through DismissCallback.
                            boolean success = meta.optBoolean("success", false);
                            String message = JsonUtils.optStringOrNull(meta, "message");
                            if (success) {
                                activity.showAlert("Reset Password",
                                        message != null ? message
                                        : "You will receive an email with instructions on how to reset your password in a few minutes.",
                                        "CLOSE", MessageDialog.ButtonStyle.Normal.INSTANCE,
                                        new DismissCallback(activity));
                                return;
                            }
                        }
                        // Reached when the body is null or success is false; for example,
                        // {"meta":{"success":false,"message":"x"}} shows the generic string, not
                        // x.
                        BaseActivity.showAlert$default(activity, "Error",
                                activity.getString(R.string.something_went_wrong),
                                "CLOSE", MessageDialog.ButtonStyle.Normal.INSTANCE, null, 16, null);
                    }
                }
            });
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Casts the arguments in order to String, JSONObject and ApiResponse; arguments of other
        // types throw ClassCastException.
        onResponse((String) o, (JSONObject) o1, (ApiResponse) o2);
        return Unit.INSTANCE;
    }
}
