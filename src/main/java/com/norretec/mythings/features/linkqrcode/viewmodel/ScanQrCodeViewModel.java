/*
 * Parses scanned label URLs in three formats into a label model and looks up barcodes through a
 * remote repository, publishing each outcome as a Resource on one of two LiveData streams.
 * parseNorretecUrl decodes the text, picks a format by its prefix and fills the model. For two of
 * the formats it then queries the local node repository through the shared scheduler transformer
 * and posts the enriched model when that query finishes. getBarcodeData follows the same pattern
 * on the second stream, and subscriptions registered in the shared CompositeDisposable are cleared
 * in onCleared.
 */
package com.norretec.mythings.features.linkqrcode.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.model.NorretecLabelModel;
import com.norretec.mythings.network.request.barcode.BarcodeApiRequest;
import com.norretec.mythings.network.response.barcode.BarcodeApiResponse;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;
import com.norretec.mythings.respository.remote.ScanBarCodeRepository;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.RxUtil;
import com.norretec.mythings.utils.Utils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import timber.log.Timber;

/**
 * Turns a scanned label URL into a NorretecLabelModel and posts it to norretecLabelMutableLiveData. It
 * also looks up barcodes remotely and posts those results to barcodeMutableLiveData.
 */
public class ScanQrCodeViewModel extends AndroidViewModel {

  private NodeLocalRepository localRepository;
  private TagNodeRepository tagRepository;
  /**
   * Created once in the constructor, so observers keep the same instance for every label result,
   * success or error.
   */
  private MutableLiveData<Resource<NorretecLabelModel>> norretecLabelMutableLiveData;
  private MutableLiveData<Resource<BarcodeApiResponse>> barcodeMutableLiveData;
  /**
   * Holds the subscriptions added in onSubscribe by the node lookup and the barcode lookup, so
   * they can be disposed together.
   */
  private CompositeDisposable compositeDisposable;
  private ScanBarCodeRepository scanBarCodeRepository;

  public ScanQrCodeViewModel(Application application,
                             NodeLocalRepository nodeLocalRepository,
                             TagNodeRepository tagNodeRepository, ScanBarCodeRepository scanBarCodeRepository) {
    super(application);
    localRepository = nodeLocalRepository;
    tagRepository = tagNodeRepository;
    norretecLabelMutableLiveData = new MutableLiveData<>();
    barcodeMutableLiveData = new MutableLiveData<>();
    compositeDisposable = new CompositeDisposable();
    this.scanBarCodeRepository = scanBarCodeRepository;
  }

  /**
   * True means the text was accepted. For pre and post labels the model is posted only after the
   * node lookup completes, so true does not mean data is already on the stream. Empty input and
   * decode failures return false and post nothing.
   */
  public boolean parseNorretecUrl(String norretecUrl) {
    boolean isSuccess = false;
    if (!TextUtils.isEmpty(norretecUrl)) {


      String norretecLabelUrl = norretecUrl;
      try {
        // The charset name passed to URLDecoder comes from a string resource. A malformed escape
        // such as a lone '%' raises IllegalArgumentException and ends parsing.
        norretecLabelUrl = URLDecoder.decode(norretecLabelUrl,
            getApplication().getString(2131755809));
      } catch (UnsupportedEncodingException | IllegalArgumentException e) {
        Timber.e(e);
        return false;
      } catch (Exception e) {
        Timber.e("Error " + e);
        return false;
      }
      NorretecLabelModel norretecLabel = new NorretecLabelModel();
      // The model keeps the raw scanned text rather than the decoded one, and the pre-label node
      // lookup later matches on this raw value.
      norretecLabel.setQrUrl(norretecUrl);
      if (norretecLabelUrl.startsWith("sy://r1")) {
        // Parse errors thrown inside the helper, such as a non-numeric colour index or a unique id
        // shorter than three characters, are caught here and reported as false.
        try {
          if (!setPreLabelData(norretecLabel, norretecLabelUrl)) return false;
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
          Timber.e(e);
          return false;
        }
      } else if (norretecLabelUrl.startsWith("sy://o1")) {
        try {
          if (!setPostLabelData(norretecLabel, norretecLabelUrl)) return false;
        } catch (NumberFormatException e) {
          Timber.e(e);
          return false;
        }
      } else if (norretecLabelUrl.startsWith("sortlylabel://")) {
        // Splitting on runs of slashes treats "//" as one separator, and Java drops trailing empty
        // parts. Both "v/s/t/c/u" and "v/s/t/c/u/" after the prefix therefore give exactly five
        // pieces. This format needs no lookup and posts success at once.
        String[] strings = norretecLabelUrl.replace("sortlylabel://", "").split("/+");
        if (strings.length != 5) return false;
        norretecLabel.setLabelType("legacyPre");
        norretecLabel.setVersion(strings[0]);
        norretecLabel.setLabelSize(strings[1]);
        norretecLabel.setTitle(strings[2]);
        norretecLabel.setColorHex(strings[3]);
        norretecLabel.setUniqueId(strings[4]);
        norretecLabelMutableLiveData.setValue(Resource.success(norretecLabel));
      } else {
        // An unknown prefix is the only parse failure that also posts an error resource.
        norretecLabelMutableLiveData.setValue(Resource.error(
            getApplication().getString(2131755254),
            norretecLabel));
        return false;
      }
      isSuccess = true;
    }
    return isSuccess;
  }

