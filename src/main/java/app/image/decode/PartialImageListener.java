/*
 * ImageDecoder partial-image listener, available from API 28 and meant for
 * ImageDecoder.setOnPartialImageListener. Returning false means truncated or corrupt data yields
 * no image at all.
 */
package app.image.decode;

import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * An incomplete image is not accepted: the decode ends with the DecodeException.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {

  @Override
  public boolean onPartialImage(@NonNull ImageDecoder.DecodeException e) {
    return false;
  }
}
