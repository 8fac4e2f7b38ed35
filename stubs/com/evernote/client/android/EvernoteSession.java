// Stand-in for the Evernote SDK's EvernoteSession: the real one signs in on Evernote's servers, which are not here.
package com.evernote.client.android;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * A session that never signs in: authenticate says so and leaves the caller as it was, and there
 * is no auth token.
 */
public class EvernoteSession {

    public enum EvernoteService { SANDBOX, PRODUCTION }

    /**
     * The real method also stores this session as the shared instance that later lookups return;
     * here it only returns itself.
     */
    public EvernoteSession asSingleton() {
        return this;
    }

    public void authenticate(Activity activity) {
        Toast.makeText(activity, "Evernote sign-in is not available", Toast.LENGTH_SHORT).show();
    }

    public String getAuthToken() {
        return null;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder setEvernoteService(EvernoteService service) {
            return this;
        }

        public EvernoteSession build(String consumerKey, String consumerSecret) {
            return new EvernoteSession();
        }
    }
}
