/*
 * Wraps the single data parameter, a Base64 string holding AES-encrypted JSON.
 */
package com.bravenor.model.requestdata;

import io.swagger.annotations.ApiModelProperty;

/**
 * 加密的请求参数
 */
public class RequsetDataVO {

    @ApiModelProperty(value = "AES加密的JSON参数", name = "data")
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
