/*
 * Shows one product date row: the formatted date with a clear icon, and for dates other than type
 * 205 a reminder switch plus a get-back text. bindData fills the views from a ProductDateModel.
 * Tapping the date field, calendar icon or get-back text sets a flag on the model and reports it
 * through ItemClick, while the clear icon hides the date views and passes the model to
 * OnDateClearedListener. Toggling the switch writes the remind flag to the model and reports it
 * the same way.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.callback.OnDateClearedListener;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.ProductDateModel;
import com.norretec.mythings.utils.Utils;

public class ProductDateViewHolder extends BaseViewHolder<BaseDataModel> {
    @BindView(R.id.product_date_txt_dec)
    EditText edtDate;
    @BindView(R.id.product_date_layout)
    TextInputLayout txtInputLayout;
    @BindView(R.id.product_calender_img)
    ImageView imgCalendar;
    @BindView(R.id.product_remind)
    SwitchCompat remindSwitch;
    @BindView(R.id.remind_rl)
    RelativeLayout remindRl;
    @BindView(R.id.source_get_back_rl)
    RelativeLayout getBackRl;
    @BindView(R.id.source_get_back_txt)
    TextView txtGetBack;
    @BindView(R.id.product_clear_date_img)
    ImageView imgClearDate;
    private ItemClick<BaseDataModel> intrItemClick;
    private OnDateClearedListener dateClearedListener;
    private ProductDateModel productDateModel;
    private int position;
    /**
     * Get-back text: the default remind-me string unless the model carries its own; it is stored
     * back into the model when the get-back text is tapped.
     */
    private String remindString;

    public ProductDateViewHolder(View itemView, ItemClick<BaseDataModel> itemClick, OnDateClearedListener dateClearedListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        intrItemClick = itemClick;
        this.dateClearedListener = dateClearedListener;
    }

    @Override
    public void bindData(int position, BaseDataModel dataModel) {
        this.productDateModel = (ProductDateModel) dataModel;
        this.position = position;
        txtInputLayout.setHint(productDateModel.getDescription());

        // The listener is attached before setChecked below, so when the restored state differs
        // from the switch's current state, binding also writes it to the model and fires the
        // callback.
        remindSwitch.setOnCheckedChangeListener(switchListener);
        remindString = context.getString(R.string.txt_remind_me);

        // A timestamp of 0 means no date, and every date-related view is hidden.
        if (productDateModel.getTimestamp() != 0) {
            edtDate.setText(Utils.getDate(productDateModel.getTimestamp()));
            imgClearDate.setVisibility(View.VISIBLE);
            // 205 is the lent date type, which has no reminder
            if (productDateModel.getDateType() != 205) {
                remindRl.setVisibility(View.VISIBLE);
                remindSwitch.setChecked(productDateModel.isRemind());
                getBackRl.setVisibility(productDateModel.isRemind() ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(productDateModel.getRemindString())) {
                    remindString = productDateModel.getRemindString();
                }
            }
            // When the first word of the reminder text equals the localised never string, the row
            // shows the remind_me text instead of the stored one.
            String[] remindStringArr = remindString.split(" ");
            txtGetBack.setText(remindString);
            if (remindStringArr[0] != null && remindStringArr[0].equals(context.getString(R.string.never))) {
                txtGetBack.setText(context.getString(R.string.remind_me));
            }
        } else {
            edtDate.setText("");
            imgClearDate.setVisibility(View.GONE);
            remindRl.setVisibility(View.GONE);
            getBackRl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.product_date_txt_dec, R.id.product_calender_img, R.id.source_get_back_txt, R.id.product_clear_date_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.product_date_txt_dec:
            case R.id.product_calender_img:
                // Only a flag is set on the model before it is reported; nothing is opened here.
                productDateModel.setDateClicked(true);
                setDataChangedListener();
                break;
            case R.id.source_get_back_txt:
                // Passes the shown reminder text along with the get-back flag.
                productDateModel.setRemindString(remindString);
                productDateModel.setGetBackClicked(true);
                setDataChangedListener();
                break;
            case R.id.product_clear_date_img:
                imgClearDate.setVisibility(View.GONE);
                remindRl.setVisibility(View.GONE);
                edtDate.setText("");
                // The date field is also made non-focusable, and the listener gets
                // getAdapterPosition rather than the bind-time position.
                edtDate.setFocusable(false);
                getBackRl.setVisibility(View.GONE);
                dateClearedListener.onDateCleared(productDateModel, getAdapterPosition());
                break;
            default:
                break;
        }
    }

    /**
     * Reports with an empty string as the third argument, where the other holders shown pass null.
     */
    private void setDataChangedListener() {
        if (intrItemClick != null) {
            intrItemClick.onItemClick(productDateModel, position, "", 0);
        }
    }

    /**
     * For type 205 the toggle still updates the model but leaves the get-back row as it is.
     */
    private CompoundButton.OnCheckedChangeListener switchListener = (compoundButton, isCheck) -> {
        productDateModel.setRemind(isCheck);
        setDataChangedListener();
        if (productDateModel.getDateType() != 205) {
            getBackRl.setVisibility(isCheck ? View.VISIBLE : View.GONE);
        }
    };
}
