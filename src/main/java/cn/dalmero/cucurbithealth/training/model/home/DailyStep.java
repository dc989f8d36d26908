/*
 * Describes one workout step: its name, type and unit strings, the exercise it runs, numeric
 * targets in prefix pairs, a gap value, two commentary lists, a list of unit values and two
 * boolean switches. Nested static classes model commentary (a gender string with timed sets) and
 * named unit values. All values pass through setters and getters unchanged, and lists are shared
 * by reference. Unlike its nested classes, DailyStep defines no toString, so printing it shows
 * only the class name and hash code.
 */
package cn.dalmero.cucurbithealth.training.model.home;

import java.io.Serializable;
import java.util.List;

public class DailyStep implements Serializable{

    private String unit;
    private String _id;
    private String name;
    private DailyExerciseData exercise;
    private String type;
    /**
     * The m- and f-prefixed fields come in pairs: weight, duration, group and pergroup. Each field
     * is set and read on its own, and nothing here picks one side of a pair, so a caller that
     * chooses a side must use the matching getters throughout.
     */
    private float mweight;
    private float fweight;
    private float mduration;
    private float fduration;
    private int mgroup;
    private int fgroup;
    private int mpergroup;
    private int fpergroup;

    /**
     * This is an int, unlike the float durations above, so it cannot hold fractional values. It
     * defaults to 0.
     */
    private int gap;
    /**
     * Both commentary lists have the same CommentaryEntity type and differ only by field name.
     * Either one is null if never set.
     */
    private List<CommentaryEntity> commentaryGap;
    private List<CommentaryEntity> commentaryTraining;
    private List<UnitsEntity> units;
    private boolean videoCover;
    /**
     * Because the field is named isBurnCalorie, the accessors are isBurnCalorie and
     * setBurnCalorie, and bean-style tools name the property burnCalorie.
     */
    private boolean isBurnCalorie;

    public List<CommentaryEntity> getCommentaryGap() {
        return commentaryGap;
    }

    public List<CommentaryEntity> getCommentaryTraining() {
        return commentaryTraining;
    }

    public DailyExerciseData getExercise() {
        return exercise;
    }

    public float getFduration() {
        return fduration;
    }

    public int getFgroup() {
        return fgroup;
    }

    public int getFpergroup() {
        return fpergroup;
    }

    public float getFweight() {
        return fweight;
    }

    public int getGap() {
        return gap;
    }

    public float getMduration() {
        return mduration;
    }

    public int getMgroup() {
        return mgroup;
    }

    public int getMpergroup() {
        return mpergroup;
    }

    public float getMweight() {
        return mweight;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public List<UnitsEntity> getUnits() {
        return units;
    }

    public String get_id() {
        return _id;
    }

    public boolean isBurnCalorie() {
        return isBurnCalorie;
    }

    public boolean isVideoCover() {
        return videoCover;
    }

    public void setBurnCalorie(boolean burnCalorie) {
        isBurnCalorie = burnCalorie;
    }

    public void setCommentaryGap(List<CommentaryEntity> commentaryGap) {
        this.commentaryGap = commentaryGap;
    }

    public void setCommentaryTraining(List<CommentaryEntity> commentaryTraining) {
        this.commentaryTraining = commentaryTraining;
    }

    public void setExercise(DailyExerciseData exercise) {
        this.exercise = exercise;
    }

    public void setFduration(float fduration) {
        this.fduration = fduration;
    }

    public void setFgroup(int fgroup) {
        this.fgroup = fgroup;
    }

    public void setFpergroup(int fpergroup) {
        this.fpergroup = fpergroup;
    }

    public void setFweight(float fweight) {
        this.fweight = fweight;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setMduration(float mduration) {
        this.mduration = mduration;
    }

    public void setMgroup(int mgroup) {
        this.mgroup = mgroup;
    }

    public void setMpergroup(int mpergroup) {
        this.mpergroup = mpergroup;
    }

    public void setMweight(float mweight) {
        this.mweight = mweight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Null until set. getUnits returns the stored list itself, so changes made by callers reach
     * this step.
     */
    public void setUnits(List<UnitsEntity> units) {
        this.units = units;
    }

    public void setVideoCover(boolean videoCover) {
        this.videoCover = videoCover;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * This class is static nested, so it can be created and serialized without a DailyStep
     * instance.
     */
    public static class CommentaryEntity implements Serializable {

        private String gender;
        private String _id;
        private List<SetsEntity> sets;

        public String getGender() {
            return gender;
        }

        public List<SetsEntity> getSets() {
            return sets;
        }

        public String get_id() {
            return _id;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setSets(List<SetsEntity> sets) {
            this.sets = sets;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        @Override
        public String toString() {
            return "DailyStep.CommentaryEntity(gender=" + this.getGender() + ", _id=" + this.get_id() + ", sets=" + this.getSets() + ")";
        }

        /**
         * Each set carries both id and _id as separate strings. They are set independently, and
         * neither is derived from the other.
         */
        public static class SetsEntity implements Serializable {

            /**
             * A double, so a set can carry a fractional time. It reads 0 until setTime is called.
             */
            private double time;
            private String id;
            private String _id;

            public String getId() {
                return id;
            }

            public double getTime() {
                return time;
            }

            public String get_id() {
                return _id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTime(double time) {
                this.time = time;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            @Override
            public String toString() {
                return "DailyStep.CommentaryEntity.SetsEntity(time=" + this.getTime() + ", id=" + this.getId() + ", _id=" + this.get_id() + ")";
            }
        }
    }

    /**
     * Holds one named pair of values, mvalue and fvalue, with the same m/f prefix pairing as
     * DailyStep. Both are doubles that default to 0, and nothing here chooses between them.
     */
    public static class UnitsEntity implements Serializable {

        private double mvalue;
        private double fvalue;
        private String _id;
        private String name;

        public double getFvalue() {
            return fvalue;
        }

        public double getMvalue() {
            return mvalue;
        }

        public String getName() {
            return name;
        }

        public String get_id() {
            return _id;
        }

        public void setFvalue(double fvalue) {
            this.fvalue = fvalue;
        }

        public void setMvalue(double mvalue) {
            this.mvalue = mvalue;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        @Override
        public String toString() {
            return "DailyStep.UnitsEntity(mvalue=" + this.getMvalue() + ", fvalue=" + this.getFvalue() + ", _id=" + this.get_id() + ", name=" + this.getName() + ")";
        }
    }
}
