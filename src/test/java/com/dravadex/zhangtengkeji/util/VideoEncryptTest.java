/*
 * Runs fifty rounds checking that VideoEncrypt.encryptData() returns a prefix of 5 to 203 bytes
 * with no zero byte from index 4 on, and that decryptLength reads that same prefix length back
 * from a file that starts with it.
 */
package com.dravadex.zhangtengkeji.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VideoEncryptTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void prefixIsPaddedAndItsLengthReadsBack() throws Exception {
        for (int round = 0; round < 50; round++) {
            byte[] prefix = VideoEncrypt.encryptData();
            assertTrue(prefix.length >= 5 && prefix.length <= 203);
            for (int i = 4; i < prefix.length; i++) {
                assertNotEquals("padding byte " + i + " of " + prefix.length, 0, prefix[i]);
            }
            File video = folder.newFile();
            try (FileOutputStream out = new FileOutputStream(video)) {
                out.write(prefix);
                // These extra bytes make the file longer than the prefix, so a pass means
                // decryptLength does not simply report the file size.
                out.write(new byte[] {1, 2, 3});
            }
            assertEquals(prefix.length, VideoEncrypt.decryptLength(video));
        }
    }
}
