/*
 * Backs the add and edit screens for an item or folder: it builds the ordered list of row models
 * the screen shows, and it writes or reads a node together with its photos, product info, lending
 * info and tag links through the other view models passed in on each call. Creating inserts the
 * node first, then runs the four child inserts once the new node's id is known, starts a sync when
 * all four finish, and posts an inserted flag. Fetching and editing each start five independent Rx
 * pipelines. Each pipeline fills or flags part of one shared ItemFolderModel and re-posts it to
 * the same LiveData, so observers see several partial updates and must check the flags. The
 * url-to-photo map filled while fetching is what a later edit uses to find photos to delete,
 * update or create, so fetchEntity must run before updateEntity for stored photos to be matched.
 * Reminders are scheduled as one-shot alarms whose request codes increase within the instance.
 */
package com.norretec.mythings.features.additem.viewmodel;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.norretec.mythings.db.local.entity.LendingInfoEntity;
import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.db.local.entity.PhotoEntity;
import com.norretec.mythings.db.local.entity.ProductInfoEntity;
import com.norretec.mythings.db.local.entity.TagNodeEntity;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.DescriptionModel;
import com.norretec.mythings.features.additem.model.HeaderModel;
import com.norretec.mythings.features.additem.model.ImageListModel;
import com.norretec.mythings.features.additem.model.ItemNameModel;
import com.norretec.mythings.features.additem.model.ItemNoteModel;
import com.norretec.mythings.features.additem.model.QrModel;
import com.norretec.mythings.features.additem.model.TagModel;
import com.norretec.mythings.features.additem.model.ValueModel;
import com.norretec.mythings.features.additem.receivers.AlarmReceiver;
import com.norretec.mythings.features.addtag.model.TagEntityModel;
import com.norretec.mythings.features.addtag.viewmodel.TagsViewModel;
import com.norretec.mythings.features.tags.viewmodel.TagNodeViewModel;
import com.norretec.mythings.model.ItemDetailModel;
import com.norretec.mythings.model.ItemFolderModel;
import com.norretec.mythings.model.LendingInfo;
import com.norretec.mythings.model.NotificationModel;
import com.norretec.mythings.model.ProductInfo;
import com.norretec.mythings.model.NorretecLabelModel;
import com.norretec.mythings.network.response.barcode.BarcodeApiResponse;
import com.norretec.mythings.network.sync.SyncJob;
import com.norretec.mythings.utils.DateConverter;
import com.norretec.mythings.utils.EventsHelper;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.NodeUtil;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.RxUtil;
import com.norretec.mythings.utils.Utils;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class AddItemFolderViewModel extends AndroidViewModel {

    /**
     * Read for the access token, email and currency, and for the two tutorial flags that
     * getItemList both checks and sets.
     */
    private PreferenceUtils preferenceUtils;
    /**
     * Single LiveData that every add, fetch and update path posts to; it is created lazily by
     * getItemFolderModel, so read it through that getter rather than the field.
     */
    private MutableLiveData<ItemFolderModel> itemFolderModel;
    /**
     * Maps a photo's local url to its entity. mapUrlToPhotoEntity fills it after a fetch, and
     * getDeletedPhotoIds and createOrUpdatePhoto read it during an edit, so it carries state from
     * fetchEntity to updateEntity across calls.
     */
    private Map<String, PhotoEntity> urlPhotoEntityMap = new HashMap<>();
    /**
     * Copied into each new photo's isChanged column as 1 or 0 by createPhotoFromEntity; it is set
     * from outside through setPhotoChanged.
     */
    private boolean isPhotoChanged;
    /**
     * Last alarm request code handed out by nextRequestCode; it starts at -1 so the first value
     * from Utils is taken as long as it is 0 or more.
     */
    private int lastReqCode = -1;
    /**
     * Holds the observers and subscriptions this class tracks, so onCleared can dispose them when
     * the ViewModel is destroyed.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Screen-level model read by getItemList and addValueModel for the name, notes, price, total
     * and quantity; exposed by getItemDetailModel and replaced by resetData. The add, update and
     * edit-list methods take their own ItemDetailModel argument instead.
     */
    private ItemDetailModel itemDetailModel = new ItemDetailModel();

    /**
     * Receives the analytics events for new nodes and added photos.
     */
    FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler;

    /**
     * The extra constructor arguments mean the ViewModel has to be built by a factory that
     * supplies them, not by the default AndroidViewModel factory, which only passes the
     * Application.
     */
    public AddItemFolderViewModel(Application application, PreferenceUtils preferenceUtils,
            FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler) {
        super(application);
        this.preferenceUtils = preferenceUtils;
        this.firebaseAnalyticsEventHandler = firebaseAnalyticsEventHandler;
    }

    public ItemDetailModel getItemDetailModel() {
        return itemDetailModel;
    }

    private Map<String, PhotoEntity> getUrlPhotoEntityMap() {
        return urlPhotoEntityMap;
    }

    /**
     * Builds a LendingInfoEntity for a freshly inserted node and hands it to createLendingInfo; a
     * null lendingInfo saves nothing and schedules no alarm.
     */
    private void addLendingInfoEntity(LendingInfoViewModel lendingInfoViewModel,
            LendingInfo lendingInfo, NodeEntity nodeEntity) {
        if (lendingInfo != null) {
            LendingInfoEntity lendingInfoEntity = new LendingInfoEntity(nodeEntity.getId());
            lendingInfoEntity.setBorrowerName(lendingInfo.getBorrowerName());
            // The remind id is 4 when the borrower return reminder is on and 0 otherwise;
            // updateLendingDetails uses the same coding.
            int returnId = 0;
            if (lendingInfo.isReturnBorrower()) {
                returnId = 4;
            }
            lendingInfoEntity.setRemindId(returnId);
            // The creation time is the moment the row is built, not a time taken from the form.
            lendingInfoEntity.setCreatedAt(DateConverter.toDate(System.currentTimeMillis()));
            // A lent date of 0 means none was picked, so the entity's lent date is left unset.
            if (lendingInfo.getLentDate() != 0) {
                lendingInfoEntity.setLentDate(DateConverter.toDate(lendingInfo.getLentDate()));
            }
            // The alarm is scheduled before the row is created and uses the remind timestamp as
            // given, while the stored expiry remind date is only filled when that timestamp is
            // non-zero.
            if (lendingInfo.isReturnBorrower()) {
                String lentDesc = EventsHelper.getLentRemindString(getApplication()
                                .getApplicationContext(), nodeEntity.getName(),
                        lendingInfo.getBorrowerName());
                scheduleNotification(getNotificationModel(
                        getApplication().getString(2131755571),
                        lentDesc, lendingInfo.getRemindDate()));
                lendingInfoEntity.setRemindString(lendingInfo.getRemindString());
                if (lendingInfo.getRemindDate() != 0) {
                    lendingInfoEntity
                            .setExpiryRemindDate(
                                    DateConverter.toDate(
                                            lendingInfo.getRemindDate()));
                }
            }
            lendingInfoViewModel.createLendingInfo(lendingInfoEntity);

        }
    }

    /**
     * Builds and saves the ProductInfoEntity for a freshly inserted node, scheduling the return
     * and expiry alarms along the way; a null productInfo saves nothing.
     */
    private void addProductInfoEntity(ProductInfoViewModel productInfoViewModel,
            ProductInfo productInfo, NodeEntity nodeEntity) {
        if (productInfo != null) {
            ProductInfoEntity productInfoEntity = new ProductInfoEntity(nodeEntity.getId());
            productInfoEntity.setProductName(productInfo.getProductName());
            productInfoEntity.setSerialNumber(productInfo.getSerialNumber());
            productInfoEntity.setWebUrl(productInfo.getWebUrl());
            // 3: return and expiry reminders, 1: return reminder only, 2: expiry reminder only
            int returnId = 0;
            if (productInfo.isReturnExpiry() && productInfo.isReturnRemind()) {
                returnId = 3;
            } else if (productInfo.isReturnRemind()) {
                returnId = 1;
            } else if (productInfo.isReturnExpiry()) {
                returnId = 2;
            }
            productInfoEntity.setRemindId(returnId);
            productInfoEntity.setCreatedAt(DateConverter.toDate(System.currentTimeMillis()));
            // Zero purchase, return and expiry dates mean unset and are skipped, so the new entity
            // keeps its defaults for them.
            if (productInfo.getPurchaseDate() != 0) {
                productInfoEntity.setPurchaseDate(DateConverter.toDate(productInfo.getPurchaseDate()));
            }
            if (productInfo.getReturnDate() != 0) {
                productInfoEntity.setReturnDate(DateConverter.toDate(productInfo.getReturnDate()));
            }
            // Schedules the return reminder alarm if it is on; it only reads productInfo and the
            // node name, so its place among the setters does not change the stored row.
            handleNotification(productInfo, nodeEntity);
            if (productInfo.getExpiryDate() != 0) {
                productInfoEntity.setExpiryDate(DateConverter.toDate(productInfo.getExpiryDate()));
            }
            // The return remind string and date are copied whether or not the return reminder is
            // on.
            productInfoEntity.setReturnRemindString(productInfo.getReturnRemindString());
            productInfoEntity.setReturnRemindDate(
                    DateConverter.toDate(productInfo.getReturnRemindDate()));
            // handleExpiry has to run before createProductInfo because it writes the expiry
            // reminder fields onto this same entity.
            handleExpiry(productInfo, nodeEntity, productInfoEntity);
            productInfoViewModel.createProductInfo(productInfoEntity);
        }
    }

    /**
     * Schedules the return reminder alarm at the return remind timestamp, with text from
     * getReturnRemindDesc; it does nothing when that reminder is off.
     */
    private void handleNotification(ProductInfo productInfo, NodeEntity nodeEntity) {
        if (productInfo.isReturnRemind()) {
            String notifDesc = getReturnRemindDesc(productInfo, nodeEntity.getName());
            scheduleNotification(getNotificationModel(
                            getApplication().getString(2131755572),
                            notifDesc,
                            productInfo.getReturnRemindDate()));
        }
    }

    /**
     * When the expiry reminder is on, schedules its alarm and stores its timestamp in the entity's
     * returnExpiryDate field together with the expiry remind string; otherwise those fields are
     * left as they are.
     */
    private void handleExpiry(ProductInfo productInfo, NodeEntity nodeEntity,
            ProductInfoEntity productInfoEntity) {
        if (productInfo.isReturnExpiry()) {
            String notifDesc = getExpiryRemindDesc(productInfo, nodeEntity.getName());
            scheduleNotification(getNotificationModel(
                            getApplication().getString(2131755273),
                            notifDesc,
                            productInfo.getExpiryRemindDate()));
            productInfoEntity
                    .setReturnExpiryDate(
                            DateConverter.toDate(
                                    productInfo.getExpiryRemindDate()));
            productInfoEntity
                    .setExpiryRemindString(productInfo.getExpiryRemindString());
        }
    }

    /**
     * Builds the return reminder text from the first space-separated word of the reminder string.
     * If that word equals the compared string resource, the text is the prefix, one label, a colon
     * and the item name. Otherwise the whole reminder string is placed in between, so reminder "X
     * Y" for item "Lamp" gives "<prefix> <label> X Y: Lamp". A null productInfo or an empty
     * reminder string yields an empty text.
     */
    private String getReturnRemindDesc(ProductInfo productInfo, String itemName) {
        String dueString = "";
        if (productInfo != null && !TextUtils.isEmpty(productInfo.getReturnRemindString())) {
            String[] split = productInfo.getReturnRemindString().split(" ");
            if (split[0] != null) {
                String number = split[0];
                // TextUtils.equals compares content and treats two nulls as equal.
                if (TextUtils.equals(number, getApplication().getString(2131755826))) {
                    dueString = new StringBuilder(
                            getApplication().getString(2131755570))
                            .append(" ")
                            .append(getApplication().getString(2131755222))
                            .append(": ")
                            .append(itemName).toString();
                } else {
                    dueString = new StringBuilder(
                            getApplication().getString(2131755570))
                            .append(" ")
                            .append(getApplication().getString(2131755363))
                            .append(" ")
                            .append(productInfo.getReturnRemindString())
                            .append(": ")
                            .append(itemName).toString();
                }

            }
        }

        return dueString;
    }

    /**
     * Same layout as getReturnRemindDesc, using the expiry prefix and the expiry reminder string.
     * It does no null or empty check first, so productInfo and its expiry reminder string must be
     * non-null when this is called.
     */
    private String getExpiryRemindDesc(ProductInfo productInfo, String itemName) {
        String dueString = "";
        String[] split = productInfo.getExpiryRemindString().split(" ");
        if (split[0] != null) {
            String number = split[0];
            if (TextUtils.equals(number, getApplication().getString(2131755826))) {
                dueString = getApplication().getString(2131755272) + " "
                        + getApplication().getString(2131755222) + ": "
                        + itemName;

            } else {
                dueString = getApplication().getString(2131755272) + " "
                        + getApplication().getString(2131755363) + " "
                        + productInfo.getExpiryRemindString() +
                        ": " + itemName;
            }
        }

        return dueString;
    }


    /**
     * Links the node to each selected tag by creating one TagNodeEntity per list entry; a null or
     * empty list creates nothing, and each entry, duplicates included, leads to its own
     * createTagNode call.
     */
    private void addTagNodeEntity(TagNodeViewModel tagNodeViewModel,
            List<TagEntityModel> tagEntityModelList,
            String nodeId) {
        Timber.d("Add Tag " + nodeId);
        if (tagEntityModelList != null && !tagEntityModelList.isEmpty()) {
            for (TagEntityModel tagEntityModel : tagEntityModelList) {
                TagNodeEntity tagNodeEntity = new TagNodeEntity();
                tagNodeEntity.setTagId(tagEntityModel.getId());
                tagNodeEntity.setNodeId(nodeId);
                tagNodeViewModel.createTagNode(tagNodeEntity);
            }
        }

    }

    /**
     * Packs the alarm's title, text and trigger time; scheduleNotification puts this object into
     * the alarm intent's bundle.
     */
    private NotificationModel getNotificationModel(String title, String description,
            long timeStamp) {
        NotificationModel notificationModel = new NotificationModel();
        notificationModel.setTitle(title);
        notificationModel.setDescription(description);
        notificationModel.setTimeStamp(timeStamp);
        return notificationModel;
    }

    private void addPhotoEntity(PhotoViewModel photoViewModel, List<String> imageUrls,
            String nodeId) {
        createPhotoFromEntity(photoViewModel, imageUrls, nodeId);
    }

    /**
     * Creates one PhotoEntity per real image url, skipping the "Add Photos" placeholder entry,
     * compared without regard to case. The order field counts only saved photos, so ["Add Photos",
     * a, b] gives a order 0 and b order 1. A null list throws inside the calling Single, which
     * ends the add chain with an error.
     */
    private void createPhotoFromEntity(PhotoViewModel photoViewModel, List<String> imageUrls,
            String nodeId) {
        int photoIndex = 0;

        for (String url : imageUrls) {
            if (!url.equalsIgnoreCase("Add Photos")) {
                PhotoEntity photoEntity = new PhotoEntity();

                photoEntity.setNodeId(nodeId);

                photoEntity.setLocalUrl(url);

                photoEntity.setOrder(photoIndex++);

                // Every photo from this call gets the same isChanged value, taken from the flag
                // set through setPhotoChanged.
                photoEntity.setIsChanged(isPhotoChanged() ? 1 : 0);

                photoViewModel.createPhoto(photoEntity);
            }
        }
        // photoIndex counts saved photos, so the analytics event fires only when at least one real
        // photo was stored.
        if (photoIndex != 0) {
            firebaseAnalyticsEventHandler.recordFirebaseEvent("M_Photo_Added", null);
        }
    }

    /**
     * Turns the form's ItemDetailModel into a new NodeEntity and returns the insert Single from
     * createNode. A null model returns an erroring Single, so addEntity's error callback runs and
     * none of the child inserts happen.
     */
    private Single<NodeEntity> addNodeEntity(NodeViewModel nodeViewModel,
            ItemDetailModel itemDetailModel, List<TagEntityModel> tagEntityModelList) {
        Single<NodeEntity> single;
        if (itemDetailModel != null) {
            NodeEntity nodeEntity = new NodeEntity();
            nodeEntity.setName(itemDetailModel.getName());
            nodeEntity.setNotes(itemDetailModel.getNotes());
            nodeEntity.setPrice(itemDetailModel.getPrice());
            // Only leaf items (isLeafItem 1) keep their quantity; anything else is stored with
            // quantity -1.
            nodeEntity.setQuantity(
                    itemDetailModel.getIsLeafItem() == 1 ? itemDetailModel.getQuantity() :
                            -1L);
            nodeEntity.setCreatedAt(
                    DateConverter.toDate(System.currentTimeMillis()));
            nodeEntity.setLevel(itemDetailModel.getLevel());
            nodeEntity.setParentId(itemDetailModel.getParentId());
            nodeEntity.setIsLeafItem(itemDetailModel.getIsLeafItem());
            nodeEntity.setLabelUrl(itemDetailModel.getLabelUrl());
            nodeEntity.setUuid(itemDetailModel.getUuid());
            // A null thumbnail is stored as an empty string.
            nodeEntity.setThumbnailPath(
                    itemDetailModel.getThumb() != null ? itemDetailModel.getThumb() : "");
            // Runs after price and quantity are set so it works on the final field values; the
            // joined tag names are then written onto the node before insertion.
            NodeUtil.updateTotalValue(nodeEntity);
            setTagsFromTagEntityModelList(nodeEntity, tagEntityModelList);
            single = nodeViewModel.createNode(nodeEntity);
        } else {
            single = Single.error(new Throwable("Error while creating"));
        }
        return single;
    }

    /**
     * Inserts a new node and then its photos, lending info, product info and tag links. The four
     * child inserts are built from the inserted NodeEntity because they need its id, and
     * Single.merge completes only after all four succeed. That completion starts SyncJob and posts
     * an ItemFolderModel with the inserted flag. Any failure only logs, so in that case the screen
     * never receives the inserted flag.
     */
    public void addEntity(NodeViewModel nodeViewModel, PhotoViewModel photoViewModel,
            ProductInfoViewModel productInfoViewModel,
            LendingInfoViewModel lendingInfoViewModel,
            TagNodeViewModel tagNodeViewModel,
            ItemDetailModel itemDetailModel,
            ProductInfo productInfo,
            LendingInfo lendingInfo,
            List<String> imageUrls,
            List<TagEntityModel> tagEntityModelList) {
        Disposable subscribe = getAddNodeObservable(nodeViewModel, itemDetailModel,
                tagEntityModelList).flatMapObservable(nodeEntity -> {
            Single<Boolean> addPhotoAddObservable = getAddPhotoAddObservable(photoViewModel,
                    imageUrls, nodeEntity);
            Single<Boolean> addLendingInfoObservable = getAddLendingInfoObservable(
                    lendingInfoViewModel,
                    lendingInfo, nodeEntity);
            Single<Boolean> addProductInfoObservable = getAddProductInfoObservable(
                    productInfoViewModel,
                    productInfo,
                    nodeEntity);
            Single<Boolean> addTagInfoObservable = getTagNodeInfoObservable(
                    tagNodeViewModel,
                    tagEntityModelList,
                    nodeEntity);
            // merge subscribes to all four Singles and emits one true per finished insert;
            // toObservable lets the result fit flatMapObservable.
            return Single.merge(addPhotoAddObservable, addLendingInfoObservable,
                    addProductInfoObservable,
                    addTagInfoObservable).toObservable();
        }).doOnComplete(
                SyncJob::startSync).compose(RxUtil.applyCommonSchedulers()).subscribe(
                aBoolean -> Timber.d("Product info adding : " + String
                        .valueOf(aBoolean)),
                throwable -> Timber.d("Product info adding failed: " + throwable.getMessage()),
                () -> {
                    // Reached only after every child insert has emitted and doOnComplete has
                    // already started the sync.
                    Timber.d("Product info adding success: ");
                    ItemFolderModel item = new ItemFolderModel();
                    item.setInserted(true);
                    getItemFolderModel().setValue(item);
                });
        // Tracked so onCleared disposes the chain if the screen goes away mid-insert. The
        // analytics event below is recorded at subscribe time, whether or not the insert later
        // succeeds.
        compositeDisposable.add(subscribe);
        firebaseAnalyticsEventHandler.recordFirebaseEvent("M_New_Node_Created", null);
    }

    private Single<NodeEntity> getAddNodeObservable(NodeViewModel nodeViewMode,
            ItemDetailModel itemDetailModel, List<TagEntityModel> tagEntityModelList) {
        return addNodeEntity(nodeViewMode, itemDetailModel, tagEntityModelList);
    }

    /**
     * fromCallable defers the photo saving until subscription, after the node id exists, and turns
     * a thrown exception into this Single's error.
     */
    private Single<Boolean> getAddPhotoAddObservable(PhotoViewModel photoViewModel,
            List<String> imgUrl, NodeEntity nodeEntity) {
        return Single.fromCallable(() -> {
            addPhotoEntity(photoViewModel, imgUrl, nodeEntity.getId());
            return true;
        });
    }

    /**
     * Same deferral for the product info, so its alarms are scheduled only once the node has been
     * inserted.
     */
    private Single<Boolean> getAddProductInfoObservable(
            ProductInfoViewModel productInfoViewModel,
            ProductInfo productInfo, NodeEntity nodeEntity) {
        return Single.fromCallable(() -> {
            Timber.d("ProductInfoResponse info adding :");
            addProductInfoEntity(productInfoViewModel, productInfo, nodeEntity);
            return true;
        });
    }

    /**
     * Same deferral for the tag links; the log text is shared with the product info Single.
     */
    private Single<Boolean> getTagNodeInfoObservable(
            TagNodeViewModel tagNodeViewModel,
            List<TagEntityModel> tagEntityModelList, NodeEntity nodeEntity) {
        return Single.fromCallable(() -> {
            Timber.d("ProductInfoResponse info adding :");
            addTagNodeEntity(tagNodeViewModel, tagEntityModelList, nodeEntity.getId());
            return true;
        });
    }

    /**
     * Same deferral for the lending info and its borrower reminder alarm.
     */
    private Single<Boolean> getAddLendingInfoObservable(LendingInfoViewModel lendingInfoViewModel,
            LendingInfo lendingInfo,
            NodeEntity nodeEntity) {
        return Single.fromCallable(() -> {
            Timber.d("Lending info adding :");
            addLendingInfoEntity(lendingInfoViewModel, lendingInfo, nodeEntity);
            return true;
        });
    }

    /**
     * Lazily creates the LiveData on first access. Every poster uses setValue, which LiveData only
     * allows on the main thread, so the Rx callbacks that post rely on RxUtil's schedulers
     * delivering them there.
     */
    public MutableLiveData<ItemFolderModel> getItemFolderModel() {
        if (itemFolderModel == null) {
            itemFolderModel = new MutableLiveData<>();
        }
        return itemFolderModel;
    }

    /**
     * Returns list of objects corresponding to edittable item parameters
     *
     * @param imageUrls image url list
     * @return the list of all the objects of each parameters
     */
    public List<BaseDataModel> getItemList(List<String> imageUrls, int entityType,
            NorretecLabelModel norretecLabel, BarcodeApiResponse barcodeApiResponse) {
        // Rows are added in display order: images (only when imageUrls is non-null), name, value
        // (entity type 1 only), header 300, tag placeholder 200, header 304, notes, then the QR
        // header 301 and QR row when signed in, header 302, the product row, header 303 and the
        // lending placeholder 202.
        List<BaseDataModel> itemList = new ArrayList<>();
        ImageListModel imageListModel = new ImageListModel();
        if (imageUrls != null) {
            // Copies the urls so later changes to the caller's list do not alter the row's list.
            List<String> images = new ArrayList<>(imageUrls.size());
            images.addAll(imageUrls);
            imageListModel.setImageUrls(images);
            itemList.add(imageListModel);
        }

        ItemNameModel descriptionViewModel = new ItemNameModel();
        descriptionViewModel
                .setDescription(entityType == 1 ? getApplication()
                        .getString(2131755382) : getApplication().getString(2131755305));
        // The name comes from the label title first, then the barcode result, then the stored
        // itemDetailModel field; getEditItemList instead always takes it from its argument.
        if (norretecLabel != null) {
            descriptionViewModel.setName(norretecLabel.getTitle());
        } else {
            if (barcodeApiResponse != null) {
                descriptionViewModel.setName(barcodeApiResponse.getName());
            } else {
                descriptionViewModel.setName(itemDetailModel.getName());
            }
        }
        descriptionViewModel.setResource(2131231128);
        descriptionViewModel.setInputType(100);
        // The tutorial state is false only the first time. When neither flag is set,
        // itemNameStatus is written as true, so later calls take the else branch. Once
        // tutorialScreenStatus is set, the state is true from the start.
        if (!preferenceUtils.getBooleanPreference("tutorialScreenStatus") && !preferenceUtils
                .getBooleanPreference("itemNameStatus")) {
            descriptionViewModel.setTutorialMessageStatus(false);
            preferenceUtils.setBooleanPreference("itemNameStatus", true);
        } else {
            descriptionViewModel.setTutorialMessageStatus(true);
        }
        itemList.add(descriptionViewModel);

        if (entityType == 1) {
            addValueModel(entityType, itemList);
        }

        HeaderModel headerViewModel = new HeaderModel();
        headerViewModel.setTitle(getApplication().getString(2131755680));
        headerViewModel.setHeaderType(300);
        itemList.add(headerViewModel);

        DescriptionModel tagViewModel = new DescriptionModel();
        tagViewModel.setDescription(getApplication().getString(2131755067));
        tagViewModel.setDescType(200);
        itemList.add(tagViewModel);

        HeaderModel notesViewModel = new HeaderModel();
        notesViewModel.setTitle(getApplication().getString(2131755448));
        notesViewModel.setHeaderType(304);
        itemList.add(notesViewModel);

        ItemNoteModel notesDescViewModel = new ItemNoteModel();
        // Barcode notes are used even when empty; otherwise the stored notes are used, and only
        // when those are empty does the row get the placeholder description instead.
        if (barcodeApiResponse != null) {
            notesDescViewModel.setNotes(barcodeApiResponse.getNotes());
        } else {
            if (!TextUtils.isEmpty(itemDetailModel.getNotes())) {
                notesDescViewModel.setNotes(itemDetailModel.getNotes());
            } else {
                notesDescViewModel.setDescription(getApplication()
                        .getString(2131755065));
            }
        }

        itemList.add(notesDescViewModel);
        // The QR rows are added only when both an access token and an email are stored;
        // getEditItemList checks the same pair.
        if (!preferenceUtils.getAccessToken().isEmpty() && !preferenceUtils
                .getEmailId().isEmpty()) {
            addQrModel(norretecLabel, itemList, headerViewModel);
        }

        HeaderModel productViewModel = new HeaderModel();
        productViewModel.setTitle(getApplication().getString(2131755505));
        productViewModel.setHeaderType(302);
        itemList.add(productViewModel);

        addProductModel(barcodeApiResponse, itemList);

        HeaderModel lendingViewModel = new HeaderModel();
        lendingViewModel.setTitle(getApplication().getString(2131755396));
        lendingViewModel.setHeaderType(303);
        itemList.add(lendingViewModel);
        setLendingInfo(itemList);

        return itemList;
    }

    /**
     * With a barcode result, the row is a ProductInfo holding the barcode's web page and its id as
     * the product name; without one, the 201 placeholder description is added.
     */
    private void addProductModel(BarcodeApiResponse barcodeApiResponse,
            List<BaseDataModel> itemList) {
        DescriptionModel prodDescViewModel = new DescriptionModel();
        if (barcodeApiResponse != null) {
            ProductInfo productInfo = new ProductInfo();
            productInfo.setWebUrl(barcodeApiResponse.getWebpage());
            productInfo.setProductName(barcodeApiResponse.getId());
            itemList.add(productInfo);
        } else {
            prodDescViewModel.setDescription(
                    getApplication().getString(2131755507));
            prodDescViewModel.setDescType(201);
            itemList.add(prodDescViewModel);
        }
    }

    /**
     * Adds the QR header (type 301) and a QrModel holding the label, which may be null, as
     * getItemList allows.
     */
    private void addQrModel(NorretecLabelModel norretecLabel, List<BaseDataModel> itemList,
            HeaderModel headerViewModel) {
        HeaderModel qrViewModel = new HeaderModel();
        qrViewModel.setTitle(getApplication().getString(2131755514));
        qrViewModel.setResource(2131231108);
        qrViewModel.setHeaderType(301);
        itemList.add(qrViewModel);

        QrModel qrModel = new QrModel();
        qrModel.setNorretecLabelModel(norretecLabel);
        itemList.add(qrModel);
    }

    /**
     * The value row is built from the itemDetailModel field plus the user's currency preference.
     */
    private void addValueModel(int entityType, List<BaseDataModel> itemList) {
        ValueModel valueModel = new ValueModel();
        valueModel.setPrice(itemDetailModel.getPrice());
        valueModel.setTotalValue(itemDetailModel.getTotal());
        valueModel.setQuantity(itemDetailModel.getQuantity());
        valueModel.setCurrency(preferenceUtils.getCountryCurrency());
        valueModel.setEntityType(entityType);
        itemList.add(valueModel);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every observer and chain that was added to compositeDisposable, so their
        // callbacks stop posting to the LiveData after the ViewModel is gone; subscriptions never
        // added to it are not covered.
        compositeDisposable.clear();
    }

    /**
     * Loads a stored node and its photos, product info, lending info and tag links in five
     * independent subscriptions. Each callback fills its part of the one ItemFolderModel created
     * here, sets that part's fetched flag and posts the same object again. The observer can
     * receive up to five updates in no fixed order and should act once the flags it needs are set.
     * imageUrls is the screen's current list, used to build the url map for a later updateEntity.
     */
    public void fetchEntity(List<String> imageUrls, NodeViewModel nodeViewModel,
            PhotoViewModel photoViewModel, ProductInfoViewModel productInfoViewModel,
            LendingInfoViewModel lendingInfoViewModel,
            TagNodeViewModel tagNodeViewModel,
            TagsViewModel tagViewModel, String nodeId) {
        ItemFolderModel itemFolder = new ItemFolderModel();
        // getNode returns a Single, while the other four return a Maybe, which completes empty
        // when the node has no such row.
        Single<NodeEntity> nodeEntitySingle = nodeViewModel.getNode(nodeId);
        Maybe<List<PhotoEntity>> photos = photoViewModel.getAllPhotos(nodeId);
        Maybe<ProductInfoEntity> productInfoEntitySingle = productInfoViewModel
                .getProductInfo(nodeId);
        Maybe<LendingInfoEntity> lendingInfoEntitySingle = lendingInfoViewModel
                .getLendingInfo(nodeId);
        Maybe<List<TagNodeEntity>> tagNodeEntity = tagNodeViewModel.getAllTagNodes(nodeId);
        // The five calls are started back to back and are not chained, so none waits for another.
        fetchNodeEntity(nodeEntitySingle, itemFolder);
        fetchPhotoEntity(nodeId, imageUrls, photos, itemFolder);
        fetchProductEntity(productInfoEntitySingle, itemFolder);
        fetchLendingEntity(lendingInfoEntitySingle, itemFolder);
        fetchTagNodeEntity(tagNodeEntity, tagViewModel, itemFolder);
    }

    private void fetchTagNodeEntity(Maybe<List<TagNodeEntity>> tagNodeEntityMaybe,
            TagsViewModel tagViewModel, ItemFolderModel itemFolderModel) {
        // The observer is added to compositeDisposable inside its getter before subscribe is
        // called, so it can be disposed even before it emits.
        tagNodeEntityMaybe
                .compose(RxUtil.applySchedulersMaybe())
                .subscribe(getTagNodeEntityFetchDisposable(tagViewModel, itemFolderModel));
    }

    /**
     * A found list leads to a second query for the tag entities, which posts the tag-fetched state
     * itself. An empty Maybe posts tagFetched at once with no tag entities. Errors only log and
     * leave tagFetched false.
     */
    private DisposableMaybeObserver<List<TagNodeEntity>> getTagNodeEntityFetchDisposable(
            TagsViewModel tagViewModel, ItemFolderModel itemFolderModel) {
        DisposableMaybeObserver<List<TagNodeEntity>>
                tagNodeEntityDisposable = new DisposableMaybeObserver<List<TagNodeEntity>>() {

            @Override
            public void onSuccess(List<TagNodeEntity> tagNodeEntities) {

                fetchTagEntities(tagNodeEntities, tagViewModel, itemFolderModel);
                // remove also disposes the observer; it has already finished, so this just drops
                // it from the set.
                compositeDisposable.remove(this);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }

            @Override
            public void onComplete() {
                itemFolderModel.setTagFetched(true);
                getItemFolderModel().setValue(itemFolderModel);
                compositeDisposable.remove(this);
            }
        };
        compositeDisposable.add(tagNodeEntityDisposable);
        return tagNodeEntityDisposable;
    }

    /**
     * Copies the tag ids into a long array for getAllTags; for example, three links give an array
     * of three ids in link order. tagFetched is set only when getAllTags emits a list.
     */
    private void fetchTagEntities(List<TagNodeEntity> tagNodeEntities, TagsViewModel tagViewModel,
            ItemFolderModel itemFolderModel) {
        long[] tagIds = new long[tagNodeEntities.size()];
        for (int i = 0; i < tagNodeEntities.size(); i++) {
            tagIds[i] = tagNodeEntities.get(i).getTagId();
        }
        tagViewModel.getAllTags(tagIds).compose(RxUtil.applySchedulersMaybe()).subscribe(
                tagEntities -> {
                    itemFolderModel.setTagEntities(tagEntities);
                    itemFolderModel.setTagFetched(true);
                    getItemFolderModel().setValue(itemFolderModel);
                });
    }

    private void fetchPhotoEntity(String nodeId, List<String> imageUrls,
            Maybe<List<PhotoEntity>> photoListMaybe, ItemFolderModel itemFolderModel) {
        photoListMaybe
                .compose(RxUtil.applySchedulersMaybe())
                .subscribe(getPhotoEntityFetchDisposable(nodeId, imageUrls, itemFolderModel));
    }

    /**
     * On success, fills the url map and appends unsaved entities for new urls to the list before
     * storing it, so the list holds an entity for every stored photo and for every url in
     * imageUrls. An empty result still sets photoFetched but leaves the map untouched. Errors only
     * log.
     */
    private DisposableMaybeObserver<List<PhotoEntity>> getPhotoEntityFetchDisposable
            (final String nodeId,
                    final List<String> imageUrls,
                    final ItemFolderModel itemFolderModel) {
        DisposableMaybeObserver<List<PhotoEntity>> photoEntityFetchDisposable = new DisposableMaybeObserver<List<PhotoEntity>>() {

            @Override
            public void onSuccess(List<PhotoEntity> photoEntities) {
                Timber.d("before mapping " + photoEntities);
                mapUrlToPhotoEntity(nodeId, imageUrls, photoEntities);
                itemFolderModel.setPhotoEntity(photoEntities);
                itemFolderModel.setPhotoFetched(true);
                getItemFolderModel().setValue(itemFolderModel);
                compositeDisposable.remove(this);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }

            @Override
            public void onComplete() {
                itemFolderModel.setPhotoFetched(true);
                getItemFolderModel().setValue(itemFolderModel);
                compositeDisposable.remove(this);
            }
        };
        compositeDisposable.add(photoEntityFetchDisposable);
        return photoEntityFetchDisposable;
    }

    private void fetchLendingEntity(Maybe<LendingInfoEntity> lendingInfoEntityMaybe,
            ItemFolderModel itemFolderModel) {
        lendingInfoEntityMaybe.compose(RxUtil.applySchedulersMaybe())
                .subscribe(getLendingInfoFetchDisposable(itemFolderModel));
    }

    /**
     * Success stores the row. An empty Maybe means the node has no lending info and only sets
     * lendingFetched. Both cases post the shared model, while errors only log.
     */
    private DisposableMaybeObserver<LendingInfoEntity> getLendingInfoFetchDisposable(
            ItemFolderModel itemFolderModel) {
        DisposableMaybeObserver<LendingInfoEntity> lendingInfoFetchDisposable = new DisposableMaybeObserver<LendingInfoEntity>() {

            @Override
            public void onSuccess(LendingInfoEntity lendingInfoEntity) {
                itemFolderModel.setLendingInfoEntity(lendingInfoEntity);
                itemFolderModel.setLendingFetched(true);
                getItemFolderModel().setValue(itemFolderModel);
                compositeDisposable.remove(this);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }

            @Override
            public void onComplete() {
                itemFolderModel.setLendingFetched(true);
                getItemFolderModel().setValue(itemFolderModel);
                compositeDisposable.remove(this);
            }
        };
        compositeDisposable.add(lendingInfoFetchDisposable);
        return lendingInfoFetchDisposable;
    }

    private void fetchProductEntity(Maybe<ProductInfoEntity> productInfoEntityMaybe,
            ItemFolderModel itemFolderModel) {
        productInfoEntityMaybe.compose(RxUtil.applySchedulersMaybe())
                .subscribe(getProductInfoFetchDisposable(itemFolderModel));
    }

    /**
     * Mirrors the lending observer: a found row is stored, an empty result only sets
     * productFetched, and errors only log.
     */
    private DisposableMaybeObserver<ProductInfoEntity> getProductInfoFetchDisposable(
            ItemFolderModel itemFolderModel) {
        DisposableMaybeObserver<ProductInfoEntity> productInfoFetchDisposable = new DisposableMaybeObserver<ProductInfoEntity>() {

            @Override
            public void onSuccess(ProductInfoEntity productInfoEntity) {
                itemFolderModel.setProductInfoEntity(productInfoEntity);
                itemFolderModel.setProductFetched(true);
                getItemFolderModel().setValue(itemFolderModel);
                compositeDisposable.remove(this);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }

            @Override
            public void onComplete() {
                itemFolderModel.setProductFetched(true);
                getItemFolderModel().setValue(itemFolderModel);
                compositeDisposable.remove(this);
            }
        };
        compositeDisposable.add(productInfoFetchDisposable);
        return productInfoFetchDisposable;
    }

    private void fetchNodeEntity(Single<NodeEntity> nodeEntitySingle,
            ItemFolderModel itemFolderModel) {
        nodeEntitySingle.compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(getNodeEntityFetchDisposable(itemFolderModel));

    }

    /**
     * A Single has no empty case. Success stores the node and sets nodeFetched, while any error
     * only logs and leaves nodeFetched false.
     */
    private DisposableSingleObserver<NodeEntity> getNodeEntityFetchDisposable(
            ItemFolderModel itemFolderModel) {
        DisposableSingleObserver<NodeEntity> nodeEntityFetchDisposable = new DisposableSingleObserver<NodeEntity>() {

            @Override
            public void onSuccess(NodeEntity nodeEntity) {
                Timber.d("Success" + nodeEntity);
                itemFolderModel.setNodeEntity(nodeEntity);
                itemFolderModel.setNodeFetched(true);
                getItemFolderModel().setValue(itemFolderModel);
                compositeDisposable.remove(this);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        };
        compositeDisposable.add(nodeEntityFetchDisposable);
        return nodeEntityFetchDisposable;
    }

    /**
     * Saves an edit in five independent subscriptions: node fields, photos, product info, lending
     * info and tag links. Each sets its own edited flag on the shared ItemFolderModel and posts
     * it, so the screen should wait for all five flags. The item name is read up front for the
     * reminder texts, so itemDetailModel must be non-null here.
     */
    public void updateEntity(NodeViewModel nodeViewModel, PhotoViewModel photoViewModel,
            ProductInfoViewModel productInfoViewModel,
            LendingInfoViewModel lendingInfoViewModel, TagNodeViewModel tagNodeViewModel,
            ItemDetailModel itemDetailModel,
            ProductInfo productInfo,
            LendingInfo lendingInfo, List<String> imageUrls,
            List<TagEntityModel> tagEntityModelList, String nodeId) {

        String itemName = itemDetailModel.getName();
        ItemFolderModel itemFolder = new ItemFolderModel();
        updateNodeEntity(nodeViewModel, nodeId, itemDetailModel, itemFolder, tagEntityModelList);
        deleteAndUpdatePhotoEntity(photoViewModel, nodeId, imageUrls, itemFolder);
        updateProductEntity(productInfoViewModel, nodeId, productInfo, itemFolder, itemName);
        updateLendingEntity(lendingInfoViewModel, nodeId, lendingInfo, itemFolder, itemName);
        updateTagEntity(tagNodeViewModel, nodeId, tagEntityModelList, itemFolder);
    }

    private void updateTagEntity(TagNodeViewModel tagNodeViewModel, String nodeId,
            List<TagEntityModel> tagEntityModelList, ItemFolderModel itemFolder) {
        // getTagNode serves only as a trigger. Whether a link exists or not, updateTagDetails
        // deletes all of the node's links and recreates them from the list.
        tagNodeViewModel.getTagNode(nodeId)
                .compose(RxUtil.applySchedulersMaybe())
                .subscribe(
                        getTagNodeUpdateDisposable(tagNodeViewModel, tagEntityModelList, itemFolder,
                                nodeId));
    }

    private DisposableMaybeObserver<TagNodeEntity> getTagNodeUpdateDisposable(
            TagNodeViewModel tagNodeViewModel, List<TagEntityModel> tagEntityModelList,
            ItemFolderModel itemFolder, String nodeId) {
        DisposableMaybeObserver<TagNodeEntity> tagNodeDisposable = new DisposableMaybeObserver<TagNodeEntity>() {
            @Override
            public void onSuccess(TagNodeEntity tagNodeEntity) {
                updateTagDetails(tagNodeViewModel, itemFolder, tagEntityModelList, nodeId);
            }

            @Override
            public void onError(Throwable e) {
                // Errors only log, so tagEdited stays false and no links are rewritten.
                Timber.e(e);
            }

            @Override
            public void onComplete() {
                updateTagDetails(tagNodeViewModel, itemFolder, tagEntityModelList, nodeId);
            }
        };

        compositeDisposable.add(tagNodeDisposable);
        return tagNodeDisposable;
    }

    private void updateLendingEntity(LendingInfoViewModel lendingInfoViewModel, String nodeId,
            LendingInfo lendingInfo, ItemFolderModel itemFolderModel, String itemName) {
        lendingInfoViewModel.getLendingInfo(nodeId).compose(RxUtil.applySchedulersMaybe())
                .subscribe(getLendingInfoUpdateDisposable(lendingInfoViewModel, lendingInfo, nodeId,
                        itemFolderModel, itemName));
    }

    /**
     * An existing row is updated in place. An empty Maybe means the node has none yet, so a new
     * LendingInfoEntity for nodeId is filled and created instead.
     */
    private DisposableMaybeObserver<LendingInfoEntity> getLendingInfoUpdateDisposable(
            LendingInfoViewModel lendingInfoViewModel, LendingInfo lendingInfo, String nodeId,
            ItemFolderModel itemFolderModel, String itemName) {
        DisposableMaybeObserver<LendingInfoEntity> lendingInfoUpdateDisposable = new DisposableMaybeObserver<LendingInfoEntity>() {
            @Override
            public void onSuccess(LendingInfoEntity lendingInfoEntity) {
                Timber.d("Success" + lendingInfoEntity);
                updateLendingDetails(lendingInfoViewModel, lendingInfoEntity, itemFolderModel,
                        lendingInfo,
                        nodeId, false, itemName);
                compositeDisposable.remove(this);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);

            }

            @Override
            public void onComplete() {
                Timber.d("onComplete ");
                updateLendingDetails(lendingInfoViewModel,
                        new LendingInfoEntity(nodeId),
                        itemFolderModel, lendingInfo, nodeId, true,
                        itemName);
                compositeDisposable.remove(this);

            }
        };

        compositeDisposable.add(lendingInfoUpdateDisposable);
        return lendingInfoUpdateDisposable;
    }

    /**
     * Copies the form's lending values onto the entity, clearing the lent date, remind date and
     * remind string when the form leaves them at 0, then creates or updates the row. lendingEdited
     * is set and posted even when lendingInfo is null and nothing was written.
     */
    private void updateLendingDetails(LendingInfoViewModel lendingInfoViewModel,
            LendingInfoEntity lendingInfoEntity,
            ItemFolderModel itemFolderModel, LendingInfo lendingInfo, String nodeId, boolean isCreate,
            String itemName) {
        if (lendingInfo != null) {
            lendingInfoEntity.setNodeId(nodeId);
            lendingInfoEntity.setBorrowerName(lendingInfo.getBorrowerName());
            lendingInfoEntity.setNodeId(nodeId);
            // Same remind id coding as addLendingInfoEntity: 4 when the borrower reminder is on,
            // otherwise 0.
            int returnId = 0;
            if (lendingInfo.isReturnBorrower()) {
                returnId = 4;
            }
            lendingInfoEntity.setRemindId(returnId);
            // The creation time is set to now on every save, including updates of an existing row.
            lendingInfoEntity.setCreatedAt(DateConverter.toDate(System.currentTimeMillis()));
            if (lendingInfo.getLentDate() != 0) {
                lendingInfoEntity.setLentDate(DateConverter.toDate(lendingInfo.getLentDate()));
            } else {
                lendingInfoEntity.setLentDate(null);
            }
            // Unlike the add path, a zero remind date also clears the remind string to empty.
            if (lendingInfo.getRemindDate() != 0) {
                lendingInfoEntity
                        .setExpiryRemindDate(
                                DateConverter.toDate(
                                        lendingInfo.getRemindDate()));
                lendingInfoEntity.setRemindString(lendingInfo.getRemindString());
            } else {
                lendingInfoEntity.setExpiryRemindDate(null);
                lendingInfoEntity.setRemindString("");
            }
            // The update Single is subscribed without a result handler, so lendingEdited is posted
            // right after the update starts, not after it finishes.
            if (isCreate) {
                lendingInfoViewModel.createLendingInfo(lendingInfoEntity);
            } else {
                lendingInfoViewModel.updateLendingInfo(lendingInfoEntity)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe();
            }
            // The alarm text uses the item name taken from the edited form.
            if (lendingInfo.isReturnBorrower()) {
                String notifDesc = EventsHelper.getLentRemindString(
                        getApplication().getApplicationContext(),
                        itemName, lendingInfo.getBorrowerName());
                scheduleNotification(getNotificationModel(
                        getApplication().getString(2131755571),
                        notifDesc,
                        lendingInfo.getRemindDate()));
            }

        }
        itemFolderModel.setLendingEdited(true);
        getItemFolderModel().setValue(itemFolderModel);
    }

    private void updateProductEntity(ProductInfoViewModel productInfoViewModel, String nodeId,
            ProductInfo productInfo, ItemFolderModel itemFolderModel, String itemName) {
        productInfoViewModel.getProductInfo(nodeId).compose(RxUtil.applySchedulersMaybe())
                .subscribe(getProductInfoUpdateDisposable(productInfoViewModel, productInfo, nodeId,
                        itemFolderModel, itemName));
    }

    /**
     * Same create-or-update split as the lending observer: a found row is updated, and an empty
     * result creates a new ProductInfoEntity for nodeId.
     */
    private DisposableMaybeObserver<ProductInfoEntity> getProductInfoUpdateDisposable(
            ProductInfoViewModel productInfoViewModel, ProductInfo productInfo, String nodeId,
            ItemFolderModel itemFolderModel, String itemName) {
        DisposableMaybeObserver<ProductInfoEntity> productInfoUpdateDisposable = new DisposableMaybeObserver<ProductInfoEntity>() {
            @Override
            public void onSuccess(ProductInfoEntity productInfoEntity) {
                updateProductDetails(productInfoViewModel, productInfoEntity, itemFolderModel,
                        productInfo,
                        nodeId, false, itemName);
                compositeDisposable.remove(this);
            }

            @Override
            public void onError(Throwable e) {
                // Errors only log the message, so productEdited stays false.
                Timber.d(e.getMessage());
            }

            @Override
            public void onComplete() {
                updateProductDetails(productInfoViewModel, new ProductInfoEntity(nodeId),
                        itemFolderModel,
                        productInfo, nodeId, true, itemName);
                compositeDisposable.remove(this);
                Timber.d("On complete ");

            }
        };
        compositeDisposable.add(productInfoUpdateDisposable);

        return productInfoUpdateDisposable;
    }


    /**
     * Copies the name, serial number, url, remind id and purchase date, then handleEventInfo fills
     * the reminder and date fields and writes the row. productEdited is posted even for a null
     * productInfo.
     */
    private void updateProductDetails(ProductInfoViewModel productInfoViewModel,
            ProductInfoEntity productInfoEntity,
            ItemFolderModel itemFolderModel, ProductInfo productInfo, String nodeId,
            boolean isCreate,
            String itemName) {
        if (productInfo != null) {


            productInfoEntity.setNodeId(nodeId);
            productInfoEntity.setProductName(productInfo.getProductName());
            productInfoEntity.setSerialNumber(productInfo.getSerialNumber());
            productInfoEntity.setWebUrl(productInfo.getWebUrl());
            // Same remind id coding as in addProductInfoEntity.
            int returnId = 0;
            if (productInfo.isReturnExpiry() && productInfo.isReturnRemind()) {
                returnId = 3;
            } else if (productInfo.isReturnRemind()) {
                returnId = 1;
            } else if (productInfo.isReturnExpiry()) {
                returnId = 2;
            }
            productInfoEntity.setRemindId(returnId);
            productInfoEntity.setCreatedAt(DateConverter.toDate(System.currentTimeMillis()));
            if (productInfo.getPurchaseDate() != 0) {
                productInfoEntity.setPurchaseDate(DateConverter.toDate(productInfo.getPurchaseDate()));
            } else {
                productInfoEntity.setPurchaseDate(null);
            }

            handleEventInfo(productInfoViewModel, productInfoEntity, productInfo, isCreate,
                    itemName);

        }
        itemFolderModel.setProductEdited(true);
        getItemFolderModel().setValue(itemFolderModel);
    }

    /**
     * Each reminder or date that is off or 0 is cleared to an empty string or null, so an edit
     * that removes a value also removes it from the stored row. The create or update call comes
     * last so that it sees every field set above.
     */
    private void handleEventInfo(ProductInfoViewModel productInfoViewModel,
            ProductInfoEntity productInfoEntity, ProductInfo productInfo, boolean isCreate,
            String itemName) {
        if (productInfo.isReturnRemind()) {
            handleReturnReminder(productInfoEntity, productInfo, itemName);
        } else {
            productInfoEntity.setReturnRemindString("");
        }
        if (productInfo.getReturnDate() != 0) {
            productInfoEntity.setReturnDate(DateConverter.toDate(productInfo.getReturnDate()));
        } else {
            productInfoEntity.setReturnDate(null);
        }
        if (productInfo.isReturnExpiry()) {
            handleReturnExpiry(productInfoEntity, productInfo, itemName);
        } else {
            productInfoEntity.setExpiryRemindString("");
        }
        if (productInfo.getExpiryDate() != 0) {
            productInfoEntity.setExpiryDate(DateConverter.toDate(productInfo.getExpiryDate()));
        } else {
            productInfoEntity.setExpiryDate(null);
        }
        if (isCreate) {
            productInfoViewModel.createProductInfo(productInfoEntity);
        } else {
            // Subscribed without a result handler, so updateProductDetails posts productEdited
            // before this update completes.
            productInfoViewModel.updateProductInfo(productInfoEntity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    /**
     * Schedules the expiry alarm, then stores its timestamp (null when 0) in returnExpiryDate
     * together with the expiry remind string.
     */
    private void handleReturnExpiry(ProductInfoEntity productInfoEntity, ProductInfo productInfo,
            String itemName) {
        String notifDesc = getExpiryRemindDesc(productInfo, itemName);
        scheduleNotification(getNotificationModel(
                        getApplication().getString(2131755273),
                        notifDesc,
                        productInfo.getExpiryRemindDate()));
        if (productInfo.getExpiryRemindDate() != 0) {
            productInfoEntity.setReturnExpiryDate(
                    DateConverter.toDate(productInfo.getExpiryRemindDate()));
        } else {
            productInfoEntity.setReturnExpiryDate(null);
        }
        productInfoEntity.setExpiryRemindString(productInfo.getExpiryRemindString());
    }

    /**
     * Schedules the return reminder alarm, then stores the return remind string and timestamp on
     * the entity.
     */
    private void handleReturnReminder(ProductInfoEntity productInfoEntity, ProductInfo productInfo,
            String itemName) {
        String notifDesc = getReturnRemindDesc(productInfo, itemName);
        if (productInfo != null) {
            scheduleNotification(getNotificationModel(
                    getApplication().getString(2131755572),
                    notifDesc,
                    productInfo.getReturnRemindDate()));
            if (productInfo.getReturnRemindDate() != 0) {
                productInfoEntity
                        .setReturnRemindDate(DateConverter.toDate(productInfo.getReturnRemindDate()));
            } else {
                productInfoEntity.setReturnRemindDate(null);
            }
            productInfoEntity.setReturnRemindString(productInfo.getReturnRemindString());
            productInfoEntity
                    .setReturnRemindDate(DateConverter.toDate(productInfo.getReturnRemindDate()));
        }
    }

    /**
     * Deletes the photos the user removed before saving the rest, so the remaining rows get their
     * new order after the deletes. With nothing to delete, it goes straight to
     * createOrUpdatePhoto.
     */
    private void deleteAndUpdatePhotoEntity(PhotoViewModel photoViewModel, String nodeId,
            List<String> imageUrls, ItemFolderModel itemFolderModel) {
        Integer[] ids = getDeletedPhotoIds(imageUrls);
        if (ids.length > 0) {
            photoViewModel.deletePhotosWithIds(ids).compose(RxUtil.applyCommonSchedulersSingle())
                    .subscribe(rows -> createOrUpdatePhoto(photoViewModel, nodeId, imageUrls, itemFolderModel));
        } else {
            createOrUpdatePhoto(photoViewModel, nodeId, imageUrls, itemFolderModel);
        }

    }

    /**
     * Finds urls in the map that are no longer in imageUrls and collects their ids. Removal goes
     * through a copy, so the loop over the original key set is not changed while it iterates; the
     * map is then replaced by the copy. For example, map {a, b, c}, urls [a, c] and b with id 7
     * return [7] and leave the map as {a, c}. Entries whose id is not above 0 leave the map
     * without being queued for deletion.
     */
    private Integer[] getDeletedPhotoIds(List<String> imageUrls) {
        List<Integer> ids = new ArrayList<>();
        Map<String, PhotoEntity> urlPhotoMap = getUrlPhotoEntityMap();
        Map<String, PhotoEntity> tempPhotoEntityMap = new HashMap<>(urlPhotoMap);
        for (String key : urlPhotoMap.keySet()) {
            if (!imageUrls.contains(key)) {
                PhotoEntity photoEntity = tempPhotoEntityMap.remove(key);
                if (photoEntity.getId() > 0) {
                    ids.add(photoEntity.getId());
                }
            }
        }
        urlPhotoMap.clear();
        urlPhotoMap.putAll(tempPhotoEntityMap);
        return ids.toArray(new Integer[ids.size()]);
    }

    /**
     * Walks imageUrls in order. A url found in the map updates its entity with isChanged 1, a
     * fresh update time and its position, while an unknown url creates a new row. Every url
     * advances the index, so [c, a] gives c order 0 and a order 1. photoEdited is posted right
     * after the calls are made, not when they finish.
     */
    private void createOrUpdatePhoto(PhotoViewModel photoViewModel, String nodeId,
            List<String> imageUrls,
            ItemFolderModel itemFolderModel) {
        Map<String, PhotoEntity> urlPhotoMap = getUrlPhotoEntityMap();
        int orderIndex = 0;

        for (String imageUrl : imageUrls) {
            if (urlPhotoMap.containsKey(imageUrl)) {
                PhotoEntity photoEntity = urlPhotoMap.get(imageUrl);
                photoEntity.setIsChanged(1);
                photoEntity.setUpDatedAt(DateConverter.toDate(System.currentTimeMillis()));
                photoEntity.setOrder(orderIndex);
                photoViewModel
                        .createOrUpdatePhoto(photoEntity)
                        .compose(RxUtil.applyCommonSchedulersSingle()).subscribe();
            } else {
                PhotoEntity photoEntity = new PhotoEntity();
                photoEntity.setOrder(orderIndex);
                photoEntity.setNodeId(nodeId);
                photoEntity.setIsChanged(1);
                photoEntity.setLocalUrl(imageUrl);
                photoViewModel.createPhoto(photoEntity);
            }
            orderIndex++;
        }

        itemFolderModel.setPhotoEdited(true);
        getItemFolderModel().setValue(itemFolderModel);
    }

    /**
     * Loads the stored node, rewrites its tags text and fields, and saves it with updateNode;
     * nodeEdited is posted only after the save succeeds.
     */
    private void updateNodeEntity(NodeViewModel nodeViewModel, String nodeId,
            ItemDetailModel itemDetailModel, ItemFolderModel itemFolderModel,
            List<TagEntityModel> tagEntityModelList) {
        nodeViewModel.getNode(nodeId)
                .map(nodeEntity -> setTagsFromTagEntityModelList(nodeEntity, tagEntityModelList))
                .map(nodeEntity -> {
                    buildNodeEntity(itemDetailModel, nodeEntity);
                    return nodeEntity;
                })
                .flatMap(nodeViewModel::updateNode)
                .compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(getNodeEntityUpdateDisposabelObserver(itemFolderModel));

    }

    /**
     * Overwrites the node's fields from the form. Unlike addNodeEntity, the quantity is copied as
     * it is, whatever the leaf flag, and createdAt is set to the current time on every edit.
     * Nothing changes when itemDetailModel is null.
     */
    private void buildNodeEntity(ItemDetailModel itemDetailModel, NodeEntity nodeEntity) {
        if (itemDetailModel != null) {
            nodeEntity.setName(itemDetailModel.getName());
            nodeEntity.setNotes(itemDetailModel.getNotes());
            nodeEntity.setPrice(itemDetailModel.getPrice());
            nodeEntity.setQuantity(itemDetailModel.getQuantity());
            nodeEntity.setCreatedAt(
                    DateConverter.toDate(System.currentTimeMillis()));
            nodeEntity.setLevel(itemDetailModel.getLevel());
            nodeEntity.setParentId(itemDetailModel.getParentId());
            nodeEntity.setIsLeafItem(itemDetailModel.getIsLeafItem());
            setNodeThumbnail(nodeEntity, itemDetailModel);
            nodeEntity.setLabelUrl(itemDetailModel.getLabelUrl());
            nodeEntity.setUuid(itemDetailModel.getUuid());
            // Recomputed last, after price and quantity are in place.
            NodeUtil.updateTotalValue(nodeEntity);
        }
    }

    /**
     * Errors only log and leave nodeEdited false.
     */
    private DisposableSingleObserver<NodeEntity> getNodeEntityUpdateDisposabelObserver(
            final ItemFolderModel itemFolderModel) {
        DisposableSingleObserver<NodeEntity> nodeEntityUpdateDisposable = new DisposableSingleObserver<NodeEntity>() {
            @Override
            public void onSuccess(NodeEntity baseEntity) {
                itemFolderModel.setNodeEdited(true);
                getItemFolderModel().setValue(itemFolderModel);
                compositeDisposable.remove(this);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("onError getNodeEntityUpdateDisposabelObserver" + e);
            }


        };
        compositeDisposable.add(nodeEntityUpdateDisposable);
        return nodeEntityUpdateDisposable;
    }

    /**
     * Stores the selected tag names, joined by Utils.convertToCommaSeparatedValues, in the node's
     * tags text, or an empty string for a null or empty list. It returns the same entity so it can
     * be used inside map.
     */
    private NodeEntity setTagsFromTagEntityModelList(NodeEntity nodeEntity,
            List<TagEntityModel> tagEntityModelList) {
        if (tagEntityModelList != null && !tagEntityModelList.isEmpty()) {
            String tagsCommaSeparated;
            List<String> tags = new ArrayList<>();
            for (TagEntityModel tagEntityModel : tagEntityModelList) {
                tags.add(tagEntityModel.getTagName());
            }
            tagsCommaSeparated = Utils.convertToCommaSeparatedValues(tags);
            nodeEntity.setTags(tagsCommaSeparated);
        } else {
            nodeEntity.setTags("");
        }
        return nodeEntity;
    }

    /**
     * Deletes all of the node's tag links first and recreates them only once the delete has
     * finished, so the recreated links replace the old set.
     */
    private void updateTagDetails(TagNodeViewModel tagNodeViewModel, ItemFolderModel itemFolderModel,
            List<TagEntityModel> tagEntityModelList, String nodeId) {
        tagNodeViewModel.deleteAllTags(nodeId)
                .compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(longs -> addAllTags(tagEntityModelList, tagNodeViewModel, itemFolderModel,
                        nodeId));
    }

    /**
     * tagEdited is set and posted even when the list is null or empty and no links are created.
     */
    private void addAllTags(List<TagEntityModel> tagEntityModelList,
            TagNodeViewModel tagNodeViewModel, ItemFolderModel itemFolderModel, String nodeId) {
        if (tagEntityModelList != null && !tagEntityModelList.isEmpty()) {
            for (TagEntityModel tagEntityModel : tagEntityModelList) {
                TagNodeEntity tagNodeEntity = new TagNodeEntity();
                tagNodeEntity.setNodeId(nodeId);
                tagNodeEntity.setTagId(tagEntityModel.getId());
                tagNodeViewModel.createTagNode(tagNodeEntity);
            }
        }
        itemFolderModel.setTagEdited(true);
        getItemFolderModel().setValue(itemFolderModel);
    }

    /**
     * A new thumbnail from the form wins. Without one, an existing thumbnail is kept only when its
     * path contains "norretec.assets", and any other path is cleared. For example, a stored
     * "/pics/a.jpg" with no new thumbnail becomes "".
     */
    private void setNodeThumbnail(NodeEntity nodeEntity, ItemDetailModel itemDetailModel) {
        String assetPath = (!TextUtils.isEmpty(nodeEntity.getThumbnailPath())
                && nodeEntity.getThumbnailPath().contains("norretec.assets")) ?
                nodeEntity.getThumbnailPath() : "";
        nodeEntity.setThumbnailPath(
                itemDetailModel.getThumb() != null ? itemDetailModel.getThumb() : assetPath);
    }

    /**
     * Builds the same row order as getItemList, but from the given edit data. Images are always
     * present, so imageUrls must be non-null, and the tutorial state is always true. Chosen tags
     * show as a TagModel instead of the placeholder, and the product and lending headers get an
     * extra resource when their reminders are on.
     */
    public List<BaseDataModel> getEditItemList(List<String> imageUrls, int entityType,
            ItemDetailModel itemDetailModel, ProductInfo productInfo,
            LendingInfo lendingInfo, List<TagEntityModel> tagEntityModelList,
            NorretecLabelModel norretecLabel) {
        List<BaseDataModel> itemList = new ArrayList<>();

        ImageListModel imageListModel = new ImageListModel();
        List<String> images = new ArrayList<>(imageUrls.size());
        images.addAll(imageUrls);
        imageListModel.setImageUrls(images);
        itemList.add(imageListModel);

        ItemNameModel descriptionViewModel = new ItemNameModel();
        descriptionViewModel
                .setDescription(entityType == 1 ? getApplication()
                        .getString(2131755382) : getApplication().getString(2131755305));
        descriptionViewModel.setName(itemDetailModel.getName());
        descriptionViewModel.setTutorialMessageStatus(true);
        descriptionViewModel.setResource(2131231128);
        descriptionViewModel.setInputType(100);
        itemList.add(descriptionViewModel);

        handleAddEntityItem(entityType, itemDetailModel, itemList);

        HeaderModel headerViewModel = new HeaderModel();
        headerViewModel.setTitle(getApplication().getString(2131755680));
        headerViewModel.setHeaderType(300);
        itemList.add(headerViewModel);

        if (tagEntityModelList != null && !tagEntityModelList.isEmpty()) {
            TagModel tagModel = new TagModel();
            tagModel.setTagList(tagEntityModelList);
            itemList.add(tagModel);
        } else {
            DescriptionModel tagViewModel = new DescriptionModel();
            tagViewModel.setDescription(getApplication().getString(2131755067));
            tagViewModel.setDescType(200);
            itemList.add(tagViewModel);
        }

        HeaderModel notesViewModel = new HeaderModel();
        notesViewModel.setTitle(getApplication().getString(2131755448));
        notesViewModel.setHeaderType(304);
        itemList.add(notesViewModel);

        ItemNoteModel notesDescViewModel = new ItemNoteModel();
        notesDescViewModel.setDescription(
                getApplication().getString(2131755065));
        // The notes row gets both the placeholder description and the stored notes.
        notesDescViewModel.setNotes(itemDetailModel.getNotes());
        itemList.add(notesDescViewModel);

        if (!preferenceUtils.getEmailId().isEmpty() && !preferenceUtils.getAccessToken()
                .isEmpty()) {
            addQrModel(norretecLabel, itemList, headerViewModel);
        }

        HeaderModel productViewModel = new HeaderModel();
        productViewModel.setTitle(getApplication().getString(2131755505));
        productViewModel.setHeaderType(302);
        // The product header gets the extra resource when either product reminder is on.
        if (productInfo != null && (productInfo.isReturnExpiry() || productInfo.isReturnRemind())) {
            productViewModel.setResource(2131230985);
        }

        itemList.add(productViewModel);
        handleProductInfo(productInfo, itemList);

        HeaderModel lendingViewModel = new HeaderModel();
        lendingViewModel.setTitle(getApplication().getString(2131755396));
        lendingViewModel.setHeaderType(303);
        // The lending header resource is set when the borrower reminder is on and explicitly 0
        // otherwise; with a null lendingInfo it keeps its default.
        if (lendingInfo != null) {
            if (lendingInfo.isReturnBorrower()) {
                lendingViewModel.setResource(2131230985);
            } else {
                lendingViewModel.setResource(0);
            }
        }

        itemList.add(lendingViewModel);
        if (lendingInfo == null) {
            setLendingInfo(itemList);
        } else {
            // Lending info counts as empty when there is no borrower name and no lent date, and
            // then the placeholder row is shown instead.
            if (lendingInfo.getBorrowerName() == null && lendingInfo.getLentDate() == 0) {
                setLendingInfo(itemList);
            } else {
                itemList.add(lendingInfo);
            }
        }

        return itemList;
    }

    /**
     * Placeholder row of type 202, shown when there is no lending info to display.
     */
    private void setLendingInfo(List<BaseDataModel> itemList) {
        DescriptionModel lendDescViewModel = new DescriptionModel();
        lendDescViewModel.setDescription(getApplication().getString(2131755397));
        lendDescViewModel.setDescType(202);
        itemList.add(lendDescViewModel);
    }

    /**
     * Uses the placeholder row when productInfo is null or when every field checked is empty:
     * expiry, return and purchase dates all 0, empty name and serial number, and a null web url.
     * Reminder flags alone do not make it count as filled.
     */
    private void handleProductInfo(ProductInfo productInfo, List<BaseDataModel> itemList) {
        if (productInfo == null) {
            setProductInfoType(itemList);
        } else {
            if (productInfo.getExpiryDate() == 0 && TextUtils.isEmpty(productInfo.getProductName())
                    && TextUtils.isEmpty(productInfo.getSerialNumber())
                    && productInfo.getWebUrl() == null && productInfo.getReturnDate() == 0
                    && productInfo.getPurchaseDate() == 0) {
                setProductInfoType(itemList);

            } else {
                itemList.add(productInfo);
            }
        }
    }

    private void setProductInfoType(List<BaseDataModel> itemList) {
        DescriptionModel prodDescViewModel = new DescriptionModel();
        prodDescViewModel.setDescription(
                getApplication().getString(2131755507));
        prodDescViewModel.setDescType(201);
        itemList.add(prodDescViewModel);
    }

    /**
     * Value row for entity type 1 only, built from the given model rather than the field.
     */
    private void handleAddEntityItem(int entityType, ItemDetailModel itemDetailModel,
            List<BaseDataModel> itemList) {
        if (entityType == 1) {
            ValueModel valueModel = new ValueModel();
            valueModel.setEntityType(entityType);
            valueModel.setPrice(itemDetailModel.getPrice());
            valueModel.setCurrency(preferenceUtils.getCountryCurrency());
            valueModel.setQuantity(itemDetailModel.getQuantity());
            valueModel.setTotalValue(itemDetailModel.getTotal());
            itemList.add(valueModel);
        }
    }

    /**
     * Sends the NotificationModel to AlarmReceiver as a parcelable inside a bundle extra, wrapped
     * in a one-shot broadcast PendingIntent. Each call takes a new request code, because intents
     * that differ only in extras count as equal; a shared code would make the second reminder
     * reuse the first PendingIntent. RTC_WAKEUP means the timestamp is wall-clock milliseconds and
     * the device wakes when the alarm fires. No alarm is set if the AlarmManager service is
     * missing.
     */
    private void scheduleNotification(NotificationModel notificationModel) {
        Intent notificationIntent = new Intent(getApplication(), AlarmReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("item_details", notificationModel);
        notificationIntent.putExtra("reminderNotificationBundle", bundle);
        int reqCode = nextRequestCode();
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(getApplication(), reqCode, notificationIntent,
                        PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmManager = ((AlarmManager) getApplication().getSystemService(
                Context.ALARM_SERVICE));

        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, notificationModel.getTimeStamp(),
                    pendingIntent);
        }

    }

    /**
     * Returns a code strictly greater than the last one from this instance. For example, if the
     * last code is 4210 and Utils returns 4210 or less, the result is 4211. It is synchronized
     * because alarms can be scheduled from the Rx callables on other threads, where two calls
     * could otherwise read the same last value.
     */
    private synchronized int nextRequestCode() {
        int reqCode = Utils.getLastFourDigitsFromTimestamp();
        if (reqCode <= lastReqCode) {
            reqCode = lastReqCode + 1;
        }
        lastReqCode = reqCode;
        return reqCode;
    }

    private boolean isPhotoChanged() {
        return isPhotoChanged;
    }

    /**
     * Decides the isChanged value for photos saved by later addEntity calls.
     */
    public void setPhotoChanged(boolean photoChanged) {
        isPhotoChanged = photoChanged;
    }

    /**
     * Puts every stored photo into the shared map, keyed by local url, and removes matched urls
     * from a working copy of imageUrls. Each url left over gets a new unsaved PhotoEntity with
     * node id, url and creation time, added to both the list and the map. For example, stored [a,
     * b] with urls [a, c] leave the map holding a, b and a new c, and the list becomes [a, b, c].
     * Stored photos no longer in imageUrls stay in the map so getDeletedPhotoIds can find them.
     */
    private void mapUrlToPhotoEntity(String nodeId, List<String> imageUrls,
            List<PhotoEntity> photoEntityList) {
        Map<String, PhotoEntity> urlPhotoMap = getUrlPhotoEntityMap();
        Timber.d("Map size after " + urlPhotoMap.size());
        List<String> tempUrls = new ArrayList<>(imageUrls);

        for (PhotoEntity photoEntity : photoEntityList) {
            String localUrl = photoEntity.getLocalUrl();
            // remove(Object) drops only the first equal url, so a url listed twice keeps one copy
            // and also gets a new entity.
            if(tempUrls.contains(localUrl)){
                tempUrls.remove(localUrl);
            }

            urlPhotoMap.put(localUrl, photoEntity);
            Timber.d("Local url " + localUrl + " : " + photoEntity);
        }

        // URLs without a stored photo get a new, not yet saved entity
        for(String url : tempUrls){
            PhotoEntity photoEntity = new PhotoEntity();
            photoEntity.setNodeId(nodeId);
            photoEntity.setLocalUrl(url);
            photoEntity.setCreatedAt(DateConverter.toDate(System.currentTimeMillis()));
            photoEntityList.add(photoEntity);
            urlPhotoMap.put(url, photoEntity);
        }
    }


    /**
     * Gives getItemList a fresh empty model; the url map, the photo flag and the request code
     * counter are not reset.
     */
    public void resetData(){
        itemDetailModel = new ItemDetailModel();
    }

}