  private boolean setPreLabelData(NorretecLabelModel norretecLabel, String norretecLabelUrl) {
    String labelUrl = norretecLabelUrl.replace("sy://", "");
    // The appended space stops split from dropping a trailing empty segment. "r1/2/3/u/abcX/"
    // therefore still gives six parts; the space is then removed from the last one, leaving "".
    String[] strings = (labelUrl + " ").split("/+");
    strings[strings.length - 1] = strings[strings.length - 1]
        .substring(0, strings[strings.length - 1].length() - 1);
    // Six or more parts are accepted; any parts after the sixth are ignored.
    if (strings.length >= 6) {
      norretecLabel.setLabelType("pre");
      norretecLabel.setVersion(strings[0]);
      norretecLabel.setLabelSize(strings[1]);
      norretecLabel.setColorIndex(Integer.parseInt(strings[2]));
      norretecLabel.setUserId(strings[3]);
      norretecLabel.setUniqueId(strings[4]);
      // The colour hex is the unique id from its fourth character on, so "abc12ff" gives "12ff".
      norretecLabel.setColorHex(strings[4].substring(3));
      if (!strings[5].isEmpty()) {
        norretecLabel.setTitle(strings[5]);
      } else {
        norretecLabel.setTitle(getApplication().getString(2131755703));
      }
      getNodeByUUid(norretecLabel, norretecLabelUrl);
    } else {
      return false;
    }
    return true;
  }

  private boolean setPostLabelData(NorretecLabelModel norretecLabel, String norretecLabelUrl) {
    norretecLabelUrl = norretecLabelUrl.replace("sy://", "");
    String[] strings = norretecLabelUrl.split("/+");
    if (strings.length == 5) {
      norretecLabel.setLabelType("post");
      norretecLabel.setVersion(strings[0]);
      norretecLabel.setLabelSize(strings[1]);
      norretecLabel.setIncludeChoices(Integer.parseInt(strings[2]));
      norretecLabel.setColorIndex(Integer.parseInt(strings[3]));
      norretecLabel.setNodeId(strings[4]);
      // A placeholder title, replaced by the node name once the lookup succeeds.
      norretecLabel.setTitle(getApplication().getString(2131755806));
      // The node id is read as hexadecimal, so "1a" looks up cloud id 26. A non-hex id throws
      // NumberFormatException, which the caller catches.
      getNodeEntity(Long.parseLong(norretecLabel.getNodeId(), 16), norretecLabel.isIncludeTags(), norretecLabel);
    } else {
      return false;
    }
    return true;
  }

  private void getNodeEntity(long nodeId, boolean isIncludedTags, NorretecLabelModel norretecLabel) {
    localRepository.getNodeEntityByCloudId(nodeId)
        .map(nodeEntity -> {
          if (isIncludedTags) {
            tagRepository.getTagNameByNodeId(nodeEntity.getId())
                .subscribe(nodeEntity::setTags);

          }
          return nodeEntity;
        })
        .compose(RxUtil.applyCommonSchedulersSingle())
        .subscribe(new DisposableSingleObserver<NodeEntity>() {
          @Override
          public void onSuccess(NodeEntity nodeEntity) {
            addIncludedChoices(nodeEntity, norretecLabel);
          }

          @Override
          public void onError(Throwable e) {
            // A failed lookup posts an error resource that still carries the model as parsed so
            // far.
            norretecLabelMutableLiveData.setValue(Resource.error(
                getApplication().getString(2131755261),
                norretecLabel));
          }
        });
  }

