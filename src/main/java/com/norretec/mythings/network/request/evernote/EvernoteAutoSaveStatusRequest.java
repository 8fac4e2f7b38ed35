package com.norretec.mythings.network.request.evernote;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for the Evernote auto-save status
 * Contains information about whether to enable auto-saving, the
 * evernote access-token, and the currency-symbol
 */

public class EvernoteAutoSaveStatusRequest {
    @SerializedName("enable")
    private boolean enable;
    @SerializedName("currency_symbol")
    private String currencySymbol;
    @SerializedName("evernote_token")
    private String evernoteToken;

    /**
     * All three values are set only here and there are no setters, so an instance cannot change
     * after construction.
     */
    public EvernoteAutoSaveStatusRequest(boolean enable, String currencySymbol, String evernoteToken) {
        this.enable = enable;
        this.currencySymbol = currencySymbol;
        this.evernoteToken = evernoteToken;
    }
}
