/*
 * Shows the debug information screen with a back button and a send button. If the host activity
 * implements MoreOptionAdapterCallback, onAttach captures it, and the send button asks it to open
 * the "Send debug info" screen. The back button passes to the activity's own back handling.
 */
package com.norretec.mythings.features.helpandsupport.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.home.helper.MoreOptionAdapterCallback;

public class DebugInfoFragment extends BaseFragment {

    public static final String TAG = DebugInfoFragment.class.getSimpleName();

    @BindView(com.norretec.mythings.R.id.back_press)
    ImageView backPress;


    @BindView(com.norretec.mythings.R.id.send_debug_info)
    Button sendDebugInfo;

    private MoreOptionAdapterCallback callback;


    public static DebugInfoFragment newInstance() {
        DebugInfoFragment fragment = new DebugInfoFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout by its resource id, then bindView attaches the annotated views and
        // click handlers to it.
        View view = inflater.inflate(2131492962, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the callback leaves it null, and the send button then
        // does nothing.
        if (context instanceof MoreOptionAdapterCallback) {
            callback = (MoreOptionAdapterCallback) context;
        }
    }

    @OnClick(com.norretec.mythings.R.id.back_press)
    void onBackPress() {
        getActivity().onBackPressed();
    }

    @OnClick(com.norretec.mythings.R.id.send_debug_info)
    void onSendClick() {
        if (callback != null) {
            // The host receives only a title string and decides which screen it opens.
            callback.launchNewFragmentByTitle("Send debug info");
        }
    }
}
