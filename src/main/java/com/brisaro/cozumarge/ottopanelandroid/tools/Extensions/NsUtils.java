package com.brisaro.cozumarge.ottopanelandroid.tools.Extensions;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text files in the app's private files folder.
 */
public class NsUtils {

    /**
     * The private files folder, known from the last read or write; deleteToFile has no context.
     */
    private static File FilesDir;

    /**
     * The file's text, or "" when it does not exist or can't be read.
     */
    public static String readFromFile(Context context, String FileName) {
        FilesDir = context.getFilesDir();
        try (FileInputStream inputStream = context.openFileInput(FileName)) {
            byte[] Data = new byte[(int) new File(FilesDir, FileName).length()];
            int Read = 0;
            while (Read < Data.length) {
                int Count = inputStream.read(Data, Read, Data.length - Read);
                if (Count < 0)
                    break;
                Read += Count;
            }
            return new String(Data, 0, Read, StandardCharsets.UTF_8);
        } catch (Exception Ex) {
            return "";
        }
    }

    /**
     * Replaces the file's contents with Data.
     */
    public static void writeToFile(String Data, Context context, String FileName) {
        FilesDir = context.getFilesDir();
        try (FileOutputStream outputStream = context.openFileOutput(FileName, Context.MODE_PRIVATE)) {
            outputStream.write(Data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception Ex) {
            android.util.Log.e("writeToFile", String.valueOf(Ex.getMessage()));
        }
    }

    public static void deleteToFile(String FileName) {
        if (FilesDir != null)
            new File(FilesDir, FileName).delete();
    }
}
