/*
 * Downloads one GPS track file from the watch and decodes it into a FileGpsLocusHolder of points.
 * create stores two holders: the summary holder, whose seven-byte file name code fillData sends
 * after 'C' 0x02, and the count holder, whose point count prepare turns into a packet count and a
 * reassembly buffer. onParse copies each 'P' packet into its 17-byte slot by sequence number.
 * onTimeout requests still-missing numbers nine at a time and fails after repeated identical
 * requests, and onComplete cuts the buffer into 12-byte records. These steps share
 * receivedPackets, receivedCount and locusBuffer, so prepare must run before any packet is parsed.
 */
package com.zalvelio.sportwatch.ble.action.gps;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsCountDataHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsLocusHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsSummaryHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.GpsDataEntity;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.util.ArrayList;
import java.util.List;

/** 
 * 请求GPS轨迹
 * <p>手机发送：C + 0x02 + 轨迹文件名(7byte)
 * <br>手表返回错误 :FILENAMEERROR
 * <br>手表返回轨迹数据包：（P＋包序列号(2字节)＋17个字节数据）
 */
public class GpsLocusAction extends AbstractBleAction<FileGpsLocusHolder> {
    private FileGpsSummaryHolder summaryHolder;
    /**
     * getDataLen is the number of 12-byte track points; prepare and onComplete both size their
     * work from it.
     */
    private FileGpsCountDataHolder countData;
    /**
     * Sequence numbers are kept as decimal strings; membership here drops duplicate packets and
     * also drives the gap search in onTimeout.
     */
    private List<String> receivedPackets = new ArrayList<String>();
    private int receivedCount = 0;
    private int packageCount = 0;// 该轨迹(CountData)要接收的数据包的个数。步长为17
    /**
     * Copy of the last gap request, compared byte by byte in onTimeout to detect a request that
     * repeats with no progress.
     */
    private byte[] lastSentPacket;// 保存上一次命令发出的内容
    /**
     * Counts gap requests since their content last changed.
     */
    private int retryCount = 0;// 发送命令的次数
    private FileGpsLocusHolder locus;
    /**
     * Allocated in prepare and rounded up to whole 17-byte packets.
     */
    private byte[] locusBuffer;

    private GpsLocusAction() {
        setCode(4);
        locus = new FileGpsLocusHolder();
    }

    @Override
    public void fillData(byte[] buffer) {
        buffer[0] = 67;
        buffer[1] = 2;
        System.arraycopy(summaryHolder.getFileNameCode(), 0, buffer, 2, 7);
    }

    @Override
    public void onParse(byte[] data) {
        String prefix = BleUtils.byteArrayToString(data, 1);
        InnerLog.innerInfo("prefix :" + prefix);
        if ("P".equals(prefix)) {
            // Bytes 1 and 2 hold the sequence number, which ByteUtil.getShort decodes into a
            // signed short.
            short packageNo = ByteUtil.getShort(data, 1);
            InnerLog.innerInfo("packageSum :" + receivedCount + " ,packageNo :" + packageNo);

            // Numbers at or beyond the expected count, and negative ones, are dropped, so the copy
            // below cannot write outside locusBuffer.
            if (packageNo >= packageCount || packageNo < 0) {
                return;
            }

            if (!receivedPackets.contains(packageNo + "")) {
                // 每个包只收一次
                System.arraycopy(data, 3, locusBuffer, packageNo * 17, 17);
                receivedPackets.add(packageNo + "");
                receivedCount++;

                if (packageCount > 1) {
                    // Example: 5 of 8 packets received gives 5*100/8 = 62 percent; a one-packet
                    // track reports 100 directly.
                    int progress = receivedCount * 100 / packageCount;
                    onProgressChanged(progress);
                } else {
                    onProgressChanged(100);
                }
            }
        }
    }

