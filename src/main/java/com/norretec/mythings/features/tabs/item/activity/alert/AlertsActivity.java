/*
 * Lets the user set or remove an alert on one selected item or on several selected items at once.
 * The inputs come from the shared AlertsStore singleton, which loadArguments reads once. Results
 * go back through the store's onSave, onRemove and onClose hooks, and the store is reset on exit.
 * An AlertsAdapter drives the list and form, and its callbacks, the roles request and the
 * background tasks reach the activity through weak references and the static access methods. Team
 * users are fetched over the network, filtered by role and node access, sorted by name and shown
 * as recipient rows when the adapter asks for them.
 */
package com.norretec.mythings.features.tabs.item.activity.alert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.activity.BaseActivity;
import com.norretec.mythings.features.tabs.item.activity.alert.rows.AlertRow;
import com.norretec.mythings.features.tabs.item.activity.alert.rows.AlertRowType;
import com.norretec.mythings.objects.models.Alert;
import com.norretec.mythings.objects.types.AlertAttribute;
import com.norretec.mythings.objects.types.AlertTiming;
import com.norretec.mythings.objects.types.AlertUnit;
import com.norretec.mythings.objects.types.PeriodUnit;

import app.common.core.ViewIdentifiers;
import app.common.core.features.tabs.item.adapter.alert.AlertsAdapter;
import app.common.core.features.tabs.item.store.AlertsStore;
import app.common.core.platform.analytics.ScreenTracker;
import app.common.core.platform.helpers.ActivityHelper;
import app.common.core.platform.helpers.JsonUtils;
import app.common.core.platform.network.AccountApi;
import app.common.core.platform.network.UserPermissions;
import app.common.core.platform.network.team.TeamRole;
import app.common.core.remote.ApiError;
import app.common.core.style.TextStyleKey;
import app.common.core.style.TextStyler;
import app.common.core.style.ThemeColors;
import app.common.core.style.Typography;
import app.common.core.ui.dialog.DialogButton;
import app.common.core.ui.dialog.DialogHelper;
import app.common.core.util.TextUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AlertsActivity  extends BaseActivity {

   
    /**
     * Tells whether the screen edits one item or a bulk selection. The private constructor keeps
     * every subclass inside AlertsActivity, where only the two nested types extend it. The
     * instanceof chains below therefore cover every case, and their NoWhenBranchMatchedException
     * branches are not reached by these types.
     */
    public static abstract class AlertType {

        public final boolean isBulk() {
            return this instanceof BulkAlertType;
        }

        /**
         * A single selection always counts as one node, and a bulk selection reports the count it
         * was built with. A bulk type built with a count of 1 therefore reads as a single item in
         * buildTitle and in the remove dialog.
         */
        public final int getNodesCount() {
            int count;
            if (this instanceof SingleAlertType) {
                count = 1;
            } else {
                if (!(this instanceof BulkAlertType)) {
                    throw new NoWhenBranchMatchedException();
                }
                count = ((BulkAlertType) this).getMNodesCount();
            }
            return count;
        }

        /**
         * The plural wording is used only when more than one node is affected, so a bulk selection
         * of one node gets the single-item text.
         */
        public final String getMinLevelMissingMessage() {
            return getNodesCount() > 1 ? "Some items do not have Min Level set. Please set Min Level before applying alert." : "Item doesn\u2019t have Min Level. Please set Min Level before applying alert.";
        }

        public final boolean isMinLevelAllowed() {
            boolean allowed;
            if (this instanceof SingleAlertType) {
                allowed = ((SingleAlertType) this).getMinLevelAllowed();
            } else {
                if (!(this instanceof BulkAlertType)) {
                    throw new NoWhenBranchMatchedException();
                }
                allowed = ((BulkAlertType) this).getMinLevelAllowed();
            }
            return allowed;
        }

        public final String getAttributeName() {
            String name;
            if (this instanceof SingleAlertType) {
                name = ((SingleAlertType) this).getMAttributeName();
            } else {
                if (!(this instanceof BulkAlertType)) {
                    throw new NoWhenBranchMatchedException();
                }
                name = ((BulkAlertType) this).getMAttributeName();
            }
            return name;
        }

        public final boolean needsToShowRemoveAlert() {
            boolean needsRemove;
            if (this instanceof SingleAlertType) {
                needsRemove = ((SingleAlertType) this).getMNeedsToShowRemoveAlert();
            } else {
                if (!(this instanceof BulkAlertType)) {
                    throw new NoWhenBranchMatchedException();
                }
                needsRemove = ((BulkAlertType) this).getMNeedsToShowRemoveAlert();
            }
            return needsRemove;
        }

        /**
         * Bulk variant that carries the number of selected nodes along with the attribute name and
         * the two flags.
         */
        public static final class BulkAlertType extends AlertType {
            private String attributeName;
            private boolean minLevelAllowed;
            private int nodesCount;
            private boolean needsToShowRemoveAlert;

            public BulkAlertType(String attributeName2, boolean minLevelAllowed2, int nodesCount2, boolean needsToShowRemoveAlert2) {
                super();
                this.attributeName = attributeName2;
                this.minLevelAllowed = minLevelAllowed2;
                this.nodesCount = nodesCount2;
                this.needsToShowRemoveAlert = needsToShowRemoveAlert2;
            }

            public final int getMNodesCount() {
                return this.nodesCount;
            }

            public final String getMAttributeName() {
                return this.attributeName;
            }

            public final boolean getMinLevelAllowed() {
                return this.minLevelAllowed;
            }

            public final boolean getMNeedsToShowRemoveAlert() {
                return this.needsToShowRemoveAlert;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj instanceof BulkAlertType) {
                    BulkAlertType bulkAlertType = (BulkAlertType) obj;
                    // All four fields must match. The attribute name is compared null-safely, so
                    // two instances with null names can still be equal.
                    return Intrinsics.areEqual(this.attributeName, bulkAlertType.attributeName) && this.minLevelAllowed == bulkAlertType.minLevelAllowed && this.nodesCount == bulkAlertType.nodesCount && this.needsToShowRemoveAlert == bulkAlertType.needsToShowRemoveAlert;
                }
                return false;
            }

            @Override
            public int hashCode() {
                String name = this.attributeName;
                int hashCode = name != null ? name.hashCode() : 0;
                // Combines the fields with the multiply-by-31 scheme, counting booleans as 1 or 0,
                // so instances equal under equals share a hash. For example, a null name, true, 2
                // nodes and false give ((0*31+1)*31+2)*31+0 = 1023.
                int result = ((((hashCode * 31) + (this.minLevelAllowed ? 1 : 0)) * 31) + this.nodesCount) * 31;
                return result + (this.needsToShowRemoveAlert ? 1 : 0);
            }

            @Override
            public String toString() {
                return "Bulk(mAttributeName=" + this.attributeName + ", minLevelAllowed=" + this.minLevelAllowed + ", mNodesCount=" + this.nodesCount + ", mNeedsToShowRemoveAlert=" + this.needsToShowRemoveAlert + ")";
            }
        }

        /**
         * Single-item variant. It has no count field because getNodesCount fixes the count at 1.
         */
        public static final class SingleAlertType extends AlertType {
            private String attributeName;
            private boolean minLevelAllowed;
            private boolean needsToShowRemoveAlert;

            public SingleAlertType(String attributeName2, boolean minLevelAllowed2, boolean needsToShowRemoveAlert2) {
                super();
                attributeName = attributeName2;
                minLevelAllowed = minLevelAllowed2;
                needsToShowRemoveAlert = needsToShowRemoveAlert2;
            }

            public final String getMAttributeName() {
                return attributeName;
            }

            public final boolean getMinLevelAllowed() {
                return minLevelAllowed;
            }

            public final boolean getMNeedsToShowRemoveAlert() {
                return needsToShowRemoveAlert;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj instanceof SingleAlertType) {
                    SingleAlertType singleAlertType = (SingleAlertType) obj;
                    return Intrinsics.areEqual(this.attributeName, singleAlertType.attributeName) && this.minLevelAllowed == singleAlertType.minLevelAllowed  && this.needsToShowRemoveAlert == singleAlertType.needsToShowRemoveAlert;
                }
                return false;
            }

            @Override
            public int hashCode() {
                String name = this.attributeName;
                int hashCode = name != null ? name.hashCode() : 0;
                // Example: a null name, false and true give (0*31+0)*31 = 0, plus 1 for the last
                // flag, so the hash is 1.
                int result = ((hashCode * 31) + (this.minLevelAllowed ? 1 : 0))  * 31;
                return result + (this.needsToShowRemoveAlert ? 1 : 0);
            }

            @Override
            public String toString() {
                return "Single(mAttributeName=" + this.attributeName + ", minLevelAllowed=" + this.minLevelAllowed + ", mNeedsToShowRemoveAlert=" + this.needsToShowRemoveAlert + ")";
            }
        }

        private AlertType() {
        }
    }

    /**
     * Screen name sent to ScreenTracker on every resume.
     */
    private static final String TAG = "AlertsActivity";
    /**
     * Maps view ids to views and is filled lazily by findView.
     */
    private HashMap viewCache;
    private AlertUnit unit;
    /**
     * Null until applyAlerts assigns it. setupAdapter passes this null to the adapter, and
     * applyAlerts falls back to it only when the timing lookup throws.
     */
    private AlertTiming dateMode;
    private AlertAttribute attribute;
    private String query;
    private UserPermissions permissions;
    private Date date;
    private Alert item;
    private AlertsAdapter adapter;
    /**
     * Placeholder until loadArguments replaces it with the store's value. buildTitle, setUsers and
     * the remove dialog all read it.
     */
    private AlertType alertType = new AlertType.SingleAlertType("Quantity", false, false);
    private ArrayList<AlertRow> rows = new ArrayList<>();
    /**
     * Node ids of the selected items, taken from the store. The roles callback checks each
     * member's node access against them.
     */
    private HashSet<Long> selectedNodeIds = new HashSet<>();
    /**
     * Recipients gathered by the roles callback. They are appended in arrival order, sorted by
     * name, and turned into rows by ToggleRowsCallback.
     */
    private ArrayList<AlertUser> users = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts);
        // The layout must be set first because findView looks views up in it. The save button
        // starts disabled and is turned on later through ProgressCallback.
        setProgressVisible(false);
        // Arguments are read before initData because the adapter takes them in its constructor.
        // The roles request starts before the adapter exists, and its result is shown only when it
        // arrives.
        loadArguments();
        fetchUsers();
        initData();
        setupViews();
    }

    @Override
    public void onBackPressed() {
        // The close button and the ends of applyAlerts and finishWithAlerts all close through
        // here. So onClose runs, and the store is reset, before finish.
        super.onBackPressed();
        AlertsStore store = AlertsStore.INSTANCE;
        Function0<Unit> onClose = store.getOnClose();
        if (onClose != null) {
            onClose.invoke();
        }
        store.reset();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(TAG);
        ActivityHelper.updateStatusBar(this, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 106 applies the alert and also refreshes the account, and 107 only applies
        // it. Any other result leaves the screen open.
        if (resultCode == 106) {
            applyAlerts();
            ActivityHelper.refreshAccount(this);
        } else if (resultCode == 107) {
            applyAlerts();
        }
    }

    /**
     * The adapter must exist before startLoadUsers, because the background check may switch that
     * adapter to read-only.
     */
    private final void initData() {
        setupAdapter();
        Alert alert = this.item;
        if (alert != null) {
            startLoadUsers(alert);
        }
    }

    private final void loadArguments() {
        AlertsStore store = AlertsStore.INSTANCE;
        this.attribute = store.getAttribute();
        this.date = store.getDate();
        this.selectedNodeIds = store.getSelectedNodeIds();
        this.item = store.getAlert();
        this.unit = store.getUnit();
        this.query = store.getQuery();
        this.alertType = store.getAlertType();
        this.permissions = store.getPermissions();
    }

    private final void setupViews() {
        TextView textView = (TextView) findView(ViewIdentifiers.titleText);
        if (textView != null) {
            textView.setText(buildTitle());
        }
        TextView textView2 = (TextView) findView(ViewIdentifiers.saveAlertText);
        if (textView2 != null) {
            TextStyler.applyStyle(textView2, Typography.Companion.fontFor(TextStyleKey.CallOut), ThemeColors.Companion.getCalloutTextColor());
        }
        TextView textView3 = (TextView) findView(ViewIdentifiers.closeButton);
        if (textView3 != null) {
            // The close button runs onClose itself and then leaves through onBackPressed.
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Function0<Unit> onClose = AlertsStore.INSTANCE.getOnClose();
                    if (onClose != null) {
                        onClose.invoke();
                    }
                    AlertsActivity.this.onBackPressed();
                }
            });
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) findView(ViewIdentifiers.saveAlertButton);
        if (constraintLayout != null) {
            constraintLayout.setTag("SaveAlertButton");
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) findView(ViewIdentifiers.saveAlertButton);
        if (constraintLayout2 != null) {
            constraintLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AlertsActivity.accessSaveAlerts(AlertsActivity.this);
                }
            });
        }
    }

    /**
     * The editable check runs on the shared executor. The weak reference lets the activity be
     * collected while the check runs.
     */
    private final void startLoadUsers(Alert alert) {
        WeakReference weakReference = new WeakReference(this);
        ActivityHelper.getExecutor().execute(new LoadUsersTask(weakReference, alert));
    }

    /**
     * Uses singular or plural wording from the node count, with a leading space. For example, a
     * single Quantity item gives " Set Quantity Alert", and a bulk selection of 3 gives " Bulk Set
     * Quantity Alerts".
     */
    private final String buildTitle() {
        StringBuilder sb;
        String str;
        if (this.alertType.getNodesCount() == 1) {
            sb = new StringBuilder();
            sb.append(" Set ");
            sb.append(this.alertType.getAttributeName());
            str = " Alert";
        } else {
            sb = new StringBuilder();
            sb.append(" Bulk Set ");
            sb.append(this.alertType.getAttributeName());
            str = " Alerts";
        }
        sb.append(str);
        return sb.toString();
    }

    private final boolean needsRemoveAlert() {
        return this.alertType.needsToShowRemoveAlert();
    }

    private final void fetchUsers() {
        int teamId = ActivityHelper.getSession().getTeamId();
        // Without a positive team id, no request is made and the loading state is never shown.
        if (teamId > 0) {
            // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE, so the progress bar shows and the
            // list hides while the request runs.
            setLoadingVisibility(0, 4);
            WeakReference weakReference = new WeakReference(this);

            final class RolesCallback extends Lambda implements Function3 {
                RolesCallback() {
                    super(3);
                }

                public final void onResult(String path, JSONObject response, ApiError error) {
                    // The loading state ends first on every outcome, even when the activity has
                    // already been collected.
                    AlertsActivity.accessSetLoadingVisibility(AlertsActivity.this, 8, 0);
                    AlertsActivity activity = (AlertsActivity) weakReference.get();
                    // On error no users are added, but the rows are still rebuilt so the list
                    // shows its header.
                    if (error != null) {
                        if (activity != null) {
                            AlertsActivity.accessRefreshUsersUi(activity);
                        }
                        return;
                    }
                    if (activity != null) {
                        JSONArray rolesArray;
                        ArrayList<JSONObject> roleEntries;
                        if (response != null && (rolesArray = response.optJSONArray("roles")) != null) {
                            roleEntries = JsonUtils.toObjectList(rolesArray);
                        } else {
                            roleEntries = null;
                        }
                        if (roleEntries != null) {
                            for (JSONObject user : roleEntries) {
                                Integer userId = JsonUtils.optInt(user, "user_id");
                                String email = JsonUtils.optString(user, "email");
                                String roleName = JsonUtils.optString(user, "role");
                                TeamRole role = TeamRole.Companion.fromRawValue(roleName);
                                // An entry is skipped if it lacks a user id, email or role, or if
                                // TeamRole does not recognise its role. The signed-in user is also
                                // skipped.
                                if (userId != null && email != null && roleName != null && role != null) {
                                    int currentUserId = ActivityHelper.getSession().getUserId();
                                    if (userId.intValue() == currentUserId) {
                                        continue;
                                    }
                                    // Members are only listed when they can access every selected node.
                                    boolean excluded = AlertsActivity.accessSelectedNodeIds(activity).size() == 0;
                                    // Only members are filtered. When no node ids are selected,
                                    // excluded starts true and the loop does nothing, so the
                                    // member is left out. Otherwise excluded becomes true as soon
                                    // as one selected node has no matching node_id. For example,
                                    // with {5, 9} selected and access to node 5 only, node 9
                                    // excludes the member. Any role whose isMember is false is
                                    // kept.
                                    if (role.isMember()) {
                                        JSONArray accessArray = user.optJSONArray("nodes_access");
                                        Iterable<JSONObject> nodesAccess;
                                        // A missing nodes_access array counts as no access, so
                                        // that member is excluded whenever any node is selected.
                                        if (accessArray == null || (nodesAccess = JsonUtils.toObjectList(accessArray)) == null) {
                                            nodesAccess = new ArrayList<>();
                                        }
                                        for (Long selectedNodeId : CollectionsKt.toList(AlertsActivity.accessSelectedNodeIds(activity))) {
                                            long nodeId = selectedNodeId.longValue();
                                            boolean found = false;
                                            for (JSONObject access : nodesAccess) {
                                                Long accessNodeId = JsonUtils.optLong(access, "node_id");
                                                if (accessNodeId != null && accessNodeId.longValue() == nodeId) {
                                                    found = true;
                                                    break;
                                                }
                                            }
                                            if (!found) {
                                                excluded = true;
                                            }
                                        }
                                    } else {
                                        excluded = false;
                                    }
                                    if (!excluded) {
                                        String firstName = JsonUtils.optString(user, "first_name");
                                        if (firstName == null) {
                                            firstName = "";
                                        }
                                        String lastName = JsonUtils.optString(user, "last_name");
                                        if (lastName == null) {
                                            lastName = "";
                                        }
                                        // Missing names become empty strings. A user with only the
                                        // first name "Ann" therefore gets the name "Ann " with a
                                        // trailing space.
                                        String fullName = new StringBuilder().append(firstName).append(' ').append(lastName).toString();
                                        AlertUser alertUser = new AlertUser((long) userId.intValue(), fullName, email);
                                        AlertsActivity.accessUsers(activity).add(alertUser);
                                    }
                                }
                            }
                            List<AlertUser> sortedUsers = AlertsActivity.accessUsers(activity);
                            // Sorts in place by name with UserRowComparator, so ToggleRowsCallback
                            // later shows users alphabetically.
                            if (sortedUsers.size() > 1) {
                                CollectionsKt.sortWith(sortedUsers, new UserRowComparator<AlertUser>());
                            }
                        }
                        // The rows are rebuilt even when the response had no roles array.
                        AlertsActivity.accessRefreshUsersUi(activity);
                    }
                }

                @Override
                public Object invoke(Object path, Object response, Object error) {
                    onResult((String) path, (JSONObject) response, (ApiError) error);
                    return Unit.INSTANCE;
                }
            }

            AccountApi.fetchRoles(ActivityHelper.getSession(), String.valueOf(teamId), new RolesCallback());
        }
    }

    private final void setupAdapter() {
        ArrayList<AlertRow> rowList = this.rows;
        AlertAttribute selectedAttribute = this.attribute;
        Date selectedDate = this.date;
        AlertTiming mode = this.dateMode;
        Alert alert = this.item;
        String searchQuery = this.query;
        AlertType type = this.alertType;
        UserPermissions userPermissions = this.permissions;
        // The adapter receives the fields as they are at this moment, and dateMode is still null
        // here.
        this.adapter = new AlertsAdapter(this, rowList, selectedAttribute, mode, alert, searchQuery, type, selectedDate, userPermissions);
        RecyclerView recyclerView = (RecyclerView) findView(ViewIdentifiers.alertsList);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        RecyclerView recyclerView2 = (RecyclerView) findView(ViewIdentifiers.alertsList);
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.adapter);
        }
        // One weak reference is shared by all three adapter callbacks, so none of them keeps the
        // activity alive.
        WeakReference weakReference = new WeakReference(this);
        AlertsAdapter removeAdapter = this.adapter;
        if (removeAdapter != null) {

            final class RemoveAlertAction extends Lambda implements Function0 {
                RemoveAlertAction() {
                    super(0);
                }

                /**
                 * CANCEL has no action. CONFIRM runs SaveAlertCallback, which deletes the alert
                 * and closes the screen.
                 */
                public final void showConfirmation() {
                    AlertsActivity activity = (AlertsActivity) weakReference.get();
                    if (activity != null) {
                        WeakReference innerReference = new WeakReference<>(activity);
                        DialogButton[] buttons = new DialogButton[2];
                        buttons[0] = new DialogButton("CANCEL", DialogButton.Style.Cancel.INSTANCE, null);
                        buttons[1] = new DialogButton("CONFIRM", DialogButton.Style.Confirm.INSTANCE, new SaveAlertCallback(innerReference));
                        ArrayList<DialogButton> buttonList = CollectionsKt.arrayListOf(buttons);
                        // A count of 1 gives a title ending in "alert" and the question "this
                        // alert?". A count of 3 gives a title ending in "alerts" and the question
                        // "these alerts?".
                        boolean single = AlertsActivity.accessAlertType(AlertsActivity.this).getNodesCount() == 1;
                        String suffix = single ? "" : "s";
                        AlertAttribute alertAttribute = AlertsActivity.accessAttribute(AlertsActivity.this);
                        String title = new StringBuilder().append("Remove ").append(alertAttribute != null ? alertAttribute.getAnalyticsName() : null).append(" alert").append(suffix)
                                .toString();
                        StringBuilder message = new StringBuilder("Are you sure you want to remove ")
                                .append(single ? "this alert?" : "these alerts?");
                        DialogHelper.Companion.show(DialogHelper.Companion, activity, title, message.toString(), buttonList, null, false, 48, null);
                    }
                }

                @Override
                public Object invoke() {
                    showConfirmation();
                    return Unit.INSTANCE;
                }
            }

            removeAdapter.setOnRemoveAlert(new RemoveAlertAction());
        }
        AlertsAdapter toggleAdapter = this.adapter;
        if (toggleAdapter != null) {
            toggleAdapter.setOnRecipientsToggled(new ToggleRowsCallback(weakReference));
        }
        AlertsAdapter progressAdapter = this.adapter;
        if (progressAdapter != null) {
            progressAdapter.setOnSaveEnabledChanged(new ProgressCallback(weakReference));
        }
    }

    private final boolean isSameDay() {
        return this.dateMode == AlertTiming.SameDay;
    }

    /**
     * Handler of the save button, which applies the alert directly.
     */
    private final void saveAlerts() {
        applyAlerts();
    }

    /**
     * Reads the adapter's form state and fills an Alert, using the adapter's existing alert or a
     * new one. It then hands the alert to the store's onSave hook and closes the screen.
     */
    private final void applyAlerts() {
        AlertsAdapter alertsAdapter = this.adapter;
        // Without an adapter, onSave still runs with null, and the screen stays open.
        if (alertsAdapter == null) {
            Function1<Alert, Unit> onSave = AlertsStore.INSTANCE.getOnSave();
            if (onSave != null) {
                onSave.invoke(null);
            }
            return;
        }
        boolean enabled = alertsAdapter.isAlertEnabled();
        boolean adminsSelected = alertsAdapter.isAdminsSelected();
        boolean ownersSelected = alertsAdapter.isOwnersSelected();
        boolean membersSelected = alertsAdapter.isMembersSelected();
        ArrayList<String> selectedUserIds = alertsAdapter.getSelectedUserIds();
        String timingDescription = alertsAdapter.getTimingDescription();
        AlertTiming timing;
        // Finds the timing by matching the adapter's description text against each AlertTiming's
        // description. No match gives null, and if the lookup throws, the previous dateMode is
        // used.
        try {
            AlertTiming[] values = AlertTiming.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    timing = null;
                    break;
                }
                timing = values[index];
                if (Intrinsics.areEqual(timing.getDescription(), timingDescription)) {
                    break;
                }
                index++;
            }
        } catch (Exception e) {
            timing = this.dateMode;
        }
        Alert alert = alertsAdapter.getAlert();
        AlertAttribute selectedAttribute = alertsAdapter.getAttribute();
        String quantityText = alertsAdapter.getQuantityText();
        Number dateValue = alertsAdapter.getDateValue();
        PeriodUnit periodUnit = alertsAdapter.getPeriodUnit();
        Number threshold;
        // A Quantity alert takes the parsed quantity text, and a Date alert takes the integer part
        // of the date value. When neither yields a number, the default is 1 for Date and 0
        // otherwise. For example, a Date alert that is not same-day, with a date value of 7.9,
        // stores 7.0.
        if (selectedAttribute == AlertAttribute.Quantity) {
            if (quantityText != null) {
                threshold = TextUtils.parseNumber(quantityText);
            } else {
                threshold = null;
            }
        } else if (selectedAttribute == AlertAttribute.Date && dateValue != null) {
            threshold = dateValue.intValue();
        } else {
            threshold = null;
        }
        if (threshold == null) {
            threshold = selectedAttribute == AlertAttribute.Date ? 1 : 0;
        }
        if (alert == null) {
            alert = new Alert();
        }
        alert.setAttribute(selectedAttribute != null ? selectedAttribute.getRawValue() : null);
        AlertUnit alertUnit = this.unit;
        alert.setUnit(alertUnit != null ? alertUnit.getRawValue() : null);
        alert.setTiming(timing != null ? timing.getRawValue() : null);
        // Timing counts for Date alerts only; the adapter starts every alert on the same-day timing.
        this.dateMode = selectedAttribute == AlertAttribute.Date ? timing : null;
        // A same-day Date alert stores neither a threshold nor a period unit.
        alert.setThreshold(isSameDay() ? null : Double.valueOf(threshold.doubleValue()));
        // isSameDay reads the dateMode assigned just above, so that assignment must stay before
        // these two calls. For a non-Date alert, dateMode is null, so the threshold and period
        // unit are kept.
        alert.setPeriodUnit(!isSameDay() && periodUnit != null ? periodUnit.getRawValue() : null);
        alert.setEnabled(enabled);
        alert.setUpdatedAt(new Date());
        // A Date alert that is not same-day and has no period unit falls back to days.
        if (selectedAttribute == AlertAttribute.Date && alert.getPeriodUnit() == null && !isSameDay()) {
            alert.setPeriodUnit(PeriodUnit.Day.getRawValue());
        }
        // Roles are joined in the fixed order admins, owners, members. With admins and members
        // chosen, the field becomes "admins, members".
        ArrayList<String> roles = new ArrayList<>();
        if (adminsSelected) {
            roles.add("admins");
        }
        if (ownersSelected) {
            roles.add("owners");
        }
        if (membersSelected) {
            roles.add("members");
        }
        alert.setRoles(JsonUtils.join(roles, ", "));
        // User ids are copied and joined with the same ", " separator.
        ArrayList<String> userIds = new ArrayList<>();
        userIds.addAll(selectedUserIds);
        alert.setUserIds(JsonUtils.join(userIds, ", "));
        Function1<Alert, Unit> onSave = AlertsStore.INSTANCE.getOnSave();
        if (onSave != null) {
            onSave.invoke(alert);
        }
        // Closing goes through onBackPressed, so onClose runs after onSave.
        onBackPressed();
    }

    /**
     * Sets the save button's enabled state and alpha from the flag. The progress bar itself is
     * handled by setLoadingVisibility.
     */
    private final void setProgressVisible(boolean visible) {
        ConstraintLayout constraintLayout = (ConstraintLayout) findView(ViewIdentifiers.saveAlertButton);
        if (constraintLayout != null) {
            TextStyler.setEnabledWithAlpha(constraintLayout, visible, 0.0f, 2, null);
        }
    }

    /**
     * Posts the rebuild with runOnUiThread, so it runs on the UI thread whatever thread the roles
     * callback uses.
     */
    private final void refreshUsersUi() {
        WeakReference weakReference = new WeakReference(this);
        runOnUiThread(new RefreshTask(weakReference));
    }

    /**
     * Both visibilities are applied on the UI thread, so callers on any thread may use this.
     */
    private final void setLoadingVisibility(int progressVisibility, int listVisibility) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ProgressBar progressBar = (ProgressBar) AlertsActivity.this.findView(ViewIdentifiers.progressBar);
                if (progressBar != null) {
                    progressBar.setVisibility(progressVisibility);
                }
                RecyclerView recyclerView = (RecyclerView) AlertsActivity.this.findView(ViewIdentifiers.alertsList);
                if (recyclerView != null) {
                    recyclerView.setVisibility(listVisibility);
                }
            }
        });
    }

    /**
     * Removes the current alert. The delete runs on the executor through SaveTask, onRemove runs
     * at once without waiting for it, and then the screen closes. A null alert is passed along and
     * SaveTask skips it.
     */
    private final void finishWithAlerts() {
        AlertsAdapter alertsAdapter = this.adapter;
        Alert alert = alertsAdapter != null ? alertsAdapter.getAlert() : null;
        ActivityHelper.getExecutor().execute(new SaveTask(alert));
        Function0<Unit> onRemove = AlertsStore.INSTANCE.getOnRemove();
        if (onRemove != null) {
            onRemove.invoke();
        }
        onBackPressed();
    }

    /**
     * Resets the rows to the header and an optional footer. It passes a new empty list with
     * showEmpty false, so no user rows or placeholder appear until ToggleRowsCallback rebuilds
     * them from users.
     */
    private final void refreshUsers() {
        setLoadingVisibility(8, 0);
        setUsers(new ArrayList<AlertUser>(), false);
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the shared rows list in place: a header, then either the empty-users placeholder or
     * one row per user, then a footer when the alert type asks for the remove option. The
     * placeholder appears only when the list is empty and showEmpty is true. For example, two
     * users with a footer give Header, Row, Row, Footer. Callers must notify the adapter
     * afterwards.
     */
    private final void setUsers(ArrayList<AlertUser> userList, boolean showEmpty) {
        this.rows.clear();
        this.rows.add(new AlertRow(AlertRowType.Header, null, 2, null));
        if (userList.isEmpty() && showEmpty) {
            this.rows.add(new AlertRow(AlertRowType.EmptyUsers, null, 2, null));
        } else {
            for (AlertUser user : userList) {
                this.rows.add(new AlertRow(AlertRowType.Row, user));
            }
        }
        if (needsRemoveAlert()) {
            this.rows.add(new AlertRow(AlertRowType.Footer, null, 2, null));
        }
    }

    /**
     * Memoises findViewById by id. A view that is not found is stored as null, and that null
     * triggers a fresh lookup on the next call.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View foundView = findViewById(id);
            view = foundView;
            this.viewCache.put(Integer.valueOf(id), foundView);
        }
        return view;
    }

    /**
     * Static bridges that let the callback and task classes in this package reach the activity's
     * private members.
     */
    public static final void accessRefreshUsers(AlertsActivity activity) {
        activity.refreshUsers();
    }

    public static final ArrayList<AlertRow> accessRows(AlertsActivity activity) {
        return activity.rows;
    }

    public static final AlertAttribute accessAttribute(AlertsActivity activity) {
        return activity.attribute;
    }

    public static final AlertsAdapter accessAdapter(AlertsActivity activity) {
        return activity.adapter;
    }

    public static final HashSet<Long> accessSelectedNodeIds(AlertsActivity activity) {
        return activity.selectedNodeIds;
    }

    public static final ArrayList<AlertUser> accessUsers(AlertsActivity activity) {
        return activity.users;
    }

    public static final AlertType accessAlertType(AlertsActivity activity) {
        return activity.alertType;
    }

    public static final void accessRefreshUsersUi(AlertsActivity activity) {
        activity.refreshUsersUi();
    }

    public static final void accessFinishWithAlerts(AlertsActivity activity) {
        activity.finishWithAlerts();
    }

    public static final void accessSetProgressVisible(AlertsActivity activity, boolean visible) {
        activity.setProgressVisible(visible);
    }

    public static final void accessSaveAlerts(AlertsActivity activity) {
        activity.saveAlerts();
    }

    public static final void accessSetUsers(AlertsActivity activity, ArrayList<AlertUser> userList, boolean showEmpty) {
        activity.setUsers(userList, showEmpty);
    }

    public static final void accessSetLoadingVisibility(AlertsActivity activity, int progressVisibility, int listVisibility) {
        activity.setLoadingVisibility(progressVisibility, listVisibility);
    }
}
