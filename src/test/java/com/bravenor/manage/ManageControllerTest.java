/*
 * Tests the manager endpoints. saveManage adds a manager once and refuses a second add for the
 * same user. findManagexist answers only for level 1 managers and gives an empty body for level 2
 * or unknown users, and a request with no data is rejected.
 */
package com.bravenor.manage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.bravenor.ApiTest;

import org.junit.jupiter.api.Test;

class ManageControllerTest extends ApiTest {

    @Test
    void saveManageAddsManagerOnce() {
        assertEquals("1", post("/manage/saveManage", "{\"userId\":3,\"userType\":1}").getBody());
        assertEquals("该会员已经是管理", message(post("/manage/saveManage", "{\"userId\":3,\"userType\":1}")));
    }

    @Test
    void findManagexistAnswersOnlyLevelOneManagers() {
        post("/manage/saveManage", "{\"userId\":3,\"userType\":1}");
        post("/manage/saveManage", "{\"userId\":5,\"userType\":2}");
        assertEquals("{\"userId\":3,\"userType\":1}", get("/manage/findManagexist", "{\"userId\":3}").getBody());
        assertNull(get("/manage/findManagexist", "{\"userId\":5}").getBody());
        assertNull(get("/manage/findManagexist", "{\"userId\":6}").getBody());
    }

    @Test
    void findManagexistWithoutDataIsRejected() {
        // Sent with no data parameter at all; the get and post helpers always add one.
        assertEquals("参数异常", message(rest.getForEntity("/manage/findManagexist", String.class)));
    }
}