    @Override
    public boolean isValidResult(byte[] data) {
        // A reply beginning with FILENAMEERROR is rejected, and of the remaining replies only 'P'
        // packets are accepted.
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
    public void prepare() {
        // 每个轨迹点12字节，每包17字节
        int total = countData.getDataLen() * 12;
        int mod = total % 17;
        packageCount = mod == 0 ? (total / 17) : (total / 17 + 1);
        locusBuffer = new byte[mod != 0 ? ((total / 17) + 1) * 17
                : total];
        // Counters and the result holder are cleared before the base class prepares, so nothing
        // left from an earlier prepare is counted.
        receivedCount = 0;
        receivedPackets.clear();
        locus.clear();
        super.prepare();
    }

    public static GpsLocusAction create(FileGpsSummaryHolder summaryHolder, FileGpsCountDataHolder countData) {
        GpsLocusAction action = new GpsLocusAction();
        action.summaryHolder = summaryHolder;
        action.countData = countData;
        return action;
    }

    @Override
    public void onTimeout() {
        // 遍历丢失的包
        byte[] misCheckPkg = new byte[18];
        InnerLog.innerInfo("revicePackList :" + receivedPackets.size());
        int misPkgIndex = 0;
        for (int i = 0; i < packageCount; i++) {
            if (!receivedPackets.contains("" + i)) {
                InnerLog.innerError("mispkg :" + i);
                ByteUtil.putShort(misCheckPkg, (short) i, misPkgIndex * 2);
                misPkgIndex++;
            } 
            // 1个数据内最多存放9包丢失数据，超值进行下次补漏
            if (misPkgIndex >= 9) {
                break;
            }
        }
        
        if (misPkgIndex != 0) {
            byte[] buildPacket = FilePacketBuilder.buildPacket(misCheckPkg);

            // After more than three requests, a request identical to the previous one means the
            // gaps did not shrink, so the action fails. A differing request resets the counter,
            // and the increment below then sets it to 1.
            if (lastSentPacket != null && retryCount > 3) {
                int diff = 0;
                for (int i = 0; i < lastSentPacket.length; i++) {
                    if (buildPacket[i] != lastSentPacket[i]) {
                        diff++;
                    }
                }
                if (diff == 0) {
                    InnerLog.innerError("misGpsPkg retry :" + retryCount  + ", readyFail");
                    onResultFail();
                    return;
                } else {
                    retryCount = 0;
                }
            }
            // The request is copied so that the next timeout compares against this content.
            lastSentPacket = new byte[buildPacket.length];
            System.arraycopy(buildPacket, 0, lastSentPacket, 0, buildPacket.length);
            
            sendData(buildPacket);
            retryCount++;
        } else {
            // With no gaps left, the base class's timeout handling takes over.
            super.onTimeout();
        }
    }

    @Override
    protected void onComplete() {
        // Only getDataLen records are read, so the padding bytes past points*12 are ignored.
        for (int i = 0; i < countData.getDataLen(); i++) {
            byte[] data = new byte[12];
            System.arraycopy(locusBuffer, i * 12, data, 0,
                    12);
            GpsDataEntity entity = new GpsDataEntity();
            entity.setPointPackageNum(i);
            // 最高位表示是否暂停
            entity.setPauseLoc((data[0] & (1 << 7)) > 0);
            // 纬度的度数
            int latitudeDegree = data[0] & 0x7F;
            // 纬度的整数
            int latitudeFront = BleUtils.byte2Int(data[1]);
            // 纬度的小数点前部分
            int latitudeBehind0 = BleUtils.byte2Int(data[2]);
            // 纬度的小数点后部分
            int latitudeBehind1 = BleUtils.byte2Int(data[3]);
            // 是S（南）还是N（北）
            char ns = (char) (data[4] & 0x7F);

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
            // Bytes 1 to 3 form the minutes as a decimal string, with each fraction part padded to
            // two digits. Example: degrees 31 with bytes 12, 5, 30 gives "12.0530", so the result
            // is 31 + 12.053/60 = 31.200883.
            double latitude = (double) latitudeDegree + (Double.parseDouble(latitudeSB.toString()) / 60);

            // 经度的度数
            int longitudeDegree = BleUtils.byte2Int(data[5]);
            // 经度的整数
            int longitudeFont = BleUtils.byte2Int(data[6]);
            // 经度的小数点前部分
            int longitudeBehind0 = BleUtils.byte2Int(data[7]);
            // 经度的小数点后部分
            int longitudeBehind1 = BleUtils.byte2Int(data[8]);
            // 是E（东）还是W（西）
            char ew = (char) (data[9] & 0x7F);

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
            // Longitude follows the same scheme, except that its degrees take the full byte 5 with
            // no flag bit.
            double longitude = (double) longitudeDegree + (Double.parseDouble(longitudeSB.toString()) / 60);

            // 海拔高度
            short altitude = ByteUtil.getShort(data, 10);

            InnerLog.innerInfo("lat :" + latitude + ",latNs:" + ns + ",lonEw :" + ew + ",long :" + longitude
                    + ",height :" + altitude);

            // Points with an unknown hemisphere letter are still added, marked not normal, so
            // every index from 0 to getDataLen-1 gets an entry.
            if (!(ns == 'N' || ns == 'S')) {
                entity.setNorData(false);
                locus.addSinglePackage("" + i, entity);
                continue;
            }

            if (!(ew == 'E' || ew == 'W')) {
                entity.setNorData(false);
                locus.addSinglePackage("" + i, entity);
                continue;
            }

            double formatLongitude = -1;// 换算之后的GPS经度
            try {
                // If the conversion throws, the value stays -1 and the range check below marks the
                // point not normal.
                formatLongitude = BleUtils.formatGPSLocusLatLng(longitude);
            } catch (Exception e) {
                e.printStackTrace();
            }

            double formatLatitude = -1;// 换算之后的GPS纬度
            try {
                formatLatitude = BleUtils.formatGPSLocusLatLng(latitude);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Magnitudes are checked before the sign is applied, so longitude must lie in 0 to 180
            // and latitude in 0 to 90.
            if (formatLongitude > 180 || formatLongitude < 0 || formatLatitude > 90 || formatLatitude < 0) {
                entity.setNorData(false);
                locus.addSinglePackage("" + i, entity);
                continue;
            }

            entity.setNorData(true);
            entity.setAltitude(altitude);
            // West and south become negative values.
            entity.setLongitude(ew == 'E' ? formatLongitude : -formatLongitude);
            entity.setLatitude(ns == 'N' ? formatLatitude : -formatLatitude);
            locus.addSinglePackage("" + i, entity);
        }

        locus.setFileGpsSummaryHolder(summaryHolder);
        onResultSuccess(locus);
    }

    @Override
    public boolean isMultiResult() {
        return true;
    }
}
