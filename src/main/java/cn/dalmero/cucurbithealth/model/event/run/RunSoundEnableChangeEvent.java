/*
 * Carries one boolean, shouldPlay, set once in the constructor; there is no setter to change it
 * later.
 */
package cn.dalmero.cucurbithealth.model.event.run;

public class RunSoundEnableChangeEvent {
    public RunSoundEnableChangeEvent(boolean shouldPlay) {
        this.shouldPlay = shouldPlay;
    }

    private boolean shouldPlay;

    public boolean isShouldPlay() {
        return shouldPlay;
    }
}
