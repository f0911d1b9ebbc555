/*
 * Writes one string plus a line ending to a file, creating missing folders first.
 */
package pe.velsatro.android.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * Writes text to files.
 */
public class FileWriterUtils {

    /**
     * Writes content followed by lineSeparator (a line break when null) to the file, appending
     * when append is true; charsetName null means UTF-8. The folder is made when missing.
     */
    public static void writeToFile(Boolean append, File file, String content, String lineSeparator, String charsetName) throws IOException {
        File parent = file.getParentFile();
        // A folder that is missing and cannot be made stops the write with an IOException, before
        // the file is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Could not create " + parent);
        }
        // An unknown charset name throws here, also before the file is touched.
        Charset charset = Charset.forName(charsetName != null ? charsetName : "UTF-8");
        // A null append counts as false, so the file is overwritten.
        Writer writer = new OutputStreamWriter(new FileOutputStream(file, Boolean.TRUE.equals(append)), charset);
        try {
            writer.write(content);
            writer.write(lineSeparator != null ? lineSeparator : "\n");
        } finally {
            // Closing in finally releases the file even when a write fails; closing also flushes
            // the buffered text.
            writer.close();
        }
    }
}
