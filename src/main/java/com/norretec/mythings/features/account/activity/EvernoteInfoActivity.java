package com.norretec.mythings.features.account.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseActivity;

/**
 * Activity for displaying evernote information.
 * This class contains some components and methods to display evernote information.
 */
public class EvernoteInfoActivity extends BaseActivity {

    @BindView(R.id.doneTxt) TextView doneTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evernote_info);
        // Binding must come after setContentView, because doneTxt is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * Done only closes this screen and sets no result.
     */
    @OnClick(R.id.doneTxt) void onDoneClick() {
        finish();
    }
}
