package com.norretec.mythings.features.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.search.model.SearchNodeModel;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import java.util.List;

import timber.log.Timber;

/**
 * Shows search results. Every visible text is highlighted with searchString, which is read when
 * each row is bound, not when the adapter is created.
 */
public class SearchItemAdapter extends RecyclerView.Adapter<SearchItemAdapter.SearchViewHolder> {

  public interface OnItemClickListener {
    void onItemClick(int pos);
  }

  /**
   * Holds the views of a search result item along with ButterKnife bindings.
   */
  public class SearchViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_search_item_title)
    TextView tvTitle;
    @BindView(R.id.notes_value_label)
    TextView tvNotesLabel;
    @BindView(R.id.tv_notes_value)
    TextView tvNotes;
    @BindView(R.id.tv_location_value)
    TextView tvFolderValue;
    @BindView(R.id.iv_search_item_type)
    ImageView ivItemType;

    public SearchViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.parent_item_view)
    void onParentItemClick() {
      // Reports the holder's current adapter position rather than the position it was bound at, so
      // items inserted or removed since binding are accounted for.
      onItemClickListener.onItemClick(getAdapterPosition());
    }
  }

  /**
   * The search results shown by this adapter.
   */
  private List<SearchNodeModel> searchNodeModels;

  /**
   * Instance of LayoutInflater used to select parameters for inflating.
   */
  private LayoutInflater layoutInflater;

  /**
   * Instance of  onItemClickListener helps to respond the action taken with ItemView.
   */
  private OnItemClickListener onItemClickListener;

  private String searchString;

  /**
   * This method helps to initialize the instances.
   *
   * @param context             {@link Context} is required to initialize the instances
   * @param searchNodeModels    {@link List<SearchNodeModel>} model class where it holds the required data to map to app ui.
   * @param onItemClickListener {@link OnItemClickListener} helps view the action taken with item view.
   * @param searchString        Text to highlight in the items.
   */
  public SearchItemAdapter(Context context, List<SearchNodeModel> searchNodeModels,
      OnItemClickListener onItemClickListener, String searchString) {
    // Keeps the caller's list by reference. Whoever changes that list must call a notify method on
    // this adapter afterwards.
    this.searchNodeModels = searchNodeModels;
    this.onItemClickListener = onItemClickListener;
    this.searchString = searchString;
    layoutInflater = LayoutInflater.from(context);
  }

  /**
   * Does not rebind any rows. Call a notify method afterwards so visible rows pick up the new
   * highlight.
   */
  public void setSearchString(String searchString) {
    this.searchString = searchString;
  }

  /**
   * Create a new SearchViewHolder (invoked by the layout manager)
   *
   * @param parent   ViewGroup container for Adapter.
   * @param viewType View type for layout.
   * @return Returns Adapter ViewHolder.
   */
  @Override
  public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // create a new view
    View view = layoutInflater.inflate(R.layout.item_search_tag_details,
        parent, false);

    return new SearchViewHolder(view);
  }

  /**
   * Replace the contents of a view (invoked by the layout manager)
   *
   * @param holder   The ViewHolder which should be updated to represent the contents of the
   *                 item.
   * @param position The position of the item within the adapter's data set.
   */
  @Override
  public void onBindViewHolder(SearchViewHolder holder, int position) {

    SearchNodeModel searchNodeModel = searchNodeModels.get(position);
    Timber.d("Search model " + searchNodeModel);
    // The title is only set when the model has a name.
    if (null != searchNodeModel.getName()) {
      holder.tvTitle.setText(UiUtils.highlight(searchString, searchNodeModel.getName(),
          holder.tvTitle.getContext()));
    }

    // Only one secondary field is shown. The order is tag, notes, product name, serial number,
    // then borrower, and the first field that matches searchString is used. Reordering these
    // branches changes which field a row shows.
    if (Utils.searchMatch(searchNodeModel.getTag(), searchString)) {
      holder.tvNotesLabel.setText(holder.tvNotesLabel.getContext().getString(R.string.label_tag));
      holder.tvNotes.setText(UiUtils.highlight(searchString, searchNodeModel.getTag(),
          holder.tvNotes.getContext()));
    } else if (Utils.searchMatch(searchNodeModel.getNotes(), searchString)) {
      holder.tvNotesLabel.setText(holder.tvNotesLabel.getContext().getString(R.string.label_notes));
      holder.tvNotes.setText(UiUtils.highlight(searchString, searchNodeModel.getNotes(),
          holder.tvNotes.getContext()));
    } else if (Utils.searchMatch(searchNodeModel.getProductName(), searchString)) {
      holder.tvNotesLabel.setText(holder.tvNotesLabel.getContext().getString(R.string.label_product_title));
      holder.tvNotes.setText(UiUtils.highlight(searchString, searchNodeModel.getProductName(),
          holder.tvNotes.getContext()));
    } else if (Utils.searchMatch(searchNodeModel.getSerialNumber(), searchString)) {
      holder.tvNotesLabel.setText(holder.tvNotesLabel.getContext().getString(R.string.label_serial_number));
      holder.tvNotes.setText(UiUtils.highlight(searchString, searchNodeModel.getSerialNumber(),
          holder.tvNotes.getContext()));
    } else if (Utils.searchMatch(searchNodeModel.getBorrowerName(), searchString)) {
      holder.tvNotesLabel.setText(holder.tvNotesLabel.getContext().getString(R.string.label_borrower));
      holder.tvNotes.setText(UiUtils.highlight(searchString, searchNodeModel.getBorrowerName(),
          holder.tvNotes.getContext()));
    } else {
      // Else if no selected filters/tag/notes etc matches then highlight notes or tag.
      if (!TextUtils.isEmpty(searchNodeModel.getNotes())) {
        holder.tvNotesLabel.setText(holder.tvNotesLabel.getContext().getString(R.string.label_notes));
        holder.tvNotes.setText(UiUtils.highlight(searchString, searchNodeModel.getNotes(),
            holder.tvNotes.getContext()));
      } else if (!TextUtils.isEmpty(searchNodeModel.getTag())) {
        holder.tvNotesLabel.setText(holder.tvNotesLabel.getContext().getString(R.string.label_tag));
        holder.tvNotes.setText(UiUtils.highlight(searchString, searchNodeModel.getTag(),
            holder.tvNotes.getContext()));
      } else {
        // Both texts are cleared so a recycled holder does not keep the previous row's label and
        // value.
        holder.tvNotesLabel.setText(null);
        holder.tvNotes.setText(null);
      }
    }

    // The parent path is highlighted whichever secondary field was chosen above.
    holder.tvFolderValue.setText(
        UiUtils.highlight(searchString, searchNodeModel.getParentPath(),
            holder.tvFolderValue.getContext()));
    setThumbnailImage(holder, searchNodeModel);
  }

  /**
   * Setter method for ThumbNail of searchViewHolder.
   *
   * @param holder          Instance of searchViewHolder.
   * @param searchNodeModel {@link SearchNodeModel} holds the data to bind to the holder.
   */
  private void setThumbnailImage(SearchViewHolder holder, SearchNodeModel searchNodeModel) {
    String thumbUrl = searchNodeModel.getThumbnailPath();
    // The thumbnail path and the leaf flag together decide what ivItemType shows. The helper sets
    // the image itself.
    UiUtils.checkForDefaultNorretecFolders(thumbUrl, searchNodeModel.isLeafItem(), holder.ivItemType);
  }

  /**
   * Helps to get the size of the data set.
   *
   * @return Returns the num of items in the data set
   */
  @Override
  public int getItemCount() {
    // The list must not be null, because its size is read on every layout pass.
    return searchNodeModels.size();
  }
}