  /**
   * Copies the node fields, then sets at most one extra value by fixed precedence: notes, price,
   * total value, tags. Because the chain is else-if, enabled but empty notes stop the search. A
   * price flag with a price of 0 falls through to the total value check.
   */
  private void addIncludedChoices(NodeEntity nodeEntity, NorretecLabelModel norretecLabel) {
    setNorretecLabelData(nodeEntity, norretecLabel);

    if (norretecLabel.isIncludeNotes()) {
      String color = nodeEntity.getNotes();
      if (!TextUtils.isEmpty(color)) {
        norretecLabel.setIncludedChoices(color);
      }
    } else if (norretecLabel.isIncludePrice() && nodeEntity.getPrice() > 0) {
      String amount = Utils.getFormattedValueWithCurrency(nodeEntity.getPrice()
          , PreferenceUtils.sharedInstance.getCountryCurrency());
      norretecLabel.setIncludedChoices(amount);
    } else if (norretecLabel.isIncludeTotalValue()) {
      String totalAmount = Utils.getFormattedValueWithCurrency(nodeEntity.getTotalValue()
          , PreferenceUtils.sharedInstance.getCountryCurrency());
      norretecLabel.setIncludedChoices(totalAmount);
    } else if (norretecLabel.isIncludeTags()) {
      norretecLabel.setIncludedChoices(nodeEntity.getTags());
    }

    norretecLabelMutableLiveData.setValue(Resource.success(norretecLabel));
  }

  private void setNorretecLabelData(NodeEntity nodeEntity, NorretecLabelModel norretecLabel) {
    // Post labels take the node name as their title; pre labels keep their printed title and store
    // the name separately.
    if (norretecLabel.getLabelType().equals("post")) {
      norretecLabel.setTitle(nodeEntity.getName());
    } else {
      norretecLabel.setNodeTitle(nodeEntity.getName());
    }
    // Replaces the hex cloud id parsed from a post URL with the local entity id.
    norretecLabel.setNodeId(nodeEntity.getId());
    norretecLabel.setParentId(nodeEntity.getParentId());
    norretecLabel.setLevel(nodeEntity.getLevel());
    norretecLabel.setIsLeafItem(nodeEntity.getIsLeafItem());
  }

  public MutableLiveData<Resource<NorretecLabelModel>> getNorretecLabelMutableLiveData() {
    return norretecLabelMutableLiveData;
  }

  public MutableLiveData<Resource<BarcodeApiResponse>> getBarcodeMutableLiveData() {
    return barcodeMutableLiveData;
  }

  private void getNodeByUUid(NorretecLabelModel labelModel, String norretecLabelUrl) {
    // The lookup key is the raw QR text stored in parseNorretecUrl, not the decoded URL.
    localRepository.getNodeEntityByuuid(labelModel.getQrUrl())
        .compose(RxUtil.applyCommonSchedulersSingle())
        .subscribe(new SingleObserver<NodeEntity>() {
          @Override
          public void onSubscribe(Disposable d) {
            compositeDisposable.add(d);
          }

          @Override
          public void onSuccess(NodeEntity nodeEntity) {
            setNorretecLabelData(nodeEntity, labelModel);
            norretecLabelMutableLiveData.setValue(Resource.success(labelModel));
          }

          @Override
          public void onError(Throwable e) {
            // An unmatched or failed lookup posts the same error message used for unknown label
            // prefixes.
            norretecLabelMutableLiveData.setValue(Resource.error(
                getApplication().getString(2131755254),
                labelModel));
          }
        });
  }

  /**
   * Sends the scanned text as the item id and reports the outcome on the barcode stream.
   */
  public void getBarcodeData(final String scannedResult) {

    BarcodeApiRequest.Builder reqBuilder = new BarcodeApiRequest.Builder();
    BarcodeApiRequest barcodeApiRequest
        = reqBuilder.itemId(scannedResult)
        .build();

    scanBarCodeRepository.barcodeApi(barcodeApiRequest)
        .compose(RxUtil.applyCommonSchedulersSingle())
        .subscribe(new SingleObserver<BarcodeApiResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            compositeDisposable.add(d);
          }

          @Override
          public void onSuccess(BarcodeApiResponse barcodeApiResponse) {
            // A null response posts nothing, so observers see no update for this scan.
            if (barcodeApiResponse != null) {
              barcodeApiResponse.setId(scannedResult);
              barcodeMutableLiveData.setValue(Resource.success(barcodeApiResponse));
            }
          }

          @Override
          public void onError(Throwable e) {
            // Errors still carry the scanned id in an otherwise blank response, so observers can
            // tell which scan failed.
            BarcodeApiResponse barcodeApiResponse = new BarcodeApiResponse();
            barcodeApiResponse.setId(scannedResult);
            barcodeMutableLiveData.setValue(Resource.error(e.getMessage(), barcodeApiResponse));
          }
        });
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // clear disposes the tracked subscriptions, so their callbacks stop posting once the view
    // model is cleared.
    compositeDisposable.clear();
  }
}
