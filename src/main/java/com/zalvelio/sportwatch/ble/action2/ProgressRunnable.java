/*
 * Carries one progress percentage from setProgress to the optional progress listener, with the
 * value captured when the runnable is posted.
 */
package com.zalvelio.sportwatch.ble.action2;

class ProgressRunnable implements Runnable {
    final BaseE2Action action;
    final int progress;

    ProgressRunnable(BaseE2Action action, int progress) {
        this.action = action;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (this.action.progressListener != null) {
            this.action.progressListener.onProgress(this.progress);
        }
    }
}
