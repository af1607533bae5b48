/*
 * MyBatis mapper contract; each parameter is exposed to the mapping under the name vo.
 */
package com.bravenor.manage.dao;

import com.bravenor.model.manage.ManageVo;

import org.apache.ibatis.annotations.Param;

public interface IManageDao {


    int saveManage(@Param("vo") ManageVo manageVo);

    ManageVo findManageexist(@Param("vo")ManageVo manageVo);
}
