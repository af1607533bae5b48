/*
 * Validates friend requests and forwards them to IFirendDao. Saving runs in one transaction: after
 * checking both ids and that findFriendExistence returns null, it writes the given record and then
 * a mirrored one with user and friend ids and names swapped, so each side lists the other. A
 * runtime exception from the second insert undoes the first.
 */
package com.bravenor.firend.service.impl;

import com.bravenor.common.exception.DescribeException;
import com.bravenor.firend.dao.IFirendDao;
import com.bravenor.firend.service.IFirendService;
import com.bravenor.model.firend.FirendVo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class FirendServiceimpl implements IFirendService {

    @Autowired
    private IFirendDao iFirendDao;

    @Override
    public List<FirendVo> findFirendByUserId(FirendVo firendVo) {
        if (firendVo == null || firendVo.getUserId() == null){
            // Missing input yields null rather than an empty list or an exception, so the caller
            // gets null as its response.
            return null;
        }
        return iFirendDao.findFirendByUserId(firendVo);
    }

    @Override
    @Transactional
    public int saveFirends(FirendVo firendVo) {
        if (firendVo==null || firendVo.getUserId()==null || firendVo.getFirendId()==null){
            throw new DescribeException("参数异常");
        }
        FirendVo firendExistence=iFirendDao.findFriendExistence(firendVo);
        if (firendExistence != null){
            throw new DescribeException("该用户已经是你的好友");
        }
        if (firendVo!=null){
            iFirendDao.saveFirends(firendVo);
            // Example: userId 85 and firendId 86 store 85→86 first and then 86→85, with the two
            // names crossed the same way.
            FirendVo firendVo1 = new FirendVo();
            firendVo1.setUserId(firendVo.getFirendId());
            firendVo1.setFirendId(firendVo.getUserId());
            /**
             * 好友名称和被添加的人用户名称，和自己好友名称互为交换
             */
            firendVo1.setFirendName(firendVo.getUserName());
            firendVo1.setUserName(firendVo.getFirendName());
            iFirendDao.saveFirends(firendVo1);
            // Returns 1 whatever counts the two inserts report.
            return 1;
        }
        return 0;
    }

    @Override
    public int updateFirend(FirendVo firendVo) {
        if (firendVo==null || firendVo.getUserId()==null || firendVo.getFirendId()==null){
            throw new DescribeException("参数异常");
        }
        return iFirendDao.updateFirend(firendVo);
    }

}
