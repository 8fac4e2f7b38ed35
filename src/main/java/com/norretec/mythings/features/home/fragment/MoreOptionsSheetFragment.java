/*
 * Shows a bottom sheet dialog that lists options in a three-column grid and reports the picked
 * option's type to a listener. Callers set the options and the listener before the dialog is
 * built, because setupDialog reads the options and a tap calls the listener. A tap dismisses the
 * sheet and then passes option.type on. When the sheet's behavior is a BottomSheetBehavior,
 * swiping the sheet to the hidden state also dismisses the fragment.
 */
package com.norretec.mythings.features.home.fragment;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.norretec.mythings.R;
import com.norretec.mythings.features.home.adapter.MoreOptionsAdapter;

import java.lang.ref.WeakReference;

public class MoreOptionsSheetFragment extends BottomSheetDialogFragment {

    public static final String TAG = MoreOptionsSheetFragment.class.getSimpleName();

    /**
     * Handed to the adapter once, in setupDialog, so a later setOptions call does not change a
     * sheet that is already built.
     */
    private Option[] options;
    /**
     * Must be set before any option is tapped; the click handler calls it without checking for
     * null.
     */
    private SheetItemClickListener sheetItemClickListener;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        Context context = getContext();
        View contentView = View.inflate(context, R.layout.fragment_more_options, null);
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_options);

        // for using in further inner anonymous classes
        WeakReference<MoreOptionsSheetFragment> self = new WeakReference<>(this);

        // The adapter's listener reaches the fragment only through the weak reference, so it does
        // nothing once the fragment has been collected.
        MoreOptionsAdapter adapter = new MoreOptionsAdapter(context, options, new MoreOptionsAdapter.OptionClickListener() {
            @Override
            public void onOptionClick(Option option) {
                MoreOptionsSheetFragment weakSelf = self.get();
                if (weakSelf != null) {
                    weakSelf.dismiss();
                    // The sheet is dismissed first, and then the listener receives only the
                    // option's type, not the whole option.
                    weakSelf.sheetItemClickListener.onSheetItemClick(option.type);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // Three columns, vertical scrolling, not reversed. For example, five options fill one row
        // of three and a second row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The content view's parent is the sheet container that setContentView placed it in. Its
        // layout params must be CoordinatorLayout params, or this cast throws.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // Only a BottomSheetBehavior gets the callback; with any other behavior, hiding the sheet
        // does not dismiss the fragment through this path.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }

    /**
     * Receives the type of the option the user picked
     */
    public interface SheetItemClickListener {
        void onSheetItemClick(OptionType optionType);
    }

    public void setSheetItemClickListener(SheetItemClickListener sheetItemClickListener) {
        this.sheetItemClickListener = sheetItemClickListener;
    }

    /**
     * An option which can be passed to the fragment
     */
    public static class Option {
        /**
         * name and icon are what the adapter is given to show; type is the only part reported back
         * on a tap.
         */
        public String name;
        public int icon;
        public OptionType type;

        public Option(String name, int icon, OptionType type) {
            this.name = name;
            this.icon = icon;
            this.type = type;
        }
    }

    /**
     * Sets the options shown in the sheet
     */
    public void setOptions(Option[] options) {
        this.options = options;
    }

    /**
     * Dismisses the fragment once the bottom sheet is hidden
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Only the hidden state dismisses the fragment; collapsed, expanded, dragging and
            // settling are ignored.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                MoreOptionsSheetFragment.this.dismiss();
            }
        }

        // Slide progress is not used.
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };
}
