/*
 * Settings row holding the currency text; getItemType's fixed 201 sets it apart from the other
 * settings rows, which return 200, 202 and 203.
 */
package com.norretec.mythings.features.moreoptions.features.settings.model;

import com.norretec.mythings.features.additem.model.BaseDataModel;

/**
 * Model class for Currency type in Settings
 */

public class CountryCurrency extends BaseDataModel {
    /**
     * Display text, code followed by the symbol in brackets.
     */
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public int getItemType() {
        return 201;
    }
}
