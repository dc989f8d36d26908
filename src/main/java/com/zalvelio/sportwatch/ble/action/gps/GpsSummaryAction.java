/*
 * Downloads a GPS summary file from the watch and turns it into a list of check-in points.
 * fillData sends 'C' 0x05 with the summary holder's seven-byte file name code. Each 'P' reply
 * carries a one-byte sequence number and 18 data bytes, which onParse copies into dataBuffer by
 * number. onTimeout re-requests missing numbers, up to 18 per request, through GpsRequestPacker.
 * onComplete splits the buffer into fixed-size records (22 bytes, or 26 after setExtended(true))
 * and keeps only those with a valid position. setExtended must be called before prepare, because
 * the packet count and buffer size derive from the record size.
 */
package com.zalvelio.sportwatch.ble.action.gps;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsCheckinHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsSummaryHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.GpsDataEntity;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** 接收GPS摘要文件
 * <p>手机发送：C + 0x05 + 文件名(7byte)
 * <br>手表返回错误 :FILENAMEERROR
 * <br>手表返回数据包：（P＋包序列号(1字节)＋18个字节数据）
 */
public class GpsSummaryAction extends AbstractBleAction<List<FileGpsCheckinHolder>> {
    private FileGpsSummaryHolder summaryHolder;
    private byte[] dataBuffer;
    private List<String> receivedPackets = new ArrayList<>();
    private int receivedCount = 0;
    /**
     * Fixed record count per file; nothing in this class changes it.
     */
    private int pointCount = 50;//点的个数
    /**
     * Size of one record in bytes, not of a packet, which always carries 18.
     */
    private int packageSize = 22;
    /**
     * Formats day of month, hour, minute and second in the default time zone for each check-in's
     * timestamp.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("ddHHmmss", Locale.US);
    /**
     * Running sum of durations across valid records, reset at the start of onComplete.
     */
    private int elapsedSeconds = 0;

    private GpsSummaryAction() {
        setCode(8);
    }

    /**
     * 设置扩展字节
     */
    public void setExtended(boolean isExtended) {
        // The record size sets the packet count: 22*50 = 1100 bytes need 62 packets, and 26*50 =
        // 1300 bytes need 73.
        if (isExtended) {
            packageSize = 26;
        } else {
            packageSize = 22;
        }
    }

    public static GpsSummaryAction create(FileGpsSummaryHolder summaryHolder) {
        GpsSummaryAction action = new GpsSummaryAction();
        action.summaryHolder = summaryHolder;
        return action;
    }

    @Override
    public void fillData(byte[] buffer) {
        buffer[0] = 67;
        buffer[1] = 5;
        System.arraycopy(summaryHolder.getFileNameCode(), 0, buffer, 2, 7);
    }

