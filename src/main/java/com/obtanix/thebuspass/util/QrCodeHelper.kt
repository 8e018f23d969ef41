/*
 * Turns text into a QR code bitmap with ZXing so it can be shown on screen.
 */
package com.obtanix.thebuspass.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeHelper {
    /**
     * Draws content as a black-on-white QR code of width × height pixels (UTF-8, margin 1).
     */
    fun createQrCode(width: Int, height: Int, content: String): Bitmap {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        // The pixels are row-major: index i is column i % width of row i / width, so with width
        // 200, i = 401 is column 1 of row 2.
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE
        }
        // Uses the matrix's own size, not the requested one.
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
