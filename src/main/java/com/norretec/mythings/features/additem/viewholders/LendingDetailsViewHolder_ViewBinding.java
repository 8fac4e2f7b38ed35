/*
 * Assigns the five view fields of a LendingDetailsViewHolder from the given root by id and sets
 * them back to null on unbind. A view that is missing or of the wrong type makes
 * findRequiredViewAsType throw, naming the quoted field in its message.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class LendingDetailsViewHolder_ViewBinding implements Unbinder {

    private LendingDetailsViewHolder target;

    public LendingDetailsViewHolder_ViewBinding(LendingDetailsViewHolder target, View source) {
        this.target = target;
        target.lendingInfoRl = Utils.findRequiredViewAsType(source, R.id.rlt_lending_info, "field 'lendingInfoRl'", RelativeLayout.class);
        target.txtBorrower = Utils.findRequiredViewAsType(source, R.id.txt_borrowername, "field 'txtBorrower'", TextView.class);
        target.txtLentDate = Utils.findRequiredViewAsType(source, R.id.txt_lentdate, "field 'txtLentDate'", TextView.class);
        target.borrowerLl = Utils.findRequiredViewAsType(source, R.id.ll_borrower, "field 'borrowerLl'", LinearLayout.class);
        target.lentLl = Utils.findRequiredViewAsType(source, R.id.ll_lent, "field 'lentLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LendingDetailsViewHolder target = this.target;
        // unbind works once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lendingInfoRl = null;
        target.txtBorrower = null;
        target.txtLentDate = null;
        target.borrowerLl = null;
        target.lentLl = null;
    }
}
