/*
 * Holds one workout as a serializable bean. It carries scalar details such as name, difficulty,
 * calorie and duration, plus nested records for its workout and audio packets, info videos and
 * sections, a list of steps, and three lists of HomeEquipment. The nested static classes
 * PacketBean, WorkoutPacket, InfoVideosEntity and DailySection carry those sub-records, and
 * DailyWorkoutEntity wraps one instance in its data field. Most accessors return fields exactly as
 * stored. getGender and getMoods instead substitute defaults when their field is null or empty,
 * and isFullType derives a flag from type. Setters store, and getters return, the caller's lists
 * by reference.
 */
package cn.dalmero.cucurbithealth.training.model.home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DailyWorkout implements Serializable {

    /**
     * Only isFullType reads this constant, comparing it with type; it is private, so nothing
     * outside this class sees it.
     */
    private static final String WORKOUT_FULL_TYPE = "full";

    /**
     * Describes a downloadable packet by size, crc32 checksum string and url; a DailyWorkout holds
     * one as audioPacket, set through the three-argument constructor or setAudioPacket.
     */
    public static class PacketBean implements Serializable {
        /**
         * Fixing the serialVersionUID keeps serialized PacketBean data readable after compatible
         * edits to this class; the other nested classes and DailyWorkout itself rely on the value
         * Java computes from the class shape.
         */
        private static final long serialVersionUID = -6918989313616521027L;
        private int size;
        private String crc32;
        private String url;

        public String getCrc32() {
            return crc32;
        }

        public int getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }

        public void setCrc32(String crc32) {
            this.crc32 = crc32;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String toString() {
            return "DailyWorkout.PacketBean(size=" + this.getSize() + ", crc32=" + this.getCrc32() + ", url=" + this.getUrl() + ")";
        }
    }

    /**
     * Plays the same role as PacketBean for workoutPacket, but carries a hash string instead of
     * crc32 and declares no serialVersionUID.
     */
    public static class WorkoutPacket implements Serializable {
        private String url;
        private int size;
        private String hash;

        public String getHash() {
            return hash;
        }

        public int getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String toString() {
            return "DailyWorkout.WorkoutPacket(url=" + this.getUrl() + ", size=" + this.getSize() + ", hash=" + this.getHash() + ")";
        }
    }

    /**
     * One info video entry with its own _id, url, thumbnail and crc32, an integer videosize and a
     * fractional videotime; a DailyWorkout keeps a list of these in infoVideos.
     */
    public static class InfoVideosEntity implements Serializable {
        private String crc32;
        private String thumbnail;
        private String _id;
        private String url;
        private int videosize;
        private double videotime;

        public String getCrc32() {
            return crc32;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getUrl() {
            return url;
        }

        public int getVideosize() {
            return videosize;
        }

        public double getVideotime() {
            return videotime;
        }

        public String get_id() {
            return _id;
        }

        public void setCrc32(String crc32) {
            this.crc32 = crc32;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideosize(int videosize) {
            this.videosize = videosize;
        }

        public void setVideotime(double videotime) {
            this.videotime = videotime;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String toString() {
            return "DailyWorkout.InfoVideosEntity(_id=" + this.get_id() + ", url=" + this.getUrl() + ", crc32=" + this.getCrc32() + ", videosize=" + this.getVideosize() + ", thumbnail=" + this.getThumbnail() + ", videotime=" + this.getVideotime() + ")";
        }
    }

    /**
     * stateValue and state are separate fields with no code linking them, so setting one never
     * updates the other.
     */
    private int stateValue;
    private String state;
    private String _id;
    private String name;
    private String description;
    private String detail;
    private int difficulty;
    private int calorie;
    private int duration;
    private int status;
    private String picture;
    private int pioneer;
    private int totalFinished;
    private int uniqueFinished;
    private int currentDay;
    /**
     * The field is named isPlan, but its accessors are isPlan() and setPlan(boolean), the usual
     * bean pair for a boolean property called plan.
     */
    private boolean isPlan;
    private String gender;
    private String type;
    private WorkoutPacket workoutPacket;
    /**
     * Leaves every field at its Java default: null references, zero numbers and false isPlan.
     */
    public DailyWorkout() {}
    /**
     * Builds a minimal workout from an id and its two packets only, leaving every other field at
     * its default; getGender and getMoods therefore fall back to their substitutes on such an
     * object.
     */
    public DailyWorkout(String id, WorkoutPacket workoutPacket, PacketBean audioPacket) {
        this._id = id;
        this.workoutPacket = workoutPacket;
        this.audioPacket = audioPacket;
    }
    /**
     * These fields are declared after the constructors but are ordinary instance fields; their
     * position changes nothing, because none has an initializer.
     */
    private List<InfoVideosEntity> infoVideos;
    private List<String> moods;
    private PacketBean audioPacket;

    /**
     * Kept apart from totalFinished and uniqueFinished; no method here computes any of the three
     * from the others.
     */
    private int workoutFinishCount;

    /**
     * sections and steps are independent lists, and nothing here checks that a section's string
     * subSteps correspond to entries in steps.
     */
    private List<DailySection> sections;
    private List<DailyStep> steps;

    /**
     * The three equipment lists share the HomeEquipment type, and each getter and setter touches
     * only its own list.
     */
    private List<HomeEquipment> equipments;
    private List<HomeEquipment> trainingpoints;
    private List<HomeEquipment> detailEquipments;

    public PacketBean getAudioPacket() {
        return audioPacket;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return detail;
    }

    public List<HomeEquipment> getDetailEquipments() {
        return detailEquipments;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getDuration() {
        return duration;
    }

    public List<HomeEquipment> getEquipments() {
        return equipments;
    }

    /**
     * Fills a null gender with "a" and stores it, so the first read after a null value changes the
     * object; toString calls this getter, so printing a fresh instance also sets gender.
     */
    public String getGender() {
        if (gender == null) {
            gender = "a";
        }
        return gender;
    }

    public List<InfoVideosEntity> getInfoVideos() {
        return infoVideos;
    }
    /**
     * Unlike getGender, the default is not stored: a null or empty moods field yields a new
     * two-item list of Energy and Relax on every call. Items added to that returned list are lost,
     * and the field stays as it was.
     */
    public List<String> getMoods() {
        if (moods == null || moods.size() == 0) {
            List<String> moods = new ArrayList<>();
            moods.add("Energy");
            moods.add("Relax");
            return moods;
        }
        return moods;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public int getPioneer() {
        return pioneer;
    }

    public List<DailySection> getSections() {
        return sections;
    }

    public String getState() {
        return state;
    }

    public int getStateValue() {
        return stateValue;
    }

    public int getStatus() {
        return status;
    }

    public List<DailyStep> getSteps() {
        return steps;
    }

    public int getTotalFinished() {
        return totalFinished;
    }

    public List<HomeEquipment> getTrainingpoints() {
        return trainingpoints;
    }

    public String getType() {
        return type;
    }

    public int getUniqueFinished() {
        return uniqueFinished;
    }

    public int getWorkoutFinishCount() {
        return workoutFinishCount;
    }

    public WorkoutPacket getWorkoutPacket() {
        return workoutPacket;
    }

    public String get_id() {
        return _id;
    }
    /**
     * Calls equals on the constant, so a null type returns false instead of throwing; the match is
     * case-sensitive, so "Full" also gives false.
     */
    public boolean isFullType() {
        return WORKOUT_FULL_TYPE.equals(type);
    }

    public boolean isPlan() {
        return isPlan;
    }

    public void setAudioPacket(PacketBean audioPacket) {
        this.audioPacket = audioPacket;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDetailEquipments(List<HomeEquipment> detailEquipments) {
        this.detailEquipments = detailEquipments;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEquipments(List<HomeEquipment> equipments) {
        this.equipments = equipments;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInfoVideos(List<InfoVideosEntity> infoVideos) {
        this.infoVideos = infoVideos;
    }

    public void setMoods(List<String> moods) {
        this.moods = moods;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPioneer(int pioneer) {
        this.pioneer = pioneer;
    }

    public void setPlan(boolean plan) {
        isPlan = plan;
    }

    public void setSections(List<DailySection> sections) {
        this.sections = sections;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateValue(int stateValue) {
        this.stateValue = stateValue;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSteps(List<DailyStep> steps) {
        this.steps = steps;
    }

    public void setTotalFinished(int totalFinished) {
        this.totalFinished = totalFinished;
    }

    public void setTrainingpoints(List<HomeEquipment> trainingpoints) {
        this.trainingpoints = trainingpoints;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueFinished(int uniqueFinished) {
        this.uniqueFinished = uniqueFinished;
    }

    public void setWorkoutFinishCount(int workoutFinishCount) {
        this.workoutFinishCount = workoutFinishCount;
    }

    public void setWorkoutPacket(WorkoutPacket workoutPacket) {
        this.workoutPacket = workoutPacket;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
    /**
     * A named group of string subSteps with a running total time held in totalTimeBySum.
     */
    public static class DailySection implements Serializable {
        private String name;
        private List<String> subSteps;
        private int totalTimeBySum;

        /**
         * Returns true for any DailySection, subclasses included, and false for null, because
         * instanceof rejects null.
         */
        public boolean canEqual(final Object other) {
            return other instanceof DailyWorkout.DailySection;
        }

        /**
         * Adds to the stored total instead of replacing it, so a caller summing times must start
         * from zero or call setTotalTimeBySum first; for example, a total of 30 followed by
         * addTime(45) gives 75.
         */
        public void addTime(int time) {
            totalTimeBySum = time + totalTimeBySum;
        }
        public String getName() {
            return name;
        }

        public List<String> getSubSteps() {
            return subSteps;
        }

        public int getTotalTimeBySum() {
            return totalTimeBySum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubSteps(List<String> subSteps) {
            this.subSteps = subSteps;
        }

        public void setTotalTimeBySum(int totalTimeBySum) {
            this.totalTimeBySum = totalTimeBySum;
        }

        public String toString() {
            return "DailyWorkout.DailySection(name=" + this.getName() + ", subSteps=" + this.getSubSteps() + ", totalTimeBySum=" + this.getTotalTimeBySum() + ")";
        }
        
    }
    /**
     * Builds its text through the getters, so it shows the substituted gender and moods rather
     * than the raw fields. By calling getGender, it also stores "a" into a null gender as a side
     * effect.
     */
    public String toString() {
        return "DailyWorkout(_id=" + this.get_id() + ", name=" + this.getName() + ", description=" + this.getDescription() + ", detail=" + this.getDetail() + ", difficulty=" + this.getDifficulty() + ", calorie=" + this.getCalorie() + ", duration=" + this.getDuration() + ", status=" + this.getStatus() + ", picture=" + this.getPicture() + ", pioneer=" + this.getPioneer() + ", totalFinished=" + this.getTotalFinished() + ", uniqueFinished=" + this.getUniqueFinished() + ", currentDay=" + this.getCurrentDay() + ", isPlan=" + this.isPlan() + ", gender=" + this.getGender() + ", stateValue=" + this.getStateValue() + ", state=" + this.getState() + ", workoutPacket=" + this.getWorkoutPacket() + ", infoVideos=" + this.getInfoVideos() + ", moods=" + this.getMoods() + ", audioPacket=" + this.getAudioPacket() + ", type=" + this.getType() + ", workoutFinishCount=" + this.getWorkoutFinishCount() + ", sections=" + this.getSections() + ", steps=" + this.getSteps() + ", equipments=" + this.getEquipments() + ", trainingpoints=" + this.getTrainingpoints() + ", detailEquipments=" + this.getDetailEquipments() + ")";
    }


}
