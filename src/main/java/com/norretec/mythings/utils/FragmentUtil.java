/*
 * Wraps support-library fragment transactions, both for an activity and for a parent fragment's
 * child manager. It adds or replaces fragments in a container, with or without a back stack entry,
 * looks fragments up by tag or container, and pops entries. Most methods tag the fragment with its
 * class's simple name, so getFragmentByTag finds it by that name, and two fragments of the same
 * class share a tag. Plain commit and popBackStack are asynchronous, so a lookup right after them
 * may not see the change yet; commitNow and popBackStackImmediate take effect before returning.
 */
package com.norretec.mythings.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public class FragmentUtil {

    /**
     * Counts back stack entries, not fragments, so fragments added without addToBackStack do not
     * raise the count.
     */
    public static int getFragmentCount(AppCompatActivity act){
        return act.getSupportFragmentManager().getBackStackEntryCount();
    }

    public static void replaceFragmentWithBackStack(AppCompatActivity activity, int id, Fragment fragment) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(id, fragment, fragment.getClass().getSimpleName());
        // The entry gets no name, unlike those made by configuredFragmentTransaction, so it cannot
        // be popped by name.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Does nothing if the fragment's state is already saved. Otherwise it tries a normal commit,
     * which throws IllegalStateException once the activity's state is saved. A transaction may be
     * committed only once, so the fallback builds a new one.
     */
    public static void replaceFragmentWithoutBackStack(AppCompatActivity activity, int id, Fragment fragment, String tag) {
        if (!fragment.isStateSaved()) {
            try {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(id, fragment, tag);
                fragmentTransaction.commit();
            } catch (Exception e) {
                // retry, allowing state loss
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(id, fragment, tag);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    public static void addFragmentWithBackStack(AppCompatActivity activity, int id, Fragment fragment) {
        // Uses the same guard and fallback as replaceFragmentWithoutBackStack. Both attempts come
        // from configuredFragmentTransaction, so they add the same fragment with the same tag and
        // back stack name.
        if (!fragment.isStateSaved()) {
            try {
                FragmentTransaction fragmentTransaction = configuredFragmentTransaction(activity, id, fragment);
                fragmentTransaction.commit();
            } catch (Exception e) {
                // retry, allowing state loss
                FragmentTransaction fragmentTransaction = configuredFragmentTransaction(activity, id, fragment);
                fragmentTransaction.commitAllowingStateLoss();
            }

        }
    }

    /**
     * Adds rather than replaces, so earlier fragments stay in the container underneath. Tag and
     * back stack name are both the simple class name; for example, a fragment of class
     * SettingsFragment gets tag and entry name SettingsFragment.
     */
    private static FragmentTransaction configuredFragmentTransaction(AppCompatActivity activity, int id, Fragment fragment) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(id, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        return fragmentTransaction;
    }

    /**
     * Has no state-saved guard or fallback, so it must be called before the activity's state is
     * saved; after that, commit throws.
     */
    public static void addFragmentWithoutBackStack(AppCompatActivity activity, int id, Fragment fragment) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(id, fragment,fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    public static Fragment getFragmentByTag(AppCompatActivity appCompatActivity, String tag) {
        return appCompatActivity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * findFragmentById returns the most recently added fragment in that container, or null if
     * there is none.
     */
    public static Fragment getCurrentVisibleFragment(AppCompatActivity appCompatActivity, int containerID) {
        return appCompatActivity.getSupportFragmentManager().findFragmentById(containerID);
    }

    /**
     * Adds no back stack entry, so popAllChildFragments does not undo this replace and back does
     * not restore the old child.
     */
    public static void replaceChildFragmentWithBackStack(Fragment parentFragment, int id, Fragment fragment) {
        FragmentTransaction fragmentTransaction = parentFragment.getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(id, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Unlike replaceChildFragmentWithBackStack, this records a back stack entry named after the
     * class, which popAllChildFragments later undoes.
     */
    public static void addChildFragment(Fragment parentFragment, int id, Fragment fragment) {
        FragmentTransaction fragmentTransaction = parentFragment.getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(id, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    public static Fragment getCurrentVisibleChildFragment(Fragment parentFragment, int containerID) {
        return parentFragment.getChildFragmentManager().findFragmentById(containerID);
    }

    public static void popAllChildFragments(Fragment parentFragment){
        if(parentFragment.getChildFragmentManager()!=null) {
            // popBackStackImmediate runs synchronously, so the count drops on each pass and the
            // loop ends once the child back stack is empty.
            while (parentFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                parentFragment.getChildFragmentManager().popBackStackImmediate();
            }
        }
    }

    /**
     * Removes each fragment of the activity's manager at once with commitNow, then pops one back
     * stack entry per removed fragment. Fragments whose state is already saved are skipped: they
     * are neither removed nor popped for.
     */
    public static void popAllFragments(AppCompatActivity activity){
        if(activity.getSupportFragmentManager()!=null) {
            List<Fragment> fragmentList = activity.getSupportFragmentManager().getFragments();
            if (fragmentList != null && !fragmentList.isEmpty()) {
                for (Fragment selectedFrag : fragmentList) {
                    if (!selectedFrag.isStateSaved()) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        fragmentManager.beginTransaction().remove(selectedFrag).commitNow();
                        fragmentManager.popBackStackImmediate();
                    }
                }
            }
        }
    }

    public static void removeTopFragment(AppCompatActivity activity){
        // Pops only the top entry, synchronously; with an empty back stack nothing changes.
        activity.getSupportFragmentManager().popBackStackImmediate();
    }


    /**
     * Fades are set for enter, exit, pop enter and pop exit, so going back fades too. The back
     * stack entry, named with tag, is only added when addToBackStack is true.
     */
    public static void addFragmentWithFadeAnim(AppCompatActivity activity, int id, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction().
                setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.add(id, fragment, tag);
        if(addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commit();
    }

    /**
     * Queues popCount asynchronous pops, each taking the top entry when it runs; for example,
     * popCount 2 removes the top two entries. Zero or a negative count pops nothing, and pops
     * beyond the stack size change nothing.
     */
    public static void popBackStackByCount(AppCompatActivity appCompatActivity, int popCount){
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        for(int i=0;i<popCount;i++ ){
            fragmentManager.popBackStack();
        }
    }

}
