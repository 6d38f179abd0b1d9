/*
 * Checks both FileWriter constructors, folder plus name and a single path, writing text in the
 * platform default charset or a named one. The write finishes on another thread, so the check
 * first waits for the file to reach the expected byte length and then compares the bytes.
 */
package slime.util.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileWriterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesTextFromAFolderAndAName() throws Exception {
        new FileWriter(tmp.getRoot().getPath() + File.separator, "a.txt").writeFile("plain text");
        assertWritten(new File(tmp.getRoot(), "a.txt"), "plain text".getBytes(Charset.defaultCharset()));
    }

    @Test
    public void writesTextFromAPathInAnEncoding() throws Exception {
        File file = new File(tmp.getRoot(), "b.txt");
        // The expected bytes are those of GBK, not the default charset, so the encoding argument
        // is really exercised.
        new FileWriter(file.getPath()).writeFile("中文内容", "GBK");
        assertWritten(file, "中文内容".getBytes("GBK"));
    }

    private static void assertWritten(File file, byte[] expected) throws Exception {
        // Waiting on the length first keeps the comparison from reading a half-written file.
        assertTrue(Poll.until(() -> file.length() == expected.length));
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
    }
}
