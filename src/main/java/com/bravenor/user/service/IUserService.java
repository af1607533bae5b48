/*
 * Service contract the user controller calls for name lookup, nickname update, paged listing and
 * manager assignment.
 */
package com.bravenor.user.service;

import com.bravenor.model.base.PageResult;
import com.bravenor.model.base.PageVO;
import com.bravenor.model.user.UserVo;

import org.apache.ibatis.annotations.Param;

public interface IUserService {
    UserVo findUserIdByName(@Param("vo") UserVo userVo);

    int updateNickByUserId(@Param("vo") UserVo userVo);

    PageResult<UserVo> findUserInfo(PageVO pageVO);

    /**
     * The shown implementation returns true or throws DescribeException on missing input.
     */
    boolean updateManage(@Param("vo") UserVo userVo);
}
