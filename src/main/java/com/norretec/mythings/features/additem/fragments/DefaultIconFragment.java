/*
 * Shows a grid of selectable default icons and broadcasts the chosen ones when the user confirms.
 * After view binding, onViewCreated reads how many camera images are already chosen, styles the
 * toolbar, gets the view model through the injected factory and builds the grid from the view
 * model's item list. Item clicks toggle selection on DefaultIconModel entries and keep
 * countSelected within a cap of eight minus the camera count. The save action collects the
 * selected icons as key-prefixed resource ids, sends them in a local broadcast and then goes back;
 * onAttach must inject before initViewModel uses the factory.
 */
package com.norretec.mythings.features.additem.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.adapter.DefaultIconAdapter;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.DefaultIconModel;
import com.norretec.mythings.features.additem.viewmodel.DefaultIconViewModel;
import com.norretec.mythings.features.additem.viewmodel.DefaultIconViewModelFactory;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.utils.UiUtils;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DefaultIconFragment extends BaseFragment implements ItemClick<BaseDataModel> {

    private DefaultIconAdapter defaultIconAdapter;
    /**
     * Same list instance that is handed to the adapter, so flipping a model's selected flag here
     * changes what the adapter draws after notifyDataSetChanged.
     */
    private List<BaseDataModel> defaultIconList;
    private DefaultIconViewModel defaultIconViewModel;
    /**
     * Number of icons selected in this fragment instance; onItemClick raises and lowers it on each
     * toggle and checks it against the cap.
     */
    private int countSelected;
    /**
     * Count of images already picked with the camera, read from the "images_selected_count"
     * argument; it stays 0 when no arguments are supplied.
     */
    private int imagesSelectedCamera;

    /**
     * Filled by AndroidSupportInjection in onAttach; initViewModel needs it to be set before
     * onViewCreated runs.
     */
    @Inject
    DefaultIconViewModelFactory defaultIconViewModelFactory;

    @BindView(R.id.recycler_view)
    RecyclerView defaultIconRv;

    @BindView(R.id.rl_toolbar)
    RelativeLayout toolbarRl;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txt_save_action)
    TextView txtSave;

    @BindView(R.id.img_back)
    ImageView imgClose;

    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;

    public static final String TAG = DefaultIconFragment.class.getSimpleName();
    /**
     * Action string of the outgoing broadcast; a receiver has to register for exactly this value
     * to get the selected icon keys.
     */
    private static final String DEFAULT_ICON_SELECTED = "default_icon_selected";

    /**
     * The bundle may carry "images_selected_count", which onViewCreated reads to lower the
     * selection cap.
     */
    public static DefaultIconFragment newInstance(Bundle bundle) {
        DefaultIconFragment defaultIconFragment = new DefaultIconFragment();
        defaultIconFragment.setArguments(bundle);
        return defaultIconFragment;
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_default_icon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the annotated views first, because setToolbar and setAdapter below dereference
        // them.
        bindView(view);
        if (getArguments() != null) {
            imagesSelectedCamera = getArguments().getInt("images_selected_count");
        }
        setToolbar();
        // initViewModel has to come before setAdapter, since setAdapter reads the item list from
        // the view model.
        initViewModel();
        setAdapter();
    }

    private void initViewModel() {
        // Scoped to this fragment, not the activity, and built by the injected factory.
        defaultIconViewModel =
            ViewModelProviders.of(this, defaultIconViewModelFactory).get(DefaultIconViewModel.class);
    }

    private void setToolbar() {
        txtToolbarTitle.setText(getString(R.string.select_default_icon));
        txtSave.setText(getString(R.string.done));
        imgClose.setImageDrawable(
            ContextCompat.getDrawable(getContext(), R.drawable.ic_cross_default));
        toolbar.setBackgroundColor(
            ContextCompat.getColor(getContext(), 2131099766));
    }

    private void setAdapter() {
        // Derived from screen width and item size; a result of 0 is replaced by four columns on
        // the next line.
        int spanCount = getSpanCount();
        // Fall back to four columns when no span count could be derived from the screen width
        final int columns = spanCount == 0 ? 4 : spanCount;
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), columns);
        defaultIconRv.setLayoutManager(gridLayoutManager);
        defaultIconList = defaultIconViewModel.getItemList();
        defaultIconAdapter = new DefaultIconAdapter(defaultIconList, this);
        defaultIconRv.setAdapter(defaultIconAdapter);

        // Item type 400 marks an icon cell. With 4 columns, four icons share a row at 1 span each,
        // while any other item type takes all 4 spans.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Icons take one cell, every other row spans the full width
                return defaultIconList.get(position).getItemType() == 400 ? 1 : columns;
            }
        });
    }

    /**
     * Both toolbar controls arrive here: save broadcasts the selection and then goes back, while
     * close only goes back and sends nothing.
     */
    @OnClick({R.id.txt_save_action, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_save_action:
                sendIntent();
                break;

            case R.id.img_back:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseDataModel data, int pos, String action, int tag) {
        // Null entries and non-icon rows are ignored, so clicks on them change neither the count
        // nor the list.
        if (defaultIconList.get(pos) != null
            && defaultIconList.get(pos) instanceof DefaultIconModel) {
            DefaultIconModel defaultIconModel = (DefaultIconModel) defaultIconList.get(pos);
            // Deselecting is always allowed; a new selection is refused once the cap is reached.
            if (defaultIconModel.isSelected()) {
                countSelected--;
            } else {
                // The cap is eight minus the camera images. With 3 camera images, clicking an
                // unselected icon while countSelected is 5 shows the dialog and leaves the model
                // unselected.
                if (countSelected == 8 - imagesSelectedCamera) {
                    showMaxPhotosDialog();
                    return;
                } else {
                    countSelected++;
                }
            }
            // The flag flips only after the count has been updated, so the two stay in step; the
            // whole grid is then redrawn, not only pos.
            defaultIconModel.setSelected(!defaultIconModel.isSelected());
            defaultIconAdapter.notifyDataSetChanged();
        }
    }

    private void sendIntent() {
        Intent intent = new Intent();
        intent.setAction(DEFAULT_ICON_SELECTED);
        // The cast holds because getSelected builds an ArrayList; the extra is an empty list when
        // nothing is selected.
        intent.putStringArrayListExtra("default_icons", (ArrayList<String>) getSelected());
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        localBroadcastManager.sendBroadcast(intent);
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Walks the list in display order and adds each selected icon as the default_image_key string
     * with its numeric resource id appended, with no separator.
     */
    private List<String> getSelected() {
        List<String> selectedImages = new ArrayList<>();
        for (BaseDataModel defaultIconModel : defaultIconList) {
            if (defaultIconModel instanceof DefaultIconModel) {
                if (((DefaultIconModel) defaultIconModel).isSelected()) {
                    selectedImages.add(getString(R.string.default_image_key)
                        + ((DefaultIconModel) defaultIconModel).getResId());
                }
            }
        }

        return selectedImages;
    }

    /**
     * Alert with only an OK label; the selection and countSelected stay as they were before the
     * click.
     */
    private void showMaxPhotosDialog() {
        UiUtils.showAlertDialog(getString(R.string.max_photos_warning_title),
            getString(R.string.warning_max_images_selected), getActivity(), null,
            getString(R.string.ok), null);
    }

    /**
     * Passes the dimension resource id, not a pixel size, and leaves it to UiUtils to resolve.
     */
    public int getSpanCount() {
        int screenWidth = UiUtils.getScreenWidthInPixel(getActivity());
        int imageDimen = R.dimen.default_icon_item_image_dimen;
        return UiUtils.getSpanCountByScreenWidth(getContext(), imageDimen, screenWidth);
    }
}
