/*
 * Validates that a userId is present, refuses to add a member who already has an admin record, and
 * looks up admin records with userType forced to 1.
 */
package com.bravenor.manage.service.impl;

import com.bravenor.common.exception.DescribeException;
import com.bravenor.manage.dao.IManageDao;
import com.bravenor.manage.service.IManageService;
import com.bravenor.model.manage.ManageVo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 群聊管理实现类
 */
@Service
public class ManageServiceImpl implements IManageService {

    @Autowired
    private IManageDao iManageDao;

    /**
     * 新增群聊管理员
     */
    @Override
    public int saveManage(ManageVo manageVo) {
        if (manageVo == null || manageVo.getUserId() == null) {
            throw new DescribeException("参数异常");
        }
        // The duplicate check uses the object as sent, without setting userType. Unlike
        // findManageexist, the match therefore depends on whatever userType the caller supplied.
        ManageVo manage = iManageDao.findManageexist(manageVo);
        if (manage != null) {
            throw new DescribeException("该会员已经是管理");
        }
        return iManageDao.saveManage(manageVo);
    }

    /**
     * 查询是否为管理员
     */
    @Override
    public ManageVo findManageexist(ManageVo manageVo) {
        if (manageVo==null||manageVo.getUserId()==null) {
            throw new DescribeException("参数异常");
        }
        // This sets the field on the caller's object, which keeps userType 1 after the call
        // returns.
        manageVo.setUserType(1);
        return iManageDao.findManageexist(manageVo);

    }
}
