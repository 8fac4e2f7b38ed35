/*
 * Attaches a debouncing click listener to the upgrade button that calls the holder's onUpgrade,
 * and removes it on unbind. There are no holder fields to fill, so target serves only to guard
 * against a second unbind.
 */
package com.norretec.mythings.features.dashboard.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class UpgradeAccountViewHolder_ViewBinding implements Unbinder {
  private UpgradeAccountViewHolder target;

  private View upgradeView;

  public UpgradeAccountViewHolder_ViewBinding(final UpgradeAccountViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws while binding if the row has no btn_upgrade view.
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "method 'onUpgrade'");
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgrade();
      }
    });
  }

  @Override
  public void unbind() {
    // The field itself is checked and cleared here, since there are no holder fields to null
    // afterwards. A repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    upgradeView.setOnClickListener(null);
    upgradeView = null;
  }
}
