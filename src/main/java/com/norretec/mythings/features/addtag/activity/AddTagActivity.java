/*
 * A screen for choosing tags: the user picks tags from a saved list, creates, renames, deletes and
 * searches them, and the chosen list goes back to the caller. The activity holds only view state.
 * TagsViewModel owns the saved list, the added list and the search and delete modes. It reports
 * each change through TagOperationListener with positions, so the two adapters can be notified
 * item by item. Search text goes to the view model, and results come back through searchConsumer,
 * which swaps the saved adapter's list. Chosen tags arrive in the "addedTags" intent extra and
 * return under the same key when the user goes back.
 */
package com.norretec.mythings.features.addtag.activity;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.addtag.adapter.AddedTagAdapter;
import com.norretec.mythings.features.addtag.adapter.SavedTagsAdapter;
import com.norretec.mythings.features.addtag.model.TagEntityModel;
import com.norretec.mythings.features.addtag.viewmodel.TagsViewModel;
import com.norretec.mythings.features.addtag.viewmodel.factory.TagViewModelFactory;
import com.norretec.mythings.network.sync.SyncJob;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.AndroidInjection;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

public class AddTagActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.saved_tags_rv)
    RecyclerView savedTagsRecyclerView;
    @BindView(R.id.added_tag_rv)
    RecyclerView addedTagsRecyclerView;
    @BindView(R.id.ll_added_tag)
    LinearLayout llAddedTag;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.iv_edit_account_group)
    AppCompatImageView ivEdit;
    @BindView(R.id.iv_sort)
    AppCompatImageView ivSort;
    @BindView(R.id.tv_tag_suggestion)
    TextView tvTagSuggestion;
    @BindView(R.id.rl_no_content_layout)
    RelativeLayout rlNoContentsLayout;
    @Inject
    TagViewModelFactory tagViewModelFactory;
    private SavedTagsAdapter savedTagsAdapter;
    private AddedTagAdapter addedTagAdapter;
    private Menu toolbarMenu;
    private Dialog dialog;
    /**
     * Holds the list shown while searching, because in search mode the saved adapter's positions
     * index this list and not the full one. It stays null until the first non-empty search result,
     * or until a tag is added in search mode.
     */
    private List<TagEntityModel> filteredTagList;
    private TagsViewModel tagsViewModel;
    /**
     * Both submit and every keystroke forward the text to the view model. Returning true marks the
     * event as handled, so SearchView takes no default action.
     */
    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            Timber.d("Text submit " + s);
            tagsViewModel.getSearchQueryListener().onQuery(s);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            Timber.d("Text onQueryTextChange " + s);
            tagsViewModel.getSearchQueryListener().onQuery(s);
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before ViewModelProviders below, because tagViewModelFactory is an
        // injected field and is still null until then.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_add_tag);
        ButterKnife.bind(this);
        tagsViewModel = ViewModelProviders.of(this, tagViewModelFactory)
                .get(TagsViewModel.class);
        // The order below matters. The added list is filled before initAddedTagsAdapter wraps it,
        // and fetching starts only after both adapters exist, because the operation listener
        // notifies them.
        tagsViewModel.setTagOperationListener(tagOperationListener);
        initExistingData();
        initToolbar();
        initSavedTagsAdapter();
        initAddedTagsAdapter();
        initDataFetch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SyncJob.startSync();
    }

    /**
     * Copies the tags passed in by the caller into the view model's added list. A missing or empty
     * extra leaves that list unchanged.
     */
    private void initExistingData() {
        if (getIntent() != null) {
            List<TagEntityModel> tagEntityModels =
                    getIntent().getParcelableArrayListExtra("addedTags");
            if (tagEntityModels != null && !tagEntityModels.isEmpty()) {
                tagsViewModel.getAddedTagsList().addAll(tagEntityModels);
            }
        }
    }

    private void initDataFetch() {
        // Fetches only when the view model's list is empty, so a view model kept across recreation
        // keeps its data without reloading. An empty saved list does trigger a new fetch.
        if (tagsViewModel.getTagEntityList().isEmpty()) {
            tagsViewModel.getAllTags();
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_tag, menu);
        toolbarMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean result;
        final int id = item.getItemId();
        // The search item gets its expand listener and SearchView set up on the click, not in
        // onCreateOptionsMenu, so each click sets up the search subject and consumer again.
        if (id == R.id.menu_item_add_tag) {
            // The position -1 is ignored because isRename is false.
            showAddOrRenameTagDialog(false, -1);
            result = true;
        } else if (id == R.id.menu_item_search_tag) {
            item.setOnActionExpandListener(searchViewExpandListener);
            initSearchView(item.getActionView());
            result = true;
        } else if (id == android.R.id.home) {
            // The Up button goes through onBackPressed so that the result intent is set on this
            // path too.
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // receives no tags.
        sendResultBack();
        super.onBackPressed();
    }

    private void sendResultBack() {
        final Intent resultIntent = new Intent();
        // The list is copied into a new ArrayList because putParcelableArrayListExtra requires an
        // ArrayList.
        resultIntent.putParcelableArrayListExtra("addedTags",
                new ArrayList<>(tagsViewModel.getAddedTagsList()));
        setResult(RESULT_OK, resultIntent);
    }

    private void initSearchView(View searchMenuView) {
        // Clears the visible list when search opens, so nothing shows until the first query result
        // arrives.
        savedTagsAdapter.setTagEntityList(new ArrayList<>());
        final SearchView searchView = (SearchView) searchMenuView;
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.action_bar_search_width));
        // The consumer is connected before the text listener, so the first query already has a
        // receiver.
        tagsViewModel.initSubjectAndConsumer(searchConsumer);
        searchView.setOnQueryTextListener(onQueryTextListener);
    }

    /**
     * Decides what the saved list shows after a search. A non-empty result becomes the filtered
     * list. An empty result with a non-empty suggested tag shows the suggestion panel with that
     * text. An empty suggestion hides the panel and shows an empty list in search mode, or the
     * full list otherwise. A null suggestion changes nothing.
     */
    private Consumer<List<TagEntityModel>> searchConsumer = new Consumer<List<TagEntityModel>>() {
        @Override
        public void accept(List<TagEntityModel> tagEntityModels) throws Exception {
            Timber.d("subscribe " + tagEntityModels);
            if (!tagEntityModels.isEmpty()) {
                showNoContentsLayout(false);
                filteredTagList = tagEntityModels;
                savedTagsAdapter.setTagEntityList(filteredTagList);
            } else {
                String suggestedTag = tagsViewModel.getSuggestedTag();
                Timber.d("Suggested tag " + suggestedTag);
                if (suggestedTag != null) {
                    if (!suggestedTag.isEmpty()) {
                        tvTagSuggestion.setText(suggestedTag.trim());
                        showNoContentsLayout(true);
                    } else {
                        showNoContentsLayout(false);
                        if (tagsViewModel.isSearchMode()) {
                            savedTagsAdapter.setTagEntityList(new ArrayList<>());
                        } else {
                            savedTagsAdapter.setTagEntityList(
                                    tagsViewModel.getTagEntityList());
                        }
                    }
                }
            }
        }
    };

    /**
     * Keeps exactly one of the suggestion panel and the saved list visible. For example, true
     * shows the panel and hides the list.
     */
    private void showNoContentsLayout(boolean isSuggested) {
        if (isSuggested) {
            rlNoContentsLayout.setVisibility(View.VISIBLE);
            savedTagsRecyclerView.setVisibility(View.GONE);
        } else {
            savedTagsRecyclerView.setVisibility(View.VISIBLE);
            rlNoContentsLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_sort)
    void sortTags() {
        if (tagsViewModel.hasMoreThanOneTag()) {
            if (!tagsViewModel.isAscendingSorted()) {
                ivSort.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_sort_descending));
            } else {
                ivSort.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_sort_ascending));
            }
            tagsViewModel.sortTags();
        }
    }

    @OnClick(R.id.iv_edit_account_group)
    void onEditClick() {
        if (!tagsViewModel.isTagListEmpty()) {
            tvDone.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.GONE);
            ivSort.setVisibility(View.GONE);
            savedTagsAdapter.setDeleteMode(tagsViewModel.setDeleteMode(true));
            savedTagsAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_done)
    void onDoneClick(TextView tvDone) {
        tvDone.setVisibility(View.GONE);
        ivEdit.setVisibility(View.VISIBLE);
        ivSort.setVisibility(View.VISIBLE);
        savedTagsAdapter.setDeleteMode(tagsViewModel.setDeleteMode(false));
        savedTagsAdapter.notifyDataSetChanged();
    }

    private void initAddedTagsAdapter() {
        // The adapter wraps the view model's added list itself, so positions reported by the
        // operation listener match what this adapter shows.
        addedTagAdapter = new AddedTagAdapter(this, tagsViewModel.getAddedTagsList(),
                onTagRemoveListener);
        // This strip uses WrapLinearLayoutManager, so an IndexOutOfBoundsException during layout
        // is logged instead of thrown.
        final WrapLinearLayoutManager wrapLinearLayoutManager =
                new WrapLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        addedTagsRecyclerView.setLayoutManager(wrapLinearLayoutManager);
        addedTagsRecyclerView.setAdapter(addedTagAdapter);
    }

    private void initSavedTagsAdapter() {
        // Starts on the full saved list. setTagEntityList later swaps in filtered lists during
        // search, and the full list again when search closes.
        savedTagsAdapter = new SavedTagsAdapter(this,
                tagsViewModel.getTagEntityList(), tagSelectClickListener);
        savedTagsAdapter.setDeleteMode(tagsViewModel.isDeleteMode());
        savedTagsRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        savedTagsRecyclerView.setAdapter(savedTagsAdapter);
    }

    @OnClick(R.id.ll_tag_suggested)
    void addTag() {
        // The text is trimmed, then matches() requires the whole string to be letters and digits.
        // For example, "work2" is added, while "my tag" fails because of its inner space and a
        // toast is shown.
        final String suggestionText = tvTagSuggestion.getText().toString().trim();
        final Pattern tagNamePattern = Pattern.compile("^[A-Za-z0-9]+");
        if (tagNamePattern.matcher(suggestionText).matches()) {
            tagsViewModel.addNewTag(suggestionText);
        } else {
            Utils.shortToast(this,
                    "Tag name can contain only Alphabets and Numbers");
        }
    }

    /**
     * When renaming, position must be an index into the full saved list, because the title and
     * text come from getTagEntityList().get(position). Search-mode callers convert their position
     * with indexOf. The dialog field keeps the latest dialog so the listener can dismiss it or set
     * an error on it.
     */
    private void showAddOrRenameTagDialog(final boolean isRename, final int position) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog_add_tag);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        final AppCompatEditText etTagName = dialog.findViewById(R.id.et_tag_name);
        if (isRename) {
            final TextView tvTitle = dialog.findViewById(R.id.tv_title);
            tvTitle.setText(getString(R.string.tag_rename_title));
            final String tagName = tagsViewModel.getTagEntityList().get(position).getTagName();
            etTagName.setText(tagName);
            // Puts the cursor after the existing name.
            etTagName.setSelection(tagName.length());
        }
        // Add never closes the dialog itself. onTagAdd or onTagRename closes it on success, and
        // onError leaves it open with an error on the field.
        dialog.findViewById(R.id.tv_dialog_add).setOnClickListener((view) -> {
            final String tagName = etTagName.getText().toString().trim();
            // Input made only of spaces, such as "   ", trims to empty and shows a toast.
            if (!tagName.isEmpty()) {
                if (isRename) {
                    renameTag(tagName, position);
                } else {
                    addNewTag(tagName);
                }
            } else {
                Utils.shortToast(this, "Tag name cannot be empty ");
            }
        });
        dialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener((view) -> {
            etTagName.setError(null);
            final Handler handler = new Handler();
            // Closes the dialog 300 ms after Cancel is tapped.
            handler.postDelayed(() -> dialog.dismiss(), 300);
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();

        Handler handler = new Handler();
        // Posted with a delay, so the keyboard is requested 100 ms after show() returns.
        handler.postDelayed(() -> UiUtils.showKeyboard(etTagName), 100);
    }

    /**
     * Adapter positions refer to whatever list the adapter holds. In search mode that list is
     * filteredTagList, so the handlers pass the model object, or turn it into a full-list index
     * with indexOf. For example, filtered [B] with full list [A, B, C]: position 0 becomes index
     * 1.
     */
    SavedTagsAdapter.TagSelectClickListener tagSelectClickListener
            = new SavedTagsAdapter.TagSelectClickListener() {
        @Override
        public void onTagSelect(int position) {
            if (tagsViewModel.isSearchMode()) {
                tagsViewModel.selectTag(filteredTagList.get(position));
            } else {
                tagsViewModel.selectTag(position);
            }
        }

        @Override
        public void onTagDeselect(int position) {
            if (tagsViewModel.isSearchMode()) {
                tagsViewModel.deselectTagFromSaved(filteredTagList.get(position));
            } else {
                tagsViewModel.deselectTagFromSaved(position);
            }
        }

        @Override
        public void onTagDelete(int position) {
            if (tagsViewModel.isSearchMode()) {
                tagsViewModel.deleteTagEntity(
                        tagsViewModel.getTagEntityList().indexOf(filteredTagList.get(position)));
            } else {
                tagsViewModel.deleteTagEntity(position);
            }
        }

        @Override
        public void onTagRename(int position) {
            if (tagsViewModel.isSearchMode()) {
                showAddOrRenameTagDialog(true,
                        tagsViewModel.getTagEntityList().indexOf(filteredTagList.get(position)));
            } else {
                showAddOrRenameTagDialog(true, position);
            }
        }
    };

    /**
     * The position is an index into the added list shown by addedTagAdapter.
     */
    AddedTagAdapter.OnTagRemoveListener onTagRemoveListener = (position) -> {
        tagsViewModel.deselectTagFromAdded(position);
    };

    private void addNewTag(String tagName) {
        tagsViewModel.addNewTag(tagName);
    }

    private void renameTag(String newTagName, int position) {
        tagsViewModel.renameTagEntity(newTagName, position);
    }

    /**
     * Each callback receives a position in the saved list and one in the added list.
     * AdapterView.INVALID_POSITION (-1) means that list was not touched.
     */
    private TagsViewModel.TagOperationListener tagOperationListener = new TagsViewModel.TagOperationListener() {

        private boolean isValidPosition(int position) {
            return position != AdapterView.INVALID_POSITION;
        }

        @Override
        public void onTagAdd(final int savedPosition, final int addedTagPosition) {
            Timber.d("onTagAdd Saved position " + savedPosition + " : " + addedTagPosition);
            // In search mode the add menu item is hidden, so an add here comes from the suggestion
            // panel. The filtered view is replaced by just the new tag, and the panel is hidden.
            if (tagsViewModel.isSearchMode()) {
                filteredTagList = new ArrayList<>();
                filteredTagList.add(tagsViewModel.getTagEntityList().get(savedPosition));
                savedTagsAdapter.setTagEntityList(filteredTagList);
                showNoContentsLayout(false);
            } else {
                if (isValidPosition(savedPosition)) {
                    savedTagsAdapter.notifyItemInserted(savedPosition);
                }
                if (isValidPosition(addedTagPosition)) {
                    addedTagAdapter.notifyItemInserted(addedTagPosition);
                }
                dismissTagDialog();
            }
            // The argument is true when tags exist, and it enables the edit and sort icons.
            onListEmpty(tagsViewModel.getTagEntityList().isEmpty() ? false : true);
        }

        private void dismissTagDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void onTagRemove(final int savedPosition, final int addedTagPosition) {
            Timber.d("ON ENTITY_TAG Remove " + savedPosition + " : " + addedTagPosition);
            if (isValidPosition(savedPosition)) {
                savedTagsAdapter.notifyItemChanged(savedPosition);
            }
            if (isValidPosition(addedTagPosition)) {
                addedTagAdapter.notifyItemRemoved(addedTagPosition);
            }
        }

        @Override
        public void onTagDelete(final int savedPosition, final int addedTagPosition) {
            if (isValidPosition(savedPosition)) {
                // The adapter's delete position is reset before the row is changed and then
                // removed.
                savedTagsAdapter.resetDeletePos();
                savedTagsAdapter.notifyItemChanged(savedPosition);
                savedTagsAdapter.notifyItemRemoved(savedPosition);
            }
            if (isValidPosition(addedTagPosition)) {
                addedTagAdapter.notifyItemRemoved(addedTagPosition);
            }
            onListEmpty(tagsViewModel.getTagEntityList().isEmpty() ? false : true);
        }

        @Override
        public void onTagSelect(final int savedTagPosition, final int addedTagPosition) {
            Timber.d("onTagSelect " + savedTagPosition + " " + addedTagPosition);
            if (isValidPosition(savedTagPosition)) {
                savedTagsAdapter.notifyItemChanged(savedTagPosition);
            }
            if (isValidPosition(addedTagPosition)) {
                addedTagAdapter.notifyItemInserted(addedTagPosition);
            }
        }

        @Override
        public void onTagRename(final int savedPosition, final int addedTagPosition) {
            if (isValidPosition(savedPosition)) {
                savedTagsAdapter.notifyItemChanged(savedPosition);
            }
            if (isValidPosition(addedTagPosition)) {
                addedTagAdapter.notifyItemChanged(addedTagPosition);
            }
            dismissTagDialog();
        }

        @Override
        public void notifyDataSetChanged() {
            Timber.d("On notify " + tagsViewModel.getTagEntityList().size() + " "
                    + Thread.currentThread().getName());
            savedTagsAdapter.notifyDataSetChanged();
            onListEmpty(tagsViewModel.getTagEntityList().isEmpty() ? false : true);
        }

        @Override
        public void onError(String message) {
            setDialogError(message);
        }

        // isEnable means the saved list has tags. Edit follows it, while sort also needs more than
        // one tag. If the list empties while Done is visible, performClick runs onDoneClick to
        // leave delete mode.
        private void onListEmpty(boolean isEnable) {
            ivEdit.setActivated(isEnable);
            ivEdit.setEnabled(isEnable);
            if (isEnable && tagsViewModel.hasMoreThanOneTag()) {
                ivSort.setActivated(true);
                ivSort.setEnabled(true);
            } else {
                ivSort.setActivated(false);
                ivSort.setEnabled(false);
            }
            if (!isEnable && tvDone.getVisibility() == View.VISIBLE) {
                tvDone.performClick();
            }
        }
    };

    /**
     * Expanding search turns on search mode, hides the add item and the added-tags strip, and
     * leaves delete mode. Collapsing restores those and shows the full list again. Returning true
     * lets each action go ahead.
     */
    private MenuItem.OnActionExpandListener searchViewExpandListener =
            new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    tagsViewModel.setSearchMode(true);
                    toolbarMenu.findItem(R.id.menu_item_add_tag).setVisible(false);
                    llAddedTag.setVisibility(View.GONE);
                    disableEditMode();
                    return true;
                }

                private void disableEditMode() {
                    if (tagsViewModel.isDeleteMode()) {
                        tagsViewModel.setDeleteMode(false);
                        savedTagsAdapter.setDeleteMode(false);
                    }
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    Timber.d("on Action collapse " + item + " " + tagsViewModel.getSuggestedTag());
                    tagsViewModel.setSearchMode(false);
                    toolbarMenu.findItem(R.id.menu_item_add_tag).setVisible(true);
                    // The add item is set back to always show in the toolbar.
                    toolbarMenu.findItem(R.id.menu_item_add_tag).setShowAsAction
                            (MenuItem.SHOW_AS_ACTION_ALWAYS);
                    llAddedTag.setVisibility(View.VISIBLE);
                    showNoContentsLayout(false);
                    savedTagsAdapter.setTagEntityList(tagsViewModel.getTagEntityList());
                    return true;
                }
            };

    /**
     * Sets the error on the tag name field of the most recent dialog. It does nothing if no dialog
     * has been opened yet.
     */
    public void setDialogError(String error) {
        if (dialog != null) {
            final EditText editText = dialog.findViewById(R.id.et_tag_name);
            editText.setError(error);
        }
    }

    /**
     * Layout manager that swallows the RecyclerView inconsistency crash while laying out children.
     */
    private class WrapLinearLayoutManager extends LinearLayoutManager {

        WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Timber.d("Inconsistency detected. Invalid view holder adapter catched.");
            }
        }
    }

    /**
     * A callback taking raw query text; this activity does not implement it itself.
     */
    public interface SearchQueryListener {

        void onQuery(String searchString);
    }
}
