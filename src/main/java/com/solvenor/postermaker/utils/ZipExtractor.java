package com.solvenor.postermaker.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Utility class to handle the extraction of files from a ZIP file.
 * This class provides methods to unzip files and directories to a specified location.
 */
public class ZipExtractor {

    public String zipFilePath;
    public String destinationPath;
    /**
     * The buffer and byte count are shared fields, so one extractor must not run two unzip calls
     * at once.
     */
    public byte[] buffer = new byte[1024];
    public int bytesRead;

    /**
     * Constructs a new {@code ZipExtractor} object.
     *
     * @param zipFilePath     The path of the ZIP file to be extracted.
     * @param destinationPath The destination path where the files will be extracted.
     */
    public ZipExtractor(String zipFilePath, String destinationPath) {
        this.zipFilePath = zipFilePath;
        this.destinationPath = destinationPath;
        // Creates the destination folder up front; the empty dir means the destination itself.
        ensureDirectory("");
    }

    /**
     * Resolves the output file path for a zip entry, ensuring it stays inside the destination directory.
     *
     * @param entryName       The name of the entry within the zip file.
     * @param destinationDir  The directory where files should be extracted.
     * @return Absolute output path of the entry.
     * @throws IOException If canonical paths cannot be resolved or the entry escapes the destination directory.
     */
    public static String resolveEntryPath(String entryName, File destinationDir) throws IOException {
        File output = new File(destinationDir, entryName);
        // Canonical paths resolve ".." and symlinks before the check. E.g. "../x" under /data/out
        // becomes /data/x and is rejected.
        String canonicalPath = output.getCanonicalPath();
        String canonicalDestination = destinationDir.getCanonicalPath();

        // Compare against the directory plus a separator so sibling folders sharing the prefix are rejected
        if (!canonicalPath.equals(canonicalDestination)
                && !canonicalPath.startsWith(canonicalDestination + File.separator)) {
            // Unchecked. In unzip the catch-all stops extraction here, and entries already written
            // stay on disk.
            throw new IllegalStateException("ZIP entry tried to write outside destination directory");
        }

        return canonicalPath;
    }

    /**
     * Ensures that the specified directory exists in the destination path.
     *
     * @param dir The directory to check or create.
     */
    public final void ensureDirectory(String dir) {
        // Plain string concatenation: dir needs its own leading separator unless destinationPath
        // ends with one.
        File file = new File(destinationPath + dir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Unzips the ZIP file to the specified destination directory.
     * Extracts all entries from the ZIP file, including files and directories.
     */
    public void unzip() {
        try (FileInputStream fis = new FileInputStream(zipFilePath);
             ZipInputStream zis = new ZipInputStream(fis)) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                // Every entry passes the containment check before anything is created for it.
                String outputPath = resolveEntryPath(entry.getName(), new File(destinationPath));
                if (entry.isDirectory()) {
                    // outputPath is already absolute, so create it directly
                    new File(outputPath).mkdirs();
                } else {
                    File outputFile = new File(outputPath);
                    File parentDir = outputFile.getParentFile();
                    // Parents are created because an archive may list files without separate
                    // directory entries.
                    if (parentDir != null) {
                        parentDir.mkdirs();
                    }
                    try (FileOutputStream fos = new FileOutputStream(outputPath)) {
                        // read returns -1 at the end of the current entry, not the end of the
                        // archive.
                        while ((bytesRead = zis.read(buffer)) != -1) {
                            fos.write(buffer, 0, bytesRead);
                        }
                    }
                    zis.closeEntry();
                }
            }
        } catch (Exception e) {
            // Failures are only logged; unzip returns normally either way.
            Log.e("Decompress", "unzip", e);
        }
    }
}
