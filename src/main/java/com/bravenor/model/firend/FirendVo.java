/*
 * Carries one friend relationship between a user and another member, with names, a remark and a
 * relationship type. The fields carry Swagger descriptions and are exposed through plain getters
 * and setters. WebSocketServerHandler parses decrypted text frames into this type and uses only
 * userId.
 */
package com.bravenor.model.firend;

import com.bravenor.model.base.BaseVO;

import io.swagger.annotations.ApiModelProperty;

/**
 * 好友
 */

public class FirendVo extends BaseVO {

    /**
     * A fixed value keeps Java serialization of this class compatible across builds.
     */
    private static final long serialVersionUID = 8380987741164111610L;

    @ApiModelProperty(value = "主键id", name = "id")
    private Integer id;
    @ApiModelProperty(value = "用户Id", name = "userId")
    private Integer userId;
    @ApiModelProperty(value = "朋友ID", name = "firendId")
    private Integer firendId;
    @ApiModelProperty(value = "用户名", name = "userName")
    private String userName;
    /**
     * The Swagger name here is firend_name, while the field and its accessors use firendName.
     */
    @ApiModelProperty(value = "朋友名", name = "firend_name")
    private String firendName;
    /**
     * Per its description, 1 means friend and 2 means deleted. As an Integer it may also be null
     * when the client omits it.
     */
    @ApiModelProperty(value = "朋友类型 ，1：好友，2已删除", name = "typesOfFriendship")
    private Integer typesOfFriendship;

    @ApiModelProperty(value = "好友备注", name = "firendRemark")
    private String firendRemark;

    public String getFirendRemark() {
        return firendRemark;
    }

    public void setFirendRemark(String firendRemark) {
        this.firendRemark = firendRemark;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getFirendId() {
        return firendId;
    }

    public void setFirendId(Integer firendId) {
        this.firendId = firendId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFirendName() {
        return firendName;
    }

    public void setFirendName(String firendName) {
        this.firendName = firendName;
    }

    public Integer getTypesOfFriendship() {
        return typesOfFriendship;
    }

    public void setTypesOfFriendship(Integer typesOfFriendship) {
        this.typesOfFriendship = typesOfFriendship;
    }
}
