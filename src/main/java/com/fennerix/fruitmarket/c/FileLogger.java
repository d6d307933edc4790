/*
 * Appends text to Files/FruitMarket/log.txt on the sdcard when external storage is mounted,
 * creating the folder and file first if needed; otherwise the message is dropped. Each call also
 * refreshes the static storage state and the readable and writable flags.
 */
package com.fennerix.fruitmarket.c;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.FileHandler;

public class FileLogger {

	public static FileHandler fileHandler = null;
	private static String logFileName = "log";

	static boolean readable = false;
	static boolean writable = false;
	static String storageState = Environment.getExternalStorageState();

	public static void writeLog(String string) {

		// Read again on every call because storage can be mounted or removed while the app runs.
		storageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(storageState)) {
			writable = true;
			readable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(storageState)) {
			readable = true;
			writable = false;
		} else {
			writable = false;
			readable = false;
		}

		File folder = new File("/sdcard/Files/FruitMarket");
		File logFile;

		if (Environment.MEDIA_MOUNTED.equals(storageState)) {
			if (!folder.exists()) {
				Log.d("Dir created ", "Dir created ");
				folder.mkdirs();
			}

			logFile = new File("/sdcard/Files/FruitMarket/" + logFileName
					+ ".txt");

			if (!logFile.exists()) {
				try {
					Log.d("File created ", "File created ");
					logFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// try-with-resources closes the writer even if a write fails; the true argument
			// appends instead of overwriting.
			try (BufferedWriter bw = new BufferedWriter(
						new FileWriter(logFile, true))) {

				// Each message ends with CRLF and newLine adds one more separator, so every entry
				// is followed by a blank line.
				bw.write(string + "\r\n");

				bw.newLine();
				bw.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
