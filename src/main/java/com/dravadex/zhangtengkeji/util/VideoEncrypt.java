/*
 * Builds and reads a random padding block that goes in front of video data. encryptData returns 5
 * to 203 bytes: the first four hold the block's own length in little-endian order, and the rest
 * are random values from 1 to 250. decryptLength reads those four bytes from the start of a file
 * to recover the length.
 */
package com.dravadex.zhangtengkeji.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 在视频前插入一段字节，前4个字节记录插入的字节数
 */
public class VideoEncrypt {

    /**
     * 生成要插入的字节，前4个字节为插入的字节数
     * @return
     */
    public static byte[] encryptData() {
        byte[] decryptBytes = null;
        byte[] allBytes = null;
        int n = (int) (Math.random() * 199.0) + 5;// 生成5~203的随机数
        allBytes = new byte[n];
        decryptBytes = new byte[4];

        int len = n;
        for (int i = 0; i < decryptBytes.length; i++) {
            // For n = 130 the header bytes are 130, 0, 0, 0, where 130 is stored as the signed
            // byte -126.
            decryptBytes[i] = new Integer(n & 0xff).byteValue(); // 将最低位保存在低位
            n = n >> 8; // 向右移8位
            allBytes[i] = decryptBytes[i];
        }
        for (int i = 4; i < len; i++) {
            allBytes[i] = (byte) (int) (Math.random() * 250.0 + 1.0); // 随机插入
        }
        return allBytes;
    }

    /**
     * 读取加密后字节个数
     * @param encryptFile
     * @return
     * @throws IOException
     */
    public static int decryptLength(File encryptFile) throws IOException {
        int iLength;
        FileInputStream fis = new FileInputStream(encryptFile);
        byte[] decryptBytes = new byte[4];
        fis.read(decryptBytes, 0, 4);
        fis.close();

        int b0 = decryptBytes[0] & 0xff;
        int b1 = decryptBytes[1] & 0xff;
        int b2 = decryptBytes[2] & 0xff;
        int b3 = decryptBytes[3] & 0xff;

        // Masking with 0xff undoes sign extension, so the byte -126 becomes 130 before the bytes
        // are shifted back into place.
        iLength = b0 | b1 << 8 | b2 << 16 | b3 << 24;
        return iLength;
    }
}
