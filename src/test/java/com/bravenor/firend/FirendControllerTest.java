/*
 * Tests the friend endpoints. Saving a pair stores one row for each direction and refuses a
 * repeat, and a missing firendId is rejected. An update sets the remark, or with typesOfFriendship
 * 2 drops the friend from the list and keeps the remark.
 */
package com.bravenor.firend;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bravenor.ApiTest;

import org.junit.jupiter.api.Test;

class FirendControllerTest extends ApiTest {

    private static final String PAIR = "{\"userId\":1,\"firendId\":2,\"userName\":\"a\",\"firendName\":\"b\"}";

    @Test
    void saveFirendsStoresBothDirectionsOnce() {
        assertEquals("添加成功", post("/firend/saveFirends", PAIR).getBody());
        // User 2's reverse row has the ids and names swapped and typesOfFriendship 1; its
        // generated id is read from the table because it cannot be known ahead.
        assertEquals("[{\"id\":" + jdbc.queryForObject("SELECT id FROM firend WHERE user_id = 2", Integer.class)
                        + ",\"userId\":2,\"firendId\":1,\"userName\":\"b\",\"firendName\":\"a\",\"typesOfFriendship\":1,\"firendRemark\":null}]",
                get("/firend/findFirendByUserId", "{\"userId\":2}").getBody());
        assertEquals("该用户已经是你的好友", message(post("/firend/saveFirends", PAIR)));
        // Two rows, one per direction, show the refused repeat inserted nothing.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM firend", Integer.class));
    }

    @Test
    void saveFirendsWithoutFirendIdIsRejected() {
        assertEquals("参数异常", message(post("/firend/saveFirends", "{\"userId\":1}")));
    }

    @Test
    void updateFirendSetsRemarkAndDeletedFriendLeavesTheList() {
        post("/firend/saveFirends", PAIR);
        assertEquals("1", post("/firend/updateFirend", "{\"userId\":1,\"firendId\":2,\"firendRemark\":\"x\"}").getBody());
        assertEquals("x", jdbc.queryForObject("SELECT firend_remark FROM firend WHERE user_id = 1", String.class));
        // typesOfFriendship 2 hides the row from findFirendByUserId, but the remark check below
        // shows the row is still there.
        post("/firend/updateFirend", "{\"userId\":1,\"firendId\":2,\"typesOfFriendship\":2}");
        assertEquals("[]", get("/firend/findFirendByUserId", "{\"userId\":1}").getBody());
        assertEquals("x", jdbc.queryForObject("SELECT firend_remark FROM firend WHERE user_id = 1", String.class));
    }
}
