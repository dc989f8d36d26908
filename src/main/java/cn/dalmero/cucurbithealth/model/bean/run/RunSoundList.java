/*
 * Groups sound names under a fixed level. The list is created empty in the constructor, so the add
 * methods never meet a null list.
 */
package cn.dalmero.cucurbithealth.model.bean.run;

import java.util.ArrayList;

public class RunSoundList {
    private int level;
    private ArrayList<String> soundList;

    public RunSoundList(int level) {
        this.level = level;
        soundList = new ArrayList<>();
    }

    public void addSound(String sound) {
        soundList.add(sound);
    }

    /**
     * Appends the entries in order. A null argument throws NullPointerException from addAll.
     */
    public void addSoundList(ArrayList<String> soundList) {
        this.soundList.addAll(soundList);
    }

    public int getLevel() {
        return level;
    }

    public ArrayList<String> getSoundList() {
        return soundList;
    }
}
