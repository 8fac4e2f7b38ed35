/*
 * Base for RecyclerView holders that render one typed model through bind, so callers need no cast.
 */
package com.norretec.mythings.features.dashboard.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class GenericViewHolder<T> extends RecyclerView.ViewHolder {

    GenericViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T model);
}
