/*
 * Exposes user endpoints under /user that hand request objects to the user service and return its
 * result as the response. The nickname update decrypts an encrypted payload and binds the JSON
 * text to a UserVo before delegating. The manager endpoint validates its input and maps an
 * agreement flag to a user type before calling the service.
 */
package com.bravenor.user.controller;

import com.alibaba.fastjson.JSONObject;
import com.bravenor.common.exception.DescribeException;
import com.bravenor.common.util.AESHelper;
import com.bravenor.model.base.PageVO;
import com.bravenor.model.requestdata.RequsetDataVO;
import com.bravenor.model.user.UserDTO;
import com.bravenor.model.user.UserVo;
import com.bravenor.user.service.IUserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/user")
@Api(value = "User Controller ", tags = {"User Controller "}, description = "用户管理")
public class UserController {
    @Autowired
    private IUserService iUserService;

    @GetMapping("/findUserIdByName")
    @ApiOperation("获取用户ID")
    public Object findUserIdByName(UserVo userVo) {

        return iUserService.findUserIdByName(userVo);
    }

    @PostMapping("/updateNickByUserId")
    @ApiOperation("修改用户昵称")
    public Object updateNickByUserId(RequsetDataVO requsetDataVO) {
        // The data field is decrypted first, and the plain text is then parsed as JSON and bound
        // to UserVo for the service's own checks.
        String request = AESHelper.decrypt(requsetDataVO.getData());

        UserVo userVo = JSONObject.toJavaObject(JSONObject.parseObject(request),UserVo.class);
        return iUserService.updateNickByUserId(userVo);
    }

    @GetMapping("/findUserInfo")
    @ApiOperation("获取用户列表")
    public Object findUserInfo(PageVO pageVO) {
        return iUserService.findUserInfo(pageVO);
    }


    @PostMapping("/updateManage")
    @ApiOperation("设置管理员")
    public Object updateManage (UserDTO userDTO) {
        // The body, the flag and the id are all required, and any missing one raises
        // DescribeException.
        if (userDTO == null || userDTO.getAgreedLogo() == null ||userDTO.getId() == null) {
            throw new DescribeException("参数异常");
        }else {
            UserVo userVo = new UserVo();
            userVo.setId(userDTO.getId());
            // Flag 0 maps to user type 2 and flag 1 to user type 0. Any other flag leaves the type
            // unset, so flag 5 sends a UserVo carrying only its id.
            if (userDTO.getAgreedLogo() == 0) {
                userVo.setUserType(2);
            }
            if (userDTO.getAgreedLogo() == 1) {
                userVo.setUserType(0);
            }
            // The service either returns true or throws, so the caller sees true on every normal
            // return.
            return iUserService.updateManage(userVo);
        }
    }
}
