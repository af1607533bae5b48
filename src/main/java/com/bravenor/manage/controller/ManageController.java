/*
 * REST endpoints under /manage take an encrypted data value and decrypt it with AESHelper. The
 * resulting JSON is parsed with fastjson into a ManageVo and handed to IManageService, either to
 * add a group admin or to look up an admin record. Each endpoint returns whatever the service
 * returns, and Spring serializes it.
 */
package com.bravenor.manage.controller;

import com.alibaba.fastjson.JSONObject;
import com.bravenor.common.util.AESHelper;
import com.bravenor.manage.service.IManageService;
import com.bravenor.model.manage.ManageVo;
import com.bravenor.model.requestdata.RequsetDataVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 会员群管理
 */
@RestController
@RequestMapping("/manage")
@Api(value = "manage Controller ", tags = "manage Controller ", description = "管理员管理")
public class ManageController {

    @Autowired
    private IManageService iManageService;
    /**
     * 新增群管理
     */
    @PostMapping("/saveManage")
    @ApiOperation(value = "新增管理员")
    public Object saveManage(RequsetDataVO requestDataVO) {
        // RequsetDataVO has no @RequestBody, so Spring binds it from request parameters; the
        // encrypted text arrives as the data parameter.
        String param = AESHelper.decrypt(requestDataVO.getData());
        JSONObject jsonObject = JSONObject.parseObject(param);
        ManageVo manageVo = JSONObject.toJavaObject(jsonObject, ManageVo.class);
        return iManageService.saveManage(manageVo);
    }

    /**
     * 获取管理级别
     */
    @GetMapping("/findManagexist")
    @ApiOperation(value = "获取管理级别")
    public Object findManageexist(RequsetDataVO requestDataVO) {
        String param = AESHelper.decrypt(requestDataVO.getData());
        JSONObject jsonObject = JSONObject.parseObject(param);
        ManageVo manageVo = JSONObject.toJavaObject(jsonObject, ManageVo.class);
        // The service forces userType to 1 before querying, so any userType sent by the client is
        // ignored here.
        return iManageService.findManageexist(manageVo);
    }

}
