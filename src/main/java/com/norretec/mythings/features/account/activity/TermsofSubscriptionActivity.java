/*
 * Shows the subscription terms layout with a toolbar whose navigation button closes the screen
 * using a custom exit animation.
 */
package com.norretec.mythings.features.account.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseActivity;

public class TermsofSubscriptionActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.term_subscription_activity);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener((v) -> {
            finish();
            // Called after finish so the closing transition uses no enter animation and
            // R.anim.rotate as the exit animation.
            overridePendingTransition(0, R.anim.rotate);
        });
    }
}
