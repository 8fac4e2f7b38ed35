package com.norretec.mythings.utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartUtil {

    /**
     * The part is always typed image/jpeg, whatever the bytes hold. fileName becomes the filename
     * in the part's Content-Disposition.
     */
    public static MultipartBody.Part prepareFilePart(String partName, byte[] photoFile,String fileName) {
        // create RequestBody instance from the image bytes
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), photoFile);
        // MultipartBody.Part is used to send also the actual filename
        return MultipartBody.Part.createFormData(partName, fileName, requestFile);
    }
}
