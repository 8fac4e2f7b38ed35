/*
 * Turns a gallery cursor from setCursor into Observables of albums or of image paths. Each fetch
 * captures the cursor held when it is called, so setCursor must come first. The rows are read, and
 * the cursor closed, only when the returned Observable is subscribed.
 */
package com.norretec.mythings.respository.local;

import android.database.Cursor;
import android.provider.MediaStore;

import com.norretec.mythings.features.additem.model.Album;
import com.norretec.mythings.features.additem.model.Image;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the gallery cursor set by the view model into albums or images. Each cursor is read once
 * and closed.
 */
public class LibraryLocalRepository {

    private Cursor cursor;

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * One album per bucket, newest first; its cover is the bucket's newest image. The cursor is
     * sorted by date added, oldest first, so it is read from the end.
     */
    public Observable<List<Album>> fetchImages() {
        // The cursor is captured now, so a later setCursor cannot swap it under a subscription
        // that is still pending.
        final Cursor albumCursor = cursor;
        return Observable.fromCallable(() -> {
            // LinkedHashMap keeps first-seen order, which is newest first when reading from the
            // end. Keying by name keeps each bucket once. For example, rows A1, B1, A2 (oldest
            // first) are read as A2, B1, A1 and give album A with cover A2, then B with cover B1.
            Map<String, Album> albums = new LinkedHashMap<>();
            if (albumCursor != null) {
                try {
                    int nameColumn = albumCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    int dataColumn = albumCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    // moveToLast is false on an empty cursor, which gives an empty list.
                    if (albumCursor.moveToLast()) {
                        do {
                            String name = albumCursor.getString(nameColumn);
                            // Rows without a bucket name are skipped. Older rows of a bucket
                            // already seen are dropped, so the cover stays that bucket's newest
                            // image.
                            if (name != null && !albums.containsKey(name)) {
                                albums.put(name, new Album(name, albumCursor.getString(dataColumn)));
                            }
                        } while (albumCursor.moveToPrevious());
                    }
                } finally {
                    // The cursor is closed even when reading throws; fromCallable then passes the
                    // error to the subscriber.
                    albumCursor.close();
                }
            }
            return new ArrayList<>(albums.values());
        });
    }

    /**
     * The images of the queried album, newest first.
     */
    public Observable<List<Image>> fetchDetailImages() {
        final Cursor imageCursor = cursor;
        return Observable.fromCallable(() -> {
            List<Image> images = new ArrayList<>();
            if (imageCursor != null) {
                try {
                    int dataColumn = imageCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    // An empty cursor skips the loop and yields an empty list.
                    if (imageCursor.moveToLast()) {
                        do {
                            Image image = new Image();
                            image.setPath(imageCursor.getString(dataColumn));
                            images.add(image);
                        } while (imageCursor.moveToPrevious());
                    }
                } finally {
                    imageCursor.close();
                }
            }
            return images;
        });
    }
}
