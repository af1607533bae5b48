/*
 * One page of a listing: total counts every matching row, while result holds only the requested
 * page's rows, e.g. total 3 with two rows.
 */
package com.bravenor.model.base;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 分页结果
 */
public class PageResult<T> {

    @ApiModelProperty(value = "总条数", name = "total")
    private Long total;

    @ApiModelProperty(value = "当前页数据", name = "result")
    private List<T> result;

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
