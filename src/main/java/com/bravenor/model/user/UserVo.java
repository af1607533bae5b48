/*
 * User record with numeric id, login name, nickname and a management level that uses the same 1, 2
 * and 0 codes as ManageVo.
 */
package com.bravenor.model.user;

import io.swagger.annotations.ApiModelProperty;

/**
 * 用户
 */
public class UserVo {

    @ApiModelProperty(value = "用户ID", name = "id")
    private Integer id;

    @ApiModelProperty(value = "用户名", name = "name")
    private String name;

    @ApiModelProperty(value = "昵称", name = "nick")
    private String nick;

    /**
     * Boxed, so a user without a level has null here; the user tests expect "userType":null for
     * the seeded users.
     */
    @ApiModelProperty(value = "管理级别 1：管理员，2：超级管理员，0：无", name = "userType")
    private Integer userType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}
