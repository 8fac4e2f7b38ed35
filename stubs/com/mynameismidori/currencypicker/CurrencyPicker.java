// Stand-in for the currency-picker library (not served here): a dialog listing java.util.Currency entries with a search field.
package com.mynameismidori.currencypicker;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * Lists every currency the platform knows, sorted by display name, filtered by the search text
 * (name or code). A tap reports the currency to the listener; the caller dismisses the dialog.
 */
public class CurrencyPicker extends DialogFragment {

    private static final String ARG_TITLE = "dialogTitle";

    private CurrencyPickerListener listener;
    private final List<Currency> shown = new ArrayList<>();

    public static CurrencyPicker newInstance(String dialogTitle) {
        CurrencyPicker picker = new CurrencyPicker();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, dialogTitle);
        picker.setArguments(args);
        return picker;
    }

    public void setListener(CurrencyPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        String title = getArguments() != null ? getArguments().getString(ARG_TITLE) : null;
        if (title != null) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextSize(18);
            root.addView(titleView);
        }

        EditText search = new EditText(getContext());
        search.setHint("Search");
        search.setSingleLine(true);
        root.addView(search);

        final ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = new ListView(getContext());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        filter("", adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString(), adapter);
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            Currency currency = shown.get(position);
            if (listener != null) {
                listener.onSelectCurrency(currency.getDisplayName(), currency.getCurrencyCode(),
                        currency.getSymbol(), 0);
            }
        });
        return root;
    }

    private void filter(String query, ArrayAdapter<String> adapter) {
        String needle = query.trim().toLowerCase(Locale.getDefault());
        List<Currency> all = new ArrayList<>(Currency.getAvailableCurrencies());
        Collections.sort(all, (a, b) -> a.getDisplayName().compareToIgnoreCase(b.getDisplayName()));
        shown.clear();
        List<String> rows = new ArrayList<>();
        for (Currency currency : all) {
            String name = currency.getDisplayName();
            String code = currency.getCurrencyCode();
            if (needle.isEmpty() || name.toLowerCase(Locale.getDefault()).contains(needle)
                    || code.toLowerCase(Locale.getDefault()).contains(needle)) {
                shown.add(currency);
                rows.add(name + " (" + code + ", " + currency.getSymbol() + ")");
            }
        }
        adapter.clear();
        adapter.addAll(rows);
        adapter.notifyDataSetChanged();
    }
}
