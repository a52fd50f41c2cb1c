/*
 * Describes a file bound for a knowledge base and writes it to disk. doInvalidCheck asserts that
 * the name, file name and content are non-empty. ofNameFullPath builds and guards a path under
 * ./file, and createTTFile writes the vector content there as UTF-8. Implementors supply the four
 * of* values, and the defaults derive the rest.
 */
package com.drarenor.fileparsing.beans.pojos.knowledgebase;

import com.drarenor.fileparsing.common.exception.KnowledgeBaseOperationAssert;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public interface KnowledgeFile {


    default void doInvalidCheck() {
        KnowledgeBaseOperationAssert.DATA_SOURCE_NAME_NOT_NULL_ASSERT.notEmpty(ofKnowledgeBaseName());
        KnowledgeBaseOperationAssert.DATA_SOURCE_FILE_NAME_NOT_NULL_ASSERT.notEmpty(ofFileName());
        KnowledgeBaseOperationAssert.DATA_SOURCE_FILE_CONTENT_NOT_NULL_ASSERT.notEmpty(ofFileContent());
    }


    String ofKnowledgeBaseName();

    String ofFileName();

    String ofFileContent();

    /**
     * For example, the file name "abc" gives "abc.tt".
     */
    default String ofFullName() {
        return ofFileName() + ".tt";
    }

    String ofFullContent();

    default String ofNameFullPath() {
        // The directory hangs off the working directory, so starting in /app gives /app/./file.
        File fileDir = new File(new File(".").getAbsolutePath() + File.separator + "file");
        KnowledgeBaseOperationAssert.FILE_PATH_AVAILABLE_ASSERT.isTrue(fileDir.exists() || fileDir.mkdirs());
        Path basePath = fileDir.toPath().toAbsolutePath().normalize();
        Path targetPath = basePath.resolve(ofFullName()).normalize();
        // Normalizing and then checking startsWith rejects names like "../x" that climb out of the
        // directory; the equals check rejects names that resolve to the directory itself.
        KnowledgeBaseOperationAssert.FILE_PATH_AVAILABLE_ASSERT.isTrue(!targetPath.equals(basePath) && targetPath.startsWith(basePath));
        // The returned string is built from fileDir, not the normalized targetPath.
        return fileDir + File.separator + ofFullName();
    }

    default void createTTFile() {
        // With default options, the file is created or truncated.
        try (OutputStreamWriter writer = new OutputStreamWriter(Files.newOutputStream(Paths.get(ofNameFullPath())), StandardCharsets.UTF_8)) {
            writer.write(ofFileContent());
            writer.flush();
        } catch (IOException e) {
            // An IOException is rethrown as the assert's exception, which carries only the
            // message.
            throw KnowledgeBaseOperationAssert.FILE_CREATE_FAILED_ASSERT.newException(e.getMessage());
        }
    }

}
