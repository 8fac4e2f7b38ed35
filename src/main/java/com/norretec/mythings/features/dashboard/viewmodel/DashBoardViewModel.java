/*
 * Builds the dashboard data for a view. buildDashBoardData queries entry, item, folder, value and
 * tag totals in parallel, combines them into one DashboardModel and publishes it through the
 * LiveData returned by getDashBoardModelMutableLiveData. prepareDashboardData takes such a model
 * and turns it into the ordered rows held in itemList: headers, a detail card and fixed menu rows.
 * itemList is shared state: setItemList swaps it, prepareDashboardData appends to it, and
 * getItemList returns the same object. Query subscriptions are kept in a CompositeDisposable that
 * onCleared clears.
 */
package com.norretec.mythings.features.dashboard.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;

import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.dashboard.model.DashboardItem;
import com.norretec.mythings.features.dashboard.model.DashboardModel;
import com.norretec.mythings.features.dashboard.model.ItemDetail;
import com.norretec.mythings.features.dashboard.model.ItemHeader;
import com.norretec.mythings.features.dashboard.model.ItemRemaining;
import com.norretec.mythings.features.dashboard.model.UpgradeAccount;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.TagRepository;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.RxUtil;
import com.norretec.mythings.utils.Utils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DashBoardViewModel extends ViewModel {

    private NodeLocalRepository localRepository;
    private PreferenceUtils preferenceUtils;
    private CompositeDisposable compositeDisposable;
    private MutableLiveData<DashboardModel> dashBoardModelMutableLiveData;
    /**
     * Replaced with a fresh builder on every combine, so no values carry over between dashboard
     * loads.
     */
    private DashboardModel.Builder dashBoardBuilder;
    private TagRepository tagRepository;
    /**
     * Starts empty and is never cleared here, so each prepareDashboardData call adds to whatever
     * rows it already holds.
     */
    private List<BaseDataModel> itemList = new ArrayList<>();

    public DashBoardViewModel(NodeLocalRepository localRepository,
                              TagRepository tagRepository,
                              PreferenceUtils preferenceUtils) {
        this.localRepository = localRepository;
        this.preferenceUtils = preferenceUtils;
        this.tagRepository = tagRepository;
        compositeDisposable = new CompositeDisposable();
        dashBoardModelMutableLiveData = new MutableLiveData<>();
    }

    public void setItemList(List<BaseDataModel> itemList) {
        this.itemList = itemList;
        // Logging the size dereferences the argument, so a null list throws here.
        Timber.d("Item List " + itemList.size());
    }


    public void buildDashBoardData() {
        Timber.d("### buildDashBoardData ");
        // Single.zip runs the combiner only when all five queries succeed; if any one fails, only
        // onError runs and the LiveData is left unchanged. getAllEntries is called once with 1 and
        // once with 0, and the two results are added together as the entry total.
        Single.zip(localRepository.getAllEntries(1),
                localRepository.getTotalItemsCount(100),
                localRepository.getAllEntries(0),
                localRepository.getTotalValueOfItems(100),
                tagRepository.getTotalTagsCount(),
                (item, totalItemCount, folder, totalValue, totalTagsCount) -> {
                    Timber.d("Folder Count " + String.valueOf(folder));
                    Timber.d("totalItemCount Count " + String.valueOf(totalItemCount));
                    Timber.d("Item Count " + String.valueOf(item));
                    Timber.d("Total value " + String.valueOf(totalValue));
                    Timber.d("Total TagCount " + String.valueOf(totalTagsCount));
                    dashBoardBuilder = new DashboardModel.Builder();
                    // entriesCount is the sum of both getAllEntries results, e.g. 12 from the
                    // first and 3 from the second give 15; the total value result goes to the
                    // builder's totalItemCount setter.
                    return dashBoardBuilder.entriesCount(item.intValue() + folder.intValue())
                            .itemCount(totalItemCount)
                            .folderCount(folder)
                            .totalItemCount(totalValue)
                            .totalTagsCount(totalTagsCount).build();
                }).compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(new SingleObserver<DashboardModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onCleared cancel a query that is still
                        // running when the ViewModel goes away.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(DashboardModel dashboardModel) {
                        Timber.d("onSuccess " + dashboardModel);
                        dashBoardModelMutableLiveData.setValue(dashboardModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; observers keep whatever model they already
                        // had, or none.
                        Timber.e("onError " + e);
                    }
                });
    }

    public MutableLiveData<DashboardModel> getDashBoardModelMutableLiveData() {
        return dashBoardModelMutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }


    /**
     * Appends rows in a fixed order: for a missing or empty access token an upgrade row and an
     * entries-remaining row come first, then a header with the detail card, a lent-and-expiring
     * header with three rows, and a helpful-stuff header with two rows. That is 9 rows, or 11
     * without a token. Returns itemList itself, not a copy.
     */
    public List<BaseDataModel> prepareDashboardData(DashboardModel dashboardModel) {

        // If user isn't logged in
        if (TextUtils.isEmpty(preferenceUtils.getAccessToken())) {
            // Upgrade Account
            UpgradeAccount upgradeAccount = new UpgradeAccount();
            itemList.add(upgradeAccount);

            // Item remaining
            ItemRemaining itemRemaining = getItemRemaining(dashboardModel);
            itemList.add(itemRemaining);
        }

        // Your NORRETEC
        ItemHeader itemHeaderYourNorretec = new ItemHeader();
        itemHeaderYourNorretec.setTittle("YOUR NORRETEC");
        itemList.add(itemHeaderYourNorretec);

        // Item detail
        ItemDetail itemDetail = new ItemDetail();
        itemDetail.setFolderCount(dashboardModel.getFolderCount());
        itemDetail.setItemCount(dashboardModel.getItemCount());
        itemDetail.setTagCount(dashboardModel.getTotalTagsCount());
        // Total value is formatted with the currency code stored in preferences.
        itemDetail.setTotalValue(Utils.getFormattedValueWithCurrency(dashboardModel.getTotalItemValue(), preferenceUtils.getCountryCurrency()));
        itemList.add(itemDetail);

        // Lent & Expiring items
        ItemHeader itemHeaderLent = new ItemHeader();
        itemHeaderLent.setTittle("LENT & EXPIRING ITEMS");
        itemList.add(itemHeaderLent);

        // Lent Items
        DashboardItem dashboardLentItem = new DashboardItem();
        dashboardLentItem.setItem("Lent Items");
        itemList.add(dashboardLentItem);

        // Purchase return date
        DashboardItem dashboardItemPurchaseDate = new DashboardItem();
        dashboardItemPurchaseDate.setItem("Purchase Return Reminder Date Items");
        itemList.add(dashboardItemPurchaseDate);

        // warranty Expiring items
        DashboardItem dashboardItemWarranty = new DashboardItem();
        dashboardItemWarranty.setItem("Warranty Expiring Items");
        itemList.add(dashboardItemWarranty);

        // Helpful stuff
        ItemHeader itemHeaderHelpfulStuff = new ItemHeader();
        itemHeaderHelpfulStuff.setTittle("HELPFUL STUFF");
        itemList.add(itemHeaderHelpfulStuff);

        // Moving check list
        DashboardItem dashboardItemMovingCheckList = new DashboardItem();
        dashboardItemMovingCheckList.setItem("Moving? Get Started with Moving Checklist");
        itemList.add(dashboardItemMovingCheckList);

        // Norretec QR label
        DashboardItem dashboardItemQrLabels = new DashboardItem();
        dashboardItemQrLabels.setItem("Learn About Norretec QR Labels");
        itemList.add(dashboardItemQrLabels);


        return itemList;
    }

    private ItemRemaining getItemRemaining(DashboardModel dashboardModel) {
        ItemRemaining itemRemaining = new ItemRemaining();
        // Dividing by 100 and then multiplying by 100 yields the entry count itself as a float: 37
        // entries give progress 37.0, and counts above 100 are not capped here.
        float progress = ((float) dashboardModel.getEntriesCount() / (float) 100) * 100;
        Timber.d("Progress " + progress);
        itemRemaining.setProgress(progress);
        // The limit shown is 110 when the bonusPointStatus preference is true and 100 otherwise,
        // while the progress above always divides by 100.
        itemRemaining.setRemainingItems(Utils.getEntryCountFormatted(dashboardModel.getEntriesCount(),
                preferenceUtils.getBooleanPreference("bonusPointStatus") ? 110 : 100));
        return itemRemaining;
    }

    public List<BaseDataModel> getItemList() {
        return itemList;
    }
}
