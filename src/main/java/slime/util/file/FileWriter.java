/*
 * Writes a string to a file on a new background thread, replacing any existing content. A
 * constructor fixes the target, either as one full path or as a folder string plus a file name.
 * writeFile resolves the File, stores the content (and optionally a charset name) in fields, and
 * starts a thread whose run opens the file and writes it. writeFile returns before the write
 * finishes, and write errors are only printed on that thread.
 */
package slime.util.file;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * 向指定文件写入内容
 */
public class FileWriter implements Runnable {
    private String filePath = "";
    private String fileName = "";
    private String filePathName = "";
    private File file = null;
    private String encode = "";
    private String content = "";

    public void writeFile(String content) {
        // A non-empty full path from the one-argument constructor wins; otherwise both parts are
        // required and joined with no separator, so "/tmp/out" and "a.txt" give "/tmp/outa.txt".
        if ("".equals(filePathName)) {
            if ("".equals(filePath)) {
                System.err.println("文件路径不存在！");
            } else if ("".equals(fileName)) {
                System.err.println("文件名不存在！");
            } else {
                file = new File(filePath + fileName);
                this.content = content;
                new Thread(this).start();
            }
        } else {
            file = new File(filePathName);
            this.content = content;
            new Thread(this).start();
        }
    }

    public void writeFile(String content, String encode) {
        // The charset name stays on the instance, so later one-argument writeFile calls on the
        // same object use it too.
        this.encode = encode;
        if ("".equals(filePathName)) {
            if ("".equals(filePath)) {
                System.err.println("文件路径不存在！");
            } else if ("".equals(fileName)) {
                System.err.println("文件名不存在！");
            } else {
                file = new File(filePath + fileName);
                this.content = content;
                new Thread(this).start();
            }
        } else {
            file = new File(filePathName);
            this.content = content;
            new Thread(this).start();
        }
    }

    public void run() {
        FileOutputStream fileOutputStream = null;
        OutputStreamWriter outputStreamWriter = null;
        BufferedWriter bufferedWriter = null;
        try {
            // Opening without append truncates an existing file.
            fileOutputStream = new FileOutputStream(file);
            // An empty name means the platform default charset; an unknown name raises
            // UnsupportedEncodingException, caught below as an IOException.
            if (!"".equals(encode)) {
                outputStreamWriter = new OutputStreamWriter(fileOutputStream, encode);
            } else {
                outputStreamWriter = new OutputStreamWriter(fileOutputStream);
            }
            bufferedWriter = new BufferedWriter(outputStreamWriter, 1024);
            bufferedWriter.write(content);
            bufferedWriter.flush();
            bufferedWriter.close();

        } catch (FileNotFoundException exception) {
            exception.printStackTrace();

        } catch (IOException exception) {
            exception.printStackTrace();

        } finally {
            try {
                // Closing the underlying stream here also covers the case where the writer was
                // never created.
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
    }

    public FileWriter(String filePath, String fileName) {
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public FileWriter(String filePath) {
        filePathName = filePath;
    }
}
