/*
 * Unpacks a zip archive onto disk. upZipFile reads the entries one after another from a single
 * ZipInputStream and checks where each would land. It creates any folders needed and streams each
 * file's bytes through copy, which reuses one 8 KB buffer for the whole archive. Both streams are
 * closed in finally blocks, so a failure part way through leaves the files already written where
 * they are.
 */
package com.dravadex.zhangtengkeji.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Zip archives.
 */
public class Zip {

    /**
     * Extracts every entry of zipFile into folderPath (created if missing), keeping the entries'
     * folders and replacing files of the same name. An entry that would land outside folderPath
     * is refused with an IOException.
     */
    public static void upZipFile(File zipFile, String folderPath) throws IOException {
        File folder = new File(folderPath);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        // The trailing separator makes the prefix test exact. With folder /data/out, an entry that
        // resolves to /data/outside/x does not start with /data/out/, so it is refused;
        // getCanonicalPath also resolves any ".." segments in the entry name first.
        String folderCanonical = folder.getCanonicalPath() + File.separator;
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(folder, entry.getName());
                if (!target.getCanonicalPath().startsWith(folderCanonical)) {
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    if (!target.exists() && !target.mkdirs()) {
                        throw new IOException("Cannot create " + target);
                    }
                    continue;
                }
                // A file entry may come before its folder's own entry, or have none at all, so the
                // parent folder is made here.
                File parent = target.getParentFile();
                if (!parent.exists() && !parent.mkdirs()) {
                    throw new IOException("Cannot create " + parent);
                }
                // FileOutputStream truncates an existing file, which is how a file of the same
                // name gets replaced.
                OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
                try {
                    copy(in, out, buffer);
                } finally {
                    out.close();
                }
                in.closeEntry();
            }
        } finally {
            in.close();
        }
    }

    /**
     * On a ZipInputStream, read returns -1 at the end of the current entry, not the end of the
     * archive, so each call copies exactly one file.
     */
    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }
}
