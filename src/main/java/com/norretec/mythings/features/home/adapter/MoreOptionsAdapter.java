/*
 * Shows a fixed array of sheet options, each as a single text row with an icon above its label.
 * Taps forward the tapped option to an OptionClickListener given at construction. A null array
 * gives an empty list, and every position uses the same row layout.
 */
package com.norretec.mythings.features.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretec.mythings.features.home.fragment.MoreOptionsSheetFragment;

import java.lang.ref.WeakReference;

public class MoreOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private MoreOptionsSheetFragment.Option[] options;
    private OptionClickListener optionClickListener;

    public MoreOptionsAdapter(Context context, MoreOptionsSheetFragment.Option[] options,
                              OptionClickListener optionClickListener) {
        this.context = context;
        this.options = options;
        this.optionClickListener = optionClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context)
                .inflate(2131493093, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The option is captured as a final local, so the click handler reports the option that
        // was bound to this row even after the row is rebound.
        final MoreOptionsSheetFragment.Option option = options[position];
        ItemViewHolder itemViewHolder = ((ItemViewHolder) holder);
        itemViewHolder.textView.setText(option.name);
        // The icon goes in the top slot of the relative compound drawables, and the zeros leave
        // the other three sides empty.
        itemViewHolder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, option.icon, 0, 0);
        itemViewHolder.textView.setOnClickListener(new View.OnClickListener() {
            WeakReference<MoreOptionsAdapter> self = new WeakReference<>(MoreOptionsAdapter.this);

            @Override
            public void onClick(View view) {
                MoreOptionsAdapter weakSelf = self.get();
                // The option is forwarded only while the weak reference is still set and a
                // listener exists; with no listener, the tap does nothing.
                if (weakSelf != null) {
                    if (MoreOptionsAdapter.this.optionClickListener != null) {
                        MoreOptionsAdapter.this.optionClickListener.onOptionClick(option);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null options array counts as empty instead of failing.
        return options == null ? 0 : options.length;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        ItemViewHolder(View view) {
            super(view);
            // The row's label view is looked up once per holder and reused each time the holder is
            // bound.
            textView = (TextView) view.findViewById(2131362233);
        }
    }

    public interface OptionClickListener {
        void onOptionClick(MoreOptionsSheetFragment.Option option);
    }
}
