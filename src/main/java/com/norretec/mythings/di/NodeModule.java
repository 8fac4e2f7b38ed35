/*
 * Binds NodeLocalRepository to a new instance built from three DAO bindings: NodeDao,
 * MarkDeleteDao and DeleteDao. The binding has no scope, so every injection constructs one.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.DeleteDao;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.respository.local.NodeLocalRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class NodeModule {

  @Provides
  NodeLocalRepository provideLocalRepository(
      NodeDao nodeDao, MarkDeleteDao markDeleteDao, DeleteDao deleteDao) {
    return new NodeLocalRepository(nodeDao, markDeleteDao, deleteDao);
  }
}
