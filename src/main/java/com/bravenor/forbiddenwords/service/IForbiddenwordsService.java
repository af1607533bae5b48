/*
 * Mute operations whose boolean results the controller returns as responses; set and cancel accept
 * a batch.
 */
package com.bravenor.forbiddenwords.service;

import com.bravenor.model.forbiddenwords.ForbiddenWordsVo;

import java.util.List;

public interface IForbiddenwordsService {

    boolean saveForbiddenwords(List<ForbiddenWordsVo> list);

    boolean updateForbiddenWord(List<ForbiddenWordsVo> list);

    boolean  findIsForbidden(ForbiddenWordsVo forbiddenWordsVo);
}
