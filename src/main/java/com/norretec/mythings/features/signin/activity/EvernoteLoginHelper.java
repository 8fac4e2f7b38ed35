/*
 * Builds an Evernote session for the production service from a consumer key and secret, registers
 * it as the library's singleton and hands that same instance back to the caller.
 */
package com.norretec.mythings.features.signin.activity;

import android.content.Context;

import com.evernote.client.android.EvernoteSession;

public class EvernoteLoginHelper {
    private static final EvernoteSession.EvernoteService EVERNOTE_SERVICE = EvernoteSession.EvernoteService.PRODUCTION;

    public static EvernoteSession getEvernoteSession(Context context) {
        EvernoteSession mEvernoteSession = new EvernoteSession.Builder(context)
                .setEvernoteService(EVERNOTE_SERVICE)
                .build("YOUR_EVERNOTE_CONSUMER_KEY", "YOUR_EVERNOTE_CONSUMER_SECRET")
                .asSingleton();
        return mEvernoteSession;
    }
}
