/*
 * MyBatis mapper for friend records; every method binds its FirendVo as the named parameter "vo".
 */
package com.bravenor.firend.dao;

import com.bravenor.model.firend.FirendVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>firend dao</p>
 *
 */
public interface IFirendDao {

    /**
     * 根据id查看所有的好友
     * @param firendVo
     * @return
     */
    List<FirendVo> findFirendByUserId(@Param("vo") FirendVo firendVo);

    int saveFirends(@Param("vo") FirendVo firendVo);

    /**
     * The service treats any non-null result as an existing friendship and refuses to save.
     */
    FirendVo findFriendExistence(@Param("vo") FirendVo firendVo);

    int updateFirend(@Param("vo") FirendVo firendVo);

}
