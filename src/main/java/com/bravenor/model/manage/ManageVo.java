/*
 * Pairs a user id with a management level: 1 manager, 2 super manager, 0 none; both fields are
 * boxed and stay null when absent.
 */
package com.bravenor.model.manage;

import io.swagger.annotations.ApiModelProperty;

/**
 * 群管理
 */
public class ManageVo {

    @ApiModelProperty(value = "用户Id", name = "userId")
    private Integer userId;

    @ApiModelProperty(value = "管理级别 1：管理员，2：超级管理员，0：无", name = "userType")
    private Integer userType;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}
