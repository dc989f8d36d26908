/*
 * Describes one cover image record: an id, an image URL, a gender string and a list of positioned
 * tips given as coordinate entries. Both classes are plain Serializable holders. The toString of
 * Cover embeds each coordinate's own toString through the list, so logging a cover prints every
 * point.
 */
package cn.dalmero.cucurbithealth.training.model.home;

import java.io.Serializable;
import java.util.List;

public class Cover implements Serializable {

    /**
     * Stored and returned as the same list reference, without copying. It is null until set, and
     * toString then prints null.
     */
    private List<CoordinatesEntity> coordinates;
    private String _id;
    private String url;
    private String gender;

    public List<CoordinatesEntity> getCoordinates() {
        return coordinates;
    }

    public String getGender() {
        return gender;
    }

    public String getUrl() {
        return url;
    }

    public String get_id() {
        return _id;
    }

    public void setCoordinates(List<CoordinatesEntity> coordinates) {
        this.coordinates = coordinates;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        return "Cover(_id=" + this.get_id() + ", url=" + this.getUrl() + ", gender=" + this.getGender() + ", coordinates=" + this.getCoordinates() + ")";
    }

    /**
     * This is a non-static inner class, so each instance keeps a hidden reference to an enclosing
     * Cover and can only be created through one. Serializing it also writes that Cover.
     */
    public class CoordinatesEntity implements Serializable{

        private double x;
        private double y;
        private String tip;
        private String _id;

        public String getTip() {
            return tip;
        }

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        public String get_id() {
            return _id;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setX(double x) {
            this.x = x;
        }

        public void setY(double y) {
            this.y = y;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        @Override
        public String toString() {
            return "Cover.CoordinatesEntity(x=" + this.getX() + ", y=" + this.getY() + ", tip=" + this.getTip() + ", _id=" + this.get_id() + ")";
        }
    }
}
