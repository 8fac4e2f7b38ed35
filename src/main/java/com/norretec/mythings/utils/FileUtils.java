/*
 * Builds paths for the app's external "Norretec" folder and its private pictures folder, clears
 * the private folder, and writes images out under timestamped JPEG names. exportFile and
 * exportBitmapToFile both take their file name from getNorretecExternalImageFileName. That name
 * starts with the path separator, so the directory argument must be given without a trailing
 * separator. exportFile copies the file through channels, while exportBitmapToFile compresses the
 * bitmap to JPEG.
 */
package com.norretec.mythings.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.norretec.mythings.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import timber.log.Timber;

public class FileUtils {

    /**
     * Creates only the last "Norretec" folder, not missing parents. The mkdir result is ignored, so
     * the path is returned even if the folder could not be made.
     */
    public static String getNorretecExternalPath(){
        String pathFormatter = "%s%s%s";
        // The format only joins three parts; for example, external storage at /storage/emulated/0
        // gives /storage/emulated/0/Norretec.
        String norretecExternalPath = String.format(pathFormatter, Environment.getExternalStorageDirectory(), File.separator, "Norretec");
        Timber.d("getNorretecExternalPath "+norretecExternalPath);
        File file = new File(norretecExternalPath);
        if (!file.exists()) {
            file.mkdir();
        }
        return norretecExternalPath;
    }

    /**
     * Returns a leading separator plus IMG_<timestamp>.jpg. Two exports that get the same
     * timestamp therefore get the same name, and the later FileOutputStream truncates the earlier
     * file.
     */
    private static String getNorretecExternalImageFileName() {
        String formatterImgName = "%sIMG_%s.jpg";
        String timeStamp = DateUtils.getCurrentTimeinTimeStamp();
        return String.format(formatterImgName, File.separator, timeStamp);
    }

    public static String getNorretecStoredPicsDirectoryPath(Context context){
        return context.getFilesDir() + File.separator + context.getResources().getString(R.string.dir_norretec_pics);
    }

    /**
     * Builds the same path as getNorretecStoredPicsDirectoryPath and deletes the directory itself
     * as well as everything inside it.
     */
    public static void clearNorretecStoredPicsDirectory(Context context){
        String path = context.getFilesDir() + File.separator + context.getResources().getString(R.string.dir_norretec_pics);
        File directory = new File(path);
        if(directory.exists() && directory.isDirectory()) deleteFilesRecursively(directory);
    }

    /**
     * Depth-first: children are removed before their parent, because File.delete does not remove a
     * non-empty directory. The results of delete are not checked.
     */
    private static void deleteFilesRecursively(File dir){
        if (dir.isDirectory())
        {
            File[] children = dir.listFiles();
            for (File child : children) deleteFilesRecursively(child);
        }
        dir.delete();
    }

    public static File exportFile(File file, File expPath) throws IOException {
        // Path and name are joined directly; for example, expPath /sdcard/Norretec gives
        // /sdcard/Norretec/IMG_<timestamp>.jpg.
        File expFile = new File(expPath.getPath() + getNorretecExternalImageFileName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        // the destination is opened before the source
        try(FileOutputStream outputStream = new FileOutputStream(expFile);
            FileInputStream inputStream = new FileInputStream(file)) {
            inChannel = inputStream.getChannel();
            outChannel = outputStream.getChannel();
            // Copies the whole source, from offset 0 to its size, with a single transferTo call.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch (FileNotFoundException e) {
            Timber.e(e);
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
        return expFile;
    }

    public static File exportBitmapToFile(Bitmap bitmap, File path) {
        String imgPath = path + getNorretecExternalImageFileName();
        // Quality 99 of 100 keeps nearly full JPEG quality. The File for imgPath is returned
        // whether or not the write succeeded, so callers must check that it exists.
        try(FileOutputStream out = new FileOutputStream(imgPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 99, out);
        } catch (IOException e) {
            Timber.e(e);
        }
        return new File(imgPath);
    }
}
