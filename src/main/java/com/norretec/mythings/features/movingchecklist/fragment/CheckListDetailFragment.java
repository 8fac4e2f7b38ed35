/*
 * Shows one checklist entry on its own screen: its title in the toolbar, a body text picked from a
 * string array by list position, and buttons that set the entry's state to 1 (irrelevant), 2
 * (done) or back to 0. The entry and position come straight from newInstance, or from the
 * arguments bundle in onCreate after the system re-creates the fragment. Every state button goes
 * through CheckListDetailViewModel.updateState with the shared integerConsumer, which leaves the
 * screen by a back press when it is called. Injection in onAttach must run before onCreate, which
 * needs the injected model factory.
 */
package com.norretec.mythings.features.movingchecklist.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.movingchecklist.model.CheckListItem;
import com.norretec.mythings.features.movingchecklist.viewmodel.CheckListDetailViewModel;
import com.norretec.mythings.features.movingchecklist.viewmodel.factory.CheckListModelFactory;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * CheckListDetailFragment responsible for showing the content of check list title.
 */

public class CheckListDetailFragment extends BaseFragment {


    public static final String TAG = CheckListDetailFragment.class.getSimpleName();

    @BindView(R.id.details_text_view)
    TextView details;

    @BindView(R.id.reset_button)
    Button resetButton;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * checkListItem and adapterPosition are set by newInstance on that exact object, so they are
     * null and 0 when the system builds the fragment itself; onCreate then refills them from the
     * arguments.
     */
    private CheckListItem checkListItem;
    private CheckListDetailViewModel checkListDetailViewModel;
    private int adapterPosition;

    @Inject
    CheckListModelFactory checkListModelFactory;

    @Inject
    FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills checkListModelFactory and firebaseAnalyticsEventHandler; it has to happen here
        // because onCreate already uses the factory.
        AndroidSupportInjection.inject(this);
    }


    /**
     * Creates a new instance of this fragment
     *
     * @return CheckListDetailFragment
     */
    public static CheckListDetailFragment newInstance(CheckListItem checkListItem, int adapterPosition) {
        CheckListDetailFragment checkListDetailFragment = new CheckListDetailFragment();
        checkListDetailFragment.checkListItem = checkListItem;
        checkListDetailFragment.adapterPosition = adapterPosition;
        // Kept in the arguments too, so a fragment that the system re-creates gets them back.
        Bundle arguments = new Bundle();
        arguments.putInt("id", checkListItem.getId());
        arguments.putString("title", checkListItem.getTitle());
        arguments.putInt("state", checkListItem.getState());
        arguments.putInt("adapterPosition", adapterPosition);
        checkListDetailFragment.setArguments(arguments);
        return checkListDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model comes back when the fragment is
        // re-created for a configuration change.
        checkListDetailViewModel = ViewModelProviders.of(this, checkListModelFactory).get(CheckListDetailViewModel.class);
        // A null item means newInstance did not set the fields on this object, so the item is
        // rebuilt from the argument keys; for example id 7, a title and state 2 give new
        // CheckListItem(7, title, 2).
        if (checkListItem == null) {
            Bundle arguments = getArguments();
            checkListItem = new CheckListItem(arguments.getInt("id"), arguments.getString("title"), arguments.getInt("state"));
            adapterPosition = arguments.getInt("adapterPosition");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return getView(inflater, container);
    }

    private View getView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_move_management_checklist_detail,
            container, false);
        bindView(view);
        // Reads checkListItem, so onCreate must have filled it before the view is built.
        setToolbarTitle(checkListItem.getTitle());
        details.setText(getContent(adapterPosition));
        // reset is only offered for items marked irrelevant (1) or done (2)
        if (checkListItem.getState() == 1 || checkListItem.getState() == 2) {
            resetButton.setVisibility(View.VISIBLE);
        } else {
            resetButton.setVisibility(View.GONE);
        }
        return view;
    }

    private void setToolbarTitle(String title) {
        this.toolbarTitle.setText(title);
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        getActivity().onBackPressed();
    }

    /**
     * Registering a listener makes the container clickable, so touches on it are consumed instead
     * of reaching views drawn beneath it.
     */
    @OnClick(R.id.main_fragment_container)
    void onContainerClick() {
        // do not perform any action
    }

    /**
     * The position is used directly as an array index, so position 3 shows the fourth string; the
     * array needs an entry for every position the list can pass in.
     */
    private String getContent(int adapterPosition) {
        final String contentList[] = getResources().getStringArray(R.array.welcome_screen_details_list);
        return contentList[adapterPosition];
    }

    @OnClick(R.id.irrelevant_button)
    void onIrrelevantClick() {
        // The model object is changed in place before it is handed to the view model.
        checkListItem.setState(1);
        checkListDetailViewModel.updateState(checkListItem, integerConsumer);
    }

    @OnClick(R.id.done_button)
    void onDoneClick() {
        // Recorded before the state change, with no extra parameters.
        firebaseAnalyticsEventHandler.recordFirebaseEvent("M_Moving_Checklist_Item_Completed", null);
        checkListItem.setState(2);
        checkListDetailViewModel.updateState(checkListItem, integerConsumer);
    }

    @OnClick(R.id.reset_button)
    void onResetClick() {
        // Hiding the button right away keeps it off screen even before integerConsumer leaves the
        // screen.
        checkListItem.setState(0);
        checkListDetailViewModel.updateState(checkListItem, integerConsumer);
        resetButton.setVisibility(View.GONE);
    }


    /**
     * Shared by the three state buttons and created with the fragment; it logs the value the view
     * model passes back and then leaves the screen as a back press would.
     */
    private Consumer<Integer> integerConsumer = integer -> {
        Timber.d("onCheck list update " + integer);
        getActivity().onBackPressed();
    };


}
