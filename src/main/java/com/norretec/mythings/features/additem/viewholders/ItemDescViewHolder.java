/*
 * Displays one description row. bindData casts the model to DescriptionModel, writes its text, and
 * shows its icon only when the resource id is nonzero. Clicks go to the ItemClick callback. Each
 * click disables the row for 200 ms, so rapid taps produce one callback.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.DescriptionModel;

import java.lang.ref.WeakReference;

/**
 * ViewHolder class to display a description line
 */

public class ItemDescViewHolder extends BaseViewHolder<BaseDataModel> {

    @BindView(R.id.txt_desc)
    TextView txtDesc;

    @BindView(R.id.img_resource)
    ImageView imgResource;
    private ItemClick<BaseDataModel> intrItemClick;

    public ItemDescViewHolder(View itemView, ItemClick<BaseDataModel> intrItemClick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.intrItemClick = intrItemClick;
    }

    @Override
    public void bindData(int pos, BaseDataModel dataModel) {
        DescriptionModel descriptionViewModel = (DescriptionModel) dataModel;
        txtDesc.setText(descriptionViewModel.getDescription());
        // Zero means no icon. Clearing the drawable as well as hiding the view keeps a recycled
        // holder from showing the previous row's icon.
        if (descriptionViewModel.getResource() != 0) {
            imgResource.setVisibility(View.VISIBLE);
            imgResource.setImageResource(descriptionViewModel.getResource());
        } else {
            imgResource.setImageDrawable(null);
            imgResource.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(view -> {
            if (intrItemClick != null) {
                //Temp Fix for multi-click event
                itemView.setEnabled(false);
                intrItemClick.onItemClick(dataModel, pos, null, 0);
                // The weak reference lets the holder be collected during the delay; if it has
                // been, the re-enable step is skipped.
                final WeakReference<ItemDescViewHolder> weakSelf = new WeakReference<>(this);
                // new Handler() uses the calling thread's Looper, which is the main thread inside
                // a click listener, so the row is re-enabled on the UI thread 200 ms later.
                new Handler().postDelayed(() -> {
                    ItemDescViewHolder self = weakSelf.get();
                    if (self != null) {
                        self.itemView.setEnabled(true);
                    }
                }, 200);
            }
        });
    }
}
