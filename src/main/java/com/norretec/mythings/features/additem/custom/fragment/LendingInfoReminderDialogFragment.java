/*
 * Bottom sheet that lets the user pick a reminder as a count from a horizontal list plus a unit of
 * days, weeks or months, then hands the resulting timestamp to its target fragment. onCreateView
 * binds the views and fetches the view model. onViewCreated fills the list from the view model and
 * then restores the earlier choice from the arguments. List clicks land in onBottomItemClicked and
 * radio changes in the group listener. Both only update selectedPos and radioButtonSelected, which
 * the Done handler reads to compute the timestamp.
 */
package com.norretec.mythings.features.additem.custom.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.callback.RemindDateSelected;
import com.norretec.mythings.features.additem.custom.adapter.ReminderBottomSheetAdapter;
import com.norretec.mythings.features.additem.custom.callback.BottomSheetItemClickListener;
import com.norretec.mythings.features.additem.custom.model.ReminderDate;
import com.norretec.mythings.features.additem.custom.viewmodel.ReminderBottomSheetViewModel;
import com.norretec.mythings.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LendingInfoReminderDialogFragment extends BottomSheetDialogFragment implements BottomSheetItemClickListener {

    /**
     * Unit codes kept in radioButtonSelected, read back from the "type" argument and passed on to
     * Utils.getRemindTimestamp and the RemindDateSelected callback.
     */
    private static final int GET_BACK_IN_DAYS = 2000;
    private static final int GET_BACK_IN_WEEKS = 2001;
    private static final int GET_BACK_IN_MONTHS = 2002;

    @BindView(R.id.tv_lending_info_reminder_bottom_sheet_done)
    TextView done;

    @BindView(R.id.rg_lending_info_reminders)
    RadioGroup radioGroup;

    @BindView(R.id.rb_lending_info_reminders_days)
    RadioButton days;

    @BindView(R.id.rb_lending_info_reminders_weeks)
    RadioButton weeks;

    @BindView(R.id.rb_lending_info_reminders_months)
    RadioButton months;

    @BindView(R.id.tv_lending_info_bottom_sheet_get_back_in)
    TextView getBackIn;

    /**
     * Index of the chosen count in bottomSheetData, set from the "number" argument and from list
     * clicks.
     */
    private int selectedPos;
    private Unbinder unbinder;
    private RecyclerView recyclerView;
    private ReminderBottomSheetViewModel reminderBottomSheetViewModel;
    private ReminderBottomSheetAdapter bottomSheetAdapter;
    private List<ReminderDate> bottomSheetData;
    /**
     * Stays -1 until a unit is chosen or restored, and the Done button does nothing while it is
     * -1.
     */
    private int radioButtonSelected = -1;


    public static LendingInfoReminderDialogFragment newInstance(Bundle bundle){
        LendingInfoReminderDialogFragment lendingInfoReminderDialogFragment = new LendingInfoReminderDialogFragment();
        lendingInfoReminderDialogFragment.setArguments(bundle);
        return lendingInfoReminderDialogFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet, container, false);
        unbinder = ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.rv_lending_info_bottom_sheet);
        // Scoped to this fragment; feedData refills its single list with fresh unselected items on
        // each call, so a rebuilt view starts with nothing selected.
        reminderBottomSheetViewModel = ViewModelProviders.of(this).get(ReminderBottomSheetViewModel.class);
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        done.setOnClickListener(onClickListener);

        return view;
    }

    private void setData(Bundle arguments) {
        if(getArguments() != null){
            // getInt returns 0 when "type" is absent, which matches none of the three codes, so no
            // button is highlighted.
            radioButtonSelected = arguments.getInt("type");
            if(radioButtonSelected == GET_BACK_IN_DAYS){
                changeRadioButtonState(days);

            }else if(radioButtonSelected == GET_BACK_IN_WEEKS){
                changeRadioButtonState(weeks);
            }
            else if(radioButtonSelected == GET_BACK_IN_MONTHS){
                changeRadioButtonState(months);
            }

            boolean bottomSheetTitle = arguments.getBoolean("status");
            changeBottomSheetTitleStatus(bottomSheetTitle);

            // "number" must be a valid index into the 51 items from feedData (0 to 50), or get
            // throws IndexOutOfBoundsException; for example, 3 marks the item whose day is 3.
            selectedPos = arguments.getInt("number");
            bottomSheetData.get(selectedPos).setSelected(true);
            bottomSheetAdapter.notifyDataSetChanged();

        }
    }

    /**
     * A "status" of true shows the get-back-in label; false removes it from the layout with GONE
     * rather than only hiding it.
     */
    private void changeBottomSheetTitleStatus(boolean bottomSheetTitle) {
        if(bottomSheetTitle){
            getBackIn.setVisibility(View.VISIBLE);
        }else{
            getBackIn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bottomSheetData = new ArrayList<>();
        initAdapter();
        // Must follow initAdapter, because setData marks an item in bottomSheetData and notifies
        // bottomSheetAdapter.
        setData(getArguments());

    }

    /**
     * Highlights a button by background and text colour only and never checks it in the
     * RadioGroup, so restoring a state from the arguments does not run onCheckedChangeListener.
     */
    private void changeRadioButtonState(RadioButton radioButton) {
        radioButton.setBackgroundResource(R.drawable.edittextcustome_border_blue);
        radioButton.setTextColor(getResources().getColor(R.color.color_keywords_blue));
    }


    @Override
    public void onDestroyView() {
        // Unbinding sets every @BindView field back to null before the base class tears down the
        // view.
        cleanUp();
        super.onDestroyView();
    }

    private void cleanUp(){
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    private void initAdapter() {
        bottomSheetData = reminderBottomSheetViewModel.feedData();
        bottomSheetAdapter = new ReminderBottomSheetAdapter(bottomSheetData,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setAdapter(bottomSheetAdapter);
    }


    private View.OnClickListener onClickListener = view -> {
        // Needs both a count and a unit, otherwise the sheet stays open. The timestamp and both
        // raw choices go to the target fragment only if it implements RemindDateSelected, and the
        // sheet closes either way.
        if(selectedPos != -1 && radioButtonSelected != -1){
            long remindTimestamp = Utils.getRemindTimestamp(selectedPos, radioButtonSelected);
            if(getTargetFragment() != null && getTargetFragment() instanceof RemindDateSelected){
                ((RemindDateSelected) getTargetFragment()).onRemindDateSelected(remindTimestamp,selectedPos,radioButtonSelected);
            }
            dismiss();
        }

    };

    @Override
    public void onBottomItemClicked(int oldPosition, int newValue) {
        // newValue is the clicked list position: it is marked selected, the whole list is redrawn,
        // and the position is kept as selectedPos for Done.
        bottomSheetData.get(newValue).setSelected(true);
        bottomSheetAdapter.notifyDataSetChanged();
        selectedPos = newValue;
    }


    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
            // All three buttons go back to the default look first, so only the checked one ends up
            // highlighted. An id that matches no case leaves all three plain and
            // radioButtonSelected unchanged.
            resetRadioButton();
            switch (i){
                case R.id.rb_lending_info_reminders_days:
                    radioButtonSelected = GET_BACK_IN_DAYS;
                    changeRadioButtonState(days);
                    break;
                case R.id.rb_lending_info_reminders_weeks:
                    radioButtonSelected = GET_BACK_IN_WEEKS;
                    changeRadioButtonState(weeks);
                    break;
                case R.id.rb_lending_info_reminders_months:
                    radioButtonSelected = GET_BACK_IN_MONTHS;
                    changeRadioButtonState(months);
                    break;
            }

        }

        private void resetRadioButton() {
            days.setBackgroundResource(R.drawable.reminder_button_round_corner);
            weeks.setBackgroundResource(R.drawable.reminder_button_round_corner);
            months.setBackgroundResource(R.drawable.reminder_button_round_corner);
            days.setTextColor(getResources().getColor(R.color.creategroup_text_color));
            weeks.setTextColor(getResources().getColor(R.color.creategroup_text_color));
            months.setTextColor(getResources().getColor(R.color.creategroup_text_color));
        }
    };



}
