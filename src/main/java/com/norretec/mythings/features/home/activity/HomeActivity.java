/*
 * Hosts the main screen. The bottom navigation clears the back stack and swaps one tab fragment
 * into the container, and other screens are pushed on top with a back stack entry through
 * addFragment. A back stack listener, the tab choice and showFabMenu keep the add FAB visible only
 * on the items tab with nothing stacked above it. The activity is also the callback target for its
 * fragments through several interfaces. It holds the shared view models that they reuse, and it
 * listens for local broadcasts that log the user out or end the soft-logout sign-in.
 */
package com.norretec.mythings.features.home.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.account.accountinterface.OnAccountItemClick;
import com.norretec.mythings.features.account.activity.GuestAccountActivity;
import com.norretec.mythings.features.account.fragment.AccountsFragment;
import com.norretec.mythings.features.additem.viewmodel.NodeViewModel;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.features.cloudlog.fragment.CloudActivityLogFragment;
import com.norretec.mythings.features.dashboard.fragment.DashboardFragment;
import com.norretec.mythings.features.export.fragment.ExportOutputFragment;
import com.norretec.mythings.features.helpandsupport.fragment.DebugInfoFragment;
import com.norretec.mythings.features.helpandsupport.fragment.HelpAndSupportFragment;
import com.norretec.mythings.features.home.fragment.ItemsFragment;
import com.norretec.mythings.features.home.helper.AccountScreenItemClickListener;
import com.norretec.mythings.features.home.helper.DeleteLocalFilesCallback;
import com.norretec.mythings.features.home.helper.MoreOptionAdapterCallback;
import com.norretec.mythings.features.home.model.NodeInfo;
import com.norretec.mythings.features.home.viewmodel.ItemFragmentViewModel;
import com.norretec.mythings.features.moreoptions.features.export.ExportOptionsFragment;
import com.norretec.mythings.features.moreoptions.features.invitefriends.InviteFriendsFragment;
import com.norretec.mythings.features.moreoptions.features.settings.fragment.SettingsFragment;
import com.norretec.mythings.features.moreoptions.fragment.MoreOptionFragment;
import com.norretec.mythings.features.movingchecklist.fragment.MovingCheckListFragment;
import com.norretec.mythings.features.passcode.fragment.PasscodeFragment;
import com.norretec.mythings.features.passcode.fragment.ResetPasscodeFragment;
import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity;
import com.norretec.mythings.features.search.fragment.SearchFragment;
import com.norretec.mythings.features.search.listener.NavigationInterface;
import com.norretec.mythings.features.search.model.SearchNodeModel;
import com.norretec.mythings.features.search.viewmodel.SearchViewModel;
import com.norretec.mythings.features.search.viewmodel.factory.SearchViewModelFactory;
import com.norretec.mythings.features.settingsanddiagnostic.SettingsAndDiagnosticFragment;
import com.norretec.mythings.features.settingsanddiagnostic.updatepassword.UpdatePasswordFragment;
import com.norretec.mythings.features.signin.activity.SignInActivity;
import com.norretec.mythings.features.tags.callback.TagDetailBackPressListener;
import com.norretec.mythings.features.tags.fragment.TagDetailFragment;
import com.norretec.mythings.network.sync.SyncJob;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.EmailUtil;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.FragmentUtil;
import com.norretec.mythings.utils.NavigationUtil;
import com.norretec.mythings.utils.NodeUtils;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Main screen. The bottom navigation puts one tab (items, search, dashboard, account, more) into
 * R.id.fragment_container; screens opened from a tab are added on top with a back stack entry.
 */
