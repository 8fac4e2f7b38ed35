/*
 * Binds the terms screen's toolbar into the activity; unbind clears that field and the target, and
 * a second call throws because the target is already null.
 */
package com.norretec.mythings.features.account.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class TermsofSubscriptionActivity_ViewBinding implements Unbinder {
    private TermsofSubscriptionActivity target;

    public TermsofSubscriptionActivity_ViewBinding(TermsofSubscriptionActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        TermsofSubscriptionActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
    }
}
