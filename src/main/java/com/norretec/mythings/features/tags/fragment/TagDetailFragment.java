/*
 * Shows the user's tags in a list and lets them add, rename, delete, sort, sync, search and open a
 * tag, passing all data work to TagDetailViewModel and reacting to its callbacks. onCreateView has
 * to bind the views, build the view model, then the adapter, and only then subscribe to the full
 * tag list, because the adapter and the subscriber both read the view model. Search text from the
 * SearchView goes into the view model's query listener. Filtered results come back through
 * searchConsumer, which either swaps the adapter's list or shows a suggestion panel. The dialog
 * field is shared by the add/rename dialog and by the view-model callbacks that dismiss it or put
 * an error on it.
 */
package com.norretec.mythings.features.tags.fragment;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.db.local.entity.TagEntity;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.dashboard.fragment.ItemsInfoFragment;
import com.norretec.mythings.features.tags.adapter.TagsAdapter;
import com.norretec.mythings.features.tags.callback.TagDetailBackPressListener;
import com.norretec.mythings.features.tags.viewmodel.TagDetailViewModel;
import com.norretec.mythings.features.tags.viewmodel.factory.TagDetailViewModelFactory;
import com.norretec.mythings.utils.FragmentUtil;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.functions.Consumer;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class TagDetailFragment extends BaseFragment {
    @Inject
    TagDetailViewModelFactory tagDetailViewModelFactory;

    public static final String TAG = TagDetailFragment.class.getSimpleName();

    /**
     * These action types set the dialog's title and what Save does: only ACTION_TYPE_RENAME
     * renames, while ADD and TAG_SUGGESTION both add a new tag.
     */
    private static final int ACTION_TYPE_ADD = 1;
    private static final int ACTION_TYPE_RENAME = 2;
    private static final int ACTION_TYPE_TAG_SUGGESTION = 3;

    private TagDetailViewModel tagDetailViewModel;
    private TagsAdapter tagsAdapter;

    @BindView(R.id.llContextualMenu)
    LinearLayout llContextualMenu;
    @BindView(R.id.rvTags)
    RecyclerView rvTags;
    @BindView(R.id.rlNoContentsLayout)
    RelativeLayout rlNoContentsLayout;
    @BindView(R.id.tvTagSuggestion)
    TextView tvTagSuggestion;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivSortTag)
    ImageView ivSortTag;
    @BindView(R.id.ivEdit)
    ImageView ivEdit;

    /**
     * Holds the dialog shown most recently. Each call to showAddOrRenameTagDialog replaces it, so
     * cancelDialog and setDialogError only reach the newest one.
     */
    private Dialog dialog;
    /**
     * Set only when the host activity implements the interface. Otherwise it stays null, and the
     * home button does nothing outside search mode.
     */
    private TagDetailBackPressListener tagDetailBackPressListener;

    /**
     * Receives each search text through onQuery and an end-of-search signal through onComplete.
     */
    public interface SearchQueryListener {
        void onQuery(String searchQuery);

        void onComplete();
    }

    public static TagDetailFragment newInstance() {
        return new TagDetailFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to run before onCreateView, because initTagDetailViewModel reads
        // tagDetailViewModelFactory.
        AndroidSupportInjection.inject(this);
        if(context instanceof TagDetailBackPressListener) {
            tagDetailBackPressListener = (TagDetailBackPressListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.my_tag_detail_layout, container, false);
        bindView(rootView);
        initTagDetailViewModel();
        initToolbar();
        initAdapter();
        // A fresh subscriber is made for each view, because onDestroyView disposes the previous
        // one and a disposed subscriber receives nothing more.
        disposableSubscriber = newSubscriber();
        tagDetailViewModel.fetchAllTags(disposableSubscriber);
        return rootView;
    }

    private void initTagDetailViewModel() {
        // Scoped to this fragment, so a recreated view gets the same view model back, along with
        // its search, edit and sort state.
        tagDetailViewModel = ViewModelProviders.of(this, tagDetailViewModelFactory).get(TagDetailViewModel.class);
        // Re-registered on every view creation, so the callbacks act on this view's adapter and
        // dialog.
        tagDetailViewModel.setTagOperationListener(tagOperationListener);
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops onNext from touching the adapter and views once the view is gone.
        if (disposableSubscriber != null && !disposableSubscriber.isDisposed()) {
            disposableSubscriber.dispose();
        }
        super.onDestroyView();
    }

    private void initToolbar() {
        // Assumes the host is an AppCompatActivity; any other activity fails this cast.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tag_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int itemId = item.getItemId();
        // The expand listener and SearchView setup are applied when the search item is selected,
        // so each query starts from an empty list.
        if (itemId == R.id.action_search) {
            item.setOnActionExpandListener(searchViewExpandListener);
            initSearchView(item.getActionView());
        } else if (itemId == android.R.id.home) {
            // In search mode the home button ends the search by running the collapse logic
            // directly. It passes null because that method never reads the item.
            if (tagDetailViewModel.isSearchMode()) {
                searchViewExpandListener.onMenuItemActionCollapse(null);
            } else {
                if(tagDetailBackPressListener != null) {
                    tagDetailBackPressListener.onTagDetailBackPress();
                }
            }
            Timber.d("TagDetail Listener " + tagDetailBackPressListener);
        } else {
            // Items not handled here go to the superclass, and its result is returned; handled
            // items return true.
            result = super.onOptionsItemSelected(item);
            return result;
        }
        return true;
    }

    @OnClick(R.id.add)
    void addTag() {
        // The suggestion shown in the no-contents panel must pass the view model's check before it
        // opens prefilled in the dialog. The position -1 is unused because this is not a rename.
        String suggestionTag = tvTagSuggestion.getText().toString().trim();
        boolean isValid = tagDetailViewModel.validateSuggestion(suggestionTag);
        if (isValid) {
            showAddOrRenameTagDialog(ACTION_TYPE_TAG_SUGGESTION, suggestionTag, -1);
        } else {
            Utils.shortToast(getContext(), getString(R.string.invalid_tag_name));
        }
    }

    private void initSearchView(View menuSearchItemView) {
        // Clears the visible rows so searching starts empty; the view model's full list is
        // restored on collapse.
        tagsAdapter.setTagEntityList(new ArrayList<>());
        SearchView searchView = ((SearchView) menuSearchItemView);
        searchView.setQueryHint(getString(R.string.search_tags));
        searchView.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.tag_detail_search_size));
        // From here on, filtered results for each query arrive in searchConsumer.
        tagDetailViewModel.initSubjectAndConsumer(searchConsumer);
        searchView.setOnQueryTextListener(onQueryTextListener);
    }

    /**
     * Each text change is forwarded as a query, and submit ends the query stream. Returning true
     * tells the SearchView the event is handled.
     */
    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            Timber.d("Text submit " + query);
            tagDetailViewModel.getSearchQueryListener().onComplete();
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            tagDetailViewModel.getSearchQueryListener().onQuery(newText);
            return true;
        }
    };

    /**
     * Stores the filtered list, which onTagNameClick uses to map positions. A non-empty result
     * replaces the rows. An empty result shows the panel when the suggested tag is non-empty, for
     * example "books" shown with an add button. An empty suggested tag shows an empty list
     * instead, and a null one leaves the screen as it was.
     */
    private Consumer<List<TagEntity>> searchConsumer = new Consumer<List<TagEntity>>() {
        @Override
        public void accept(List<TagEntity> tagEntityModels) throws Exception {
            Timber.d("subscribe " + tagEntityModels);
            tagDetailViewModel.setFilteredTagEntities(tagEntityModels);
            if (!tagEntityModels.isEmpty()) {
                showNoContentsLayout(false);
                tagsAdapter.setTagEntityList(tagEntityModels);
            } else {
                String suggestedTag = tagDetailViewModel.getSuggestedTag();
                Timber.d("suggested tag " + suggestedTag);
                if (suggestedTag != null) {
                    if (!suggestedTag.isEmpty()) {
                        tvTagSuggestion.setText(suggestedTag.trim());
                        showNoContentsLayout(true);
                    } else {
                        showNoContentsLayout(false);
                        tagsAdapter.setTagEntityList(tagEntityModels);
                    }
                }
            }
        }
    };

    private void initAdapter() {
        // The adapter starts on the view model's full tag list; searching swaps in other lists
        // through setTagEntityList.
        tagsAdapter = new TagsAdapter(getContext(), tagDetailViewModel.getTagEntities(), tagSelectClickListener);
        rvTags.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvTags.setHasFixedSize(true);
        rvTags.setAdapter(tagsAdapter);
    }

    @OnClick(R.id.fabAdd)
    void onAddClick() {
        // Opens the dialog empty; the position is only used for renames.
        showAddOrRenameTagDialog(ACTION_TYPE_ADD, "", -1);
    }

    @OnClick(R.id.ivEdit)
    void onEditClick() {
        // Edit mode is flipped in both the view model and the adapter so they stay in step, then
        // every row is redrawn.
        boolean isEditMode = tagDetailViewModel.isEditMode();
        tagDetailViewModel.setEditMode(!isEditMode);
        tagsAdapter.setEditMode(!isEditMode);
        tagsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ivRefresh)
    void onRefreshClick() {
        tagDetailViewModel.startSync();
    }

    @OnClick(R.id.ivSortTag)
    void onSortClick() {
        // The icon is picked from isAscendingSorted before setAscendingSorted runs: true shows
        // ic_za and false shows ic_az.
        tagDetailViewModel.sortTags();
        Drawable drawable = tagDetailViewModel.isAscendingSorted() ? ContextCompat.getDrawable(getContext(), R.drawable.ic_za)
                : ContextCompat.getDrawable(getContext(), R.drawable.ic_az);
        ivSortTag.setImageDrawable(drawable);
        tagDetailViewModel.setAscendingSorted();

    }

    /**
     * Each view gets a fresh subscriber, which receives the full tag list on each emission. In search mode it first re-sends
     * getSuggestedTag as the query, so the filtered view follows the new data.
     */
    DisposableSubscriber<List<TagEntity>> disposableSubscriber;

    private DisposableSubscriber<List<TagEntity>> newSubscriber() {
        return new DisposableSubscriber<List<TagEntity>>() {
        @Override
        public void onNext(List<TagEntity> t) {
            Timber.d("onNext disposable " + tagDetailViewModel.isSearchMode());
            if(tagDetailViewModel.isSearchMode()) {
                tagDetailViewModel.getSearchQueryListener().onQuery(tagDetailViewModel.getSuggestedTag());
            }
            // The new full list is stored before the adapter redraws. enableIcons then enables or
            // disables sort and edit based on whether that list is empty.
            tagDetailViewModel.setTagEntities(t);
            tagsAdapter.notifyDataSetChanged();
            enableIcons();
        }

        @Override
        public void onError(Throwable t) {
            // Errors are only logged. After onError this subscriber gets no further lists until a
            // new view subscribes again.
            Timber.e(t);
        }

        @Override
        public void onComplete() {
            Timber.d("onComplete....");
        }
    };
    }

    /**
     * Builds a new dialog on every call. Rename also sets the title. Rename and suggestion prefill
     * the name with the cursor at its end.
     */
    private void showAddOrRenameTagDialog(int actionType, String name, int savedPosition) {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.my_tag_add_rename_layout);
        // Touches outside the dialog are ignored, but the back key still cancels it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        final AppCompatEditText etTagName = dialog.findViewById(R.id.etTagName);

        if (actionType == ACTION_TYPE_RENAME) {
            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            tvTitle.setText(getString(R.string.rename_tag));
            etTagName.setText(name);
            etTagName.setSelection(name.length());
        } else if (actionType == ACTION_TYPE_TAG_SUGGESTION) {
            etTagName.setText(name);
            etTagName.setSelection(name.length());
        }

        // Save trims the name and refuses an empty one with a toast. The dialog stays open until
        // the view model reports success through tagOperationListener, or shows an error on it
        // through onError.
        dialog.findViewById(R.id.tvSave).setOnClickListener(view -> {
            if (!etTagName.getText().toString().trim().isEmpty()) {
                if (actionType == ACTION_TYPE_RENAME) {
                    renameTag(etTagName.getText().toString().trim(), savedPosition);
                } else {
                    addNewTag(etTagName.getText().toString().trim());
                }
            } else {
                Utils.shortToast(getContext(), "Tag name cannot be empty ");
            }
        });

        dialog.findViewById(R.id.tvCancel).setOnClickListener(view -> {
            etTagName.setError(null);
            cancelDialog();
        });


        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.show();
        Handler handler = new Handler();
        // The keyboard request is posted 100 ms after show, so it runs once the dialog window is
        // up.
        handler.postDelayed(() -> UiUtils.showKeyboard(etTagName), 100);
    }

    public void setDialogError(String error) {
        if (dialog != null) {
            // Looks the field up in the current dialog, so the error lands on the name the user is
            // editing.
            EditText etTagName = dialog.findViewById(R.id.etTagName);
            etTagName.setError(error);
        }
    }

    private void addNewTag(String enteredTagName) {
        tagDetailViewModel.addNewTag(enteredTagName);
    }

    private void renameTag(String newName, int savedPosition) {
        tagDetailViewModel.renameTagEntity(newName, savedPosition);
    }

    /**
     * Positions come from the adapter. Rename reads from the full list, while opening a tag uses
     * the filtered list during search so the position matches the visible rows.
     */
    private TagsAdapter.TagSelectClickListener tagSelectClickListener = new TagsAdapter.TagSelectClickListener() {

        @Override
        public void onTagDelete(int savedPosition) {
            tagDetailViewModel.deleteTag(savedPosition);
        }

        @Override
        public void onTagRename(int savedPosition) {
            String tagName = tagDetailViewModel.getTagEntities().get(savedPosition).getTagName();
            showAddOrRenameTagDialog(ACTION_TYPE_RENAME, tagName, savedPosition);
        }

        @Override
        public void onTagNameClick(int savedPosition) {
            // This fragment's menu is hidden and the current back stack count is saved before
            // ItemsInfoFragment is added. For example, a saved count of 2 becomes 3 after the add,
            // and popping back to 2 brings the menu back.
            setMenuVisibility(false);
            tagDetailViewModel.setBackStackEntryCount(getActivity().getSupportFragmentManager().getBackStackEntryCount());
            Bundle args = new Bundle();
            args.putParcelable("tagEntity", tagDetailViewModel.isSearchMode() ?
                    tagDetailViewModel.getFilteredTagEntities().get(savedPosition) : tagDetailViewModel.getTagEntities().get(savedPosition));

            ItemsInfoFragment itemsInfoFragment = ItemsInfoFragment.newInstance(args);
            FragmentUtil.addFragmentWithBackStack((AppCompatActivity) getActivity(), R.id.navigation_container,
                    itemsInfoFragment);
            // Registered on every tag open; the listener removes itself once the count matches
            // again.
            getActivity().getSupportFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);
        }
    };

    FragmentManager.OnBackStackChangedListener onBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    int backStackEntryCount = fragmentManager.getBackStackEntryCount();
                    Timber.d("Back stack count " + backStackEntryCount + " : " + tagDetailViewModel.getBackStackEntryCount());
                    // Only an exact match with the saved count counts as returning to this screen;
                    // deeper pushes and pops leave the menu hidden.
                    if (backStackEntryCount == tagDetailViewModel.getBackStackEntryCount()) {
                        setMenuVisibility(true);
                        fragmentManager.removeOnBackStackChangedListener(this);
                    }
                }
            }
        }
    };

    /**
     * Called by the view model after each operation. Add and rename close the dialog, add, delete
     * and data changes refresh the icons, and errors are shown on the dialog's name field.
     */
    private TagDetailViewModel.TagOperationListener tagOperationListener = new TagDetailViewModel.TagOperationListener() {
        @Override
        public void onTagAdd() {
            cancelDialog();
            enableIcons();
        }

        @Override
        public void onTagDelete(int savedPosition) {
            enableIcons();
        }

        @Override
        public void onTagRename(int savedPosition) {
            cancelDialog();
        }

        @Override
        public void notifyDataSetChanged() {
            tagsAdapter.notifyDataSetChanged();
            enableIcons();
        }

        @Override
        public void onError(String errorMsg) {
            setDialogError(errorMsg);
        }

        private void cancelDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };


    /**
     * Expanding enters search mode, hides the contextual menu and leaves edit mode. Collapsing
     * ends the query stream, leaves search mode and puts the full list back in the adapter.
     */
    private MenuItem.OnActionExpandListener searchViewExpandListener = new MenuItem.OnActionExpandListener() {
        @Override
        public boolean onMenuItemActionExpand(MenuItem item) {
            tagDetailViewModel.setSearchMode(true);
            showContextualMenu(false);
            disableEditMode();
            return true;
        }

        private void disableEditMode() {
            if (tagDetailViewModel.isEditMode()) {
                tagDetailViewModel.setEditMode(false);
                tagsAdapter.setEditMode(false);
            }
        }

        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
            Timber.d("on Collapse ");
            tagDetailViewModel.getSearchQueryListener().onComplete();
            tagDetailViewModel.setSearchMode(false);
            showNoContentsLayout(false);
            showContextualMenu(true);
            tagsAdapter.setTagEntityList(tagDetailViewModel.getTagEntities());
            return true;
        }

        private void showContextualMenu(boolean show) {
            if (show) {
                llContextualMenu.setVisibility(View.VISIBLE);
            } else {
                llContextualMenu.setVisibility(View.GONE);
            }
        }
    };

    private void enableIcons() {
        // Sort and edit are enabled only while the full list has tags. The null checks cover calls
        // made when the view fields are not bound.
        boolean enableIcon = !tagDetailViewModel.getTagEntities().isEmpty();
        if(ivSortTag != null) {
            ivSortTag.setEnabled(enableIcon);
            ivSortTag.setActivated(enableIcon);
        }
        if(ivEdit != null) {
            ivEdit.setEnabled(enableIcon);
            ivEdit.setActivated(enableIcon);
        }
        //disable edit mode
        if (!enableIcon && tagDetailViewModel != null) {
            tagDetailViewModel.setEditMode(false);
        }
    }

    private void cancelDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * Exactly one of the suggestion panel and the list is visible at a time.
     */
    private void showNoContentsLayout(boolean isShow) {
        if (isShow) {
            rlNoContentsLayout.setVisibility(View.VISIBLE);
            rvTags.setVisibility(View.GONE);
        } else {
            rvTags.setVisibility(View.VISIBLE);
            rlNoContentsLayout.setVisibility(View.GONE);
        }
    }
}
