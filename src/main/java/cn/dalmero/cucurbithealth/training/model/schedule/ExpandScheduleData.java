/*
 * Models an expanded schedule as an ordered list of days, the equipment it needs and its author,
 * on top of the fields it inherits. getDailyWorkoutList flattens the workouts of every day into
 * DailyWorkout objects. They come out in day order, then in each day's workout order. Only the id,
 * workout packet and audio packet of each workout are copied.
 */
package cn.dalmero.cucurbithealth.training.model.schedule;

import cn.dalmero.cucurbithealth.training.model.home.DailyWorkout;
import cn.dalmero.cucurbithealth.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExpandScheduleData extends BaseScheduleData implements Serializable {

    private List<DayDataInExpand> days;
    private List<EquipmentsEntity> equipments;
    private AuthorEntity author;

    /**
     * A non-static inner class, so each instance is created through an enclosing
     * ExpandScheduleData and holds a reference to it; Java serialization of an instance therefore
     * writes that enclosing object too.
     */
    public class EquipmentsEntity  implements Serializable {
        private String _id;
        private String name;

        public String getName() {
            return name;
        }

        public String get_id() {
            return _id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }

    /**
     * Also a non-static inner class, with the same tie to its enclosing ExpandScheduleData as
     * EquipmentsEntity.
     */
    public class AuthorEntity implements Serializable {
        private String _id;
        private String avatar;
        private String created;
        private String id;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public String getCreated() {
            return created;
        }

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String get_id() {
            return _id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }

    public AuthorEntity getAuthor() {
        return author;
    }

    /**
     * Walks the days in list order, and the workouts of each day in list order, adding one
     * DailyWorkout per workout. For example, two days holding 2 and 0 workouts give a list of 2.
     * Days must be set first, since iterating a null days list throws NullPointerException.
     */
    public List getDailyWorkoutList() {
        List dws = new ArrayList();
        for(DayDataInExpand dayData : getDays()){
            // The unchecked cast means every element of a day's workouts list must be a
            // WorkoutEntityInExpandDay, or iteration throws ClassCastException.
            for(WorkoutEntityInExpandDay workoutEntityInExpandDay : (List<WorkoutEntityInExpandDay>) CollectionUtils.notNull(dayData.getWorkouts())){
                DailyWorkout dailyWorkout = new DailyWorkout(workoutEntityInExpandDay.get_id(), workoutEntityInExpandDay.getWorkoutPacket(), workoutEntityInExpandDay.getAudioPacket());
                dws.add(dailyWorkout);
            }
        }
        return dws;
    }

    public List<DayDataInExpand> getDays() {
        return days;
    }

    public List<EquipmentsEntity> getEquipments() {
        return equipments;
    }

    public void setAuthor(AuthorEntity author) {
        this.author = author;
    }

    public void setDays(List<DayDataInExpand> days) {
        this.days = days;
    }

    public void setEquipments(List<EquipmentsEntity> equipments) {
        this.equipments = equipments;
    }
}
