package com.norretec.mythings.features.tabs.item.activity.preview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import hg.PhotoCache
import java.io.File

/** The photo's picture, from its file on the device; null while it is only in the cloud. */
val PhotoCache.bitmap: Bitmap?
    get() = localUrl?.takeIf { File(it).isFile }?.let { File(it).readBytes() }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
