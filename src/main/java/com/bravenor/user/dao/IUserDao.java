/*
 * MyBatis mapper for user records: lookup by name, nickname update, paged listing, and changing or
 * inserting manager rows. Each argument is bound under its @Param name for the mapped SQL.
 */
package com.bravenor.user.dao;

import com.bravenor.model.base.PageResult;
import com.bravenor.model.base.PageVO;
import com.bravenor.model.manage.ManageVo;
import com.bravenor.model.user.UserVo;

import org.apache.ibatis.annotations.Param;

public interface IUserDao {
    /**
     * 获取用户信息
     */
    UserVo findUserIdByName(@Param("vo") UserVo userVo);

    /**
     * 修改用户昵称
     */
    int updateNickByUserId(@Param("vo") UserVo userVo);


    /**
     * The paging argument is referenced as page in the mapped SQL.
     */
    PageResult<UserVo> findUserInfo(@Param("page") PageVO pageVO);

    /**
     * 设置管理
     */
    int updateManage(@Param("vo") UserVo userVo);

    /**
     * 保存管理员
     */
    int saveManage(@Param("vo") ManageVo manageVo);
}
