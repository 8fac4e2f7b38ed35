/*
 * Base for the export list's holders. A subclass passes its row view up and implements bind to
 * fill that view from an item of type T.
 */
package com.norretec.mythings.features.export.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Typed holder for the export list. bind also gets the holder itself, so a subclass can reach its
 * own views after a cast.
 */
public abstract class GenericViewHolder<T> extends RecyclerView.ViewHolder {

  public GenericViewHolder(View itemView) {
    super(itemView);
  }

  public abstract void bind(T item, GenericViewHolder holder);
}
