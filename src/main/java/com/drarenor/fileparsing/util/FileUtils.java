/*
 * Static helpers for local file work: deleting a temp file, copying a resource located by Hutool's
 * ResourceUtil into a uniquely named file under a fixed directory, testing whether a file begins
 * with a fixed marker, and counting CJK ideographs in a string. The methods keep no state of their
 * own beyond the logger and the two header constants.
 */
package com.drarenor.fileparsing.util;

import cn.hutool.core.io.resource.ResourceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.UUID;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * @description file utils
 */
public class FileUtils {
    private static final Logger log = LoggerFactory.getLogger(FileUtils.class);

    /**
     * Marker text that checkFile looks for at the start of a file.
     */
    private static final String ENCRYPT_HEADER = "%TSD-Header-###%";
    /**
     * Number of leading bytes checkFile turns into its header string; a shorter file leaves the
     * remaining buffer bytes at zero.
     */
    private static final int HEADER_SIZE = 1024;

    /**
     * Blank paths are skipped. A missing file or a failed delete logs nothing, and any exception
     * is logged and swallowed.
     */
    public static void deleteTempFile(String localFile) {
        if (StringUtils.hasText(localFile)) {
            try {
                File file = new File(localFile);
                if (file.exists() && file.delete()) {
                    log.info("删除临时文件：{} 成功", localFile);
                }
            } catch (Exception e) {
                log.error("删除临时文件：{} 失败", localFile);
            }
        }
    }

    /**
     * The suffix is the last path segment, so "a/b/deck.pptx" becomes
     * "/usr/local/fileparsing/<uuid>_deck.pptx". The path is URL-decoded as UTF-8 only for the
     * lookup, not for the suffix. On success the canonical path of the copy is returned; on error,
     * or for a blank path, the input comes back unchanged.
     */
    public static String createTempFile(String localFile) {
        if (StringUtils.hasText(localFile)) {
            String suffix = localFile;
            if (localFile.contains("/")) {
                String[] strings = localFile.split("/");
                suffix = strings[strings.length - 1];
            }
            FileOutputStream pptFile = null;
            try (InputStream fis = ResourceUtil.getResource(URLDecoder.decode(localFile, "UTF-8"))
                    .openStream()) {
                // The random UUID prefix keeps copies of files with the same name from overwriting
                // each other.
                String newLocalFile = "/usr/local/fileparsing/" + UUID.randomUUID() + "_" + suffix;
                File file = new File(newLocalFile);
                if (!file.exists() && file.createNewFile()) {
                    log.info("创建临时文件：{} 成功", newLocalFile);
                }
                pptFile = new FileOutputStream(file);
                IOUtils.copy(fis, pptFile);
                // Closing here flushes the copy before its path is returned; the second close in
                // finally then has no further effect.
                pptFile.close();
                return file.getCanonicalPath();
            } catch (Exception e) {
                log.error("生成PPT文件出错，错误原因{}", e.getMessage());
            } finally {
                if (pptFile != null) {
                    try {
                        pptFile.close();
                    } catch (IOException e) {
                        log.error("文件流关闭异常，异常原因{}", e.getMessage());
                    }
                }
            }
        }
        return localFile;
    }

    /**
     * Returns true only when the first bytes, up to 1024 and decoded with the platform default
     * charset, begin with ENCRYPT_HEADER once trimmed; read errors are logged and give false.
     */
    public static Boolean checkFile(File uploadFile) {
        try (FileInputStream inputStream = new FileInputStream(uploadFile)) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            byte[] headerBytes = new byte[HEADER_SIZE];
            for (int i = 0; (i < bytes.length) && (i < HEADER_SIZE); i++) {
                headerBytes[i] = bytes[i];
            }
            // Trimming strips leading whitespace and also the trailing zero bytes left in a short
            // file's buffer.
            String fileHeader = new String(headerBytes);
            // encrypted files begin with a fixed marker header
            if (org.apache.commons.lang3.StringUtils.isNotBlank(fileHeader) && fileHeader.trim().startsWith(ENCRYPT_HEADER)) {
                return true;
            }
        } catch (Exception e) {
            log.error("判断是否加密报错", e);
        }
        return false;
    }

    /**
     * Counting goes per UTF-16 char, so "ab中文" gives 2; null or empty input gives 0.
     */
    public static int countChineseCharacters(String str) {
        if (str == null || str.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (isChineseCharacter(c)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Surrogate halves are rejected first; other chars are tested against the CJK Unified
     * Ideographs block and its extension ranges.
     */
    public static boolean isChineseCharacter(char c) {
        int codePoint = c;
        if (Character.isHighSurrogate(c) || Character.isLowSurrogate(c)) {
            return false;
        }
        return (codePoint >= 0x4E00 && codePoint <= 0x9FFF) ||
                (codePoint >= 0x3400 && codePoint <= 0x4DBF) ||
                (codePoint >= 0x20000 && codePoint <= 0x2A6DF) ||
                (codePoint >= 0x2A700 && codePoint <= 0x2B73F) ||
                (codePoint >= 0x2B740 && codePoint <= 0x2B81F) ||
                (codePoint >= 0x2B820 && codePoint <= 0x2CEAF) ||
                (codePoint >= 0x2CEB0 && codePoint <= 0x2EBEF);
    }


}
