/*
 * Connects a TagsAdapter.TagViewHolder to its row views. The constructor looks up four views by id
 * and stores each cast view in the holder's field. It also gives each view a debouncing click
 * listener that forwards to the matching holder handler. unbind reverses all of this exactly once,
 * using the view fields kept here to detach the listeners after the holder's own fields are
 * cleared.
 */
package com.norretec.mythings.features.tags.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class TagsAdapter$TagViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private TagsAdapter.TagViewHolder target;

    private View view2131362556;

    private View view2131362156;

    private View view2131362133;

    private View view2131362335;

    public TagsAdapter$TagViewHolder_ViewBinding(final TagsAdapter.TagViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the message names the field and
        // method that needed the view.
        view = Utils.findRequiredView(source, R.id.tv_tags, "field 'tvTags' and method 'onTagNameClick'");
        target.tvTags = Utils.castView(view, R.id.tv_tags, "field 'tvTags'", TextView.class);
        view2131362556 = view;
        // The debouncing listener filters rapid repeat clicks before calling the holder's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTagNameClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_delete, "field 'ivSelection' and method 'onSelectClick'");
        target.ivSelection = Utils.castView(view, R.id.iv_select_delete, "field 'ivSelection'", ImageView.class);
        view2131362156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDeleteClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        view2131362133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam converts the clicked view to ImageView so it matches onDeleteClick's
                // parameter, and throws if the view is of another type.
                target.onDeleteClick(Utils.castParam(p0, "doClick", 0, "onDeleteClick", 0, ImageView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_foreground, "field 'rlForeground' and method 'onForegroundViewClick'");
        target.rlForeground = Utils.castView(view, R.id.rl_foreground, "field 'rlForeground'", RelativeLayout.class);
        view2131362335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForegroundViewClick();
            }
        });
    }

    @Override
    public void unbind() {
        TagsAdapter.TagViewHolder target = this.target;
        // A second unbind call fails here instead of dereferencing null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the holder's fields drops its references to the row views.
        target.tvTags = null;
        target.ivSelection = null;
        target.ivDelete = null;
        target.rlForeground = null;

        // Listeners are removed because each anonymous listener captures target, and without this
        // the views would keep the holder reachable.
        view2131362556.setOnClickListener(null);
        view2131362556 = null;
        view2131362156.setOnClickListener(null);
        view2131362156 = null;
        view2131362133.setOnClickListener(null);
        view2131362133 = null;
        view2131362335.setOnClickListener(null);
        view2131362335 = null;
    }
}
