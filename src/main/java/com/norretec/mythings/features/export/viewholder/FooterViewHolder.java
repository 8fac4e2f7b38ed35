/*
 * View holder for a list footer row that binds its frame with ButterKnife. On every bind it hides
 * that frame, whatever ItemHeader is passed, so the frame takes no layout space.
 */
package com.norretec.mythings.features.export.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.features.home.model.ItemHeader;

public class FooterViewHolder extends GenericViewHolder<ItemHeader> {
  @BindView(2131362018)
  FrameLayout flFooter;

  public FooterViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void bind(ItemHeader itemHeader, GenericViewHolder genericViewHolder) {
    flFooter.setVisibility(View.GONE);
  }
}
