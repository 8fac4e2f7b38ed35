/*
 * Base for list view holders. It caches the item view and its Context at construction and leaves
 * subclasses to fill their views from a position and a data item in bindData.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected View view;
    protected Context context;

    public BaseViewHolder(View view) {
        super(view);
        this.view = view;
        this.context = view.getContext();
    }

    public abstract void bindData(int pos, T data);
}
