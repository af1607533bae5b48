/*
 * Tests AESHelper without Spring: main of the class test must print a ciphertext that decrypts to
 * the expected JSON, and decrypt must answer null for null, non-Base64 and wrong-day input.
 */
package com.bravenor.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class AESHelperTest {

    @Test
    void testMainPrintsValueThatDecryptsToItsJson() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer so the printed value can be read; finally restores it
        // even when main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            test.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Splitting on \R takes the first line with any line separator.
        assertEquals("{'userId':85,'groupId':86}", AESHelper.decrypt(printed.toString().split("\\R")[0]));
    }

    @Test
    void decryptAnswersNullForMissingGarbledOrOtherDayData() {
        assertNull(AESHelper.decrypt(null));
        assertNull(AESHelper.decrypt("不是密文"));
        assertNull(AESHelper.decrypt(new AESHelper().encrypt("{'userId':85}", "20000101")));
    }
}
