/*
 * Implements the user service over the user and manage mappers. Nickname updates are validated
 * before they reach the DAO, and listings mask names of exactly eleven characters. Manager
 * assignment first looks up an existing manage row for the user. It then either updates the user
 * record or inserts a new manage row.
 */
package com.bravenor.user.service.impl;

import com.bravenor.common.exception.DescribeException;
import com.bravenor.manage.dao.IManageDao;
import com.bravenor.model.base.PageResult;
import com.bravenor.model.base.PageVO;
import com.bravenor.model.manage.ManageVo;
import com.bravenor.model.user.UserVo;
import com.bravenor.user.dao.IUserDao;
import com.bravenor.user.service.IUserService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl implements IUserService {
    @Autowired
    private IUserDao iUserDao;
    @Autowired
    private IManageDao iManageDao;

    @Override
    public UserVo findUserIdByName(UserVo userVo) {
        return iUserDao.findUserIdByName(userVo);
    }

    @Override
    public int updateNickByUserId(UserVo userVo) {
        // The id and nick are required, and a nick over 30 characters is rejected: 30 characters
        // pass and 31 fail.
        if (userVo == null || userVo.getId() == null || userVo.getNick() == null) {
            throw new DescribeException("参数异常");
        }else {
            if (userVo.getNick().length() > 30) {
                throw new DescribeException("昵称不能超过30位");
            }else {
                return iUserDao.updateNickByUserId(userVo);
            }
        }
    }

    @Override
    public PageResult<UserVo> findUserInfo(PageVO pageVO) {
        PageResult<UserVo> userVoPageResult = iUserDao.findUserInfo(pageVO);
        List<UserVo> list = new ArrayList<>();
        // Rebuilds the page's list in its original order, masking only names whose length is
        // exactly 11.
        for (int i = 0; i < userVoPageResult.getResult().size(); i++) {
            if (userVoPageResult.getResult().get(i).getName().length() == 11) {
                // mask the middle four characters of an 11-character name (phone number)
                String original = userVoPageResult.getResult().get(i).getName();
                // Keeps the first three and the last four characters, so 13812345678 becomes
                // 138****5678.
                String name = original.substring(0,3) + "****" + original.substring(7);
                userVoPageResult.getResult().get(i).setName(name);
                list.add(userVoPageResult.getResult().get(i));
            }else {
                list.add(userVoPageResult.getResult().get(i));
            }
        }
        // The list holds the same element objects, now carrying the masked names.
        userVoPageResult.setResult(list);
        return userVoPageResult;
    }

    @Override
    public boolean updateManage(UserVo userVo) {
        if (userVo == null || userVo.getId() == null) {
            throw new DescribeException("参数异常");
        }else {
            ManageVo manageVo1 = new ManageVo();
            manageVo1.setUserId(userVo.getId());
            // The existence lookup is keyed only on the user id.
            ManageVo manageVo  = iManageDao.findManageexist(manageVo1);
            // Promoting to type 2 is refused when the existing row already has type 2.
            if (manageVo != null && manageVo.getUserType() == 2 && userVo.getUserType() == 2) {
                throw new DescribeException("该会员已经是超级管理员");
            }
            // With an existing row, the user record's type is updated. Otherwise, a manage row
            // holding the user id and the requested type is inserted, and the user record is left
            // unchanged.
            if (manageVo != null) {
                iUserDao.updateManage(userVo);
            }else {
                manageVo1.setUserType(userVo.getUserType());
                iUserDao.saveManage(manageVo1);
            }
            // The row counts from both DAO calls are discarded.
            return true;
        }
    }
}
