/*
 * Friend operations called by the controller and implemented by FirendServiceimpl.
 */
package com.bravenor.firend.service;

import com.bravenor.model.firend.FirendVo;

import java.util.List;

public interface IFirendService {

    List<FirendVo> findFirendByUserId(FirendVo firendVo);

   int saveFirends(FirendVo firendVo);

   int updateFirend(FirendVo firendVo);
}
