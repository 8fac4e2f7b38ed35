/*
 * Base for image-grid holders. It caches the item view and its Context like BaseViewHolder, but
 * its bindData also receives an edit-mode flag for subclasses to use.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ItemGridImageBaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected View view;
    protected Context context;

    public ItemGridImageBaseViewHolder(View view) {
        super(view);
        this.view = view;
        this.context = view.getContext();
    }

    public abstract void bindData(int pos, T data, boolean editMode);
}
