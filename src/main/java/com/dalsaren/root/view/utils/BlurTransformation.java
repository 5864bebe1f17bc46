/*
 * Implements a Picasso Transformation that blurs each decoded bitmap with RenderScript's intrinsic
 * blur. It uses the platform RenderScript on Lollipop and newer and the androidx RenderScript
 * library on older versions. The Context is held weakly, and once it has been collected, bitmaps
 * pass through unchanged. key() is built from hashCode over scale and radius, so instances set up
 * differently get separate cache keys.
 */
package com.dalsaren.root.view.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.squareup.picasso.Transformation;

import java.lang.ref.WeakReference;

public class BlurTransformation implements Transformation {
  private static final float BITMAP_SCALE = 0.8f;
  private static final float BLUR_RADIUS = 20f;

  private float scale;
  private float radius;
  /**
   * Held weakly so that a cached transformation does not keep an Activity alive.
   */
  private WeakReference<Context> context;

  public BlurTransformation(Context context) {
    this(context, BITMAP_SCALE, BLUR_RADIUS);
  }

  public BlurTransformation(Context context, float scale, float radius) {
    this.scale = scale;
    this.radius = radius;
    this.context = new WeakReference<>(context);
  }

  @Override
  public int hashCode() {
    // A scale of exactly zero hashes as 0; any other value hashes by its raw float bits, which are
    // then combined with the radius bits.
    int result = (scale != +0.0f ? Float.floatToIntBits(scale) : 0);
    result = 31 * result + Float.floatToIntBits(radius);

    return result;
  }

  @Override
  public Bitmap transform(Bitmap source) {
    if (context.get() == null) {
      return source;
    }

    // A mutable ARGB_8888 copy is needed because the allocation is created with the four-byte U8_4
    // element and the result is copied back into the bitmap; outputBitmap is the same object as
    // this copy.
    Bitmap inputBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
    Bitmap outputBitmap = inputBitmap;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      RenderScript rs = RenderScript.create(context.get());
      final Allocation input = Allocation.createFromBitmap(rs, outputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
      final Allocation output = Allocation.createTyped(rs, input.getType());
      final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
      script.setInput(input);
      script.setRadius(BLUR_RADIUS);
      script.forEach(output);
      output.copyTo(outputBitmap);
      // Picasso requires the source bitmap to be recycled when a different bitmap is returned; the
      // native allocations and context are created per call and are destroyed right after.
      source.recycle();
      input.destroy();
      output.destroy();
      rs.destroy();
    } else {
      // use android support lib
      final androidx.renderscript.RenderScript rs = androidx.renderscript.RenderScript.create(context.get());
      final androidx.renderscript.Allocation input = androidx.renderscript.Allocation.createFromBitmap(rs, outputBitmap, androidx.renderscript.Allocation.MipmapControl.MIPMAP_NONE, androidx.renderscript.Allocation.USAGE_SCRIPT);
      final androidx.renderscript.Allocation output = androidx.renderscript.Allocation.createTyped(rs, input.getType());
      final androidx.renderscript.ScriptIntrinsicBlur script = androidx.renderscript.ScriptIntrinsicBlur.create(rs, androidx.renderscript.Element.U8_4(rs));
      script.setInput(input);
      script.setRadius(BLUR_RADIUS);
      script.forEach(output);
      output.copyTo(outputBitmap);
      source.recycle();
      input.destroy();
      output.destroy();
      rs.destroy();
    }

    return outputBitmap;
  }

  @Override
  public String key() {
    // Derived from hashCode, so two instances with equal scale and radius share one cache key.
    return String.valueOf(hashCode());
  }
}
