/*
 * Paging input with a page number that starts at 1 and a page size; both are boxed, so a missing
 * request parameter leaves them null, not zero.
 */
package com.bravenor.model.base;

import io.swagger.annotations.ApiModelProperty;

/**
 * 分页参数
 */
public class PageVO {

    @ApiModelProperty(value = "页码，从1开始", name = "pageNum")
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数", name = "pageSize")
    private Integer pageSize;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
