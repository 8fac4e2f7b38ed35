// Stand-in for the Facebook SDK's LoginManager: the real one needs the SDK set up with an app id, which is not here.
package com.facebook.login;

/**
 * Holds no Facebook session, as no Facebook login can happen here (see LoginButton).
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        // No Facebook session to end.
    }
}
