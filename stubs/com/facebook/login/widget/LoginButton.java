// Stand-in for the Facebook SDK's LoginButton: the real one needs the SDK set up with an app id and Facebook's servers, which are not here.
package com.facebook.login.widget;

import android.content.Context;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * A login button with no Facebook behind it: a click reports to the registered callback that
 * Facebook login is not available. It never reports a login.
 */
public class LoginButton extends Button {

    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (callback != null) {
                callback.onError(new FacebookException("Facebook login is not available"));
            }
        });
    }

    public void setReadPermissions(String... permissions) {
        // Permissions matter only to a real Facebook login.
    }

    /**
     * The CallbackManager is ignored here; the real button passes its login result through it from
     * onActivityResult.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }
}
