/*
 * Draws a bitmap into the latest bounds. With a zero corner radius it stretches the bitmap
 * directly; otherwise it paints a rounded rectangle through a cached BitmapShader. setCornerRadius
 * and onBoundsChange clear the shader, and onDraw rebuilds it, so its matrix always follows the
 * current radius and bounds.
 */
package pl.droidsonroids.gif.transforms;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.FloatRange;

public class CornerRadiusTransform implements Transform {

    /**
     * 绘图的范围。
     */
    private final RectF mDstRectF = new RectF();

    /**
     * 圆角值。
     */
    private float mCornerRadius;

    /**
     * 位图的着色器。
     */
    private Shader mShader;

    public CornerRadiusTransform(@FloatRange(from = 0) float cornerRadius) {
        setCornerRadius(cornerRadius);
    }

    public void setCornerRadius(@FloatRange(from = 0) float cornerRadius) {
        // Negative radii clamp to 0. An unchanged value returns early, so the cached shader is
        // kept.
        float radius = Math.max(0, cornerRadius);
        if (radius == mCornerRadius) {
            return;
        }
        mCornerRadius = radius;
        mShader = null;
    }

    @FloatRange(from = 0)
    public float getCornerRadius() {
        return mCornerRadius;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        mDstRectF.set(bounds);
        mShader = null;
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint, Bitmap bitmap) {
        // A zero radius skips the shader and draws with a plain stretch into the bounds.
        if (mCornerRadius == 0) {
            canvas.drawBitmap(bitmap, null, mDstRectF, paint);
            return;
        }
        if (mShader == null) {
            mShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setTranslate(mDstRectF.left, mDstRectF.top);
            // The matrix maps bitmap pixels onto mDstRectF. For example, a 100x50 bitmap in bounds
            // (10,20,210,120) is scaled by 2 on both axes, then shifted by (10,20).
            matrix.preScale(mDstRectF.width() / bitmap.getWidth(), mDstRectF.height() / bitmap.getHeight());
            mShader.setLocalMatrix(matrix);
        }
        // Setting the shader on the caller's paint leaves it set after this call returns.
        paint.setShader(mShader);
        canvas.drawRoundRect(mDstRectF, mCornerRadius, mCornerRadius, paint);
    }

}
