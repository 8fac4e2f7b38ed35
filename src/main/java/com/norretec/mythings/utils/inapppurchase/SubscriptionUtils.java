package com.norretec.mythings.utils.inapppurchase;

import android.content.Context;
import android.text.TextUtils;

import com.norretec.mythings.db.local.entity.UserEntity;
import com.norretec.mythings.features.account.model.AccountStatus;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.RxUtil;
import com.norretec.mythings.utils.Utils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.Calendar;
import java.util.Date;

/**
 * Utility class which provide subscription specific methods to check subscription status and type
 */

public class SubscriptionUtils {

    /**
     * Subscription types, resolvable by server key
     */
    public enum SubscriptionTypes {
        MONTHLY("plus.monthly.v1"),
        YEARLY("plus.yearly.v1"),
        PREMIUMV1("premiumV1"),
        PREMIUMV2("premiumV2"),
        UNKNOWN("unknown");

        String serverKey;

        SubscriptionTypes(String serverKey) {
            this.serverKey = serverKey;
        }

        /**
         * Null, empty and unmatched keys all give UNKNOWN, so this never returns null. Matching is
         * exact and case-sensitive.
         */
        public static SubscriptionTypes getSubscriptionType(String serverKey) {
            SubscriptionTypes subscriptionTypes = SubscriptionTypes.UNKNOWN;

            if(TextUtils.isEmpty(serverKey)) {
                subscriptionTypes = UNKNOWN;
            } else if (serverKey.equals(MONTHLY.serverKey))
                subscriptionTypes = MONTHLY;
            else if (serverKey.equals(YEARLY.serverKey))
                subscriptionTypes = YEARLY;
            else if (serverKey.equals(PREMIUMV1.serverKey))
                subscriptionTypes = PREMIUMV1;
            else if (serverKey.equals(PREMIUMV2.serverKey))
                subscriptionTypes = PREMIUMV2;
            return subscriptionTypes;
        }
    }

    /**
     * returns the subscription status types
     */
    public enum SubscriptionStatus {
        /**
         * toString returns a display label, so it differs from name(); anything that needs the
         * constant name should use name().
         */
        ACTIVE { @Override public String toString(){return "Active"; } },
        TRIAL { @Override public String toString(){return "Trial";} },
        GRACE { @Override public String toString(){return "Grace";} },
        EXPIRED { @Override public String toString(){return "Expired";}},
        UNKNOWN{ @Override public String toString() { return "Unknown";}};
    }

    /**
     * returns subscription platform by service key
     *
     */
    public enum SubscriptionPlatforms {
        ANDROID("AndroidSubscription"),
        ITUNES("iTunesSubscription"),
        STRIPE("StripeSubscription");

        String subscriptionPlatform;

        SubscriptionPlatforms(String subscriptionPlatform){
            this.subscriptionPlatform = subscriptionPlatform;
        }

        /**
         * Null input returns null. Any other string that is neither the Android nor the iTunes
         * key, including an empty one, maps to STRIPE.
         */
        public static SubscriptionPlatforms getSubscriptionPlatform(String subscriptionPlatform) {
            SubscriptionPlatforms platform = null;
            if(subscriptionPlatform != null) {
                if (subscriptionPlatform.equals(ANDROID.subscriptionPlatform))
                    platform = ANDROID;
                else if(subscriptionPlatform.equals(ITUNES.subscriptionPlatform))
                    platform = ITUNES;
                else
                    platform = STRIPE;
            }
            return platform;
        }

    }

    /**
     * Method to get the subscription status from database
     * @param userLocalRepository
     * @return
     */
    public static Single<AccountStatus> getSubscriptionStatus(final UserLocalRepository userLocalRepository) {
        // This one instance is captured by the lambda, so every subscription to the returned
        // Single mutates and emits the same object.
        final AccountStatus accountStatus = new AccountStatus();
        return getUserFromDB(userLocalRepository)
                .map(userEntity -> {
                    accountStatus.setSubscriptionStatus(checkSubscriptionStatus(userEntity));
                    // The grace end date is copied whatever the computed status is, including
                    // ACTIVE or UNKNOWN.
                    accountStatus.setGraceEndDate(userEntity.getGraceEndDate());
                    return accountStatus;
                })
                .compose(RxUtil.applyCommonSchedulersSingle());
    }

