/*
 * Hosts the partial-move fragment in a plain frame layout. It gives the fragment the item from
 * PartialMoveArgs and uses the two forwarding singletons as the fragment's callbacks.
 */
package com.norretec.mythings.features.tabs.item.quickactions.activity;

import android.os.Bundle;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.activity.BaseActivity;
import com.norretec.mythings.utils.FragmentNavigator;

import lib.shared.app.features.tabs.item.actions.move.PartialMoveFragment;

public final class PartialMoveActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // Back closes the whole screen without calling the default handler.
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.framelayout);
        PartialMoveFragment fragment = new PartialMoveFragment();
        // The item is read once, at creation, while the callbacks look up their targets again each
        // time they fire.
        fragment.setItem(PartialMoveArgs.INSTANCE.getItem());
        fragment.setClearSelectionCallback(ClearSelectionCallback.INSTANCE);
        fragment.setMoveConfirmCallback(MoveConfirmCallback.INSTANCE);
        FragmentNavigator.INSTANCE.show(this, R.id.frameLayoutContainer, fragment);
    }
}
