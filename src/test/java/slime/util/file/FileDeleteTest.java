/*
 * Checks FileDelete removing a single file by folder and name or by path, a folder with its files,
 * and everything inside a folder while keeping the folder. The calls return before the deletion is
 * done, so each outcome is waited for with Poll.until rather than checked at once.
 */
package slime.util.file;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileDeleteTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void deletesAFileInBothForms() throws Exception {
        File a = tmp.newFile("a.txt");
        File b = tmp.newFile("b.txt");
        // The folder form takes the folder with a trailing separator plus a bare file name.
        FileDelete.deleteFile(tmp.getRoot().getPath() + File.separator, "a.txt");
        FileDelete.deleteFile(b.getPath());
        assertTrue(Poll.until(() -> !a.exists() && !b.exists()));
    }

    @Test
    public void deletesAFolderOfSeveralFiles() throws Exception {
        File folder = folderOf(tmp.getRoot(), "f", 6);
        FileDelete.deleteFlod(folder.getPath());
        assertTrue(Poll.until(() -> !folder.exists()));
    }

    @Test
    public void deletesAllInAFolderButTheFolder() throws Exception {
        File folder = folderOf(tmp.getRoot(), "x", 5);
        // A nested folder with three files of its own, so clearing must reach into subfolders too.
        folderOf(folder, "y", 3);
        FileDelete.deleteAllFile(folder.getPath() + File.separator);
        // Only the contents go: the folder itself must remain, empty.
        assertTrue(Poll.until(() -> folder.list().length == 0));
        assertTrue(folder.isDirectory());
    }

    @Test
    public void leavesAFolderGivenAsAFile() throws Exception {
        File folder = tmp.newFolder("kept");
        // A directory given to deleteFile must survive; with no change to poll for, a fixed 300 ms
        // wait gives the delete time to act before the check.
        FileDelete.deleteFile(folder.getPath());
        Thread.sleep(300);
        assertTrue(folder.isDirectory());
    }

    /** 新建文件夹, 内含 count 个空文件 prefix0, prefix1 … */
    private static File folderOf(File parent, String prefix, int count) throws IOException {
        // The folder is named prefix plus "s", so prefix "f" with count 6 gives folder "fs"
        // holding f0 to f5.
        File folder = new File(parent, prefix + "s");
        folder.mkdir();
        for (int i = 0; i < count; i++) {
            new File(folder, prefix + i).createNewFile();
        }
        return folder;
    }
}
