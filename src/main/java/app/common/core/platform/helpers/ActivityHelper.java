/*
 * Gathers the static entry points the alert screen uses into the app: the signed-in session, a
 * shared background executor, starting a sync, the status bar look and refreshing the account.
 * Nothing here keeps state except the executor, which AccountApi also runs its requests on.
 * getSession asks the session to refresh when it is signed in but has no user id, and reads the
 * ids afterwards either way.
 */
package app.common.core.platform.helpers;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.norretec.mythings.application.NorretecApplication;
import com.norretec.mythings.network.request.currentuserrequest.CurrentUserRequest;
import com.norretec.mythings.network.sync.SyncJob;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.RxUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import timber.log.Timber;

/** The app's services as the alert settings screen reaches them. */
public final class ActivityHelper {
    /**
     * A cached pool makes threads as tasks need them and reuses idle ones, so parallel requests do
     * not wait on each other.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private ActivityHelper() {
    }

    /**
     * The signed-in user as the screens see it: their id on the backend and their team's, which is
     * their company's, or for an account of its own (the app's accounts stand alone) the account.
     * Both are 0 until the user's profile has been fetched (which this asks for).
     */
    public static final class Session {
        private final int teamId;
        private final int userId;

        Session(int teamId, int userId) {
            this.teamId = teamId;
            this.userId = userId;
        }

        public int getTeamId() {
            return teamId;
        }

        public int getUserId() {
            return userId;
        }
    }

    /**
     * The team is the company when its id is positive, otherwise the user. Company 12 with user 34
     * gives Session(12, 34), company 0 with user 34 gives Session(34, 34), and a user id that is
     * still missing reads as 0.
     */
    public static Session getSession() {
        aj.UserSession session = zi.ActivityUtils.INSTANCE.session();
        if (session.isLoggedIn() && session.getUserId() == null) {
            session.refresh();
        }
        int userId = session.getUserId() == null ? 0 : session.getUserId().intValue();
        int companyId = (int) session.getCompanyId();
        return new Session(companyId > 0 ? companyId : userId, userId);
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }

    /** Pushes the local changes to the backend (the app's sync job). */
    public static void requestSync() {
        SyncJob.startSync();
    }

    /** A light status bar with dark icons, or a dark one. */
    public static void updateStatusBar(Activity activity, boolean dark) {
        activity.getWindow().setStatusBarColor(dark ? Color.BLACK : Color.WHITE);
        // setSystemUiVisibility replaces all the flags, so dark mode clears the light-bar flag,
        // along with any flag set earlier, giving light icons on black.
        activity.getWindow().getDecorView().setSystemUiVisibility(dark ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Fetches the signed-in user from the backend and stores it, as the app does on start. */
    public static void refreshAccount(Activity activity) {
        NorretecApplication app = NorretecApplication.instance();
        PreferenceUtils preferences = app.preferenceUtils();
        CurrentUserRequest request = new CurrentUserRequest.Builder()
                .country(preferences.getDefaultCountry())
                .currencyCode(preferences.getCountryCurrencyCode())
                .language(preferences.getDefaultLanguage())
                .currencyModifiedTime(preferences.getCurrencyModifiedTime())
                .build();
        // Fire and forget: the fetched user's currency is stored first, then the user row is
        // inserted, and only when the fetch succeeds. The caller gets nothing back, and failures
        // only reach the log.
        new UserRemoteRepository(app.norretecApi()).getCurrentUserDetails(request)
                .flatMap(user -> {
                    preferences.updateCurrencyForCurrentUser(user);
                    return new UserLocalRepository(app.database().getUserDao()).insertUserDetails(user.getUser());
                })
                .compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(user -> Timber.d("account refreshed"), Timber::e);
    }
}
