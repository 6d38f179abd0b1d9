/*
 * Checks IOStream against real files in a JUnit temporary folder: each way of reading must return
 * exactly the bytes written, a copy must match its source byte for byte, and a missing source must
 * give null without creating the target. The last test writes bytes into a ByteArrayOutputStream,
 * turns it into an input stream with converToInputSream and reads the same bytes back.
 */
package slime.util.IOStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IOStreamTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Mixes Chinese and ASCII in UTF-8, so any read that decoded or re-encoded the text would
	 * change the bytes.
	 */
	private final byte[] content = "文件内容 content".getBytes(StandardCharsets.UTF_8);

	@Test
	public void readsAFileInEachForm() throws IOException {
		File file = tmp.newFile("a.txt");
		Files.write(file.toPath(), content);
		IOStream ioStream = new IOStream();
		assertArrayEquals(content, ioStream.getFileStream(file));
		assertArrayEquals(content, ioStream.getFileStream(file.getPath()));
		// The two-argument form takes a folder and a bare file name, so the folder is given with a
		// trailing separator.
		assertArrayEquals(content, ioStream.getFileStream(tmp.getRoot().getPath() + File.separator, "a.txt"));
		// A missing file is reported by a null result, not by an exception.
		assertNull(ioStream.getFileStream(new File(tmp.getRoot(), "missing.txt")));
	}

	@Test
	public void copiesAFile() throws IOException {
		Files.write(tmp.newFile("in.txt").toPath(), content);
		String folder = tmp.getRoot().getPath() + File.separator;
		File copy = new IOStream().writeFileStream(folder, "in.txt", folder, "out.txt");
		assertArrayEquals(content, Files.readAllBytes(copy.toPath()));
	}

	@Test
	public void copyingAMissingFileGivesNullAndNoCopy() {
		File copy = new File(tmp.getRoot(), "out.txt");
		// A missing source gives null, and no empty target file may be left behind.
		assertNull(new IOStream().writeFileStream(new File(tmp.getRoot(), "missing.txt"), copy));
		assertFalse(copy.exists());
	}

	@Test
	public void turnsWrittenBytesIntoAStream() throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		outputStream.write(content);
		assertArrayEquals(content, IOStream.converToInputSream(outputStream).readAllBytes());
	}
}
