/*
 * Reads Glide decode options once at construction and applies them to an Android ImageDecoder when
 * it reports an image header. The decoder is given a hardware or software allocator, a low-RAM
 * memory policy for RGB_565, a partial-image listener, a target size scaled by the downsample
 * strategy, and an sRGB or Display P3 target color space. One policy object is lazily created and
 * shared by all instances.
 */
package app.image.decode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.target.Target;

import hardware.HardwareConfigPolicy;
import com.bumptech.glide.load.Options;

/**
 * 图片头信息解码器：在解码前配置 Bitmap 参数和目标尺寸
 * 注意：如果开启了下采样，则最终图片原始分辨率与会有差异（可能等比例缩小）
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class ImageHeaderDecoder implements ImageDecoder.OnHeaderDecodedListener {
  public final HardwareConfigPolicy hardwareConfigPolicy;
  public final int requestedWidth;
  public final int requestedHeight;
  public final @NonNull
  DecodeFormat decodeFormat;
  public final @NonNull
  DownsampleStrategy downsampleStrategy;
  public final boolean allowHardware;
  public final PreferredColorSpace colorSpace;

  public ImageHeaderDecoder(int width, int height, @NonNull Options options) {
    // 延迟创建共享实例（双重检查锁定）
    if (HardwareConfigPolicy.instance == null) {
      synchronized (HardwareConfigPolicy.class) {
        if (HardwareConfigPolicy.instance == null) {
          HardwareConfigPolicy.instance = new HardwareConfigPolicy();
        }
      }
    }
    this.hardwareConfigPolicy = HardwareConfigPolicy.instance;

    this.requestedWidth = width;
    this.requestedHeight = height;

    this.decodeFormat = options.get(Downsampler.DECODE_FORMAT);

    // onHeaderDecoded calls this strategy without a null check, so the option must resolve to a
    // non-null value.
    this.downsampleStrategy = options.get(DownsampleStrategy.OPTION);

    Boolean allowHardwareConfig = options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
    // The null check keeps a missing option from failing on unboxing and makes it mean false.
    this.allowHardware = allowHardwareConfig != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
    this.colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
  }

  /**
   * ImageDecoder calls this after reading the header and before decoding pixels, so every decoder
   * setting has to be made here.
   */
  @Override
  public void onHeaderDecoded(@NonNull ImageDecoder decoder,
                              @NonNull ImageDecoder.ImageInfo info,
                              @NonNull ImageDecoder.Source source) {
    // 配置内存分配方式（硬件/软件）
    // The policy sees the requested size, not the decoded size. exifOrientationRequired is always
    // false here.
    if (hardwareConfigPolicy.isHardwareAllowed(requestedWidth, requestedHeight, allowHardware,
      /* exifOrientationRequired= */ false)) {
      decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    } else {
      decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
      // Only PREFER_RGB_565 requests the low-RAM policy. Other formats keep the decoder's default.
      decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    // 不完整图片监听器
    decoder.setOnPartialImageListener(new PartialImageListener());

    Size size = info.getSize();

    // 获取目标尺寸（Target.SIZE_ORIGINAL 表示使用原始尺寸）
    int targetWidth = requestedWidth == Target.SIZE_ORIGINAL
      ? size.getWidth() : requestedWidth;
    int targetHeight = requestedHeight == Target.SIZE_ORIGINAL
      ? size.getHeight() : requestedHeight;

    // 计算缩放比例
    float scaleFactor =
      downsampleStrategy.getScaleFactor(
        size.getWidth(),
        size.getHeight(),
        targetWidth,
        targetHeight);
    // The source size is scaled and rounded. For example, a 4000x3000 source with a factor of 0.25
    // becomes 1000x750.
    int adjustedWidth = Math.round(size.getWidth() * scaleFactor);
    int adjustedHeight = Math.round(size.getHeight() * scaleFactor);
    if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
      size.getWidth();
      size.getHeight();
    }
    decoder.setTargetSize(adjustedWidth, adjustedHeight);

    // 配置目标颜色空间
    if (colorSpace != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Display P3 is chosen only when it was requested and the source color space is known and
        // wide-gamut. Otherwise sRGB is used.
        decoder.setTargetColorSpace(ColorSpace.get(
          colorSpace == PreferredColorSpace.DISPLAY_P3
            && info.getColorSpace() != null
            && info.getColorSpace().isWideGamut()
            ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
      }
    }
  }
}
