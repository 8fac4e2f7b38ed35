/*
 * Shows an Item row's title and icon and reports taps on the row to a MoreOptionAdapterCallback.
 * The constructor binds the annotated views before anything else, so bindData can fill them. A tap
 * forwards the title text currently on screen rather than the model, so that string is what the
 * callback receives; with no callback, taps are ignored.
 */
package com.norretec.mythings.features.moreoptions.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.home.helper.MoreOptionAdapterCallback;
import com.norretec.mythings.features.moreoptions.model.Item;

public class ItemViewHolder extends BaseViewHolder<BaseDataModel> {

    @BindView(R.id.itemIcon)
    ImageView itemIcon;
    @BindView(R.id.itemTittle)
    TextView itemTittle;

    private MoreOptionAdapterCallback adapterCallback;

    public ItemViewHolder( View itemView, MoreOptionAdapterCallback adapterCallback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.adapterCallback = adapterCallback;
    }

    @Override
    public void bindData(int pos, BaseDataModel baseDataModel) {
        // Only Item instances may reach this holder: any other model fails the cast, and a null
        // resource id fails when unboxed.
        final Item item = (Item) baseDataModel;
        itemTittle.setText(item.getItemTittle());
        itemIcon.setImageResource(item.getResourceId());
    }
    @OnClick(R.id.headerItem)
    public void onHeaderItemClicked(){
        if(adapterCallback != null){
        adapterCallback.launchNewFragmentByTitle(itemTittle.getText().toString());}
    }
}