public class HomeActivity extends BaseActivity implements HasSupportFragmentInjector,
        DashboardFragment.BottomNavigationMenuListener,
        MoreOptionAdapterCallback, AccountScreenItemClickListener, OnAccountItemClick,
        DeleteLocalFilesCallback, NavigationInterface, TagDetailBackPressListener,
        ExportOutputFragment.ExportFinishListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate from the numeric ids given, and are
     * null until then.
     */
    @BindView(2131362236)
    BottomNavigationView navigation;
    @BindView(2131362008)
    FloatingActionButton fabMenu;
    @BindView(2131362006)
    FloatingActionButton fabAddItem;
    @BindView(2131362005)
    FloatingActionButton fabAddFolder;
    @BindView(2131362007)
    LinearLayout fabContainer;
    @BindView(2131362009)
    LinearLayout fabFolderParent;
    @BindView(2131362010)
    LinearLayout fabItemParent;
    /**
     * Full-screen tutorial overlay. Its visibility follows the showTutorial preference.
     */
    @BindView(2131362321)
    RelativeLayout tutorialScreen;
    @BindView(2131362097)
    ImageView addIcon;
    @BindView(2131362098)
    ImageView addItem;
    @BindView(2131361888)
    Button showTutorial;
    @BindView(2131362647)
    TextView hideTutorial;

    /**
     * Returned by supportFragmentInjector, so fragments that call AndroidSupportInjection.inject,
     * such as CloudActivityLogFragment, get their fields from it.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;
    @Inject
    SearchViewModelFactory searchViewModelFactory;
    @Inject
    UserLocalRepository userLocalRepository;
    @Inject
    PreferenceUtils preference;
    @Inject
    NodeViewModelFactory nodeViewModelFactory;
    @Inject
    FirebaseAnalyticsEventHandler analyticsEventHandler;
    @Inject
    ClearDataRepository clearDataRepo;

    /**
     * Created once per activity in onCreate and handed to the tabs. The items tab and search
     * therefore reuse them across tab switches, and navigate can prepare the folder path before
     * the items tab is shown.
     */
    private ItemFragmentViewModel itemFragmentViewModel;
    private SearchViewModel searchViewModel;
    private NodeViewModel nodeViewModel;
    /**
     * Set while the soft-logout sign-in screen is open, so a burst of 401s opens it once.
     */
    private boolean isSignInScreenShown;

    /**
     * FAB menu and export callbacks of the items tab. ItemsFragment names HomeActivity's nested
     * interfaces in its own declaration, so HomeActivity cannot implement this one of
     * ItemsFragment's; the listener is handed over in newInstance and onAttachFragment.
     */
    private ItemsFragment.ItemScreenEventListeners itemScreenEventListeners = new ItemsFragment.ItemScreenEventListeners() {
        @Override
        public void showFabMenu() {
            HomeActivity.this.showFabMenu();
        }

        @Override
        public void hideFabMenu() {
            HomeActivity.this.hideFabMenu();
        }

        @Override
        public void onExportClick(List<String> cloudIdList) {
            HomeActivity.this.onExportClick(cloudIdList);
        }
    };

    /**
     * "on_log_out" comes from the soft-logout sign-in screen, "sign_in_screen_destroyed" when it
     * closes.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // LocalBroadcastManager delivers on the main thread, so clearing isSignInScreenShown here
        // cannot race with the runOnUiThread block in launchSignInScreenForSoftLogout.
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("on_log_out".equals(intent.getAction())) {
                onLogout();
            } else if ("sign_in_screen_destroyed".equals(intent.getAction())) {
                isSignInScreenShown = false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate. Fragments restored by super.onCreate attach
        // there and ask for supportFragmentInjector, which needs the injected field.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must follow setContentView, since the views are looked up in that layout. The @OnClick
        // handlers are attached here as well.
        ButterKnife.bind(this);
        // A weak reference lets this activity be garbage-collected after it is destroyed, even
        // while Utils still holds the reference.
        Utils.setHomeActivityRef(new WeakReference<>(this));

        // Uses the default provider factory, unlike the two view models below, which need injected
        // factories.
        itemFragmentViewModel = ViewModelProviders.of(this).get(ItemFragmentViewModel.class);
        searchViewModel = ViewModelProviders.of(this, searchViewModelFactory).get(SearchViewModel.class);
        nodeViewModel = ViewModelProviders.of(this, nodeViewModelFactory).get(NodeViewModel.class);

        // Registered here and removed in onDestroy, so the receiver stays active for the whole
        // activity, including while the sign-in screen covers it.
        IntentFilter intentFilter = new IntentFilter("on_log_out");
        intentFilter.addAction("sign_in_screen_destroyed");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);

        // Runs after every push and pop. Example: closing the last screen stacked over the items
        // tab leaves 0 entries, so the FAB comes back; opening any screen hides it.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0
                    && navigation.getSelectedItemId() == R.id.navigation_items) {
                showFabMenu();
            } else {
                hideFabMenu();
            }
        });
        // Every tab change goes through onNavigationItemSelected, including one made from code
        // through select.
        navigation.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);

        // The overlay is offered once; both of its buttons mark it as shown.
        tutorialScreen.setVisibility(preference.getBooleanPreference("showTutorial") ? View.GONE : View.VISIBLE);

        // Skipped on recreation, because the FragmentManager restores the shown tab itself;
        // selecting again would replace it with a new instance.
        if (savedInstanceState == null) {
            // Coming back from the guest account screen after sign in or sign up opens the account tab.
            select(getIntent().getBooleanExtra("guestAccountStatus", false)
                    ? R.id.navigation_account : R.id.navigation_items);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops a late broadcast from reaching a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Clears every screen opened on top of the tabs, then shows the chosen tab. Guests are sent
     * to the guest account screen instead of the account tab.
     */
    private boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.navigation_items:
                fragment = ItemsFragment.newInstance(itemScreenEventListeners, itemFragmentViewModel);
                break;
            case R.id.navigation_search:
                fragment = SearchFragment.newInstance(searchViewModel, this);
                break;
            case R.id.navigation_dashboard:
                fragment = DashboardFragment.newInstance(this);
                break;
            case R.id.navigation_account:
                // A guest is anyone without both a stored email and an access token. Returning
                // false leaves the previous tab selected in the bar.
                if (preference.getEmailId().isEmpty() || preference.getAccessToken().isEmpty()) {
                    startActivity(new Intent(this, GuestAccountActivity.class));
                    return false;
                }
                fragment = AccountsFragment.newInstance();
                break;
            case R.id.navigation_more:
                fragment = MoreOptionFragment.newInstance();
                break;
            default:
                return false;
        }
        // Popping every entry, including the bottom one, leaves the new tab alone in the
        // container. The immediate form finishes the pops before the replace below.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // No back stack entry is added, so back from a tab never returns to the previous tab.
        FragmentUtil.replaceFragmentWithoutBackStack(this, R.id.fragment_container, fragment,
                fragment.getClass().getSimpleName());
        // Needed here as well as in the back stack listener, because popping an already empty
        // stack fires no change event.
        if (item.getItemId() == R.id.navigation_items) {
            showFabMenu();
        } else {
            hideFabMenu();
        }
        return true;
    }

    /**
     * Also reached when the system recreates the items tab, which then has no listeners.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        // The items tab gets its listeners and delete callback on every attach, so a restored
        // instance works like one built by newInstance.
        super.onAttachFragment(fragment);
        if (fragment instanceof ItemsFragment) {
            ((ItemsFragment) fragment).setItemScreenEventListeners(itemScreenEventListeners);
            ((ItemsFragment) fragment).setDeleteCallback(this);
        }
    }

    private void addFragment(Fragment fragment) {
        FragmentUtil.addFragmentWithBackStack(this, R.id.fragment_container, fragment);
    }

    private Fragment getCurrentTabFragment() {
        return FragmentUtil.getCurrentVisibleFragment(this, R.id.fragment_container);
    }

    @Override
    public void onBackPressed() {
        // An open FAB menu closes first; then screens on the back stack; then the items tab goes
        // up one folder level.
        if (fabContainer.getVisibility() == View.VISIBLE) {
            // Example: with the FAB menu open over a folder, the first back press only closes the
            // menu and leaves the folder shown.
            fabContainer.setVisibility(View.GONE);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            Fragment fragment = getCurrentTabFragment();
            // If the tab is not a NodeLevelInteractor, or its onBackPress returns false because it
            // is already at its top level, the activity handles back as usual.
            if (!(fragment instanceof NodeLevelInteractor) || !((NodeLevelInteractor) fragment).onBackPress()) {
                super.onBackPressed();
            }
        }
    }

    @OnClick(2131362008)
    void onFabMenuClick() {
        // Toggles the expanded menu. The id is the same one that fabMenu is bound to above.
        fabContainer.setVisibility(fabContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(2131362006)
    void onFabAddItemClick() {
        onFabAction(R.id.add_item);
    }

    @OnClick(2131362005)
    void onFabAddFolderClick() {
        onFabAction(R.id.add_folder);
    }

    /**
     * Tapping the container around the open menu closes the menu.
     */
    @OnClick(2131362007)
    void onFabContainerClick() {
        fabContainer.setVisibility(View.GONE);
    }

    /**
     * The items tab opens the add screen for the folder it shows.
     */
    private void onFabAction(int id) {
        // The menu closes before the action is handed over, so it is not left open behind the add
        // screen.
        fabContainer.setVisibility(View.GONE);
        Fragment fragment = getCurrentTabFragment();
        // Only a tab that implements OnClickListener acts on the id; any other tab ignores it.
        if (fragment instanceof OnClickListener) {
            ((OnClickListener) fragment).onFabClick(id);
        }
    }

    @OnClick(2131361888)
    void onShowTutorialClicked() {
        tutorialScreen.setVisibility(View.GONE);
        // Marks the overlay as shown, then goes straight to adding an item as the next step.
        preference.setBooleanPreference("showTutorial", true);
        onFabAction(R.id.add_item);
    }

    @OnClick(2131362647)
    void onHideTutorialClicked() {
        tutorialScreen.setVisibility(View.GONE);
        preference.setBooleanPreference("showTutorial", true);
        // Skipping also turns off the hints of the add item screens.
        preference.setBooleanPreference("tutorialScreenStatus", true);
    }

    public ItemFragmentViewModel getItemFragmentViewModel() {
        return itemFragmentViewModel;
    }

    public SearchViewModel getSearchViewModel() {
        return searchViewModel;
    }

    /**
     * Wipes local data and preferences, then starts Home again.
     */
    public void onLogout() {
        // Home is relaunched with a cleared task only after the delete completes, so the new
        // screen starts without the old data.
        clearDataRepo.deleteAllDataWithPreference()
                .subscribe(() -> NavigationUtil.launchHomeActivityClearStack(HomeActivity.this));
    }

    /**
     * Called from the network interceptor's thread after a 401.
     */
    public void launchSignInScreenForSoftLogout() {
        // The flag check and the launch run on the main thread, the same thread on which the
        // broadcast clears the flag.
        runOnUiThread(() -> {
            // Example: three requests that fail with 401 at once queue three blocks. The first
            // sets the flag and opens sign-in; the other two find it set and do nothing until
            // sign_in_screen_destroyed clears it.
            if (!isSignInScreenShown) {
                isSignInScreenShown = true;
                Intent intent = new Intent(HomeActivity.this, SignInActivity.class);
                intent.putExtra("shouldShowLogoutButton", true);
                startActivityForResult(intent, 1001);
            }
        });
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    private void showFabMenu() {
        // Never shows the FAB while a screen is stacked over the tab, even when the items tab asks
        // for it.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            fabMenu.show();
        }
    }

    private void hideFabMenu() {
        // The expanded menu is closed as well, so it never stays open while its button is hidden.
        fabContainer.setVisibility(View.GONE);
        fabMenu.hide();
    }

    private void onExportClick(List<String> cloudIdList) {
        Bundle bundle = new Bundle();
        // fromItems is true only when specific cloud ids were chosen. An empty list sends false
        // with an empty id list.
        bundle.putBoolean("fromItems", !cloudIdList.isEmpty());
        // Copied because putStringArrayList takes an ArrayList, whatever kind of List the items
        // tab passed.
        bundle.putStringArrayList("nodeCloudIdList", new ArrayList<>(cloudIdList));
        addFragment(ExportOptionsFragment.newInstance(bundle));
    }

    /**
     * Closes every export screen, back to the screen that opened the export options.
     */
    @Override
    public void onExportComplete(boolean exportFromMore) {
        // The pop is queued rather than run at once. The entry with that name and every entry
        // above it are removed.
        getSupportFragmentManager().popBackStack(ExportOptionsFragment.class.getSimpleName(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void select(int itemId) {
        // Goes through the navigation listener, so a selection made from code clears the back
        // stack just as a tap does.
        navigation.setSelectedItemId(itemId);
    }

    @Override
    public void onItemsOrFolderClick() {
        select(R.id.navigation_items);
    }

    @Override
    public void onTagsClick() {
        addFragment(TagDetailFragment.newInstance());
    }

    @Override
    public void onTagDetailBackPress() {
        // Takes the same path as the back key, so an open FAB menu or a stacked screen is handled
        // first.
        onBackPressed();
    }

    /**
     * Opens the enrolment settings of the device, as no fingerprint is enrolled.
     */
    @Override
    public void enrollFingerprint() {
        startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
    }

    @Override
    public void enableFingerprint() {
        preference.setBooleanPreference("touchIdStatus", true);
    }

    /**
     * The titles are those of the more menu, settings, help and support, debug info and invite
     * screens.
     */
    @Override
    public void launchNewFragmentByTitle(String tag) {
        // Titles are matched as exact English strings. A title that differs in any character, or a
        // translated one, falls to default and does nothing.
        switch (tag) {
            case "Norretec Labels":
                startActivity(new Intent(this, NorretecQrLabelsActivity.class));
                break;
            case "Tags":
                addFragment(TagDetailFragment.newInstance());
                break;
            case "Moving Checklist":
                addFragment(MovingCheckListFragment.newInstance());
                break;
            case "Export":
                addFragment(ExportOptionsFragment.newInstance(new Bundle()));
                break;
            case "Settings":
                addFragment(SettingsFragment.newInstance());
                break;
            case "Invite Friends":
                addFragment(InviteFriendsFragment.newInstance());
                break;
            case "Help & Support":
                addFragment(HelpAndSupportFragment.newInstance());
                break;
            case "Passcode":
                // A set passcode can be changed or removed; otherwise a new one is set.
                addFragment(preference.getBooleanPreference("passcodeStatus")
                        ? ResetPasscodeFragment.newInstance() : PasscodeFragment.newInstance());
                break;
            case "Debug Info":
                addFragment(DebugInfoFragment.newInstance());
                break;
            case "Terms of Service":
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/app-tos/")));
                break;
            case "Privacy Policy":
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/app-privacy-policy/")));
                break;
            case "Send debug info":
                sendDebugInfo();
                break;
            case "Invite via mail":
                // A mailto: with no address leaves the recipient to the user, and ACTION_SENDTO
                // limits the choice to mail apps.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.invite_subject));
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_message));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Mails the local database, zipped, to support.
     */
    private void sendDebugInfo() {
        // The zip is kept in the cache directory, and each send overwrites the previous one.
        File zipFile = new File(getCacheDir(), "Debug_Info.zip");
        // Both streams close when the block ends, in reverse order. The zip stream therefore
        // closes, and the archive is complete on disk, before the mail is sent.
        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile));
             FileInputStream inputStream = new FileInputStream(getDatabasePath("norretec_db.db"))) {
            zipOutputStream.putNextEntry(new ZipEntry("norretec_db.db"));
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks. read returns -1 at end of file, and only the bytes read into
            // each chunk are written.
            while ((read = inputStream.read(buffer)) != -1) {
                zipOutputStream.write(buffer, 0, read);
            }
            zipOutputStream.closeEntry();
        } catch (IOException e) {
            // If the database is missing or writing fails, nothing is mailed and the failure is
            // only logged.
            Timber.e(e);
            return;
        }
        // The callback only logs whether sending succeeded; the user gets no message either way.
        new EmailUtil("support@app.example", "support@app.example", "Debug Info",
                "Debug info of " + preference.getEmailId(), zipFile,
                isSuccess -> Timber.d("Debug info sent " + isSuccess)).execute();
    }

    @Override
    public void onAccountItemSelected(int pos) {
        // 5000: settings and diagnostics, 5001: cloud activity log, 5002: change password
        switch (pos) {
            case 5000:
                addFragment(SettingsAndDiagnosticFragment.newInstance());
                break;
            case 5001:
                addFragment(new CloudActivityLogFragment());
                break;
            case 5002:
                addFragment(UpdatePasswordFragment.newInstance());
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvernoteInfoClicked() {
        NavigationUtil.launchEvernoteInfoScreen(this);
    }

    /**
     * Drops the local entries kept from before sign in, then pulls the account's data.
     */
    @Override
    public void deleteLocalEntries() {
        // Sync starts only after the delete completes, so the pulled data is not wiped by the
        // delete.
        clearDataRepo.deleteAllData().subscribe(SyncJob::startSync);
    }

    /**
     * Opens the items tab at the folder holding the node, or inside the node itself when it is a
     * folder to open. The node's parent list runs from the root down.
     */
    @Override
    public void navigate(SearchNodeModel nodeModel, boolean isLeafItem) {
        // Starts from a clean state, so no folder from an earlier navigation stays on the stack.
        itemFragmentViewModel.resetEverything();
        if (nodeModel.getNodeInfoList() != null) {
            // getParentIdQueue is used as a stack. Pushing from the root down leaves the innermost
            // parent on top for the peek below.
            for (NodeInfo nodeInfo : nodeModel.getNodeInfoList()) {
                itemFragmentViewModel.getParentIdQueue().push(nodeInfo);
            }
        }
        // A folder is pushed as well, so the items tab opens inside it. A leaf item stays in its
        // parent folder.
        if (!isLeafItem) {
            itemFragmentViewModel.pushNodeInfo(nodeViewModel.buildNodeModel(nodeModel));
        }
        // The level is derived from the top node through NodeUtils.increaseLevel. With an empty
        // stack (no parents and a leaf), the level keeps whatever value resetEverything left.
        NodeInfo currentNodeInfo = itemFragmentViewModel.getParentIdQueue().peek();
        if (currentNodeInfo != null) {
            itemFragmentViewModel.setLevel(NodeUtils.increaseLevel(currentNodeInfo.getLevel()));
        }
        // Switching tabs builds a new items tab, which gets the shared view model that now holds
        // the prepared path.
        select(R.id.navigation_items);
    }

    /**
     * Implemented by the items tab: the folder level it shows, and going up one level.
     */
    public interface NodeLevelInteractor {
        int getCurrentLevel();

        boolean onBackPress();
    }

    /**
     * Implemented by the items tab for the FAB menu; id is R.id.add_item or R.id.add_folder.
     */
    public interface OnClickListener {
        void onFabClick(int id);
    }
}
