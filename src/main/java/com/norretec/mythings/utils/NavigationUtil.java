/*
 * Starts the app's account, sign-in and home screens from a given activity, and every method does
 * nothing when that activity is null. The sign-in, sign-up and purchase screens are started for a
 * result with the fixed request codes 1001, 1000 and 1002. The Evernote sign-up screen uses a
 * caller-chosen code, so the caller's onActivityResult must check these codes. The terms,
 * subscription-expired and purchase screens slide in from the bottom.
 */
package com.norretec.mythings.utils;

import android.app.Activity;
import android.content.Intent;

import com.norretec.mythings.R;
import com.norretec.mythings.features.account.activity.EvernoteInfoActivity;
import com.norretec.mythings.features.account.activity.PurchaseSubscriptionActivity;
import com.norretec.mythings.features.account.activity.SubscriptionExpiredActivity;
import com.norretec.mythings.features.account.activity.TermsofSubscriptionActivity;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.signin.activity.EvernoteSignupActivity;
import com.norretec.mythings.features.signin.activity.SignInActivity;
import com.norretec.mythings.features.signin.activity.SignUpActivity;

public final class NavigationUtil {
    public static void launchTermsActivity(BaseActivity mCurrentActivity){
        if(mCurrentActivity != null) {
            Intent signUpIntent = new Intent(mCurrentActivity, TermsofSubscriptionActivity.class);
            mCurrentActivity.startActivity(signUpIntent);
            // An exit animation of 0 gives the current activity no animation of its own while the
            // new screen slides in.
            mCurrentActivity.overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }
    public static void launchSigninScreen(BaseActivity mCurrentActivity){
        if(mCurrentActivity != null) {
            Intent intent = new Intent(mCurrentActivity, SignInActivity.class);
            mCurrentActivity.startActivityForResult(intent, 1001);
        }
    }

    public static void launchEvernoteSignupScreen(BaseActivity mCurrentActivity, int requestCode){
        if(mCurrentActivity != null) {
            Intent intent = new Intent(mCurrentActivity, EvernoteSignupActivity.class);
            mCurrentActivity.startActivityForResult(intent, requestCode);
        }
    }

    public static void launchSignupScreen(BaseActivity mCurrentActivity){
        if(mCurrentActivity != null) {
            Intent intent = new Intent(mCurrentActivity, SignUpActivity.class);
            mCurrentActivity.startActivityForResult(intent, 1000);
        }
    }

    public static void launchSubscriptionExpiredScreen(Activity mCurrentActivity){
        // Skipped when the current activity is already the expired screen, so that screen is not
        // stacked on itself.
        if(mCurrentActivity != null  && !(mCurrentActivity instanceof SubscriptionExpiredActivity)) {
            Intent subscriptionExpired = new Intent(mCurrentActivity, SubscriptionExpiredActivity.class);
            mCurrentActivity.startActivity(subscriptionExpired);
            mCurrentActivity.overridePendingTransition(R.anim.slide_in_bottom, 0);
            // finishAffinity finishes this activity and those below it in the task with the same
            // affinity, so back from the expired screen cannot return to them.
            mCurrentActivity.finishAffinity();
        }
    }

    public static void launchPurchaseSubscriptionScreen(BaseActivity mCurrentActivity){
        if(mCurrentActivity != null) {
            Intent trial = new Intent(mCurrentActivity, PurchaseSubscriptionActivity.class);
            mCurrentActivity.startActivityForResult(trial, 1002);
            mCurrentActivity.overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    public static void launchHomeActivityClearStack(BaseActivity mCurrentActivity){
        if(mCurrentActivity != null) {
            Intent mainIntent = new Intent(mCurrentActivity, HomeActivity.class);
            mCurrentActivity.startActivity(mainIntent);
            // Finishing the caller removes only that one activity. Others below it in the task
            // remain, unlike after the affinity finish in launchSubscriptionExpiredScreen.
            mCurrentActivity.finish();
        }
    }

    public static void launchEvernoteInfoScreen(BaseActivity mCurrentActivity){
        if(mCurrentActivity != null) {
            Intent intent = new Intent(mCurrentActivity, EvernoteInfoActivity.class);
            mCurrentActivity.startActivity(intent);
        }
    }
}
