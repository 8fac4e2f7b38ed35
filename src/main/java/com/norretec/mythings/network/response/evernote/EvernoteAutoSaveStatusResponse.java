/*
 * Reads the evernote_autosave flag, which is false when the key is absent, together with the error
 * message inherited from GeneralErrorResponse.
 */
package com.norretec.mythings.network.response.evernote;

import com.google.gson.annotations.SerializedName;
import com.norretec.mythings.network.response.GeneralErrorResponse;

public class EvernoteAutoSaveStatusResponse extends GeneralErrorResponse{
    @SerializedName("evernote_autosave")
    private boolean evernoteAutosave;

    public boolean isEvernoteAutosave() {
        return evernoteAutosave;
    }
}
