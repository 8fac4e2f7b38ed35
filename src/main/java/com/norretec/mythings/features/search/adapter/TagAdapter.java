/*
 * Shows tag names in a RecyclerView, one item_tag row for each TagEntity. The adapter holds the
 * list by reference, and setTagsList swaps in a new list and refreshes every row. Each holder gets
 * its TextView through ButterKnife when it is created, and binding only writes the tag name at
 * that position.
 */
package com.norretec.mythings.features.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.R;
import com.norretec.mythings.db.local.entity.TagEntity;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

  private LayoutInflater inflater;
  private List<TagEntity> tagsList;

  /**
   * Parametrized constructor
   *
   * @param context   Current {@link Context}.
   * @param tagsList: {@link List<TagEntity>}.
   */
  public TagAdapter(Context context, List<TagEntity> tagsList) {
    this.inflater = LayoutInflater.from(context);
    this.tagsList = tagsList;
  }

  /**
   * Replaces the whole list and redraws every row, so the caller does not need to notify the
   * adapter separately.
   */
  public void setTagsList(List<TagEntity> list) {
    this.tagsList = list;
    notifyDataSetChanged();
  }

  @Override
  public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Passes parent so the row gets layout params, with attachToRoot false because RecyclerView
    // attaches the row itself.
    return new TagViewHolder(inflater.inflate(R.layout.item_tag, parent, false));
  }

  @Override
  public void onBindViewHolder(TagViewHolder holder, int position) {

    holder.tvTagName.setText(tagsList.get(position).getTagName());

  }

  @Override
  public int getItemCount() {
    // The list must be non-null by the time the RecyclerView asks for the count.
    return tagsList.size();
  }

  /**
   * It helps to hold the views for the assigned xml
   */
  class TagViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_tag_name)
    TextView tvTagName;

    TagViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
