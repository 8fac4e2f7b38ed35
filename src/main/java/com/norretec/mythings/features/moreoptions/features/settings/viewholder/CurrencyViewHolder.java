/*
 * Shows a currency string in a settings row and reports taps on it. The constructor binds the
 * currencyType view through ButterKnife before storing the listener. bindData fills the text only
 * for CountryCurrency models. A tap sends the holder's adapter position and the tapped view's id
 * to the listener.
 */
package com.norretec.mythings.features.moreoptions.features.settings.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.moreoptions.features.settings.callback.SettingsItemClickListener;
import com.norretec.mythings.features.moreoptions.features.settings.model.CountryCurrency;

/**
 * ViewHolder class for Currency View Type in MoreOptions
 */

public class CurrencyViewHolder extends BaseViewHolder<BaseDataModel> {
    private SettingsItemClickListener settingsItemClickListener;

    @BindView(R.id.currency_type)
    TextView currencyType;

    public CurrencyViewHolder(View itemView, SettingsItemClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.settingsItemClickListener = listener;

    }

    @Override
    public void bindData(int position, BaseDataModel dataModel) {
        // Any other model leaves the text from an earlier bind in place, because a recycled holder
        // keeps its old view values.
        if(dataModel instanceof CountryCurrency){
            CountryCurrency countryCurrency = (CountryCurrency) dataModel;
            currencyType.setText(countryCurrency.getCurrency());
        }
    }

    @OnClick(R.id.currency_type)
    void onCurrencyTypeClicked() {
        if (settingsItemClickListener != null) {
            settingsItemClickListener.onItemClicked(getAdapterPosition(), currencyType.getId());
        }
    }
}
