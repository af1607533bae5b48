/*
 * Handles mute settings over HTTP under /forbiddenwords. The set and cancel endpoints expect the
 * decrypted data field to be a JSON array and turn it into a list of ForbiddenWordsVo through
 * toList, while the check endpoint expects a single JSON object. All three return the boolean from
 * IForbiddenwordsService as the response.
 */
package com.bravenor.forbiddenwords.controller;

import com.alibaba.fastjson.JSONObject;
import com.bravenor.common.util.AESHelper;
import com.bravenor.forbiddenwords.service.IForbiddenwordsService;
import com.bravenor.model.forbiddenwords.ForbiddenWordsVo;
import com.bravenor.model.requestdata.RequsetDataVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>ForbiddenWords Controller</p>
 */
@RestController
@RequestMapping("/forbiddenwords")
@Api(value = "forbiddenwords Controller ", tags = "forbiddenwords Controller ", description = "禁言管理")
public class ForbiddenwordsController {

    @Autowired
    private IForbiddenwordsService iForbiddenwordsService;

    /**
     * <p>管理设置禁言</p>
     *
     * @param requsetDataVO
     * @return
     */
    @PostMapping("/saveForbiddenwords")
    @ApiOperation(value = "管理设置禁言")
    public Object saveForbiddenwords(RequsetDataVO requsetDataVO) {
        // The list may hold entries for several users; they all reach the service in one call.
        List<ForbiddenWordsVo> list = toList(requsetDataVO.getData());
        return iForbiddenwordsService.saveForbiddenwords(list);
    }

    /**
     * <p>管理员取消禁言</p>
     * @param requsetDataVO
     * @return
     */
    @PostMapping("/updateForbiddenwords")
    @ApiOperation(value = "管理员取消禁言")
    public Object  updateForbiddenwords(RequsetDataVO requsetDataVO){
        List<ForbiddenWordsVo> list=toList(requsetDataVO.getData());
        return iForbiddenwordsService.updateForbiddenWord(list);
    }
    /**
     * <p>用户查看是否禁言</p>
     *
     * @param requsetDataVO
     * @return
     */
    @GetMapping("/findIsForbidden")
    @ApiOperation(value = "用户查看是否禁言")
    public Object findIsForbidden(RequsetDataVO requsetDataVO) {
        // Same decoding path as toList but for one object: AESHelper.decrypt, a fastjson parse,
        // then conversion to ForbiddenWordsVo.
        ForbiddenWordsVo forbiddenWordsVo = JSONObject.toJavaObject(JSONObject.parseObject(AESHelper.decrypt(requsetDataVO.getData())), ForbiddenWordsVo.class);
        return iForbiddenwordsService.findIsForbidden(forbiddenWordsVo);
    }

    /**
     * Builds the list in array order: the decrypted text is parsed with net.sf.json's JSONArray,
     * and each element's string form is parsed again by fastjson into a ForbiddenWordsVo. An empty
     * array gives an empty list, which is still passed on to the service.
     */
    private List<ForbiddenWordsVo> toList(String request) {
        JSONArray jsonArray = JSONArray.fromObject(AESHelper.decrypt(request));
        List<ForbiddenWordsVo> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            ForbiddenWordsVo forbiddenWordsVo = JSONObject.toJavaObject(JSONObject.parseObject(jsonArray.get(i).toString()), ForbiddenWordsVo.class);
            list.add(forbiddenWordsVo);
        }
        return list;
    }

}
