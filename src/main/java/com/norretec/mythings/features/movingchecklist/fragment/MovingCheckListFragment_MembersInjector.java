/*
 * Writes the CheckListModelFactory from a Dagger provider into MovingCheckListFragment's
 * package-visible field. The provider is only stored at construction; get is called once per
 * injectMembers call, and a null fragment is rejected with a NullPointerException before anything
 * is written.
 */
package com.norretec.mythings.features.movingchecklist.fragment;

import com.norretec.mythings.features.movingchecklist.viewmodel.factory.CheckListModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovingCheckListFragment_MembersInjector implements MembersInjector<MovingCheckListFragment> {
  private final Provider<CheckListModelFactory> checkListModelFactoryProvider;

  public MovingCheckListFragment_MembersInjector(
      Provider<CheckListModelFactory> checkListModelFactoryProvider) {  
    // Checked only when the JVM runs with assertions enabled.
    assert checkListModelFactoryProvider != null;
    this.checkListModelFactoryProvider = checkListModelFactoryProvider;
  }

  public static MembersInjector<MovingCheckListFragment> create(
      Provider<CheckListModelFactory> checkListModelFactoryProvider) {
    return new MovingCheckListFragment_MembersInjector(checkListModelFactoryProvider);
  }

  @Override
  public void injectMembers(MovingCheckListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.checkListModelFactory = checkListModelFactoryProvider.get();
  }
}
