/*
 * Turns a network User into a UserEntity and stores it through UserDao, and reads the stored user
 * back as a Single.
 */
package com.norretec.mythings.respository.local;

import com.norretec.mythings.db.local.dao.UserDao;
import com.norretec.mythings.db.local.entity.UserEntity;
import com.norretec.mythings.network.response.currentuser.User;

import io.reactivex.Single;

public class UserLocalRepository {

	private UserDao userDao;

	public UserLocalRepository(UserDao userDao) {
		this.userDao = userDao;
	}

	/**
	 * Emits the same User it was given once the insert returns, not the stored entity.
	 */
	public Single<User> insertUserDetails(final User user) {
		return Single.fromCallable(() -> {
			userDao.createUser(buildLocalUserObject(user));
			return user;
		});
	}

	private UserEntity buildLocalUserObject(User user) {
		UserEntity.Builder userEntityBuilder = new UserEntity.Builder();
		// The id is fixed at 1 whatever the input, so every stored user uses the same key. The
		// remaining fields are copied one to one from the User.
		userEntityBuilder.autoRenew(user.getAutoRenew())
				.id(1L)
				.contactEmail(user.getContactEmail())
				.expiryDate(user.getExpiryDate())
				.currencyCode(user.getCurrencyCode())
				.graceEndDate(user.getGraceEndDate())
				.keyVersion(user.getKeyVersion())
				.nodeLimit(user.getNodeLimit())
				.platformType(user.getPlatformType())
				.subscriptionActive(user.getSubscriptionActive())
				.subscriptionType(user.getSubscriptionType())
				.trialPeriod(user.isTrialPeriod());
		return userEntityBuilder.build();
	}

	public Single<UserEntity> getUserFromDB() {
		return userDao.getUser();
	}
}
