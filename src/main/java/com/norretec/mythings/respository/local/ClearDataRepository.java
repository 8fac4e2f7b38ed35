/*
 * Wipes local user data on an RxJava io thread and reports completion on the Android main thread.
 * Both public methods run the same table purge, and one also removes every stored preference
 * afterwards. If the purge throws, the Completable fails and the preferences are left in place.
 */
package com.norretec.mythings.respository.local;

import com.norretec.mythings.db.local.dao.DeleteDao;
import com.norretec.mythings.utils.PreferenceUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClearDataRepository {

    private DeleteDao deleteDao;
    private PreferenceUtils preferenceUtils;

    public ClearDataRepository(DeleteDao deleteDao, PreferenceUtils preferenceUtils) {
        this.deleteDao = deleteDao;
        this.preferenceUtils = preferenceUtils;
    }

    public Completable deleteAllDataWithPreference() {
        return Completable.fromAction(() -> {
            clearDb();
            // Runs only after clearDb returns normally.
            preferenceUtils.removeAllPreferences();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable deleteAllData() {
        return Completable.fromAction(this::clearDb)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Tables are cleared in this order: nodes, pending-deletion records, tags, then the user row.
     * An exception partway through leaves the later tables untouched.
     */
    private void clearDb() {
        deleteDao.deleteAllInNodeEntity();
        deleteDao.deleteAllInMarkDeleteEntity();
        deleteDao.deleteAllTagEntity();
        deleteDao.deleteUser();
    }


}