    /**
     * Method to get the {@link UserEntity} from the DB
     * @param userLocalRepository
     * @return
     */
    private static Single<UserEntity> getUserFromDB(final UserLocalRepository userLocalRepository) {
        return userLocalRepository.getUserFromDB()
                .compose(RxUtil.applyCommonSchedulersSingle());
    }

    /**
     * Method to return subscription status constant
     * @param userEntity
     * @return not null
     */
    private static SubscriptionStatus checkSubscriptionStatus(UserEntity userEntity) {
        SubscriptionStatus status;
        // Each enum value has its own case, so the default branch is reached only if a new type is
        // added without a case here.
        switch (SubscriptionTypes.getSubscriptionType(userEntity.getSubscriptionType())) {
            case MONTHLY:
            case YEARLY:
                status = getSubscriptionStatusForPlusUser(userEntity);
                break;
            case PREMIUMV1:
            case PREMIUMV2:
                status = SubscriptionStatus.ACTIVE;
                break;
            case UNKNOWN:
                status = SubscriptionStatus.UNKNOWN;
                break;
            default:
                status = SubscriptionStatus.EXPIRED;
                break;
        }
        return status;
    }

    /**
     * Method to return subscription status for plus user.
     * There are invalid cases are possible, they will be treated as {@link SubscriptionStatus#UNKNOWN}
     * @param userEntity
     * @return not null
     */
    private static SubscriptionStatus getSubscriptionStatusForPlusUser(UserEntity userEntity) {
        SubscriptionStatus status;
        // A null expiry string gives UNKNOWN without any date parsing.
        if(userEntity.getExpiryDate() != null) {
            Date expiryDate = Utils.getDateFromString(userEntity.getExpiryDate());
            Date graceDate = Utils.getDateFromString(userEntity.getGraceEndDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(expiryDate);
            //Increase the expiry day
            calendar.add(Calendar.DATE, 1);
            try {
                // Order matters. Before expiry, trial users get TRIAL and others ACTIVE. Past
                // expiry, a trial user gets ACTIVE without a grace check. Only non-trial users
                // past expiry reach the grace check.
                if (Calendar.getInstance().getTime().before(expiryDate)) {
                    status = userEntity.isTrialPeriod() ? SubscriptionStatus.TRIAL : SubscriptionStatus.ACTIVE;
                } else if(userEntity.isTrialPeriod()) {
                    status = SubscriptionStatus.ACTIVE;
                } else if (Calendar.getInstance().getTime().before(graceDate)) {
                    status = SubscriptionStatus.GRACE;
                } else {
                    status = SubscriptionStatus.EXPIRED;
                }
            } catch (Exception ex) {
                status = SubscriptionStatus.UNKNOWN;
            }
        }  else {
            status = SubscriptionStatus.UNKNOWN;
        }
        return status;
    }

    /**
     * Method to check if the grace warning should be shown or not
     * @param previousGraceWarningDate Date previous grace warning date
     * @return boolean if warning should show or not
     */
    public static boolean shouldShowGraceWarning(Date previousGraceWarningDate) {
        boolean shouldShow;
        //check if is null then show the warning
        if (previousGraceWarningDate == null) {
            shouldShow = true;
        } else {
            Calendar calendar = Calendar.getInstance();
            Date currentDate = calendar.getTime();
            calendar.setTime(previousGraceWarningDate);
            // 86400 seconds is exactly 24 hours, unlike Calendar.DATE, which follows
            // daylight-saving shifts. Example: last shown at 10:00, the warning shows again only
            // strictly after 10:00 the next day; at exactly 10:00 it does not.
            calendar.add(Calendar.SECOND, 86400); // 86400 - in seconds = 24 hours
            Date nextGraceWarningDate = calendar.getTime();
            shouldShow = currentDate.after(nextGraceWarningDate);
        }
        return shouldShow;
    }

    /**
     * Method to generate account status object.
     * Objects consist of
     * {@link SubscriptionStatus} - computed active status of subscription
     * {@link String} - formatted info text for trial, grace or expired subscriptions
     * {@link String} - manage subscription button text
     * {@link SubscriptionTypes} - Subscription types
     * {@link SubscriptionPlatforms} - Subscription platform like
     *                               iOS, Android or Stripe
     * @param userLocalRepository
     * @param accountStatusObservable
     */
    public static void getAccountStatusObject(final UserLocalRepository userLocalRepository,
                                              final SingleObserver<AccountStatus> accountStatusObservable,
                                              final Context context) {
        final AccountStatus accountStatus = new AccountStatus();
        // Each map step fills one field of the shared accountStatus. The steps run in order, so
        // the info text and button title read the status set by the first step.
        getUserFromDB(userLocalRepository)
                .map(userEntity -> {
                    accountStatus.setSubscriptionStatus(checkSubscriptionStatus(userEntity));
                    return userEntity;
                })
                .map(userEntity -> {
                    accountStatus.setSubscriptionInfo(getFormattedInfo(userEntity,
                            accountStatus.getSubscriptionStatus(), context));
                    return userEntity;
                })
                .map(userEntity -> {
                    String title = getManageSubTitle(accountStatus.getSubscriptionStatus(), context);
                    accountStatus.setManageSubBtnTxt(title);
                    return userEntity;
                })
                .map(userEntity -> {
                    SubscriptionTypes type = SubscriptionTypes
                            .getSubscriptionType(userEntity.getSubscriptionType());
                    accountStatus.setSubscriptionTypes(type);
                    return userEntity;
                })
                .map(userEntity -> {
                    SubscriptionPlatforms subscriptionPlatform = SubscriptionPlatforms
                            .getSubscriptionPlatform(userEntity.getPlatformType());
                    accountStatus.setSubscriptionPlatform(subscriptionPlatform);
                    // Only this last step changes the emitted value from the user entity to the
                    // filled AccountStatus.
                    return accountStatus;
                })
                .compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(accountStatusObservable);
    }

    /**
     * Method to generate the formatted info text based on the subscription status
     * @param userEntity
     * @param subscriptionStatus
     * @param context
     * @return
     */
    private static String getFormattedInfo(UserEntity userEntity, SubscriptionStatus subscriptionStatus,
                                           final Context context) {
        String info = null;
        // With a null context, info stays null for every status.
        if (context != null) {
            // ACTIVE and UNKNOWN get no info text, so the result is null for them.
            switch(subscriptionStatus) {
                case TRIAL:
                    String time = Utils.getExpiryTime(userEntity.getExpiryDate(), context);
                    // An empty time string selects the string without a time argument.
                    if (!time.isEmpty()) {
                        info = context.getString(2131755655, time);
                    } else {
                        info = context.getString(2131755656);
                    }
                    break;
                case GRACE:
                    String timeLeft = Utils.getExpiryTime(userEntity.getGraceEndDate(), context);
                    if (!timeLeft.isEmpty()) {
                        info = context.getString(2131755653, timeLeft);
                    } else {
                        info = context.getString(2131755654);
                    }
                    break;
                case EXPIRED:
                    info = context.getString(2131755652);
                    break;
                default:
                    break;
            }
        }
        return info;
    }

    /**
     * Method to get the manage subscription button title for the given status
     * @param subscriptionStatus {@link SubscriptionStatus}
     * @param context
     * @return
     */
    public static String getManageSubTitle(SubscriptionStatus subscriptionStatus, final Context context) {
        String title = null;
        // ACTIVE and TRIAL share one title, and EXPIRED and UNKNOWN return null. Context is not
        // null-checked here, so it must be non-null for ACTIVE, TRIAL and GRACE.
        switch (subscriptionStatus) {
            case ACTIVE:
            case TRIAL:
                title = context.getString(2131755421);
                break;
            case GRACE:
                title = context.getString(2131755553);
                break;
            default:
                break;
        }
        return title;
    }

}
