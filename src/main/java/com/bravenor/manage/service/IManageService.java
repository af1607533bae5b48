/*
 * Service contract for adding a group admin and looking one up.
 */
package com.bravenor.manage.service;

import com.bravenor.model.manage.ManageVo;

public interface IManageService {

    int saveManage(ManageVo manageVo);

    ManageVo findManageexist(ManageVo manageVo);
}
