/*
 * Shows the tags that have been added as a list of rows, each displaying a tag name with a close
 * icon. A tap on the close icon sends the row's adapter position to the removal listener. This
 * adapter never changes the list itself, so removing the item and notifying the adapter are left
 * to the listener.
 */
package com.norretec.mythings.features.addtag.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.addtag.model.TagEntityModel;

import java.util.List;

public class AddedTagAdapter extends RecyclerView.Adapter<AddedTagAdapter.TagViewHolder> {
    private List<TagEntityModel> tagsList;
    private LayoutInflater inflater;
    private OnTagRemoveListener onTagRemoveListener;

    public AddedTagAdapter(Context c, List<TagEntityModel> tags,
                           OnTagRemoveListener onTagRemoveListener) {
        inflater = LayoutInflater.from(c);
        // The caller's list is stored by reference and is not copied, so the caller's changes
        // appear once the adapter is notified.
        this.tagsList = tags;
        this.onTagRemoveListener = onTagRemoveListener;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(inflater.inflate(R.layout.item_added_tags,
                parent, false));
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        // Only the name is drawn, so a row needs no per-row state to reset when it is recycled.
        holder.tvTagName.setText(tagsList.get(position).getTagName());
    }

    @Override
    public int getItemCount() {
        return tagsList.size();
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTagName)
        TextView tvTagName;

        TagViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.ivClose)
        void onCloseClick(ImageView imageView) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is being
            // removed or a layout is pending, and that value is passed on unchanged.
            onTagRemoveListener.onTagRemove(getAdapterPosition());
        }
    }

    public interface OnTagRemoveListener {
        void onTagRemove(int position);
    }
}
