/*
 * Shows a product's details as a list of editable rows and collects the user's edits into one
 * ProductInfo, which it broadcasts locally when Done is tapped. Row clicks come in through
 * onItemClick, which records the row index in position and routes by item type to name, search or
 * date handling. The date picker, the reminder bottom sheet and the web-link broadcast all report
 * back later and act on the row at that stored position. Each change is written both to the row
 * model and to productInfo, and then the adapter redraws that row.
 */
package com.norretec.mythings.features.additem.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.activity.ItemDetailActivity;
import com.norretec.mythings.features.additem.adapter.ProductInfoAdapter;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.callback.OnDateClearedListener;
import com.norretec.mythings.features.additem.callback.RemindDateSelected;
import com.norretec.mythings.features.additem.custom.fragment.LendingInfoReminderDialogFragment;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.ProductDateModel;
import com.norretec.mythings.features.additem.model.ProductNameSerialModel;
import com.norretec.mythings.features.additem.model.ProductSearchModel;
import com.norretec.mythings.features.additem.viewmodel.ProductDetailViewModel;
import com.norretec.mythings.features.additem.viewmodel.ProductDetailViewModelFactory;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.widget.DateClickListener;
import com.norretec.mythings.features.widget.DatePickerFragment;
import com.norretec.mythings.model.ProductInfo;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.support.AndroidSupportInjection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ProductInfoFragment extends BaseFragment implements ItemClick<BaseDataModel>, OnDateClearedListener,
        RemindDateSelected, DateClickListener {

    /**
     * Rows built by the view model from productInfo in setAdapter. The adapter holds the same
     * list, so changes to its models show after notifyItemChanged.
     */
    private List<BaseDataModel> productList;
    private ProductDetailViewModel productDetailViewModel;

    @Inject
    ProductDetailViewModelFactory productDetailViewModelFactory;

    @BindView(R.id.product_rv)
    RecyclerView productRv;

    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;

    @BindView(R.id.txt_done)
    TextView txtDone;

    /**
     * Working copy of the product being edited. It starts from the "product_details" argument when
     * one is present, otherwise it is a new object.
     */
    private ProductInfo productInfo;

    private ProductInfoAdapter productInfoAdapter;

    /**
     * Index of the row last clicked in onItemClick. The picker, bottom sheet and broadcast
     * callbacks read it to find the row they update.
     */
    private int position;

    /**
     * Most recently built reminder text in "<number> <unit>" form. It starts as the R.string.never
     * text, which initViewModels also uses to fill empty reminder strings.
     */
    private String remindString;

    public static final String TAG = ProductInfoFragment.class.getSimpleName();
    /**
     * Parsed form of the chosen purchase date, set in setPurchaseDateReminder.
     */
    private Date purchaseDate = null;

    public static ProductInfoFragment newInstance(Bundle bundle) {
        ProductInfoFragment productInfoFragment = new ProductInfoFragment();
        productInfoFragment.setArguments(bundle);
        return productInfoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must run before initViewModels, which reads the injected factory.
        // initViewModels must in turn run before setAdapter, which needs both productInfo and the
        // view model.
        AndroidSupportInjection.inject(this);
        bindView(view);
        setToolbar();
        initViewModels();
        setAdapter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver is registered here and unregistered in onDestroyView, so it only listens
        // while the view exists.
        registerBroadcast();
    }

    @Override
    public void onDestroyView() {
        unregisterBroadcast();
        super.onDestroyView();
    }

    private void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        productRv.setLayoutManager(linearLayoutManager);
        // The rows are derived from productInfo, so any argument-supplied values appear as soon as
        // the list is first drawn.
        productList = productDetailViewModel.getProductItemList(productInfo);
        productInfoAdapter = new ProductInfoAdapter(productList, this, this);
        productRv.setAdapter(productInfoAdapter);
    }

    private void initViewModels() {
        productInfo = new ProductInfo();
        remindString = getString(R.string.never);
        if (getArguments() != null && getArguments().getParcelable("product_details") != null) {
            productInfo = getArguments().getParcelable("product_details");
        }

        // Fills empty return and expiry reminder strings with the R.string.never text, so later
        // reminder handling starts from a non-empty value.
        if (TextUtils.isEmpty(productInfo.getReturnRemindString())) {
            productInfo.setReturnRemindString(remindString);
        }
        if (TextUtils.isEmpty(productInfo.getExpiryRemindString())) {
            productInfo.setExpiryRemindString(remindString);
        }
        productDetailViewModel = ViewModelProviders.of(this, productDetailViewModelFactory)
                .get(ProductDetailViewModel.class);
    }

    private void setToolbar() {
        txtToolbarTitle.setText(getString(R.string.what_is_it));
        txtDone.setText(getString(R.string.done));
    }

    @OnClick({R.id.img_back, R.id.txt_done})
    public void onClick(View view) {
        UiUtils.hideKeyboard(view);
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.txt_done:
                // The broadcast goes out before navigating back, so a receiver still registered
                // elsewhere gets the edited product.
                sendIntent();
                onBackPressed();
                break;
        }
    }

    private void openWebView(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("webview_title", getString(R.string.search));
        bundle.putString("webview_url", url);
        // Adds the web view on top of this fragment rather than replacing it, so its "webview_url"
        // broadcast can still reach the receiver here.
        changeFragment(true, WebViewFragment.newInstance(bundle));
    }

    private void sendIntent() {
        Intent intent = new Intent();
        intent.setAction("product_info");
        intent.putExtra("product_details", getProductInfo());
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Blanks the reminder string and zeroes the reminder date for any reminder whose switch is
     * off, so only active reminders are sent. It then lets the view model produce the final
     * ProductInfo.
     */
    private ProductInfo getProductInfo() {
        if (!productInfo.isReturnRemind()) {
            productInfo.setReturnRemindString("");
            productInfo.setReturnRemindDate(0);
        }
        if (!productInfo.isReturnExpiry()) {
            productInfo.setExpiryRemindString("");
            productInfo.setExpiryRemindDate(0);
        }
        return productDetailViewModel.getProductInfo(productInfo);
    }

    private void showDatePicker() {
        DatePickerFragment datePicker = DatePickerFragment.getInstance();
        // Request code 100 and the target fragment let the picker reach this fragment through
        // getTargetFragment.
        datePicker.setTargetFragment(this, 100);
        datePicker.show(getActivity().getSupportFragmentManager(), getString(R.string.date_picker));
    }

    private void onBackPressed() {
        // Back navigation and fragment changes only happen when hosted by ItemDetailActivity; in
        // any other host these calls do nothing.
        if (getActivity() != null && getActivity() instanceof ItemDetailActivity) {
            getActivity().onBackPressed();
        }
    }

    private void changeFragment(boolean shouldAdd, BaseFragment fragment) {
        if (getActivity() != null && getActivity() instanceof ItemDetailActivity) {
            // When shouldAdd is true the fragment is added on top of the current one; when false,
            // the current one is swapped out.
            if (shouldAdd) {
                ((ItemDetailActivity)getActivity()).addFragment(fragment);
            } else {
                ((ItemDetailActivity)getActivity()).changeFragment(fragment);
            }
        }
    }

    @Override
    public void onDateSelected(int year, int month, int day, long timestamp) {
        // The picked date is formatted and then parsed with the app's date format. If parsing
        // fails, date stays null and only a debug log is written.
        String strDate = Utils.getFormatedDate(year, month, day);
        SimpleDateFormat simpleDateFormat = Utils.getSimpleDateFormat(getContext());
        Date date = null;
        Calendar calendar = Calendar.getInstance();
        Date currentDate = calendar.getTime();
        try {
            date = simpleDateFormat.parse(strDate);
        } catch (ParseException e) {
            Timber.d(e.getMessage());
        }
        // Acts on the row at the last clicked position. Date type 205 is handled as purchase, 206
        // as return and 207 as expiry; anything else is ignored.
        if (productList.get(position) instanceof ProductDateModel) {
            ProductDateModel productDateModel = (ProductDateModel)productList.get(position);
            if (productDateModel.getDateType() == 205) {
                setPurchaseDateReminder(timestamp, productDateModel, date);
            } else if (productDateModel.getDateType() == 206) {
                setReturnDateReminder(timestamp, date, currentDate, productDateModel);
            } else if (productDateModel.getDateType() == 207) {
                setExpiryDateReminder(timestamp, date, currentDate, productDateModel);
            }
        }
    }

    private void setExpiryDateReminder(long timestamp, Date date, Date currentDate, ProductDateModel productDateModel) {
        // The expiry date is always stored. The reminder date and the row's shown timestamp are
        // only refreshed when an expiry reminder string is set.
        productInfo.setExpiryDate(timestamp);
        if (productInfo.getExpiryRemindString() != null && !TextUtils.isEmpty(productInfo.getExpiryRemindString())) {
            // The reminder date is the new expiry date minus the offset in the stored reminder
            // text; see getRemindTimestamp.
            productInfo.setExpiryRemindDate(getRemindTimestamp(productInfo.getExpiryRemindString(),
                    productInfo.getExpiryDate()));
            setRemindDate(timestamp, productDateModel, position);
        }
    }

    private void setReturnDateReminder(long timestamp, Date date, Date currentDate, ProductDateModel productDateModel) {
        // Mirrors setExpiryDateReminder for the return date and its reminder fields.
        productInfo.setReturnDate(timestamp);
        if (productInfo.getReturnRemindString() != null && !TextUtils.isEmpty(productInfo.getReturnRemindString())) {
            productInfo.setReturnRemindDate(getRemindTimestamp(productInfo.getReturnRemindString(),
                    productInfo.getReturnDate()));
            setRemindDate(timestamp, productDateModel, position);
        }
    }

    private void setPurchaseDateReminder(long timestamp, ProductDateModel productDateModel, Date date) {
        // Purchase dates carry no reminder, so the row is updated without any offset calculation.
        productInfo.setPurchaseDate(timestamp);
        setRemindDate(timestamp, productDateModel, position);
        purchaseDate = date;
    }

    // Subtracts the reminder offset described by "<number> <unit>" from the given date
    private long getRemindTimestamp(String remindString, long remindDate) {
        // Needs at least "<number> <unit>". A single word or a non-numeric first word leaves
        // remindDate unchanged.
        String remindArray[] = remindString.split(" ");
        if (isRemindParsable(remindArray)) {
            // Worked example: "3 days" splits into ["3", "days"], giving number 3 and type 2000.
            // The result of Utils.getRemindTimestamp(3, 2000) is then subtracted from remindDate.
            long timestamp = Utils.getRemindTimestamp(Integer.parseInt(remindArray[0]), getType(remindArray[1]));
            remindDate = remindDate - timestamp;
        }
        return remindDate;
    }

    private void setRemindDate(long timestamp, ProductDateModel productDateModel, int position) {
        // Before setAdapter runs, the adapter is null and the call does nothing, so the row model
        // is left unchanged too.
        if (productInfoAdapter != null) {
            productDateModel.setTimestamp(timestamp);
            productInfoAdapter.notifyItemChanged(position);
            // Scrolls to the last row after every date change.
            productRv.smoothScrollToPosition(productList.size()-1);
        }
    }

    private void unregisterBroadcast() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
    }

    private void registerBroadcast() {
        // Register the receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("webview_url");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Created along with the fragment, so it exists before registerBroadcast uses it in
     * onActivityCreated.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // isAdded guards against touching views or state after the fragment has been detached.
            if (isAdded() && intent != null && TextUtils.equals(intent.getAction(),
                    "webview_url")) {
                handleWebviewUrlVisited(intent);
            }
        }

        private void handleWebviewUrlVisited(Intent intent) {
            if (intent != null) {
                String webUrl = intent.getStringExtra("weblink");
                // The link is only applied when the last clicked row is a search row. It is
                // written to both the row and productInfo.
                if (productList.get(position) instanceof ProductSearchModel) {
                    if (productInfoAdapter != null) {
                        ProductSearchModel productSearchModel =
                                (ProductSearchModel)productList.get(position);
                        productSearchModel.setWebUrl(webUrl);
                        productInfo.setWebUrl(webUrl);
                        productInfoAdapter.notifyItemChanged(position);
                    }
                }
            }
        }
    };

    @Override
    public void onItemClick(BaseDataModel dataModel, int position, String dateString, int switchType) {
        this.position = position;
        // Type 200 is a name or serial row, 201 a search row and 202 a date row; other types are
        // ignored.
        if (dataModel.getItemType() == 200) {
            handleNameSerialValue((ProductNameSerialModel)dataModel);
        } else if (dataModel.getItemType() == 201) {
            UiUtils.hideKeyboard(getView());
            // switchType 1 opens a fixed search page. Any other value opens the URL stored in the
            // search row.
            if (switchType == 1) {
                openWebView("https://www.google.co.in/");
            } else {
                handleSearchValue((ProductSearchModel) dataModel);
            }
        } else if (dataModel.getItemType() == 202) {
            handleDateValue((ProductDateModel) dataModel);
        }
    }

    private void handleDateValue(ProductDateModel dataModel) {
        if (dataModel != null) {
            // A date row reports one action per click: date tapped, reminder-offset tapped, or
            // otherwise a switch toggle. The matching flag is cleared and the row redrawn before
            // acting.
            if (dataModel.isDateClicked()) {
                dataModel.setDateClicked(false);
                productInfoAdapter.notifyItemChanged(position);
                showDatePicker();
            } else if (dataModel.isGetBackClicked()) {
                dataModel.setGetBackClicked(false);
                productInfoAdapter.notifyItemChanged(position);
                String strRemind = dataModel.getRemindString();
                // The R.string.ask_me text is replaced with the R.string.never text before it is
                // passed to the bottom sheet.
                if (TextUtils.equals(dataModel.getRemindString(), getString(R.string.ask_me))) {
                    strRemind = getString(R.string.never);
                }
                launchBottomSheetReminder(strRemind);
            } else {
                handleSwitchState(dataModel);
            }
            productRv.smoothScrollToPosition(productList.size()-1);
        }
    }

    private void launchBottomSheetReminder(String strRemind) {
        String[] remindArray = strRemind.split(" ");
        Bundle bundle = new Bundle();
        // The number and type are only preset when the text parses, for example "2 weeks" gives
        // number 2 and type 2001. Otherwise the sheet gets just the status flag.
        if (isRemindParsable(remindArray)) {
            bundle.putInt("number", Integer.parseInt(remindArray[0]));
            bundle.putInt("type", getType(remindArray[1]));
        }
        bundle.putBoolean("status", false);
        BottomSheetDialogFragment lendingInfoReminderDialogFragment =
                LendingInfoReminderDialogFragment.newInstance(bundle);
        // Request code 101 and the target fragment let the bottom sheet reach this fragment
        // through getTargetFragment.
        lendingInfoReminderDialogFragment.setTargetFragment(this, 101);
        lendingInfoReminderDialogFragment.show(getFragmentManager(), lendingInfoReminderDialogFragment.getTag());
    }

    // True when the array holds "<number> <unit>" with a numeric first word
    private boolean isRemindParsable(String[] remindArray) {
        // For example, ["2", "weeks"] passes, while ["two", "weeks"] and a one-word array fail.
        // The digits check keeps Integer.parseInt from failing on letters.
        return remindArray.length > 1 && !TextUtils.isEmpty(remindArray[0])
                && TextUtils.isDigitsOnly(remindArray[0]);
    }

    // Maps a duration unit (day/week/month, singular or plural) to its reminder type code
    private int getType(String remindArray) {
        // Any unit that matches none of the six strings yields 0.
        int remindType = 0;
        if (TextUtils.equals(remindArray, getString(R.string.days))
                || TextUtils.equals(remindArray, getString(R.string.day))) {
            remindType = 2000;
        } else if (TextUtils.equals(remindArray, getString(R.string.weeks))
                || TextUtils.equals(remindArray, getString(R.string.week))) {
            remindType = 2001;
        } else if (TextUtils.equals(remindArray, getString(R.string.months))
                || TextUtils.equals(remindArray, getString(R.string.month))) {
            remindType = 2002;
        }
        return remindType;
    }

    private void handleSwitchState(ProductDateModel dataModel) {
        // Date type 206 sets returnRemind and 207 sets returnExpiry from the switch. Purchase rows
        // change neither.
        if (dataModel.getDateType() == 206) {
            productInfo.setReturnRemind(dataModel.isRemind());
        } else if (dataModel.getDateType() == 207) {
            productInfo.setReturnExpiry(dataModel.isRemind());
        }
        // Turning a switch on recomputes the reminder from the row's stored text. Turning it off
        // leaves the reminder fields as they are until getProductInfo blanks them on send.
        if (dataModel.isRemind()) {
            setRemindDateAndString(dataModel);
        }
    }

    private void setRemindDateAndString(ProductDateModel dataModel) {
        String strRemind = dataModel.getRemindString();
        // An empty reminder text falls back to the R.string.never text. If that does not parse as
        // "<number> <unit>", the method returns without changes.
        if (TextUtils.isEmpty(strRemind)) {
            strRemind = getString(R.string.never);
        }

        String [] remindArray = strRemind.split(" ");
        if (!isRemindParsable(remindArray)) {
            return;
        }
        int remindNumber = Integer.parseInt(remindArray[0]);
        int remindType = getType(remindArray[1]);
        long timeStamp = Utils.getRemindTimestamp(remindNumber, remindType);
        // The reminder fires the chosen offset before the row's date. For example, "1 week"
        // subtracts Utils.getRemindTimestamp(1, 2001) from the row timestamp.
        long remindDate = dataModel.getTimestamp() - timeStamp;
        dataModel.setRemindDate(remindDate);
        String type = getDurationString(remindNumber, remindType);
        // The text is rebuilt from the parsed values. For example, "1 weeks" becomes "1 " followed
        // by the singular week string.
        remindString = remindNumber + " " + type;
        if (dataModel.getDateType() == 206) {
            productInfo.setReturnRemindDate(remindDate);
            productInfo.setReturnRemindString(remindString);
        } else if (dataModel.getDateType() == 207) {
            productInfo.setExpiryRemindDate(remindDate);
            productInfo.setExpiryRemindString(remindString);
        }
        dataModel.setRemindString(remindString);
    }

    private void handleSearchValue(ProductSearchModel dataModel) {
        String url = dataModel.getWebUrl();
        if (dataModel != null && !TextUtils.isEmpty(url)) {
            if (!url.contains("http://") && !url.contains("https://")) {
                url = "http://" + url;
            }
            openWebView(url);
        } else {
            // An empty search field clears the stored web URL.
            productInfo.setWebUrl("");
        }
    }

    private void handleNameSerialValue(ProductNameSerialModel dataModel) {
        // Description type 203 sets the product name and 204 the serial number; other values
        // change nothing.
        if (dataModel.getDescType() == 203) {
            productInfo.setProductName(dataModel.getName());
        } else if (dataModel.getDescType() == 204) {
            productInfo.setSerialNumber(dataModel.getName());
        }
    }

    @Override
    public void onRemindDateSelected(long remindDate, int remindNumber, int remindType) {
        if (productList.get(position) instanceof ProductDateModel) {
            ProductDateModel dataModel = (ProductDateModel)productList.get(position);
            // The stored value is the row timestamp minus the chosen reminder date. For example, a
            // row timestamp of 1000 and a remindDate of 400 give 600.
            long remindDuration = dataModel.getTimestamp() - remindDate;
            dataModel.setRemindDate(remindDuration);
            String type = getDurationString(remindNumber, remindType);
            // The field remindString is overwritten here, so it always holds the last reminder
            // text that was built.
            remindString = remindNumber + " " + type;
            if (dataModel.getDateType() == 206) {
                productInfo.setReturnRemindDate(remindDuration);
                productInfo.setReturnRemindString(remindString);
            } else if (dataModel.getDateType() == 207) {
                productInfo.setExpiryRemindDate(remindDuration);
                productInfo.setExpiryRemindString(remindString);
            }
            dataModel.setRemindString(remindString);
            productInfoAdapter.notifyItemChanged(position);
        }
    }

    private String getDurationString(int remindNumber, int remindType) {
        // Picks the singular unit only for exactly 1: (1, 2001) gives the week string and (3,
        // 2000) the days string. An unknown type returns "", leaving text like "3 ".
        String type = "";
        if (remindType == 2000) {
            if (remindNumber == 1) {
                type = getString(R.string.day);
            } else {
                type = getString(R.string.days);
            }
        } else if (remindType == 2001) {
            if (remindNumber == 1) {
                type = getString(R.string.week);
            } else {
                type = getString(R.string.weeks);
            }
        } else if (remindType == 2002) {
            if (remindNumber == 1) {
                type = getString(R.string.month);
            } else {
                type = getString(R.string.months);
            }
        }
        return type;
    }

    @Override
    public void onDateCleared(ProductDateModel currentDateModel, int position) {
        if (productInfoAdapter != null) {
            // Clearing a return or expiry row also switches its reminder off and resets its text
            // to the R.string.never text. Clearing a purchase row only zeroes the date.
            currentDateModel.clearData();
            if (currentDateModel.getDateType() == 205) {
                productInfo.setPurchaseDate(0);
            } else if (currentDateModel.getDateType() == 206) {
                productInfo.setReturnDate(0);
                productInfo.setReturnRemind(false);
                productInfo.setReturnRemindDate(0);
                productInfo.setReturnRemindString(getString(R.string.never));
            } else if (currentDateModel.getDateType() == 207) {
                productInfo.setExpiryDate(0);
                productInfo.setExpiryRemindDate(0);
                productInfo.setReturnExpiry(false);
                productInfo.setExpiryRemindString(getString(R.string.never));
            }
            productInfoAdapter.notifyItemChanged(position);
        }
    }
}
