// Stand-in for Android-Image-Cropper (not served by any registry): shows an image under a movable, resizable crop window and crops the bitmap for real.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends FrameLayout {

    public enum CropShape {RECTANGLE, OVAL}

    public enum Guidelines {OFF, ON}

    public enum ScaleType {FIT_CENTER, CENTER_INSIDE}

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Uri uri;

        CropResult(Uri uri) {
            this.uri = uri;
        }

        /** The Uri the crop was saved to; null when saving failed. */
        public Uri getUri() {
            return uri;
        }
    }

    private static final int MAX_SIDE = 2048;

    private final ProgressBar progressBar;
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Matrix matrix = new Matrix();
    private final RectF imageRect = new RectF();
    private final RectF crop = new RectF();
    private final float touchRadius;

    private Bitmap bitmap;
    private CropShape cropShape = CropShape.RECTANGLE;
    /**
     * The default is OFF here, and there is no ON_TOUCH value; the library's default is ON_TOUCH,
     * which shows guidelines only while the window is being dragged.
     */
    private Guidelines guidelines = Guidelines.OFF;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean fixedAspectRatio;
    private boolean showProgressBar = true;
    private OnSetImageUriCompleteListener setImageListener;
    private OnCropImageCompleteListener cropListener;

    // 拖动: 0 无, 1 移动, 2-5 左上/右上/左下/右下角
    private int dragMode;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        dimPaint.setColor(0xAA000000);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setImageListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropListener = listener;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        layoutImage();
    }

    /** Sets the crop window's ratio and fixes it, like the library does. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        setFixedAspectRatio(true);
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetCropWindow();
    }

    /**
     * This stub ignores the flag and never zooms, whereas the library zooms the image in when auto
     * zoom is on and the crop window is made small.
     */
    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        // 本替代实现不缩放图片, 裁剪框始终在整张图内
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
        if (!showProgressBar) {
            progressBar.setVisibility(GONE);
        }
    }

    /** Decodes the image off the main thread (down-sampled to at most 2048 px a side). */
    public void setImageUriAsync(final Uri uri) {
        if (showProgressBar) {
            progressBar.setVisibility(VISIBLE);
        }
        // The EXIF orientation is not read here, so a photo stored rotated is shown and cropped as
        // stored; the library rotates the decoded image by its EXIF tag.
        new Thread(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, opts);
                }
                opts.inSampleSize = 1;
                while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > MAX_SIDE) {
                    opts.inSampleSize *= 2;
                }
                opts.inJustDecodeBounds = false;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    decoded = BitmapFactory.decodeStream(in, null, opts);
                }
                if (decoded == null) {
                    error = new IllegalArgumentException("cannot decode " + uri);
                }
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = decoded;
            final Exception failure = error;
            post(() -> onImageLoaded(uri, result, failure));
        }).start();
    }

    private void onImageLoaded(Uri uri, Bitmap result, Exception error) {
        progressBar.setVisibility(GONE);
        bitmap = result;
        layoutImage();
        if (setImageListener != null) {
            setImageListener.onSetImageUriComplete(this, uri, error);
        }
    }

    /** The part of the image under the crop window, at the loaded bitmap's resolution. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF r = new RectF(crop);
        inverse.mapRect(r);
        int left = Math.max(0, Math.round(r.left));
        int top = Math.max(0, Math.round(r.top));
        int width = Math.min(bitmap.getWidth(), Math.round(r.right)) - left;
        int height = Math.min(bitmap.getHeight(), Math.round(r.bottom)) - top;
        return Bitmap.createBitmap(bitmap, left, top, Math.max(width, 1), Math.max(height, 1));
    }

    /** Crops, writes the crop as JPEG to saveUri off the main thread, then reports to the listener. */
    public void saveCroppedImageAsync(final Uri saveUri) {
        final Bitmap cropped = getCroppedImage();
        new Thread(() -> {
            Uri saved = null;
            if (cropped != null) {
                try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                    if (cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                        saved = saveUri;
                    }
                } catch (Exception ignored) {
                    // 保存失败时结果的Uri为null
                }
            }
            final CropResult result = new CropResult(saved);
            post(() -> {
                if (cropListener != null) {
                    cropListener.onCropImageComplete(this, result);
                }
            });
        }).start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        if (scaleType == ScaleType.CENTER_INSIDE) {
            scale = Math.min(scale, 1f);
        }
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(imageRect);
        resetCropWindow();
    }

    // 初始裁剪框: 图片内缩10%, 固定比例时取该比例下最大的居中矩形
    private void resetCropWindow() {
        if (imageRect.isEmpty()) {
            return;
        }
        crop.set(imageRect);
        crop.inset(imageRect.width() * 0.1f, imageRect.height() * 0.1f);
        if (fixedAspectRatio) {
            float w = Math.min(crop.width(), crop.height() * aspectX / aspectY);
            float h = w * aspectY / aspectX;
            crop.set(crop.centerX() - w / 2, crop.centerY() - h / 2, crop.centerX() + w / 2, crop.centerY() + h / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(imageRect, Path.Direction.CW);
        if (cropShape == CropShape.OVAL) {
            path.addOval(crop, Path.Direction.CW);
        } else {
            path.addRect(crop, Path.Direction.CW);
        }
        canvas.drawPath(path, dimPaint);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(crop, linePaint);
        } else {
            canvas.drawRect(crop, linePaint);
        }
        if (guidelines == Guidelines.ON) {
            for (int i = 1; i < 3; i++) {
                float x = crop.left + crop.width() * i / 3;
                float y = crop.top + crop.height() * i / 3;
                canvas.drawLine(x, crop.top, x, crop.bottom, linePaint);
                canvas.drawLine(crop.left, y, crop.right, y, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the four corners and the inside of the window respond here; the library
                // also lets each edge be dragged alone and lets the image be pinch-zoomed.
                dragMode = near(x, crop.left) && near(y, crop.top) ? 2
                        : near(x, crop.right) && near(y, crop.top) ? 3
                        : near(x, crop.left) && near(y, crop.bottom) ? 4
                        : near(x, crop.right) && near(y, crop.bottom) ? 5
                        : crop.contains(x, y) ? 1 : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 1) {
                    float dx = Math.max(imageRect.left - crop.left, Math.min(x - lastX, imageRect.right - crop.right));
                    float dy = Math.max(imageRect.top - crop.top, Math.min(y - lastY, imageRect.bottom - crop.bottom));
                    crop.offset(dx, dy);
                } else if (dragMode > 1) {
                    resizeCorner(dragMode == 3 || dragMode == 5, dragMode >= 4, x, y);
                }
                invalidate();
                break;
            default:
                dragMode = 0;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private boolean near(float a, float b) {
        return Math.abs(a - b) <= touchRadius;
    }

    // 拖动一个角, 对角不动; 固定比例时按宽度算高度
    private void resizeCorner(boolean right, boolean bottom, float x, float y) {
        float anchorX = right ? crop.left : crop.right;
        float anchorY = bottom ? crop.top : crop.bottom;
        float maxW = right ? imageRect.right - anchorX : anchorX - imageRect.left;
        float maxH = bottom ? imageRect.bottom - anchorY : anchorY - imageRect.top;
        float min = touchRadius * 2;
        float w = Math.max(min, Math.min(Math.abs(x - anchorX), maxW));
        float h = Math.max(min, Math.min(Math.abs(y - anchorY), maxH));
        if (fixedAspectRatio) {
            h = w * aspectY / aspectX;
            if (h > maxH) {
                h = maxH;
                w = h * aspectX / aspectY;
            }
        }
        crop.set(right ? anchorX : anchorX - w, bottom ? anchorY : anchorY - h,
                right ? anchorX + w : anchorX, bottom ? anchorY + h : anchorY);
    }
}
