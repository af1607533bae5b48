/*
 * Carries a user id and an integer flag. Per its description, agreedLogo 0 sets super
 * administrator and 1 cancels it.
 */
package com.bravenor.model.user;

import io.swagger.annotations.ApiModelProperty;

public class UserDTO {

    @ApiModelProperty(value = "用户ID", name = "id")
    private Integer id;

    @ApiModelProperty(value = "约定标识 0，设置超级管理员，1，取消超级管理员", name = "agreedLogo")
    private Integer agreedLogo;

    public Integer getAgreedLogo() {
        return agreedLogo;
    }

    public void setAgreedLogo(Integer agreedLogo) {
        this.agreedLogo = agreedLogo;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
