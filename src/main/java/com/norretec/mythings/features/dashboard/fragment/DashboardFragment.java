/*
 * Dashboard screen that shows a RecyclerView of rows built by DashBoardViewModel and turns taps
 * into navigation. After Dagger injects the ViewModel factory in onAttach, onViewCreated creates
 * the ViewModel, attaches an adapter over the ViewModel's item list, observes the model LiveData
 * and asks the ViewModel to build data. Each model that arrives is turned into rows and the
 * adapter is refreshed. Row taps go either to the host's BottomNavigationMenuListener or, chosen
 * by the row's title, to an item info fragment, the QR labels activity or the moving checklist
 * fragment.
 */
package com.norretec.mythings.features.dashboard.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.dashboard.adapter.DashboardAdapter;
import com.norretec.mythings.features.dashboard.model.DashboardItem;
import com.norretec.mythings.features.dashboard.model.DashboardModel;
import com.norretec.mythings.features.dashboard.viewmodel.DashBoardViewModel;
import com.norretec.mythings.features.dashboard.viewmodel.factory.DashBoardViewModelFactory;
import com.norretec.mythings.features.movingchecklist.fragment.MovingCheckListFragment;
import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity;
import com.norretec.mythings.utils.FragmentUtil;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import timber.log.Timber;

public class DashboardFragment extends BaseFragment {

    /**
     * Fragment tag taken from the simple class name.
     */
    public static final String TAG = DashboardFragment.class.getSimpleName();
    @BindView(R.id.recycler_dashboard_generator)
    RecyclerView recyclerView;

    @Inject
    DashBoardViewModelFactory dashBoardViewModelFactory;

    private DashBoardViewModel dashBoardViewModel;

    private DashboardAdapter dashboardAdapter;

    /**
     * Host callbacks used by click handling. They are set through newInstance or the setter and
     * held only in this field, not in the fragment's arguments.
     */
    private BottomNavigationMenuListener bottomNavigationMenuListener;
    /**
     * select receives an id chosen by the tapped row. The other two methods are called for
     * specific row ids.
     */
    public interface BottomNavigationMenuListener{
        void select(int itemId);
        void onItemsOrFolderClick();
        void onTagsClick();
    }

    public void setBottomNavigationMenuListener(BottomNavigationMenuListener bottomNavigationMenuListener) {
        this.bottomNavigationMenuListener = bottomNavigationMenuListener;
    }

