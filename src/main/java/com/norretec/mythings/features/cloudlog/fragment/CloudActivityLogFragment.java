/*
 * Shows the account's cloud activity list. onAttach injects the factory, and onCreateView finds
 * the list, the spinner and the empty text. onViewCreated then wires the adapter, observes the
 * view model's LiveData and starts a fetch if a network is up. The adapter holds activitiesList
 * itself, so each successful result refills that same list in place and then notifies the adapter.
 * The spinner hides on any result. An error only shows a toast and leaves the last list on screen.
 */
package com.norretec.mythings.features.cloudlog.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.cloudlog.adapter.CloudLogAdapter;
import com.norretec.mythings.features.cloudlog.model.Activities;
import com.norretec.mythings.features.cloudlog.util.NetworkUtil;
import com.norretec.mythings.features.cloudlog.viewmodel.CloudLogViewModel;
import com.norretec.mythings.features.cloudlog.viewmodel.factory.CloudLogViewModelFactory;
import com.norretec.mythings.model.Status;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * Settings screen listing the account's recent cloud activities, fetched each time it opens.
 */
public class CloudActivityLogFragment extends BaseFragment {

    public static final String TAG = CloudActivityLogFragment.class.getSimpleName();

    @Inject
    CloudLogViewModelFactory cloudLogViewModelFactory;

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView emptyText;
    /**
     * Shared with the adapter by reference. It must be cleared and refilled, never replaced, or
     * the adapter would keep showing the old list.
     */
    private List<Activities> activitiesList = new ArrayList<>();
    private CloudLogAdapter cloudLogAdapter;

    public static CloudActivityLogFragment newInstance() {
        return new CloudActivityLogFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injected before super.onAttach so the factory is set before onViewCreated reads it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cloud_activity_log, container, false);
        recyclerView = view.findViewById(R.id.rv_cloud_log);
        progressBar = view.findViewById(R.id.progress_bar_cloud_log);
        emptyText = view.findViewById(R.id.tv_cloud_log_empty);
        // The back arrow goes through the host activity's onBackPressed, the same path as the
        // system back key.
        view.findViewById(R.id.iv_cloud_log_back).setOnClickListener(v -> getActivity().onBackPressed());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cloudLogAdapter = new CloudLogAdapter(activitiesList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(cloudLogAdapter);

        // Scoped to this fragment. A new fragment opened from the account screen gets a new view
        // model and a new fetch.
        CloudLogViewModel cloudLogViewModel = ViewModelProviders.of(this, cloudLogViewModelFactory)
                .get(CloudLogViewModel.class);
        // Every emission hides the spinner first, so a null, success or error value all end the
        // loading state.
        cloudLogViewModel.getCloudLogMutableLiveData().observe(this, cloudLogResource -> {
            progressBar.setVisibility(View.GONE);
            if (cloudLogResource == null) {
                return;
            }
            if (cloudLogResource.status == Status.SUCCESS) {
                // The list is cleared before adding, so a second success replaces the rows instead
                // of appending a duplicate set.
                activitiesList.clear();
                // A null body, or a reply without the activities key, leaves the list empty, and
                // the empty text then shows.
                if (cloudLogResource.data != null && cloudLogResource.data.getActivities() != null) {
                    activitiesList.addAll(cloudLogResource.data.getActivities());
                }
                cloudLogAdapter.notifyDataSetChanged();
                // Example: a reply with 0 activities shows the empty text; a reply with 3 hides it
                // and shows three rows.
                emptyText.setVisibility(activitiesList.isEmpty() ? View.VISIBLE : View.GONE);
            } else if (cloudLogResource.status == Status.ERROR) {
                // TextUtils.isEmpty covers both null and "", so a blank server message falls back
                // to the generic error string.
                Toast.makeText(getContext(), TextUtils.isEmpty(cloudLogResource.message)
                        ? getString(R.string.err_something_went_wrong) : cloudLogResource.message,
                        Toast.LENGTH_SHORT).show();
            }
        });

        // With no connection no request is made. The observer then has nothing to report, the list
        // stays empty and only the toast explains why.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            progressBar.setVisibility(View.VISIBLE);
            cloudLogViewModel.fetchCloudActivity();
        } else {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getContext(), R.string.cloudlog_internet_error_message, Toast.LENGTH_SHORT).show();
        }
    }
}
