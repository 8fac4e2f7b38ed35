/*
 * Shows the invite-friends screen and routes its two clicks: the back view hands control to the
 * activity's own back handling, and the share-by-email button asks the host activity to open the
 * screen titled "Invite via mail". The host is captured in onAttach only if it implements
 * MoreOptionAdapterCallback, so the invite click depends on that host.
 */
package com.norretec.mythings.features.moreoptions.features.invitefriends;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.home.helper.MoreOptionAdapterCallback;

public class InviteFriendsFragment extends BaseFragment {
    public static final String TAG = InviteFriendsFragment.class.getSimpleName();
    @BindView(2131362060)
    ImageView backPress;
    @BindView(R.id.shareViaEmail)
    Button shareViaEmail;
    /**
     * Stays null when the host activity does not implement MoreOptionAdapterCallback.
     */
    private MoreOptionAdapterCallback callback;

    public static InviteFriendsFragment newInstance() {
        return new InviteFriendsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_frneds, container, false);
        bindView(view);
        return view;
    }

    /**
     * Called when a fragment is first attached to its context.
     * {@link #onCreate(Bundle)} will be called after this.
     *
     * @param context The Context.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof MoreOptionAdapterCallback)
            callback = (MoreOptionAdapterCallback) context;
    }

    @OnClick(2131362060)
    void onBackPressed() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.shareViaEmail)
    void onInviteClicked() {
        // Without a callback host the click does nothing; the title string is the only thing the
        // host is told.
        if (callback != null)
            callback.launchNewFragmentByTitle("Invite via mail");
    }
}
