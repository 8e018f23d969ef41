/*
 * Decodes a generated PNG with the platform ImageDecoder under Robolectric's native graphics,
 * passing ImageHeaderDecoder as the header listener. The tests check the output size, config,
 * colour space and hardware decision it derives from Glide Options and a requested target size.
 * The target size and DownsampleStrategy together fix the output size, the decode format and
 * colour options set the allocation, and a truncated source surfaces the platform decoder's own
 * error.
 */
package app.image.decode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageHeaderDecoderTest {

    /** A 400x300 PNG with varied pixels, so it has a long image data part. */
    private static byte[] png() {
        // 400 × 300 gives 120000 pixels.
        int[] pixels = new int[400 * 300];
        for (int i = 0; i < pixels.length; i++) {
            // '&' binds tighter than '|', so alpha is always 0xFF and the colour is the low 24
            // bits of i * 7919. Pixel 0 is opaque black, and neighbouring pixels differ.
            pixels[i] = 0xFF000000 | i * 7919 & 0xFFFFFF;
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, 400, 300, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static Bitmap decode(byte[] png, ImageHeaderDecoder decoder) throws Exception {
        // A ByteBuffer source lets the same bytes be decoded with each decoder. The listener sets
        // the size and allocation before any pixels are read.
        return ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(png)), decoder);
    }

    // The size comes from the DownsampleStrategy, allocator and colour from the options.
    @Test
    public void decodesToTheSizeGlideOptionsAskFor() throws Exception {
        Options options = new Options().set(DownsampleStrategy.OPTION, DownsampleStrategy.FIT_CENTER);
        // FIT_CENTER scales 400x300 by min(100/400, 100/300) = 0.25, giving 100x75 and keeping the
        // aspect ratio.
        Bitmap bitmap = decode(png(), new ImageHeaderDecoder(100, 100, options));
        assertEquals(100, bitmap.getWidth());
        assertEquals(75, bitmap.getHeight());
        // With no format or colour option set, the result is ARGB_8888 in sRGB.
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());
        assertEquals(ColorSpace.get(ColorSpace.Named.SRGB), bitmap.getColorSpace());
    }

    @Test
    public void sourceSizeAndRgb565Request() throws Exception {
        // Integer.MIN_VALUE for both sides asks for the source size, as the 400x300 result shows,
        // so no scaling happens.
        Bitmap source = decode(png(), new ImageHeaderDecoder(Integer.MIN_VALUE, Integer.MIN_VALUE, new Options()));
        assertEquals(400, source.getWidth());
        assertEquals(300, source.getHeight());
        Options options = new Options()
                .set(DownsampleStrategy.OPTION, DownsampleStrategy.CENTER_INSIDE)
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                .set(Downsampler.PREFERRED_COLOR_SPACE, PreferredColorSpace.SRGB);
        // CENTER_INSIDE scales by min(200/400, 150/300) = 0.5, giving exactly 200x150.
        Bitmap bitmap = decode(png(), new ImageHeaderDecoder(200, 150, options));
        assertEquals(200, bitmap.getWidth());
        assertEquals(150, bitmap.getHeight());
    }

    @Test
    public void hardwareAllocatorOnlyWhenAllowedAndPolicyShared() throws Exception {
        Options options = new Options()
                .set(Downsampler.ALLOW_HARDWARE_CONFIG, true)
                .set(Downsampler.PREFERRED_COLOR_SPACE, PreferredColorSpace.DISPLAY_P3);
        ImageHeaderDecoder hardware = new ImageHeaderDecoder(200, 150, options);
        ImageHeaderDecoder software = new ImageHeaderDecoder(200, 150, new Options());
        // assertSame shows that both decoders use one shared policy instance rather than one each.
        assertSame(hardware.hardwareConfigPolicy, software.hardwareConfigPolicy);
        // The answer follows the decoder's allowHardware flag, which is taken from
        // ALLOW_HARDWARE_CONFIG. Without that option, the same size is refused.
        assertTrue(hardware.hardwareConfigPolicy.isHardwareAllowed(200, 150, hardware.allowHardware, false));
        assertFalse(software.hardwareConfigPolicy.isHardwareAllowed(200, 150, software.allowHardware, false));
        // The Integer.MIN_VALUE source-size request is refused even with hardware allowed.
        assertFalse(hardware.hardwareConfigPolicy.isHardwareAllowed(Integer.MIN_VALUE, Integer.MIN_VALUE, true, false));
        // No hardware bitmaps under Robolectric, and the source is not wide-gamut: sRGB.
        Bitmap bitmap = decode(png(), hardware);
        assertEquals(ColorSpace.get(ColorSpace.Named.SRGB), bitmap.getColorSpace());
    }

    @Test
    public void incompleteImageFails() {
        byte[] png = png();
        // Keeping only half the bytes cuts off the image data, so decoding fails with
        // SOURCE_INCOMPLETE instead of returning a bitmap.
        ImageDecoder.DecodeException e = assertThrows(ImageDecoder.DecodeException.class,
                () -> decode(Arrays.copyOf(png, png.length / 2), new ImageHeaderDecoder(100, 100, new Options())));
        assertEquals(ImageDecoder.DecodeException.SOURCE_INCOMPLETE, e.getError());
    }
}
