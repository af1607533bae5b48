/*
 * MyBatis mapper for mute records: saving takes the whole list as parameter "list", while each
 * other method binds a single ForbiddenWordsVo as "vo".
 */
package com.bravenor.forbiddenwords.dao;

import com.bravenor.model.forbiddenwords.ForbiddenWordsVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>禁言DAO</p>
 */
public interface IForbiddenwordsDao {

    int saveForbiddenwords(@Param("list") List<ForbiddenWordsVo> list);

    ForbiddenWordsVo findForbiddenWords(@Param("vo") ForbiddenWordsVo forbiddenWordsVo);

    int updateForbiddenWord(@Param("vo") ForbiddenWordsVo forbiddenWordsVo);

    ForbiddenWordsVo findIsForbidden(@Param("vo") ForbiddenWordsVo forbiddenWordsVo);
}
