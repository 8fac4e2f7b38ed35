/*
 * View holder for a list section header that binds its TextView with ButterKnife and shows the
 * ItemHeader's name on each bind. The second bind parameter is ignored.
 */
package com.norretec.mythings.features.export.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.features.home.model.ItemHeader;

public class HeaderViewHolder extends GenericViewHolder<ItemHeader> {
  @BindView(2131362511)
  TextView tvHeader;

  public HeaderViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void bind(ItemHeader itemHeader, GenericViewHolder genericViewHolder) {
    tvHeader.setText(itemHeader.getName());
  }
}
