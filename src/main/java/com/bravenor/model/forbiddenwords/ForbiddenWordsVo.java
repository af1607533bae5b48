/*
 * Mute request for one user in one group, with a type code where 1 mutes and 2 lifts the mute.
 */
package com.bravenor.model.forbiddenwords;

import io.swagger.annotations.ApiModelProperty;

/**
 * 禁言
 */
public class ForbiddenWordsVo {

    @ApiModelProperty(value = "用户Id", name = "userId")
    private Integer userId;

    @ApiModelProperty(value = "群Id", name = "groupId")
    private Integer groupId;

    /**
     * Boxed, so an omitted type stays null; only codes 1 and 2 are described.
     */
    @ApiModelProperty(value = "禁言状态 1：禁言，2：取消禁言", name = "type")
    private Integer type;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
