/*
 * Describes one download job: its source url, save path, checks (crc, md5, size) and flags that
 * steer how it is handled. Instances come from DownloadInfoBuilder. Its constructor takes the two
 * required values, url and savePath, and its chained setters fill in the rest. build then passes
 * the builder to the InfoDownload constructor. After construction only url can change: setUrl
 * replaces it, and resetUrl restores the originUrl captured when the builder was created.
 */
package cn.dalmero.cucurbithealth.training.model.home;

public class InfoDownload {

    private String url;
    private String originUrl;
    private String audioPacketUrl;
    private String savePath;
    private String crc;
    private int size;
    private boolean needRange;
    private boolean forceDownload;
    private boolean isZipPackage;
    private String dailyWorkoutId;
    private boolean isWorkoutPacket;
    private String md5;
    /**
     * Optional values left unset keep the defaults declared here: size 0, every flag false, and
     * null for reference fields without an initializer.
     */
    public static class DownloadInfoBuilder {
        private String url;
        private String originUrl;
        private String audioPacketUrl;
        private String savePath;
        private String crc;
        private String md5;
        private int size = 0;
        private String dailyWorkoutId = "";
        private boolean needRange = false;
        private boolean forceDownload = false;
        private boolean isZipPackage = false;
        private boolean isWorkoutPacket = false;
        /**
         * originUrl is captured from url here, and the builder has no setter for it, so it always
         * equals the url first passed in.
         */
        public DownloadInfoBuilder(String url, String savePath) {
            this.url = url;
            this.originUrl =url;
            this.savePath = savePath;
        }

        /**
         * Each call creates a new InfoDownload from the builder's current values, so one builder
         * can be reused, and later builder changes do not affect instances already built.
         */
        public InfoDownload build(){
            return new InfoDownload(this);
        }

        public DownloadInfoBuilder audioPacketUrl(String audioPacketUrl) {
            this.audioPacketUrl = audioPacketUrl;
            return this;
        }

        public DownloadInfoBuilder crc(String crc) {
            this.crc = crc;
            return this;
        }

        public DownloadInfoBuilder dailyWorkoutId(String dailyWorkoutId) {
            this.dailyWorkoutId = dailyWorkoutId;
            return this;
        }

        public DownloadInfoBuilder forceDownload(boolean forceDownload) {
            this.forceDownload = forceDownload;
            return this;
        }

        public DownloadInfoBuilder isWorkoutPacket(boolean isWorkoutPacket) {
            this.isWorkoutPacket = isWorkoutPacket;
            return this;
        }

        public DownloadInfoBuilder isZipPackage(boolean zipPackage) {
            isZipPackage = zipPackage;
            return this;
        }

        public DownloadInfoBuilder needRange(boolean needRange) {
            this.needRange = needRange;
            return this;
        }

        public DownloadInfoBuilder size(int size) {
            this.size = size;
            return this;
        }

        public DownloadInfoBuilder md5(String md5) {
            this.md5 = md5;
            return this;
        }

    }

    /**
     * Copies each builder field by value; the builder holds only strings and primitives, so the
     * new object shares no mutable state with it.
     */
    public InfoDownload(DownloadInfoBuilder builder) {
        this.url = builder.url;
        this.originUrl = builder.originUrl;
        this.audioPacketUrl = builder.audioPacketUrl;
        this.savePath = builder.savePath;
        this.crc = builder.crc;
        this.size = builder.size;
        this.needRange = builder.needRange;
        this.forceDownload = builder.forceDownload;
        this.isZipPackage = builder.isZipPackage;
        this.dailyWorkoutId = builder.dailyWorkoutId;
        this.forceDownload = builder.forceDownload;
        this.isWorkoutPacket = builder.isWorkoutPacket;
        this.md5 = builder.md5;
    }

    public String getAudioPacketUrl() {
        return audioPacketUrl;
    }

    public String getCrc() {
        return crc;
    }

    public String getDailyWorkoutId() {
        return dailyWorkoutId;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForceDownload() {
        return forceDownload;
    }

    public boolean isNeedRange() {
        return needRange;
    }

    public boolean isWorkoutPacket() {
        return isWorkoutPacket;
    }

    public boolean isZipPackage() {
        return isZipPackage;
    }

    /**
     * Undoes any setUrl change by restoring the url the builder started with; for example,
     * building with A, then calling setUrl(B) and resetUrl(), leaves url as A.
     */
    public void resetUrl() {
        this.url = originUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }
}
