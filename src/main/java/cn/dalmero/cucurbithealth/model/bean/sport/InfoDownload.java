/*
 * Describes one download job for a broadcast audio package: where to fetch it, where to save it,
 * the expected size, checksums, and flags for range, forced, zip and workout-package downloads.
 * Instances are made only through a DownloadInfoBuilder, which takes the URL and save path and
 * lets optional values be chained before build copies them into a new InfoDownload. After
 * construction only url can change: setUrl replaces it, and resetUrl puts back originUrl, which
 * keeps the URL given to the builder.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

public class InfoDownload {

    private String url;//下载地址
    private String originUrl;
    private String savePath;//播报包保存的地址
    private String audioPacketUrl;
    private String crc;
    private int size;//音频包文件的大小
    private boolean needRange;//是否需要范围下载
    private boolean forceDownload; //是否是强制下载
    private boolean isZipPackage;//是否是ZIP播报包
    private String dailyWorkoutId; //跟着练的ID
    private boolean isWorkoutPacket;//是否为跟着练播报包
    private String md5;


    /**
     * Every builder field is copied, so calling build again or changing the builder later does not
     * alter an instance already built.
     */
    public InfoDownload(DownloadInfoBuilder builder){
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

    /**
     * Each chaining method sets one field and returns the same builder, and unset values keep
     * their defaults: size is 0, the four flags are false, and crc, md5 and audioPacketUrl are
     * null. For example, new DownloadInfoBuilder(u, p).size(1024).isZipPackage(true).build() gives
     * url and originUrl both equal to u, size 1024 and needRange false.
     */
    public static class DownloadInfoBuilder{
        private String url;
        private String originUrl;
        private String savePath;
        private String audioPacketUrl;
        private String crc;
        private String md5;
        private int size = 0;
        private String dailyWorkoutId = "";
        private boolean needRange = false;
        private boolean forceDownload = false;
        private boolean isZipPackage = false;
        private boolean isWorkoutPacket = false;
        /**
         * originUrl is taken from the same url so that resetUrl has a value to restore.
         */
        public DownloadInfoBuilder(String url, String savePath) {
            this.url = url;
            this.originUrl = url;
            this.savePath = savePath;
        }

        public InfoDownload build() {
            return new InfoDownload(this);
        }

        public DownloadInfoBuilder audioPacketUrl(String audioPacketUrl){
            this.audioPacketUrl = audioPacketUrl;
            return this;
        }

        public DownloadInfoBuilder crc(String crc){
            this.crc = crc;
            return this;
        }

        public DownloadInfoBuilder dailyWorkoutId(String dailyWorkoutId){
            this.dailyWorkoutId = dailyWorkoutId;
            return this;
        }

        public DownloadInfoBuilder forceDownload(boolean forceDownload){
            this.forceDownload = forceDownload;
            return this;
        }

        public DownloadInfoBuilder isWorkoutPacket(boolean isWorkoutPacket){
            this.isWorkoutPacket = isWorkoutPacket;
            return this;
        }

        public DownloadInfoBuilder isZipPackage(boolean isZipPackage){
            this.isZipPackage = isZipPackage;
            return this;
        }

        public DownloadInfoBuilder needRange(boolean needRange){
            this.needRange = needRange;
            return this;
        }

        public DownloadInfoBuilder size(int size){
            this.size = size;
            return this;
        }

        public DownloadInfoBuilder md5(String md5){
            this.md5 = md5;
            return this;
        }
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
     * Undoes any setUrl call; before the first setUrl this leaves url unchanged.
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
