/*
 * Exposes friend operations over HTTP under /firend. Every handler takes the data field of a
 * RequsetDataVO, passes it through AESHelper.decrypt, parses the returned text as a JSON object
 * with fastjson and converts it to a FirendVo, then hands that to IFirendService. Lookup and
 * update return the service result directly, while saving turns it into a text reply.
 */
package com.bravenor.firend.controller;

import com.alibaba.fastjson.JSONObject;
import com.bravenor.common.util.AESHelper;
import com.bravenor.firend.service.IFirendService;
import com.bravenor.model.firend.FirendVo;
import com.bravenor.model.requestdata.RequsetDataVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>好友管理</p>
 */
@RestController
@RequestMapping("/firend")
@Api(value = "Firend Controller ",tags = "Firend Controller ",description = "好友管理")
public class FirendController {

    @Autowired
    private IFirendService iFirendService;

    /**
     * <p>根据用户id获取firend所有</p>
     * @param requsetDataVO 参数
     * @return
     */
    @GetMapping("/findFirendByUserId")
    @ApiOperation(value = "获取所有好友")
    public Object findFirendByUserId(RequsetDataVO requsetDataVO) {
        String request = AESHelper.decrypt(requsetDataVO.getData());
        FirendVo firendVo = JSONObject.toJavaObject(JSONObject.parseObject(request), FirendVo.class);
        return iFirendService.findFirendByUserId(firendVo);
    }


    /**
     * <p>保存firend</p>
     * @param requsetDataVO 参数
     * @return
     */
    @PostMapping("/saveFirends")
    @ApiOperation(value = "添加好友")
    public Object saveFirends(RequsetDataVO requsetDataVO) {
        String request = AESHelper.decrypt(requsetDataVO.getData());
        FirendVo firendVo = JSONObject.toJavaObject(JSONObject.parseObject(request), FirendVo.class);
        int i=iFirendService.saveFirends(firendVo);
        // Any count other than exactly 1 is reported as failure; exceptions thrown by the service,
        // such as for a missing id or an existing friend, are not caught here and leave this
        // method.
        if (i != 1){
            return "添加失败";
        }
        return "添加成功";
    }

    @PostMapping("/updateFirend")
    @ApiOperation(value = "修改用户信息")
    public Object updateFirend(RequsetDataVO requsetDataVO) {
        String request = AESHelper.decrypt(requsetDataVO.getData());
        FirendVo firendVo = JSONObject.toJavaObject(JSONObject.parseObject(request), FirendVo.class);
        // Returns the int from IFirendDao.updateFirend unchanged, via the service.
        return iFirendService.updateFirend(firendVo);
    }

}
