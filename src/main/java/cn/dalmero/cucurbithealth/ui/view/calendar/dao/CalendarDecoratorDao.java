/*
 * Holds one day cell of a month grid: a fixed date string, a state and a mark count, plus a grid
 * position that is filled in after construction through setPosition. getDay derives the shown day
 * number from the date string alone.
 */
package cn.dalmero.cucurbithealth.ui.view.calendar.dao;

/**
 * One cell of a month grid: its date ("yyyy-MM-dd"), whether it is marked (count 1) and, for a
 * marked day, its state (1 finished), and the cell position the adapter gave it.
 */
public class CalendarDecoratorDao {

    private final String date;
    private final int state;
    private final int count;
    private int position;

    public CalendarDecoratorDao(String date, int count) {
        // Without a state argument the state is 0, so such a cell is never reported as finished.
        this(date, 0, count);
    }

    public CalendarDecoratorDao(String date, int state, int count) {
        this.date = date;
        this.state = state;
        this.count = count;
    }

    public String getDate() {
        return date;
    }

    /**
     * The day of the month without a leading zero, e.g. "5" for "2024-03-05".
     */
    public String getDay() {
        // Parsing drops the leading zero: "2024-03-05" gives the substring "05", which becomes 5
        // and is returned as "5". A date whose text after the last '-' is not a number throws
        // NumberFormatException.
        return String.valueOf(Integer.parseInt(date.substring(date.lastIndexOf('-') + 1)));
    }

    public int getState() {
        return state;
    }

    public int getCount() {
        return count;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
