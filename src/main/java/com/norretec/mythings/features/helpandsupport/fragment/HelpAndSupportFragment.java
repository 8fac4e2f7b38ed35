/*
 * The help and support menu screen, with four text entries and a back button. One handler takes
 * every entry click, maps the view id to a title string and passes it to the host activity's
 * MoreOptionAdapterCallback, which onAttach captures. The host decides which screen each title
 * opens.
 */
package com.norretec.mythings.features.helpandsupport.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.home.helper.MoreOptionAdapterCallback;

public class HelpAndSupportFragment extends BaseFragment {


    public static final String TAG = HelpAndSupportFragment.class.getSimpleName();

    @BindView(2131362616)
    TextView faq;

    @BindView(2131362694)
    TextView termsOfUse;

    @BindView(2131362655)
    TextView privacyPolicy;

    @BindView(2131362671)
    TextView debugInfo;

    @BindView(com.norretec.mythings.R.id.back_press)
    ImageView backPress;
    /**
     * Package-private, and null unless the host context implements MoreOptionAdapterCallback.
     */
    MoreOptionAdapterCallback callback;

    public static HelpAndSupportFragment newInstance() {
        HelpAndSupportFragment fragment = new HelpAndSupportFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492972, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MoreOptionAdapterCallback) {
            callback = (MoreOptionAdapterCallback) context;
        }
    }

    /**
     * One handler covers the four entry views. The ids listed here are the same ones the switch
     * tests, so each registered click reaches exactly one case.
     */
    @OnClick({2131362671, 2131362616, 2131362694, 2131362655})
    void onClick(View view) {
        switch (view.getId()) {
            case 2131362671:
                // Each case checks the callback on its own, so without a callback host every entry
                // does nothing.
                if (callback != null) {
                    callback.launchNewFragmentByTitle("Debug Info");
                }
                break;

            case 2131362616:
                if (callback != null) {
                    callback.launchNewFragmentByTitle("Help");
                }
                break;

            case 2131362694:
                if (callback != null) {
                    callback.launchNewFragmentByTitle("Terms of Service");
                }
                break;

            case 2131362655:
                if (callback != null) {
                    callback.launchNewFragmentByTitle("Privacy Policy");
                }
                break;
        }
    }

    /**
     * The back arrow passes to the activity's back handling, the same way DebugInfoFragment does.
     */
    @OnClick(com.norretec.mythings.R.id.back_press)
    void onBackPressed() {
        getActivity().onBackPressed();
    }
}
