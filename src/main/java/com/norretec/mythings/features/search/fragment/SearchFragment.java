package com.norretec.mythings.features.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.linkqrcode.activity.ScanQrCodeActivity;
import com.norretec.mythings.features.search.activity.SearchItemDetailActivity;
import com.norretec.mythings.features.search.adapter.SearchItemAdapter;
import com.norretec.mythings.features.search.listener.NavigationInterface;
import com.norretec.mythings.features.search.listener.SearchOperationListener;
import com.norretec.mythings.features.search.model.SearchNodeModel;
import com.norretec.mythings.features.search.viewmodel.SearchViewModel;
import com.norretec.mythings.features.search.viewmodel.factory.SearchViewModelFactory;
import com.norretec.mythings.model.NorretecLabelModel;
import com.norretec.mythings.network.response.barcode.BarcodeApiResponse;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Search screen. Typed text goes to SearchViewModel, which answers through searchListener. Edits
 * made on the detail or scan screens come back through onActivityResult.
 */
public class SearchFragment extends BaseFragment {

  public static final String TAG = SearchFragment.class.getSimpleName();
  @BindView(R.id.recyclerview_search)
  RecyclerView searchRecyclerView;
  @BindView(R.id.tv_no_contents)
  TextView tvNoContentsView;
  @BindView(R.id.btn_scan_desc)
  TextView btnScanToSearch;
  @BindView(R.id.et_search_view_input_field)
  EditText etSearch;
  @Inject
  SearchViewModelFactory searchViewModelFactory;
  @Inject
  FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler;
  @Inject
  PreferenceUtils preferenceUtils;
  private NavigationInterface navigationInterface;
  private SearchItemAdapter searchItemAdapter;
  private SearchViewModel searchViewModel;

  /**
   * These are plain fields, not fragment arguments. initViewModel falls back to HomeActivity's
   * view model when none was passed here.
   */
  public static SearchFragment newInstance(SearchViewModel viewmodel,
      NavigationInterface navInterface) {
    SearchFragment frag = new SearchFragment();
    frag.navigationInterface = navInterface;
    frag.searchViewModel = viewmodel;
    return frag;
  }

  @Override
  public void onAttach(Context context) {
    // Injects before super.onAttach so the injected fields exist before any later lifecycle code
    // uses them.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment

    View rootView = inflater.inflate(R.layout.fragment_search, container, false);
    // Order matters. Views are bound first, then the view model is resolved before the adapter
    // reads its list. The listeners are registered last, because their callbacks notify the
    // adapter.
    bindView(rootView);
    initViewModel();
    initSearchItemAdapter();
    initSearchListener();
    searchViewModel.initSubject(searchListener);
    searchViewModel.setOperationListener(searchOperationListener);
    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-run the search for text already in the search field.
    if (etSearch.getText() != null && etSearch.getText().length() > 0) {
      Timber.d("Searched Text" + etSearch.getText());
      if (searchViewModel != null) {
        searchViewModel.onTextChanged(String.valueOf(etSearch.getText()));
      }
    }
  }

  /**
   * ViewModel initializer.
   */
  private void initViewModel() {
    // A view model passed to newInstance takes precedence over the activity's.
    if (null == searchViewModel && getActivity() instanceof HomeActivity) {
      searchViewModel =
          ((HomeActivity) getActivity()).getSearchViewModel();
    }
  }

  /**
   * RecyclerView initializer.
   */
  private void initSearchItemAdapter() {
    // The adapter shares the view model's list object. The set and remove calls in handleResult
    // therefore show up after a notify call, without handing the adapter a new list.
    searchItemAdapter =
        new SearchItemAdapter(getContext(), searchViewModel.getSearchNodeModelList(),
            onItemClickListener, searchViewModel.getSearchString());
    WrapLinearLayoutManager wrapLinearLayoutManager = new WrapLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    searchRecyclerView.setLayoutManager(wrapLinearLayoutManager);
    searchRecyclerView.setAdapter(searchItemAdapter);
  }