    public static DashboardFragment newInstance(BottomNavigationMenuListener bottomNavigationMenuListener){
        DashboardFragment dashboardFragment = new DashboardFragment();
        dashboardFragment.setBottomNavigationMenuListener(bottomNavigationMenuListener);
        return dashboardFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492961, container, false);
        bindView(view);
        return view;
    }

    private void initializeViewModel() {
        // Scoped to this fragment, so later lookups through the same owner return the same
        // ViewModel and its item list.
        dashBoardViewModel = ViewModelProviders.of(this, dashBoardViewModelFactory)
                .get(DashBoardViewModel.class);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so dashBoardViewModelFactory is set before any
        // later lifecycle step reads it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The ViewModel must exist before setAdapter reads its item list, and
        // the adapter must exist before the observer calls notifyDataSetChanged. Observing starts
        // before buildDashBoardData so that call's result is delivered.
        initializeViewModel();
        setAdapter();
        dashBoardViewModel.getDashBoardModelMutableLiveData().observe(this, dashBoardModelObserver);
        dashBoardViewModel.buildDashBoardData();
    }

    /**
     * Recomputes the rows from each non-null model and refreshes the whole adapter. Null emissions
     * are ignored.
     */
    Observer<DashboardModel> dashBoardModelObserver = dashboardModel -> {
        if (dashboardModel != null) {
            Timber.d("DashBoard Model " + dashboardModel.toString());
            dashBoardViewModel.setItemList(dashBoardViewModel.prepareDashboardData(dashboardModel));
            dashboardAdapter.notifyDataSetChanged();
        }
    };

    private void setAdapter() {
        // The adapter keeps the list object returned at this moment and only sees later rows if
        // they are placed in that same object.
        dashboardAdapter = new DashboardAdapter(dashBoardViewModel.getItemList(),dashboardItemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dashboardAdapter);
    }

    DashboardAdapter.DashboardItemClickListener dashboardItemClickListener = new DashboardAdapter.DashboardItemClickListener() {
        @Override
        public void onItemClick(int pos, int id) {

                // Listed view ids go to the host listener; for example, one id makes the host
                // select another id. Ids not listed fall to handleOtherTypes, which uses the
                // position instead.
                switch (id){
                    case 2131362568:
                        bottomNavigationMenuListener.select(2131362237);
                        break;
                    case 2131362479:
                        bottomNavigationMenuListener.select(2131362240);
                        break;
                    case 2131362436:
                        bottomNavigationMenuListener.onTagsClick();
                        break;

                    case 2131362118:
                        bottomNavigationMenuListener.onItemsOrFolderClick();
                        break;
                    case 2131362023:
                        bottomNavigationMenuListener.onItemsOrFolderClick(); // right now we are using the same click listener for folder and items.
                        break;
                    default:
                        handleOtherTypes(pos);
                        break;
                }
        }

        /*
           Case : If the user clicks on any nested recyclerview item
        */
        private void handleOtherTypes(int pos) {
            // The row at pos is cast to DashboardItem, so any row reaching this path has to be
            // one. Its title string picks the action.
            DashboardItem dashboardItem = (DashboardItem)dashBoardViewModel.getItemList().get(pos);
            switch (dashboardItem.getItem()){
                // The three item titles map to types 3, 1 and 2. For example, "Lent Items" gives
                // the new fragment itemType 2.
                case "Warranty Expiring Items":
                    launchItemInfoFragment(3);
                    break;
                case "Purchase Return Reminder Date Items":
                    launchItemInfoFragment(1);
                    break;
                case "Lent Items":
                    launchItemInfoFragment(2);
                    break;
                case "Learn About Norretec QR Labels":
                    launchNorretecQrLabelActivity();
                    break;
                default:
                    // Titles not matched here fall through, and the checklist launcher then acts
                    // only on its own title.
                    launchMovingCheckListFragment(pos);
                    break;
            }
        }

        private void launchNorretecQrLabelActivity(){
            Intent intent = new Intent(getActivity(), NorretecQrLabelsActivity.class);
            startActivity(intent);
        }

        private void launchMovingCheckListFragment(int pos){

            // Any other title ends here with no action. A checklist fragment already found by tag
            // is reused instead of building a second one.
            if("Moving? Get Started with Moving Checklist".equals(((DashboardItem) dashBoardViewModel.getItemList().get(pos)).getItem())){
                //  on click of Moving Checklist title
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                MovingCheckListFragment movingCheckListFragment = (MovingCheckListFragment)
                        FragmentUtil.getFragmentByTag(activity, MovingCheckListFragment.TAG);
                if (movingCheckListFragment == null) {
                    movingCheckListFragment = new MovingCheckListFragment();
                }
                // Added with a back stack entry into the same container id that
                // launchItemInfoFragment uses.
                FragmentUtil.addFragmentWithBackStack(activity, 2131362028, movingCheckListFragment);
            }

        }

        private void launchItemInfoFragment(int type){
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            // The lookup uses MovingCheckListFragment.TAG. Only a result that is an
            // ItemsInfoFragment is reused, and its stored arguments are updated with the new type.
            Fragment fragment = FragmentUtil.getFragmentByTag(activity, MovingCheckListFragment.TAG);
            if(fragment !=null && fragment instanceof ItemsInfoFragment){
                fragment.getArguments().putInt("itemType",type);
                FragmentUtil.addFragmentWithBackStack(activity, 2131362028, fragment);
            }else{
                // Otherwise a fresh fragment is created with the type stored under the key
                // "itemType" in a new arguments bundle.
                Bundle bundle = new Bundle();
                bundle.putInt("itemType",type);
                fragment = ItemsInfoFragment.newInstance(bundle);
                FragmentUtil.addFragmentWithBackStack(activity, 2131362028, fragment);
            }
        }
    };

}
