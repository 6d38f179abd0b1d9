package slime.util.file;

import java.io.File;

/**
 * 删除指定的文件
 */
public class FileDelete implements Runnable {
    private String filePath = "";
    private String flodPath = "";
    private String fileName = "";
    private boolean isDeleteFold = false;

    /**
     * Runs on its own thread; errors are printed and never returned to the caller.
     */
    public void run() {
        File file = new File(filePath);
        if (file.exists()) {
            if (isDeleteFold) {
                if (file.isDirectory()) {
                    // Only the direct children are deleted. A child folder that is not empty fails
                    // to delete, and then the parent folder also stays.
                    if (file.list().length != 0) {
                        File[] files = file.listFiles();
                        for (int i = 0; i < files.length; i++) {
                            files[i].delete();
                        }
                        file.delete();

                    } else {
                        file.delete();
                    }

                } else {
                    System.err.println("该对象为文件！");
                }
            } else {
                // In file mode a folder is left untouched and only reported.
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    System.err.println("该对象为文件夹！");
                }
            }
        } else {
            if (isDeleteFold) {
                System.err.println("该目录不存在！");
            } else {
                System.err.println("该文件不存在！");
            }
        }
    }

    /**
     * 删除制定的文件
     *
     * @param flodPath 文件夹路径
     * @param fileName 文件名
     */
    public static void deleteFile(String flodPath, String fileName) {
        FileDelete deleteFile = new FileDelete(flodPath, fileName);
        deleteFile.deleteFile();
    }

    /**
     * 删除指定的文件
     *
     * @param filePath 文件路径
     */
    public static void deleteFile(String filePath) {
        FileDelete deleteFile = new FileDelete(filePath);
        deleteFile.deleteFile();
    }

    /**
     * 删除指定文件夹
     *
     * @param flodPath 文件夹路径
     */
    public static void deleteFlod(String flodPath) {
        FileDelete deleteFile = new FileDelete(flodPath, "");
        deleteFile.deleteFold();
    }

    /**
     * 删除指定文件夹下的所有文件和子文件夹
     *
     * @param flodPath 文件夹路径
     */
    public static void deleteAllFile(String flodPath){
        File file=new File(flodPath);
        // The listing is taken once: the deletions run on their own threads and change the folder.
        File[] files=file.listFiles();
        for(int i=0;i<files.length;i++){
            if(files[i].isDirectory()){
                // The path is joined by plain concatenation, so flodPath must end with a
                // separator.
                deleteFlod(flodPath + files[i].getName());
                continue;
            }
            deleteFile(flodPath, files[i].getName());
        }
    }

    /**
     * 构造方法, 删除 “文件夹” 和 “文件” 所需要给定的参数
     *
     * @param flodPath 文件夹路径
     * @param fileName 文件名
     */
    public FileDelete(String flodPath, String fileName) {
        this.flodPath = flodPath;
        this.fileName = fileName;
        // Plain concatenation, so flodPath needs a trailing separator.
        filePath = this.flodPath + this.fileName;
    }

    /**
     * 构造方法, 删除 “文件” 所需要给定的参数
     *
     * @param filePath 文件路径
     */
    public FileDelete(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 删除 “文件”
     */
    private void deleteFile() {
        // The call returns before the deletion happens; it gives no result and has no ordering
        // with other calls.
        new Thread(this).start();
    }

    /**
     * 删除 “文件夹”
     */
    private void deleteFold() {
        isDeleteFold = true;
        new Thread(this).start();
    }
}
