/*
 * Describes one equipment entry, a serializable bean that DailyWorkout uses for its equipments,
 * trainingpoints and detailEquipments lists. Each entry has two separate identifier fields, _id
 * and id, a name, and a list of UnitsEntity records. Each UnitsEntity pairs a name and unit with
 * display variants of both. Accessors store and return values as given, with no defaults or
 * validation.
 */
package cn.dalmero.cucurbithealth.training.model.home;

import java.io.Serializable;
import java.util.List;

public class HomeEquipment implements Serializable {
    private String _id;
    private String name;
    /**
     * Independent of _id: neither setter touches the other field, so the two may differ or either
     * may be null.
     */
    private String id;
    private List<UnitsEntity> units;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<UnitsEntity> getUnits() {
        return units;
    }

    public String get_id() {
        return _id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnits(List<UnitsEntity> units) {
        this.units = units;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String toString() {
        return "HomeEquipment(_id=" + this.get_id() + ", name=" + this.getName() + ", id=" + this.getId() + ", units=" + this.getUnits() + ")";
    }

    /**
     * Holds the raw name and unit alongside displayName and displayUnit; nothing here derives the
     * display forms from the raw ones.
     */
    public static class UnitsEntity implements Serializable {

        private String name;
        private String displayName;
        private String unit;
        private String displayUnit;
        private String _id;

        public String getDisplayName() {
            return displayName;
        }

        public String getDisplayUnit() {
            return displayUnit;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public String get_id() {
            return _id;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setDisplayUnit(String displayUnit) {
            this.displayUnit = displayUnit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String toString() {
            return "HomeEquipment.UnitsEntity(name=" + this.getName() + ", displayName=" + this.getDisplayName() + ", unit=" + this.getUnit() + ", displayUnit=" + this.getDisplayUnit() + ", _id=" + this.get_id() + ")";
        }
    }
}