    @Override
    public void onParse(byte[] data) {
        String prefix = BleUtils.byteArrayToString(data, 1);
        InnerLog.innerInfo("prefix :" + prefix);
        if ("P".equals(prefix)) {
            int packageNo = BleUtils.byte2Int(data[1]);
            InnerLog.innerInfo("packageNo :" + packageNo);
            try {
                // Packets already held, or numbered at or beyond packageCount(), are ignored.
                if (!receivedPackets.contains(packageNo + "") && packageNo < packageCount()) {
                    // Data follows 'P' and the one-byte number; packet n fills offsets n*18 to
                    // n*18+17.
                    System.arraycopy(data, 2, dataBuffer, packageNo * 18, 18);
                    // Progress is computed before receivedCount is incremented, so the first
                    // packet reports 0 and the last reports 100; with 62 packets the last gives
                    // 61*100/61.
                    int progress = receivedCount * 100 / (packageCount() - 1);

                    receivedCount++;
                    receivedPackets.add(packageNo + "");
                    onProgressChanged(progress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValidResult(byte[] data) {
        String fileError = BleUtils.byteArrayToString(data, "FILENAMEERROR".length());
        if ("FILENAMEERROR".equals(fileError)) {
            return false;
        }
        String prefix = BleUtils.byteArrayToString(data, 1);
        if ("P".equals(prefix)) {
            return true;
        }
        return false;
    }

    @Override
    public void onTimeout() {
        // 遍历丢失的包
        byte[] misCheckPkg = new byte[18];
        InnerLog.innerInfo("revice mCheckinData :" + receivedPackets.size());
        int misPkgIndex = 0;
        for (int i = 0; i < packageCount(); i++) {
            if (!receivedPackets.contains("" + i)) {
                InnerLog.innerError("misCheckPkg :" + String.valueOf(i));
                misCheckPkg[misPkgIndex] = BleUtils.int2Byte(i);
                misPkgIndex++;
            }
            // 1个数据内最多存放18包丢失数据，超值进行下次补漏
            if (misPkgIndex >= 18) {
                break;
            }
        }

        // Each timeout with gaps sends a fresh request; without gaps the base class's timeout
        // handling takes over.
        if (misPkgIndex != 0) {
            byte[] buildPacket = GpsRequestPacker.buildPacket(misCheckPkg);
            sendData(buildPacket);
        } else {
            super.onTimeout();
        }
    }

    @Override
    public void prepare() {
        receivedCount = 0;
        receivedPackets.clear();
        // Sized from the current packageSize; 62 packets give 1116 bytes.
        dataBuffer = new byte[packageCount() * 18];
        super.prepare();
    }

    private int packageCount() {
        // Rounds up to whole 18-byte packets, i.e. ceil(packageSize*pointCount/18).
        int ct = packageSize * pointCount;
        if (ct % 18 == 0) {
            return ct / 18;
        } else {
            return ct / 18 + 1;
        }
    }

    @Override
    protected void onComplete() {
        List<FileGpsCheckinHolder> gpsCheckinHolders = new ArrayList<>();

        // Integer division drops the padding: 1116/22 = 50 and 1314/26 = 50, so both layouts yield
        // pointCount records.
        int plancount = packageCount() * 18 / packageSize;
        InnerLog.innerInfo("notifyResult  index :" + plancount);

        elapsedSeconds = 0;
        for (int i = 0; i < plancount; i++) {//共有几个
            FileGpsCheckinHolder checkinHolder = new FileGpsCheckinHolder();
            checkinHolder.setFileGpsSummaryHolder(summaryHolder);

            byte[] buffer = new byte[packageSize];
            // Record i starts at offset i*packageSize in dataBuffer.
            System.arraycopy(dataBuffer, buffer.length * i, buffer, 0, buffer.length);

            // 解析当前对象的GPS坐标的
            boolean parseLocationSuccess = parseLocation(buffer, checkinHolder);// 解析GPS并判断该点是否有效
            // Records with an invalid position are skipped entirely, so their duration never
            // enters elapsedSeconds and later timestamps do not include it.
            if (parseLocationSuccess == true) {
                // 解析当前GPS对象的time对象
                parseDuration(buffer, checkinHolder);

                // 解析休眠的时长
                if (packageSize == 26) {
                    parsePauseDuration(buffer, checkinHolder);
                }
                //解析其他字段
                parseInstance(buffer, checkinHolder);
                gpsCheckinHolders.add(checkinHolder);
            }
        }
        // Skipped records are absent, so the list may hold fewer than pointCount entries.
        onResultSuccess(gpsCheckinHolders);
        notifyEnd(true);
    }

    /**
     * 解析gpslocation
     */
    private boolean parseLocation(byte[] buffer, FileGpsCheckinHolder checkinHolder) {
        // The byte layout matches GpsLocusAction's 12-byte track record; here the entity is
        // attached to the holder only when the point is valid.
        GpsDataEntity gpsDataEntity = new GpsDataEntity();
        // 最高位表示是否手动
        gpsDataEntity.setManualCheck((buffer[0] & (1 << 7)) > 0);
        // 纬度的度数
        int latitudeDegree = buffer[0] & 0x7F;
        // 纬度的整数
        int latitudeFront = BleUtils.byte2Int(buffer[1]);
        // 纬度的小数点前部分
        int latitudeBehind0 = BleUtils.byte2Int(buffer[2]);
        // 纬度的小数点后部分
        int latitudeBehind1 = BleUtils.byte2Int(buffer[3]);
        // 是S（南）还是N（北）
        char ns = (char) (buffer[4] & 0x7F);

        StringBuffer latitudeSB = new StringBuffer();
        latitudeSB.append(latitudeFront);
        latitudeSB.append(".");
        if (latitudeBehind0 < 10) {
            latitudeSB.append("0");
        }
        latitudeSB.append(latitudeBehind0);
        if (latitudeBehind1 < 10) {
            latitudeSB.append("0");
        }
        latitudeSB.append(latitudeBehind1);
        // Example: degrees 31 with bytes 12, 5, 30 gives "12.0530", so the result is 31 +
        // 12.053/60 = 31.200883.
        double latitude = (double) latitudeDegree + (Double.parseDouble(latitudeSB.toString()) / 60);

        // 经度的度数
        int longitudeDegree = BleUtils.byte2Int(buffer[5]);
        // 经度的整数
        int longitudeFont = BleUtils.byte2Int(buffer[6]);
        // 经度的小数点前部分
        int longitudeBehind0 = BleUtils.byte2Int(buffer[7]);
        // 经度的小数点后部分
        int longitudeBehind1 = BleUtils.byte2Int(buffer[8]);
        // 是E（东）还是W（西）
        char ew = (char) (buffer[9] & 0x7F);

        StringBuffer longitudeSB = new StringBuffer();
        longitudeSB.append(longitudeFont);
        longitudeSB.append(".");
        if (longitudeBehind0 < 10) {
            longitudeSB.append("0");
        }
        longitudeSB.append(longitudeBehind0);
        if (longitudeBehind1 < 10) {
            longitudeSB.append("0");
        }
        longitudeSB.append(longitudeBehind1);
        double longitude = (double) longitudeDegree + (Double.parseDouble(longitudeSB.toString()) / 60);

        // 海拔高度
        short altitude = ByteUtil.getShort(buffer, 10);

        // On any failure the entity is discarded and the holder gets no GPS entity.
        if (!(ns == 'N' || ns == 'S')) {
            gpsDataEntity.setNorData(false);
            return false;
        }

        if (!(ew == 'E' || ew == 'W')) {
            gpsDataEntity.setNorData(false);
            return false;
        }

        // Locale.US keeps the decimal separator a dot so parseDouble can read the text back; the
        // pattern rounds to eight decimals, so 31.2008833333 becomes 31.20088333.
        DecimalFormat format = new DecimalFormat("###.00000000", new DecimalFormatSymbols(Locale.US));

        double formatLongitude = -1;// 换算之后的GPS经度
        try {
            formatLongitude = Double.parseDouble(format.format(longitude));
        } catch (Exception e) {
            e.printStackTrace();
        }

        double formatLatitude = -1;// 换算之后的GPS纬度
        try {
            formatLatitude = Double.parseDouble(format.format(latitude));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Magnitudes are checked before the hemisphere sign is applied.
        if (formatLongitude > 180 || formatLongitude < 0 || formatLatitude > 90 || formatLatitude < 0) {
            gpsDataEntity.setNorData(false);
            return false;
        }

        gpsDataEntity.setNorData(true);
        gpsDataEntity.setAltitude(altitude);
        gpsDataEntity.setLongitude(ew == 'E' ? formatLongitude : -formatLongitude);
        gpsDataEntity.setLatitude(ns == 'N' ? formatLatitude : -formatLatitude);
        checkinHolder.setGpsEntity(gpsDataEntity);
        return true;
    }

    /**
     * 解析从当前点到下一个点的时长
     */
    private void parseDuration(byte[] buffer, FileGpsCheckinHolder checkinHolder) {
        // 保留
        BleUtils.byte2Int(buffer[12]);
        // Byte 12 is read and discarded; bytes 13 to 15 are hours, minutes and seconds, so 1, 2, 3
        // give 3600 + 120 + 3 = 3723 seconds.
        int hour = BleUtils.byte2Int(buffer[13]) * 60 * 60;
        int minute = BleUtils.byte2Int(buffer[14]) * 60;
        int second = BleUtils.byte2Int(buffer[15]);

        int duration = hour + minute + second;
        elapsedSeconds += duration;
        checkinHolder.setDuration(duration);
        // The timestamp is the summary date plus all durations up to and including this record;
        // with durations 60 and 3723, the second record lies 3783 seconds after the summary date.
        Date date = new Date(summaryHolder.getDate().getTime() + elapsedSeconds * 1000);
        checkinHolder.setDateTime(sdf.format(date));
    }

    /**
     * 解析休眠时长
     */
    private void parsePauseDuration(byte[] buffer, FileGpsCheckinHolder checkinHolder) {
        // 保留
        BleUtils.byte2Int(buffer[22]);
        // Uses the same hour, minute and second layout as parseDuration, at bytes 23 to 25 after a
        // discarded byte 22; it does not affect elapsedSeconds.
        int hour = BleUtils.byte2Int(buffer[23]) * 60 * 60;
        int minute = BleUtils.byte2Int(buffer[24]) * 60;
        int second = BleUtils.byte2Int(buffer[25]);

        int duration = hour + minute + second;
        checkinHolder.setPauseDuration(duration);
    }

    private void parseInstance(byte[] buffer, FileGpsCheckinHolder checkinHolder) {
        // 获取当前到下一个index的instance
        int i = ByteUtil.getShort(buffer, 16);
        checkinHolder.setInstance(i * 100);
        //获取当前到下一个index的kal
        int kal = ByteUtil.getInt(buffer, 18);
        checkinHolder.setKal(kal);
    }

    @Override
    public boolean isMultiResult() {
        return true;
    }

}
