/*
 * Runs search queries against the search DAO, returning matching nodes, a parent's info, or the
 * node for a label URL.
 */
package com.norretec.mythings.respository.local;

import com.norretec.mythings.db.local.dao.SearchDao;
import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.features.home.model.NodeInfo;
import com.norretec.mythings.features.search.model.SearchNodeModel;

import io.reactivex.Single;

import java.util.List;

public class SearchLocalRepository {

    private SearchDao searchDao;

    public SearchLocalRepository(SearchDao searchDao) {
        this.searchDao = searchDao;
    }

    /**
     * The three strings reach the DAO unchanged, and the query runs synchronously on the caller's
     * thread.
     */
    public List<SearchNodeModel> getAllNodes(String searchStr, String searchStrSpacePrefix, String searchStrNewLinePrefix){
        return searchDao.getAllNodes(searchStr,searchStrSpacePrefix,searchStrNewLinePrefix);
    }

    /**
     * Delegates to the DAO's parent-info query with the given id, synchronously.
     */
    public NodeInfo getNodeInfo(String parentId){
       return searchDao.getParentInfo(parentId);
    }

    /**
     * Returns the DAO's Single directly, so its error behaviour when nothing matches comes from
     * the DAO.
     */
    public Single<NodeEntity> getNodeEntityByLabelUrl(String labelUrl) {
        return searchDao.getNodeEntityByLabelUrl(labelUrl);
    }
}
