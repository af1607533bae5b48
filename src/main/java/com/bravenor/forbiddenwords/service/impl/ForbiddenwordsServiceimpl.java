/*
 * Records and queries members' mute (禁言) state through the DAO. The batch save updates members who
 * already have a record to type 1 and inserts the rest in one batch. The batch update sets type 2
 * on every entry. The lookup matches on userId and groupId. Both batch methods run in a
 * transaction, mark it rollback-only on any exception and return false instead of throwing. The
 * lookup does throw on missing keys.
 */
package com.bravenor.forbiddenwords.service.impl;

import com.bravenor.common.exception.DescribeException;
import com.bravenor.forbiddenwords.dao.IForbiddenwordsDao;
import com.bravenor.forbiddenwords.service.IForbiddenwordsService;
import com.bravenor.model.forbiddenwords.ForbiddenWordsVo;

import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 禁言相关
 */
@Service
public class ForbiddenwordsServiceimpl implements IForbiddenwordsService {

    @Autowired
    private IForbiddenwordsDao iForbiddenwordsDao;

    /**
     * 新增禁言
     */
    @Override
    @Transactional
    public boolean saveForbiddenwords(List<ForbiddenWordsVo> list) {
        try {
            // The exception thrown here is caught below, so an empty list gives false rather than
            // an error. A null list fails with NullPointerException and also gives false.
            if (list.size() == 0) {
                throw new DescribeException("参数异常");
            }
            // An explicit iterator is needed because it.remove() deletes entries while looping;
            // removing inside a for-each would throw ConcurrentModificationException.
            for (Iterator<ForbiddenWordsVo> it = list.iterator(); it.hasNext(); ) {
                ForbiddenWordsVo forbiddenWordsVo = it.next();
                //检测此会员是否已有禁言记录
                ForbiddenWordsVo forbiddenWords = iForbiddenwordsDao.findForbiddenWords(forbiddenWordsVo);
                if (forbiddenWords != null) {
                    //修改禁言状态 type为1代表禁言
                    forbiddenWords.setType(1);
                    // The stored record, not the incoming entry, is sent to the update, with only
                    // its type changed.
                    iForbiddenwordsDao.updateForbiddenWord(forbiddenWords);
                    //移除已有记录的会员
                    it.remove();
                }

            }
            //保存禁言会员表
            if (list.size() > 0) {
                // Only members without an existing record remain, since the loop removed the
                // others from the caller's own list. For example, 3 entries with 1 existing give 1
                // update and a batch insert of 2. If every entry already existed, the insert is
                // skipped.
                iForbiddenwordsDao.saveForbiddenwords(list);
            }


            return true;
        } catch (Exception e) {
            // The exception is swallowed, so without this the transaction would commit the updates
            // done before the failure. currentTransactionStatus requires an active transaction,
            // which @Transactional gives only when the call goes through the Spring proxy.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return false;
        }

    }

    /**
     * 修改禁言表
     */
    @Override
    @Transactional
    public boolean updateForbiddenWord(List<ForbiddenWordsVo> list) {
        try {
            if (list.size() == 0) {
                throw new DescribeException("参数异常");
            }
            // Each entry is changed in place to type 2 and updated on its own. A failure on any
            // entry rolls back all earlier updates.
            for (int i = 0; i < list.size(); i++) {
                //修改禁言状态
                list.get(i).setType(2);
                iForbiddenwordsDao.updateForbiddenWord(list.get(i));
            }
            return true;
        } catch (Exception e) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return false;
        }

    }

    /**
     * 查询是否被禁言
     */
    @Override
    public boolean findIsForbidden(ForbiddenWordsVo forbiddenWordsVo) {
        // Unlike the batch methods, nothing here catches the exception, so callers receive
        // DescribeException.
        if (forbiddenWordsVo == null||forbiddenWordsVo.getGroupId()==null||forbiddenWordsVo.getUserId()==null) {
            throw new DescribeException("参数异常");
        }
        //根据userId和groupId去查
        ForbiddenWordsVo forbiddenWords = iForbiddenwordsDao.findIsForbidden(forbiddenWordsVo);
        // Any row returned by the DAO counts as muted; which rows match is decided by the query
        // behind findIsForbidden.
        if (forbiddenWords!=null) {
            return true;
        }else {
            return false;
        }

    }
}
