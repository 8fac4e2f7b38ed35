/*
 * Shows an item's image list as a swipeable pager with a page indicator, or shows a placeholder
 * image when the list is empty. Each bind builds a new ImageAdapter over the model's URL list and
 * opens the pager on the last real image. An entry equal to the add_images string marks an
 * add-images slot. A page tap stores the pager's current page in the model and then calls
 * intrItemClick with type 1 for that slot and 0 otherwise. A placeholder tap always sends type 0.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.R;
import com.norretec.mythings.custom.CirclePageIndicator;
import com.norretec.mythings.features.additem.adapter.ImageAdapter;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.ImageListModel;

import java.util.List;

import timber.log.Timber;

public class ItemImageViewHolder extends BaseViewHolder<BaseDataModel> {

    @BindView(R.id.image_view)
    ImageView placeholderImg;
    @BindView(R.id.view_pager_item)
    ViewPager itemViewPager;
    @BindView(R.id.circle_page_indicator)
    CirclePageIndicator circlePageIndicator;
    private ItemClick<BaseDataModel> intrItemClick;

    public ItemImageViewHolder(View itemView, ItemClick<BaseDataModel> intrItemClick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.intrItemClick = intrItemClick;
    }

    @Override
    public void bindData(int pos, BaseDataModel baseDataModel) {
        // Precondition: the model must be an ImageListModel, or the cast throws.
        ImageListModel passModel = (ImageListModel) baseDataModel;
        List<String> imageUrl = passModel.getImageUrls();
        Timber.d("Image Urls " + imageUrl);
        // The callback compares against the localized add_images text, so the marker entry must
        // match that string exactly.
        ImageAdapter imageAdapter = new ImageAdapter(imageUrl, position -> {
            if (intrItemClick != null) {
                String value = imageUrl.get(position);
                int type = 0;
                // Example: for [a, b, add_images], a tap on page 2 gives type 1 and a tap on page
                // 0 gives type 0.
                if (value != null && value.equals(context.getString(R.string.add_images))) {
                    type = 1;
                }
                Timber.d("position " + position + " " + itemViewPager.getCurrentItem());
                ((ImageListModel) baseDataModel).setSelectedItemPosition(itemViewPager.getCurrentItem());
                // pos is this row's position in the outer list, not a page index.
                intrItemClick.onItemClick(baseDataModel, pos, null, type);
            }
        }, 100);

        itemViewPager.setAdapter(imageAdapter);
        // The adapter is set before the indicator is attached, and the indicator starts on page 0.
        circlePageIndicator.setViewPager(itemViewPager, 0);

        // Worked cases: [a, b, add_images] gives 1, the last real image. [a, b, c] gives 2. An
        // empty list or a null last entry keeps 0.
        int currentItem = 0;
        if (imageUrl.size() > 0) {
            String lastValue = imageUrl.get(imageUrl.size() - 1);
            if (lastValue != null) {
                if (lastValue.equals(context.getString(R.string.add_images))) {
                    currentItem = imageUrl.size() - 2;
                } else currentItem = imageUrl.size() - 1;
            }
        }
        itemViewPager.setCurrentItem(currentItem);

        // Only an empty list selects the placeholder; any non-empty list shows the pager.
        if (imageUrl != null && imageUrl.isEmpty()) {
            placeholderImg.setVisibility(View.VISIBLE);
            itemViewPager.setVisibility(View.GONE);
        } else {
            placeholderImg.setVisibility(View.GONE);
            itemViewPager.setVisibility(View.VISIBLE);
        }
        // A placeholder tap reports the whole model with type 0 and a null tag.
        placeholderImg.setOnClickListener(view -> {
            if (intrItemClick != null) {
                intrItemClick.onItemClick(baseDataModel, pos, null, 0);
            }
        });
    }
}
