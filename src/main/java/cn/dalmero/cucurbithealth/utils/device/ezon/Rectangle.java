package cn.dalmero.cucurbithealth.utils.device.ezon;

/**
 * Represents a georeferenced rectangular area.
 */
public class Rectangle {
    /// <summary>
    /// Gets or sets the decimal degrees longitude of the rectangle's west edge.
    /// </summary>

    public double West;

    /// <summary>
    /// Gets or sets the decimal degrees latitude of the rectangle's north edge.
    /// </summary>

    public double North;

    /// <summary>
    /// Gets or sets the decimal degrees longitude of the rectangle's east edge.
    /// </summary>

    public double East;

    /// <summary>
    /// Gets or sets the decimal degrees latitude of the rectangle's south edge.
    /// </summary>

    public double South;

    /**
     * Initializes a new instance of the Rectangle class. The corners of the rectangle are specified in
     * any order.
     * @param lat0
     * @param lng0
     *              One corner of the rectangle.
     * @param lat1
     * @param lng1
     *              The opposite corner of the rectangle.
     */
    public Rectangle(double lat0, double lng0, double lat1, double lng1) {
            // Min and max let callers pass any two opposite corners. West never exceeds East, so a
            // box spanning the 180 degree meridian cannot be stored.
            this.West = Math.min(lng0, lng1);
            this.North = Math.max(lat0, lat1);
            this.East = Math.max(lng0, lng1);
            this.South = Math.min(lat0, lat1);
    }
}
