/*
 * Renders the next GIF frame into the drawable's buffer, then uses the delay returned by the
 * native handle to schedule the next render and to post invalidation messages. All state it reads
 * or changes lives on the shared GifDrawable.
 */
package pl.droidsonroids.gif;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Task responsible for rendering next frame bitmap and invalidating {@link GifDrawable} surface.
 */
class RenderTask extends SafeRunnable {
    RenderTask(final GifDrawable gifDrawable) {
        super(gifDrawable);
    }

    /**
     *  绘制一帧
     */
    @Override
    public void doWork() {
        final long renderTime;
        /**
         *  获取下一次指定需要绘制的时间
         */
        final long delay = mGifDrawable.mNativeInfoHandle.renderFrame(mGifDrawable.mBuffer);
        /**
         *  如果下一次的时间是有效的
         */
        if (delay >= 0) {
            // The next render time is measured on the uptime clock, the same base that
            // Handler.sendEmptyMessageAtTime uses.
            renderTime = SystemClock.uptimeMillis() + delay;
            mGifDrawable.mNextFrameRenderTime = renderTime;
            if (mGifDrawable.isVisible() && mGifDrawable.mIsRunning && !mGifDrawable.mIsRenderingTriggeredOnDraw) {
                mGifDrawable.mExecutor.remove(this);
                mGifDrawable.mRenderTaskSchedule = mGifDrawable.mExecutor.schedule(this, delay, TimeUnit.MILLISECONDS);
            }
            if (!mGifDrawable.mListeners.isEmpty()) {
                if (mGifDrawable.getCurrentFrameIndex() == mGifDrawable.mNativeInfoHandle.getNumberOfFrames() - 1) {
                    // If the frame just rendered is the last one, a message whose what is the
                    // current loop index is posted for renderTime.
                    mGifDrawable.mInvalidationHandler.sendEmptyMessageAtTime(mGifDrawable.getCurrentLoop(), renderTime);
                }
            }
        } else {
            // A negative delay stops playback: the next render time is cleared and mIsRunning
            // becomes false.
            mGifDrawable.mNextFrameRenderTime = Long.MIN_VALUE;
            mGifDrawable.mIsRunning = false;
        }

        // Checking hasMessages(-1) keeps a single -1 message queued. Time 0 is already past on the
        // uptime clock, so it is handled as soon as possible.
        if (mGifDrawable.isVisible() && !mGifDrawable.mInvalidationHandler.hasMessages(-1)) {
            mGifDrawable.mInvalidationHandler.sendEmptyMessageAtTime(-1, 0);
        }
    }
}