  /**
   * Initializes listener for search.
   */
  private void initSearchListener() {

    if (searchViewModel.getSearchString() != null) {
      // The TextWatcher is added only below, so restoring the text here does not start a new
      // search.
      etSearch.setText(searchViewModel.getSearchString());
      // Puts the cursor at the end of the restored text.
      etSearch.setSelection(etSearch.getText().length());
    }

    //if user is logged in then show scan to search text
    if (!preferenceUtils.getEmailId().isEmpty() && !preferenceUtils.getAccessToken().isEmpty() ) {
      btnScanToSearch.setVisibility(View.VISIBLE);
    } else {
      btnScanToSearch.setVisibility(View.GONE);
    }

    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including the programmatic setText calls from clear and scan
        // results, so those also start a search.
        searchViewModel.onTextChanged(String.valueOf(s));
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @OnClick({R.id.iv_clear_view_input_field})
  void onClearClick() {
    // Goes through the TextWatcher, so the view model receives an empty search string.
    etSearch.setText("");
    Utils.hideKeyBoard(getActivity());
  }

  /**
   * Implementation of SearchListener interface.
   */
  private SearchViewModel.SearchListener searchListener = new SearchViewModel.SearchListener() {

    @Override
    public void onSearchComplete(String str) {
      // The highlight string is updated before the full redraw, so rows use the string that
      // produced these results.
      searchItemAdapter.setSearchString(str);
      searchItemAdapter.notifyDataSetChanged();
      showNoContentsView();
    }

    @Override
    public void onSearchCancel() {
      searchItemAdapter.notifyDataSetChanged();
      showNoContentsView();
    }

    private void showNoContentsView() {
      // The empty-state text appears only when a search string is set and nothing was found. An
      // empty input shows no message.
      if (!TextUtils.isEmpty(searchViewModel.getSearchString()) && searchViewModel.isListEmpty()) {
        tvNoContentsView.setVisibility(View.VISIBLE);
      } else {
        tvNoContentsView.setVisibility(View.GONE);
      }
    }
  };

  /**
   * Implementation of onItemClick listener
   */
  SearchItemAdapter.OnItemClickListener onItemClickListener = pos -> {
    // pos indexes the view model's list, which is the same list the adapter displays.
    SearchNodeModel searchNodeModel = searchViewModel.getSearchNodeModelList().get(pos);
    Intent detailIntent = new Intent(getContext(), SearchItemDetailActivity.class);
    // handleResult reads "bundleItemPos" back from the returned bundle. 111 must match the request
    // code checked in onActivityResult.
    detailIntent.putExtra("bundleItemPos", pos);
    detailIntent.putExtra("searchItem", searchNodeModel);
    startActivityForResult(detailIntent, 111);
  };

  /**
   * Implementation of SearchOperationListener
   */
  SearchOperationListener searchOperationListener = new SearchOperationListener() {
    @Override
    public void onMove(String id, int pos) {
      searchItemAdapter.notifyItemChanged(pos);
    }

    @Override
    public void onDelete(String id, int pos) {
      // notifyItemRemoved expects the item to be gone from the shared list already.
      searchItemAdapter.notifyItemRemoved(pos);
    }
  };

  /**
   * Handle Result callback from the search detail and scan screens.
   *
   * @param requestCode Request code the activity was started with.
   * @param resultCode  Data resultCode from result of particular intent.
   * @param data        Data from onActivityResult.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    Timber.d("onActivity Result " + requestCode + " Res " + resultCode + " " + data);
    // Cancelled results and results without data are ignored.
    if (Activity.RESULT_OK == resultCode && null != data) {
      if (111 == requestCode) {
        handleResult(data);
      } else if (102 == requestCode) {
        NorretecLabelModel norretecLabel = data.getParcelableExtra("norretecLabel");
        BarcodeApiResponse barcodeApiResponse = data.getParcelableExtra("barcodeResponse");
        // A scan returns either a label or a barcode response. The label is checked first.
        if (null != norretecLabel) {
          handleScanResult(norretecLabel);
        } else if (null != barcodeApiResponse) {
          handleBarcodeScanResult(barcodeApiResponse);
        }
      }
    }
  }

  /**
   * It is used to handle the Barcode scan result set the result title to search box
   *
   * @param apiResponse returned from the ScanQrCodeActivity
   */
  private void handleBarcodeScanResult(BarcodeApiResponse apiResponse) {
    //here set the name as the search text and handle the search for that
    if (!TextUtils.isEmpty(apiResponse.getName())) {
      // setText passes through the TextWatcher, so this searches for the product name, or for its
      // id when the name is empty.
      etSearch.setText(apiResponse.getName());
    } else {
      etSearch.setText(apiResponse.getId());
    }
  }

  /**
   * Handles the {@link NorretecLabelModel} result when scanning norretec QrCode
   *
   * @param norretecLabel {@link NorretecLabelModel} returned using qrcode scan.
   */
  private void handleScanResult(NorretecLabelModel norretecLabel) {

    // Labels whose version is not "o1" are looked up through their QR URL by the view model. "o1"
    // labels are turned into a model locally.
    if (!norretecLabel.getVersion().equals("o1")) {

      searchViewModel.searchByLabelUrl(norretecLabel.getQrUrl(),
          new DisposableSingleObserver<SearchNodeModel>() {
            @Override
            public void onSuccess(SearchNodeModel searchNodeModel) {
              launchSearchDetailScreen(searchNodeModel);
            }

            @Override
            public void onError(Throwable e) {
              // Lookup errors are only logged, and no detail screen opens.
              Timber.e(e);
            }
          });
    } else {
      SearchNodeModel ormSearchModel = prepareSearchNodeModelOnScanningQrLabel(norretecLabel);
      launchSearchDetailScreen(ormSearchModel);
    }
  }

  /**
   * Launch the SearchItemDetailActivity that provides the details corresponding to the qrcode scanned.
   *
   * @param searchNodeModel {@link SearchNodeModel} result of the scanned qrcode.
   */
  private void launchSearchDetailScreen(SearchNodeModel searchNodeModel) {
    Intent detailIntent = new Intent(getContext(), SearchItemDetailActivity.class);
    // No position is sent. handleResult treats -1 as an item that is not in the result list.
    detailIntent.putExtra("searchItem", searchNodeModel);
    startActivityForResult(detailIntent, 111);
  }

  /**
   * Builds a {@link SearchNodeModel} from the data of a scanned label.
   *
   * @param title {@link NorretecLabelModel} returned using qrcode scan.
   * @return The model to show in the detail screen.
   */
  private SearchNodeModel prepareSearchNodeModelOnScanningQrLabel(NorretecLabelModel title) {
    // Only ids, level, name and the leaf flag are copied from the label. Other fields stay unset.
    SearchNodeModel ormSearchModel = new SearchNodeModel();
    ormSearchModel.setNodeId(title.getNodeId());
    ormSearchModel.setParentId(title.getParentId());
    ormSearchModel.setLevel(title.getLevel());
    ormSearchModel.setName(title.getTitle());
    ormSearchModel.setIsLeafItem(title.getIsLeafItem());
    return ormSearchModel;
  }

  /**
   * Handle Result by fetching the particular operationType and the data passed.
   * <p>
   * The results are fetched and the corresponding actions are performed.
   *
   * @param data Data from onActivityResult.
   */
  private void handleResult(Intent data) {
    // The result extras are nested in a Bundle under "bundleObj". Without that bundle nothing
    // happens.
    Bundle bundle = data.getParcelableExtra("bundleObj");
    if (null != bundle) {
      SearchNodeModel searchNodeModel = bundle.getParcelable("searchItem");
      // -1 means the item is not in the current result list.
      int position = bundle.getInt("bundleItemPos", -1);
      Timber.d("Operation type " + bundle.getInt("operationType") + " " + position +
          " data " + searchNodeModel);
      switch (bundle.getInt("operationType")) {

        case 222:
          handleMove(searchNodeModel, position);
          break;
        case 333:
          searchViewModel.onDeleteNode(searchNodeModel, position);
          break;
        case 444:
          // An item opened from a scan has no position in the result list.
          if (position == -1) {
            break;
          }
          // An edited item stays in place if it still matches the search. Otherwise it is dropped
          // from the results.
          if (searchViewModel.searchMatch(searchNodeModel)) {
            searchViewModel.getSearchNodeModelList().set(position, searchNodeModel);
            searchItemAdapter.notifyItemChanged(position);
          } else {
            if (Utils.isNotEmpty(searchViewModel.getSearchNodeModelList())) {
              searchViewModel.getSearchNodeModelList().remove(position);
              searchItemAdapter.notifyItemRemoved(position);
            }
          }
          break;
        case 555:
          handleNav(searchNodeModel, position);
          break;
        case 666:
          // 555 and 666 both refresh the row when it is in the list and then navigate. They differ
          // only in the flag passed to navigate.
          if (position == -1) {
            navigationInterface.navigate(searchNodeModel, true);
          } else {
            searchViewModel.getSearchNodeModelList().set(position, searchNodeModel);
            searchItemAdapter.notifyItemChanged(position);
            navigationInterface.navigate(searchNodeModel, true);
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Handle navigating to the particular folder.
   *
   * @param searchNodeModel Search model for which the navigation is to be done.
   * @param position        Position in the result list.
   */
  private void handleNav(SearchNodeModel searchNodeModel, int position) {
    if (position == -1) {
      navigationInterface.navigate(searchNodeModel, false);
    } else {
      searchViewModel.getSearchNodeModelList().set(position, searchNodeModel);
      searchItemAdapter.notifyItemChanged(position);
      navigationInterface.navigate(searchNodeModel, false);
    }
  }

  /**
   * Handle Move action from result to change position of the folder.
   *
   * @param searchNodeModel {@link SearchNodeModel} to be moved.
   * @param position        Position in the recyclerView of the item.
   */
  private void handleMove(SearchNodeModel searchNodeModel, int position) {
    // Items without a list position are not moved.
    if (position != -1) {
      searchViewModel.getSearchNodeModelList().set(position, searchNodeModel);
      searchItemAdapter.notifyItemChanged(position);
      searchViewModel.onMoveNode(searchNodeModel, position);
    }
  }

  @OnClick(R.id.btn_scan_desc)
  public void onViewClicked() {

    if (getActivity() != null) {
      firebaseAnalyticsEventHandler.recordFirebaseEvent("M_Scanned_to_search", null);
      Intent intent = new Intent(getActivity(), ScanQrCodeActivity.class);
      intent.putExtra("node_id", "");
      intent.putExtra("isFromSearch", true);
      // 102 must match the request code checked in onActivityResult.
      startActivityForResult(intent, 102);
    }
  }

  /**
   * This class overrides the Linear layout class method to catch the java error "Inconsistency
   * detected".
   */
  private class WrapLinearLayoutManager extends LinearLayoutManager {

    WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
      super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
      try {
        // Catching here keeps the list from crashing when the adapter's list and its notifications
        // disagree. Only that layout pass is dropped.
        super.onLayoutChildren(recycler, state);
      } catch (IndexOutOfBoundsException e) {
        Timber.d("Inconsistency detected. Invalid view holder adapter catched.");
      }
    }
  }
}
