package rorbin.q.radarview;

public final class R {
    public static final class attr {
        public static final int max_value = 2130968949;
        public static final int radar_anime_enable = 2130969051;
        public static final int radar_layer = 2130969052;
        public static final int radar_line_color = 2130969053;
        public static final int radar_line_enable = 2130969054;
        public static final int radar_line_width = 2130969055;
        public static final int rotation_enable = 2130969078;
        public static final int vertex_first_text_color = 2130969341;
        public static final int vertex_first_text_size = 2130969342;
        public static final int vertex_text_color = 2130969343;
        public static final int vertex_text_offset = 2130969344;
        public static final int vertex_text_size = 2130969345;
        public static final int web_mode = 2130969348;
    }

    public static final class id {
        public static final int circle = 2131296871;
        public static final int polygon = 2131298040;
    }

    public static final class string {
        public static final int app_name = 2131624022;
    }

    public static final class styleable {
        public static final int RadarView_max_value = 0;
        public static final int RadarView_radar_anime_enable = 1;
        public static final int RadarView_radar_layer = 2;
        public static final int RadarView_radar_line_color = 3;
        public static final int RadarView_radar_line_enable = 4;
        public static final int RadarView_radar_line_width = 5;
        public static final int RadarView_rotation_enable = 6;
        public static final int RadarView_vertex_first_text_color = 7;
        public static final int RadarView_vertex_first_text_size = 8;
        public static final int RadarView_vertex_text_color = 9;
        public static final int RadarView_vertex_text_offset = 10;
        public static final int RadarView_vertex_text_size = 11;
        public static final int RadarView_web_mode = 12;
        public static final int[] RadarView = {2130968949, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969078, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969348};
    }
}
