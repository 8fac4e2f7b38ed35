/*
 * Binds a price-and-quantity row of the add-item list to a ValueModel. It keeps the model's price,
 * quantity and total in step with what the user types or steps with the plus and minus buttons.
 * bindData fills both fields while the text watchers are detached and isSetData is set, then
 * reattaches the watchers, reports the model through ItemClick, and installs the focus listeners
 * and the price input filter. After binding, each text change runs setTotalValue, which redraws
 * the total and calls setItemValue to parse both fields back into the model and report it again.
 * The step buttons change the field text, which fires the watchers, and then call setItemValue
 * directly.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.currency.Currency;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.ValueModel;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import timber.log.Timber;

public class ItemValueViewHolder extends BaseViewHolder<BaseDataModel> {
    @BindView(R.id.item_value_rl)
    RelativeLayout valueRl;
    @BindView(R.id.item_price)
    TextView price;
    @BindView(R.id.price1_txt_dec)
    EditText priceEdt;
    @BindView(R.id.quantity)
    EditText quantEdt;
    @BindView(R.id.text_total_value)
    TextView txtTotalValue;
    /**
     * Adapter position captured at bind time and sent back with every callback.
     */
    private int position;
    private ItemClick<BaseDataModel> intrItemClick;
    /**
     * Model of the bound row; the watchers and buttons write into it, so bindData must set it
     * before any of them fire.
     */
    private ValueModel valueModel;
    /**
     * True only while bindData writes the field text; the watchers skip recomputation while it is
     * set.
     */
    private boolean isSetData;

    /**
     * Upper bound for the price: the input filter rejects edits that would exceed it, and a plus
     * step that would reach it leaves the field unchanged.
     */
    private final static Float MAX_PRICE = 10000001.0f;

    public ItemValueViewHolder(View itemView, ItemClick<BaseDataModel> itemClick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.intrItemClick = itemClick;
    }

    @Override
    public void bindData(int position, BaseDataModel dataModel) {
        // The adapter must pass a ValueModel here; any other BaseDataModel throws
        // ClassCastException.
        this.valueModel = (ValueModel) dataModel;
        this.position = position;
        isSetData = true;

        price.setText(String.format(context.getString(R.string.item_price), valueModel.getCurrency()));

        // The watchers are fields of this holder, so without removing them first each rebind would
        // add the same watcher again and each keystroke would recompute once per bind.
        quantEdt.removeTextChangedListener(quantTextwatcher);
        priceEdt.removeTextChangedListener(priceTextwatcher);
        // A negative quantity is normalised to 1 in the model before it is shown, e.g. -1 is
        // displayed and stored as 1.
        if (valueModel.getQuantity() < 0) {
            valueModel.setQuantity(1);
            quantEdt.setText(String.valueOf(valueModel.getQuantity()));
        } else {
            quantEdt.setText(String.valueOf(valueModel.getQuantity()));
        }

        // Any negative price is stored as the -1 sentinel and shown as the not-applicable sign;
        // otherwise it is shown with two decimals in the currency's locale, e.g. 12.5 as "12.50"
        // or "12,50".
        if (valueModel.getPrice() < 0.0f) {
            valueModel.setPrice(-1.0f);
            priceEdt.setText(R.string.not_applicable_sign);
        } else {
            priceEdt.setText(String.format(Currency.getLocaleFromCurrentCurrency(), "%.2f", valueModel.getPrice()));
        }

        // Puts the cursor after the last character of each field.
        quantEdt.setSelection(quantEdt.getText().toString().trim().length());
        priceEdt.setSelection(priceEdt.getText().toString().trim().length());

        txtTotalValue.setText(Utils.getFormattedValueWithCurrency(valueModel.getTotalValue(), valueModel.getCurrency()));
        quantEdt.addTextChangedListener(quantTextwatcher);
        priceEdt.addTextChangedListener(priceTextwatcher);

        // Cleared before notifying, so edits from here on update the total; the callback then
        // receives the model as normalised above at every bind.
        isSetData = false;
        intrItemClick.onItemClick(valueModel, this.position, null, 0);

        // If the price field gains focus while showing the literal "- -", it is emptied and the
        // keyboard shown; emptying fires the watcher, which stores price -1 and total 0.
        priceEdt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (priceEdt.getText().toString().equalsIgnoreCase("- -")) {
                    priceEdt.setText("");
                    UiUtils.showKeyboard(v);
                }
            }
        });

        // Same clearing for quantity, without showing the keyboard; the empty text then stores
        // quantity -1 and total 0.
        quantEdt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (quantEdt.getText().toString().equalsIgnoreCase("- -")) {
                    quantEdt.setText("");
                }
            }
        });

        // Keeps the price below MAX_PRICE and limits it to two decimal places
        InputFilter inputFilter = new DigitsKeyListener(false, true) {
            // Most digits allowed after the decimal separator.
            private final int DECIMAL_PLACES = 2;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the text the edit would produce by inserting source at dstart into the
                // current field text, with the not-applicable sign treated as empty.
                String value = source.toString();
                String destValue = priceEdt.getText().toString();
                if (destValue.equalsIgnoreCase(priceEdt.getContext().getString(R.string.not_applicable_sign))) {
                    destValue = "";
                }

                String newVal = new StringBuilder(destValue).insert(dstart, value).toString();

                // A deletion has empty source, so the range dstart to dend is removed instead,
                // e.g. deleting the 5 from "12.50" gives "12.0".
                if (value.length() == 0) {
                    newVal = new StringBuilder(destValue).replace(dstart, dend, value).toString();
                }

                // Empty text becomes -1 and passes the limit; text that fails to parse is logged
                // and stays 0, which also passes.
                double input = 0;

                if (!TextUtils.isEmpty(newVal)) {
                    try {
                        input = Double.parseDouble(newVal);
                    } catch (NumberFormatException e) {
                        Timber.e(e);
                    }
                } else {
                    input = -1;
                }

                // Rejects the edit by returning the text it would replace, so the field is
                // unchanged, e.g. typing 1 after "10000000" gives 100000001, above MAX_PRICE.
                if (input > MAX_PRICE) {
                    return destValue.substring(dstart, dend);
                }

                // The decimal separator comes from the default locale, falling back to US.
                Locale currentLocale = Locale.getDefault();
                if (currentLocale == null) {
                    currentLocale = Locale.US;
                }

                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(currentLocale);
                char decimalSeperator = decimalFormatSymbols.getDecimalSeparator();

                // With more than two digits after the separator, an edit at or after it is
                // dropped, e.g. typing 6 at the end of "3.45" would give "3.456" and inserts
                // nothing, while digits before the separator are still accepted.
                int dotPos = newVal.indexOf(decimalSeperator);
                if (dotPos != -1) {
                    if (newVal.length() > dotPos + 1) {
                        String decimalPart = newVal.substring(dotPos + 1);
                        if (decimalPart.length() > DECIMAL_PLACES) {
                            if (dstart >= dotPos) {
                                return "";
                            }
                        }
                    }
                }
                // Otherwise DigitsKeyListener, set for no sign and a decimal point, filters the
                // characters.
                return super.filter(source, start, end, dest, dstart, dend);
            }
        };

        // Replaces any filters on the price field at each bind.
        priceEdt.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * Each step button hides the keyboard and steps quantity or price up or down by one.
     */
    @OnClick({R.id.qty_minus_img, R.id.qty_plus_img, R.id.price_minus_img, R.id.price_plus_img})
    public void onClick(View view) {
        UiUtils.hideKeyboard(view);
        switch (view.getId()) {
            case R.id.qty_minus_img:
                handlePriceQuantityValue(false, false);
                break;
            case R.id.qty_plus_img:
                handlePriceQuantityValue(true, false);
                break;
            case R.id.price_minus_img:
                handlePriceQuantityValue(false, true);
                break;
            case R.id.price_plus_img:
                handlePriceQuantityValue(true, true);
                break;
            default:
                break;
        }
    }

    /**
     * Only onTextChanged acts: outside bindData each change to the quantity text recomputes the
     * total and writes the model back.
     */
    private TextWatcher quantTextwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (!isSetData) {
                setTotalValue();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Same as the quantity watcher, for the price text.
     */
    private TextWatcher priceTextwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (!isSetData) {
                setTotalValue();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Does nothing without a callback. Price accepts a comma as separator, e.g. "12,50" is stored
     * as 12.5; empty or not-applicable text stores -1, and text that fails to parse keeps the
     * earlier price. Quantity must be all digits or becomes -1. Total is quantity times price, or
     * 0 when either is -1, e.g. 3 times 12.5 gives 37.5.
     */
    private void setItemValue() {
        if (intrItemClick != null) {
            String priceValue = priceEdt.getText().toString().trim();
            String quantValue = quantEdt.getText().toString().trim();
            if (!TextUtils.isEmpty(priceValue) && !priceValue.equalsIgnoreCase(priceEdt.getContext().getString(R.string.not_applicable_sign))) {
                try {
                    valueModel.setPrice(Float.parseFloat(priceValue.replace(',', '.')));
                } catch (NumberFormatException e) {
                    Timber.e(e);
                }
            } else {
                valueModel.setPrice(-1.0f);
            }
            if (quantValue.matches("[0-9]+")) {
                valueModel.setQuantity(Long.parseLong(quantValue));
            } else {
                valueModel.setQuantity(-1);
            }
            if (valueModel.getPrice() != -1.0f && valueModel.getQuantity() != -1) {
                valueModel.setTotalValue(valueModel.getQuantity() * valueModel.getPrice());
            } else {
                valueModel.setTotalValue(0.0f);
            }
            intrItemClick.onItemClick(valueModel, position, null, 0);
        }
    }

    /**
     * An empty price is stepped from -1, so plus gives "0.00"; an empty quantity is not stepped.
     * setItemValue runs either way.
     */
    private void handlePriceQuantityValue(boolean isPlus, boolean isPrice) {
        String value;
        if (isPrice) {
            value = priceEdt.getText().toString().trim();
        } else {
            value = quantEdt.getText().toString().trim();
        }
        if (value.isEmpty() && isPrice) {
            value = "-1";
        }
        if (!value.isEmpty()) {
            adjustPriceOrQuantity(isPlus, isPrice, value);
        }
        setItemValue();
    }

    /**
     * The literal "- -" is read as -1, so plus gives "0.00". Minus only subtracts above 1;
     * otherwise the field shows the not-applicable sign, e.g. 1.50 becomes 0.50 but 0.50 becomes
     * not-applicable.
     */
    private void adjustPriceOrQuantity(boolean isPlus, boolean isPrice, String value) {
        if (isPrice) {
            float doubleValue = Float.parseFloat(value.equalsIgnoreCase("- -") ? "-1" : value.replace(',', '.'));
            if (isPlus) {
                doubleValue += 1;
            } else {
                if (doubleValue > 1) {
                    doubleValue -= 1;
                } else {
                    priceEdt.setText(R.string.not_applicable_sign);
                    return;
                }
            }
            // A stepped price at or above MAX_PRICE is not written, leaving the field as it was.
            if (doubleValue < MAX_PRICE) {
                priceEdt.setText(String.format(Currency.getLocaleFromCurrentCurrency(), "%.2f", doubleValue));
            }
        } else {
            // The not-applicable sign is read as -1, so plus gives 0; minus at 1 or below shows
            // the sign instead of reaching 0.
            long doubleValue = Long.parseLong(value.equalsIgnoreCase(priceEdt.getContext().getString(R.string.not_applicable_sign)) ? "-1" : value);
            if (isPlus) {
                doubleValue += 1;
            } else {
                if (doubleValue > 1) {
                    doubleValue -= 1;
                } else {
                    quantEdt.setText(R.string.not_applicable_sign);
                    return;
                }
            }
            quantEdt.setText(String.valueOf(doubleValue));
        }
    }

    /**
     * Uses the same rules as setItemValue, except that unparsable price text counts as 0, so a
     * non-numeric sign still gives total 0; e.g. quantity 2 and price 4.25 show 8.5 before
     * setItemValue writes the model.
     */
    private void setTotalValue() {
        float totalValue;
        String quantVale = quantEdt.getText().toString().trim();
        String priceValue = priceEdt.getText().toString().trim();
        float priceValueDouble = 0;
        if (!TextUtils.isEmpty(priceValue)) {
            try {
                priceValueDouble = Float.parseFloat(priceValue.replace(',', '.'));
            } catch (NumberFormatException e) {
                Timber.e(e);
            }
        } else {
            priceValueDouble = -1;
        }
        long quant = 0;
        if (quantVale.matches("[0-9]+")) {
            try {
                quant = Long.parseLong(quantVale);
            } catch (NumberFormatException e) {
                Timber.e(e);
            }
        } else {
            quant = -1;
        }
        if (quant != -1 && priceValueDouble != -1) {
            totalValue = quant * priceValueDouble;
        } else {
            totalValue = 0;
        }
        txtTotalValue.setText(Utils.getFormattedValueWithCurrency(totalValue, valueModel.getCurrency()));
        setItemValue();
    }
}
