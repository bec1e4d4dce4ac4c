package com.dalvitro.data.net

import android.content.Context
import android.net.Uri

import com.dalvitro.data.utils.RealPathUtils

import id.zelory.compressor.Compressor

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MultipartBodyUtils {
    companion object {
        /**
         * Resolves the Uri to a filesystem path, compresses that image with Compressor and sends
         * the compressed file under its own file name.
         */
        fun prepareFilePart(context: Context, partName: String, fileUri: Uri): MultipartBody.Part {
            val file = File(RealPathUtils.getRealPath(context, fileUri))

            val compressedImageFile = Compressor(context).compressToFile(file)

            val requestFile = RequestBody.create(MediaType.parse("image/*"), compressedImageFile)

            return MultipartBody.Part.createFormData(partName, compressedImageFile.name, requestFile)
        }

        /**
         * With a null file the part carries a zero-byte body and no file name.
         */
        fun prepareFilePart( partName: String, file: File?=null): MultipartBody.Part {


            val requestFile = if (file != null) RequestBody.create(MediaType.parse("image/*"), file) else RequestBody.create(MediaType.parse("image/*"), ByteArray(0))

            return MultipartBody.Part.createFormData(partName, file?.name, requestFile)
        }
    }
}
