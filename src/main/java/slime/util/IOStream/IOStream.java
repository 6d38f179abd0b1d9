/*
 * Reads a whole file into a byte array, and copies a file by reading it fully into memory and then
 * writing those bytes to the target. The path-string overloads only build File objects and hand
 * off to the File versions. Errors are printed to standard error and reported as a null result
 * instead of being thrown.
 */
package slime.util.IOStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOStream {

	/**
	 * 功能：获取文件流 参数：filePath 即文件绝对路径
	 */
	public byte[] getFileStream(String filePath) {
		File file = new File(filePath);
		return getFileStream(file);
	}

	/**
	 * 功能：获取文件流 参数：fileFlod 即文件所在的文件夹绝对路径；fileName
	 * 文件名，或短的文件路径， 并确保fileFlod+fileName为一个文件
	 */
	public byte[] getFileStream(String fileFlod, String fileName) {
		// Folder and name are joined with no separator, so the folder must end with one: "/data/"
		// plus "a.txt" gives "/data/a.txt", while "/data" gives "/dataa.txt".
		File file = new File(fileFlod + fileName);
		return getFileStream(file);
	}

	/**
	 * 功能：获取文件流 参数：file 文件
	 */
	public byte[] getFileStream(File file) {
		byte[] inputArray = null;
		FileInputStream fin = null;
		try {
			fin = new FileInputStream(file);
			BufferedInputStream bin = new BufferedInputStream(fin, 1024);
			// The array is sized from available() on the raw stream before anything is read, and
			// the single read call then fills it through the buffered stream.
			inputArray = new byte[fin.available()];
			bin.read(inputArray);
			bin.close();

		} catch (FileNotFoundException e) {
			// A missing file leaves inputArray at its initial null, so callers get null for both
			// kinds of failure.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			inputArray = null;
		} finally {
			try {
				if (fin != null) {
					// Closing the buffered stream above already closed fin; this close covers the
					// paths where an exception skipped that step.
					fin.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return inputArray;
	}

	/**
	 * 功能：写出文件，文件不存在时将自动建立，存在则覆盖（文夹不存在时则不创建文件） 参数：
	 * inputFileFlod 即读取文件所在的文件夹绝对路径 inputFileName
	 * 即读取文件的文件名，或短的文件路径， 并确保inputFileFlod+ inputFileName为一个文件
	 * outputFileFlod 即写入文件所在的文件夹绝对路径 outputFileName
	 * 即写入文件的文件名，或短的文件路径并确保outputFileFlod和outputFileName
	 * 能组成有效路径
	 */
	public File writeFileStream(String inputFileFlod, String inputFileName,
			String outputFileFlod, String outputFileName) {
		File inputFile = new File(inputFileFlod + inputFileName);
		File outputFile = new File(outputFileFlod + outputFileName);
		return writeFileStream(inputFile, outputFile);
	}

	/**
	 * 功能：写出文件，文件不存在时将自动建立，存在则覆盖（文夹不存在时则不创建文件） 参数：
	 * inputFilePath 即读取文件绝对路径 outputFilePath
	 * 即写入文件的绝对路径
	 */
	public File writeFileStream(String inputFilePath, String outputFilePath) {
		File inputFile = new File(inputFilePath);
		File outputFile = new File(outputFilePath);
		return writeFileStream(inputFile, outputFile);
	}

	/**
	 * 功能：写出文件，文件不存在时将自动建立，存在则覆盖（文夹不存在时则不创建文件） 参数：
	 * inputFile 即读取文件 outputFile 即写入文件；读取或写入失败时返回 null
	 */
	public File writeFileStream(File inputFile, File outputFile) {
		// A failed read gives null, and then nothing is written.
		byte[] inputArray = getFileStream(inputFile);
		if (inputArray == null) {
			return null;
		}
		FileOutputStream fot = null;
		try {
			// FileOutputStream creates or truncates the target; a missing parent folder makes it
			// throw FileNotFoundException, so no folder is created and null is returned.
			fot = new FileOutputStream(outputFile);
			BufferedOutputStream bot = new BufferedOutputStream(fot, 1024);
			bot.write(inputArray);
			bot.flush();
			bot.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (fot != null) {
					fot.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return outputFile;
	}

	/**
	 * 功能：将OutputStream转为InputStream 参数：OutputStream
	 **/
	public static InputStream converToInputSream(OutputStream outputStream) {
		// The cast throws ClassCastException for any other OutputStream type; toByteArray takes a
		// copy, so later writes to the output stream do not show up in the returned stream.
		ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) outputStream;
		return new ByteArrayInputStream(
				byteArrayOutputStream.toByteArray());
	}
}
