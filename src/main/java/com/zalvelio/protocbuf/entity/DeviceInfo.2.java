package com.zalvelio.protocbuf.entity;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.InputStream;

/**
 * Outer holder class. It only groups the message types of this proto file.
 */
public final class DeviceInfo {

    /**
     * Settings pushed as one message. There are two uint32 scalars, fields 1 and 2. Fields 3 to 16
     * are nested messages: all are CommonSettingsPush except 15, which is AlarmPush. Field numbers
     * must not be reused or renumbered, or data already encoded will decode into the wrong fields.
     */
    public static final class DeviceConfigPush extends GeneratedMessageV3 implements DeviceConfigPushOrBuilder {
        /**
         * This is the single shared empty message. Getters return it for unset message fields, and
         * toBuilder treats it as a special case by identity.
         */
        private static final DeviceConfigPush DEFAULT_INSTANCE = new DeviceConfigPush();
        /**
         * This is the parser behind every static parseFrom method. It builds the message with the
         * constructor that reads from a CodedInputStream. It is a partial parse, so there is no
         * initialization check at this point.
         */
        private static final Parser<DeviceConfigPush> PARSER = new AbstractParser<DeviceConfigPush>() {
            @java.lang.Override
            public DeviceConfigPush parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DeviceConfigPush(input, extensionRegistry);
            }
        };

        /**
         * The wire type is uint32 but Java stores it in an int. Values above 2147483647 come back
         * negative: 3000000000 on the wire reads as -1294967296. Compare or convert these values
         * as unsigned.
         */
        private int personInfoTimestamp_;

        private int deviceInfoVersion_;

        private DeviceCommon.CommonSettingsPush userInfo_;

        private DeviceCommon.CommonSettingsPush sportTarget_;

        private DeviceCommon.CommonSettingsPush hrLowHigh_;

        private DeviceCommon.CommonSettingsPush setLap_;
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getSetLap() {
            // This never returns null. An unset field gives the shared default instance, so use
            // hasSetLap to tell "unset" apart from "set to defaults".
            return setLap_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : setLap_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getSetLapOrBuilder() {
            return getSetLap();
        }

        private DeviceCommon.CommonSettingsPush virtualRabbit_;
         @java.lang.Override
        public boolean hasVirtualRabbit() {
            // Presence of a message field is simply a non-null reference. No separate bit field is
            // kept for it.
            return virtualRabbit_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getVirtualRabbit() {
            // This reads the same null field that hasVirtualRabbit checks, so the two methods
            // always agree.
            return virtualRabbit_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : virtualRabbit_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getVirtualRabbitOrBuilder() {
            return getVirtualRabbit();
        }

        private DeviceCommon.CommonSettingsPush autoPage_;
         @java.lang.Override
        public boolean hasAutoPage() {
            return autoPage_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getAutoPage() {
            return autoPage_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : autoPage_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getAutoPageOrBuilder() {
            return getAutoPage();
        }

        private DeviceCommon.CommonSettingsPush doNotDisturb_;
         @java.lang.Override
        public boolean hasDoNotDisturb() {
            return doNotDisturb_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getDoNotDisturb() {
            return doNotDisturb_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : doNotDisturb_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getDoNotDisturbOrBuilder() {
            return getDoNotDisturb();
        }

        private DeviceCommon.CommonSettingsPush nightSport_;
         @java.lang.Override
        public boolean hasNightSport() {
            return nightSport_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getNightSport() {
            return nightSport_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : nightSport_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getNightSportOrBuilder() {
            return getNightSport();
        }

        private DeviceCommon.CommonSettingsPush btnVoice_;
         @java.lang.Override
        public boolean hasBtnVoice() {
            return btnVoice_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getBtnVoice() {
            return btnVoice_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : btnVoice_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getBtnVoiceOrBuilder() {
            return getBtnVoice();
        }

        private DeviceCommon.CommonSettingsPush handSwitch_;
         @java.lang.Override
        public boolean hasHandSwitch() {
            return handSwitch_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getHandSwitch() {
            return handSwitch_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : handSwitch_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getHandSwitchOrBuilder() {
            return getHandSwitch();
        }

        private DeviceCommon.CommonSettingsPush powerSaving_;
         @java.lang.Override
        public boolean hasPowerSaving() {
            return powerSaving_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getPowerSaving() {
            return powerSaving_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : powerSaving_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getPowerSavingOrBuilder() {
            return getPowerSaving();
        }

        private DeviceCommon.CommonSettingsPush lockScreen_;
         @java.lang.Override
        public boolean hasLockScreen() {
            return lockScreen_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getLockScreen() {
            return lockScreen_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : lockScreen_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getLockScreenOrBuilder() {
            return getLockScreen();
        }

        private Settings.AlarmPush alarmList_;
         @java.lang.Override
        public boolean hasAlarmList() {
            return alarmList_ != null;
        }
        @java.lang.Override
        public Settings.AlarmPush getAlarmList() {
            return alarmList_ == null ? Settings.AlarmPush.getDefaultInstance() : alarmList_;
        }
        @java.lang.Override
        public Settings.AlarmPushOrBuilder getAlarmListOrBuilder() {
            return getAlarmList();
        }

        private DeviceCommon.CommonSettingsPush tempUnit_;
         @java.lang.Override
        public boolean hasTempUnit() {
            return tempUnit_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getTempUnit() {
            return tempUnit_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : tempUnit_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getTempUnitOrBuilder() {
            return getTempUnit();
        }

        /**
         * Caches the result of isInitialized: -1 means not yet checked, 1 means initialized and 0
         * means not initialized. Nothing here ever stores 0, so the first call stores 1 and every
         * call returns true.
         */
        private byte memoizedIsInitialized = -1;
        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Scalar fields are written only when they are not 0, as proto3 does. A timestamp of 0
            // and a missing timestamp give the same bytes, and both read back as 0.
            if (personInfoTimestamp_ != 0) {
                output.writeUInt32(1, personInfoTimestamp_);
            }
            if (deviceInfoVersion_ != 0) {
                output.writeUInt32(2, deviceInfoVersion_);
            }
            // Presence is tested on the field and not on the getter. The getter replaces null with
            // the default instance, so testing it would write an empty field 3 even when none was
            // set.
            if (userInfo_ != null) {
                output.writeMessage(3, getUserInfo());
            }
            if (sportTarget_ != null) {
                output.writeMessage(4, getSportTarget());
            }
            if (hrLowHigh_ != null) {
                output.writeMessage(5, getHrLowHigh());
            }
            if (setLap_ != null) {
                output.writeMessage(6, getSetLap());
            }
            if (virtualRabbit_ != null) {
                output.writeMessage(7, getVirtualRabbit());
            }
            if (autoPage_ != null) {
                output.writeMessage(8, getAutoPage());
            }
            if (doNotDisturb_ != null) {
                output.writeMessage(9, getDoNotDisturb());
            }
            if (nightSport_ != null) {
                output.writeMessage(10, getNightSport());
            }
            if (btnVoice_ != null) {
                output.writeMessage(11, getBtnVoice());
            }
            if (handSwitch_ != null) {
                output.writeMessage(12, getHandSwitch());
            }
            if (powerSaving_ != null) {
                output.writeMessage(13, getPowerSaving());
            }
            if (lockScreen_ != null) {
                output.writeMessage(14, getLockScreen());
            }
            if (alarmList_ != null) {
                output.writeMessage(15, getAlarmList());
            }
            if (tempUnit_ != null) {
                output.writeMessage(16, getTempUnit());
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            // memoizedSize starts at -1 and holds the size once computed. The message is never
            // changed after it is built, so the cached value stays correct. The fields counted
            // here must match the fields that writeTo writes. If they differ, the length prefix
            // that callers write before this message will not match the bytes that follow.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (personInfoTimestamp_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(1, personInfoTimestamp_);
            }
            if (deviceInfoVersion_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(2, deviceInfoVersion_);
            }
            if (userInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getUserInfo());
            }
            if (sportTarget_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, getSportTarget());
            }
            if (hrLowHigh_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(5, getHrLowHigh());
            }
            if (setLap_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(6, getSetLap());
            }
            if (virtualRabbit_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(7, getVirtualRabbit());
            }
            if (autoPage_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(8, getAutoPage());
            }
            if (doNotDisturb_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(9, getDoNotDisturb());
            }
            if (nightSport_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(10, getNightSport());
            }
            if (btnVoice_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(11, getBtnVoice());
            }
            if (handSwitch_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(12, getHandSwitch());
            }
            if (powerSaving_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(13, getPowerSaving());
            }
            if (lockScreen_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(14, getLockScreen());
            }
            if (alarmList_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(15, getAlarmList());
            }
            if (tempUnit_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(16, getTempUnit());
            }
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Any object that is not a DeviceConfigPush is handed to the base class equals, which
            // decides the result.
            if (!(obj instanceof DeviceConfigPush)) {
                return super.equals(obj);
            }
            DeviceConfigPush other = (DeviceConfigPush) obj;

            boolean result = true;
            // Scalars are compared by value only. For message fields, presence is compared first
            // and the contents only when both sides have the field. So an unset field is not equal
            // to a field set to an empty message, even though both getters return equal default
            // instances.
            result = result && (getPersonInfoTimestamp()
                    == other.getPersonInfoTimestamp());
            result = result && (getDeviceInfoVersion()
                    == other.getDeviceInfoVersion());
            result = result && (hasUserInfo() == other.hasUserInfo());
            if (hasUserInfo()) {
                result = result && getUserInfo()
                        .equals(other.getUserInfo());
            }
            result = result && (hasSportTarget() == other.hasSportTarget());
            if (hasSportTarget()) {
                result = result && getSportTarget()
                        .equals(other.getSportTarget());
            }
            result = result && (hasHrLowHigh() == other.hasHrLowHigh());
            if (hasHrLowHigh()) {
                result = result && getHrLowHigh()
                        .equals(other.getHrLowHigh());
            }
            result = result && (hasSetLap() == other.hasSetLap());
            if (hasSetLap()) {
                result = result && getSetLap()
                        .equals(other.getSetLap());
            }
            result = result && (hasVirtualRabbit() == other.hasVirtualRabbit());
            if (hasVirtualRabbit()) {
                result = result && getVirtualRabbit()
                        .equals(other.getVirtualRabbit());
            }
            result = result && (hasAutoPage() == other.hasAutoPage());
            if (hasAutoPage()) {
                result = result && getAutoPage()
                        .equals(other.getAutoPage());
            }
            result = result && (hasDoNotDisturb() == other.hasDoNotDisturb());
            if (hasDoNotDisturb()) {
                result = result && getDoNotDisturb()
                        .equals(other.getDoNotDisturb());
            }
            result = result && (hasNightSport() == other.hasNightSport());
            if (hasNightSport()) {
                result = result && getNightSport()
                        .equals(other.getNightSport());
            }
            result = result && (hasBtnVoice() == other.hasBtnVoice());
            if (hasBtnVoice()) {
                result = result && getBtnVoice()
                        .equals(other.getBtnVoice());
            }
            result = result && (hasHandSwitch() == other.hasHandSwitch());
            if (hasHandSwitch()) {
                result = result && getHandSwitch()
                        .equals(other.getHandSwitch());
            }
            result = result && (hasPowerSaving() == other.hasPowerSaving());
            if (hasPowerSaving()) {
                result = result && getPowerSaving()
                        .equals(other.getPowerSaving());
            }
            result = result && (hasLockScreen() == other.hasLockScreen());
            if (hasLockScreen()) {
                result = result && getLockScreen()
                        .equals(other.getLockScreen());
            }
            result = result && (hasAlarmList() == other.hasAlarmList());
            if (hasAlarmList()) {
                result = result && getAlarmList()
                        .equals(other.getAlarmList());
            }
            result = result && (hasTempUnit() == other.hasTempUnit());
            if (hasTempUnit()) {
                result = result && getTempUnit()
                        .equals(other.getTempUnit());
            }
            return result;
        }

        @java.lang.Override
        public int hashCode() {
            // A cached hash of 0 means "not computed yet". A message whose real hash is 0 is
            // therefore hashed again on every call, but the answer is still correct.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field adds 37*hash plus its field number, then 53*hash plus its value. This
            // keeps equal values in different fields from cancelling out. The two scalar fields
            // are always mixed in, even when 0. Message fields are mixed in only when present,
            // which matches how equals tests presence.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getPersonInfoTimestamp();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getDeviceInfoVersion();
            if (hasUserInfo()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getUserInfo().hashCode();
            }
            if (hasSportTarget()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getSportTarget().hashCode();
            }
            if (hasHrLowHigh()) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + getHrLowHigh().hashCode();
            }
            if (hasSetLap()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + getSetLap().hashCode();
            }
            if (hasVirtualRabbit()) {
                hash = (37 * hash) + 7;
                hash = (53 * hash) + getVirtualRabbit().hashCode();
            }
            if (hasAutoPage()) {
                hash = (37 * hash) + 8;
                hash = (53 * hash) + getAutoPage().hashCode();
            }
            if (hasDoNotDisturb()) {
                hash = (37 * hash) + 9;
                hash = (53 * hash) + getDoNotDisturb().hashCode();
            }
            if (hasNightSport()) {
                hash = (37 * hash) + 10;
                hash = (53 * hash) + getNightSport().hashCode();
            }
            if (hasBtnVoice()) {
                hash = (37 * hash) + 11;
                hash = (53 * hash) + getBtnVoice().hashCode();
            }
            if (hasHandSwitch()) {
                hash = (37 * hash) + 12;
                hash = (53 * hash) + getHandSwitch().hashCode();
            }
            if (hasPowerSaving()) {
                hash = (37 * hash) + 13;
                hash = (53 * hash) + getPowerSaving().hashCode();
            }
            if (hasLockScreen()) {
                hash = (37 * hash) + 14;
                hash = (53 * hash) + getLockScreen().hashCode();
            }
            if (hasAlarmList()) {
                hash = (37 * hash) + 15;
                hash = (53 * hash) + getAlarmList().hashCode();
            }
            if (hasTempUnit()) {
                hash = (37 * hash) + 16;
                hash = (53 * hash) + getTempUnit().hashCode();
            }
            // Unknown fields read from the wire are part of the hash, so two messages that differ
            // only in unknown fields usually hash differently.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Malformed bytes throw InvalidProtocolBufferException. Empty input is valid and gives a
         * message with every field unset.
         */
        public static DeviceConfigPush parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static DeviceConfigPush parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static DeviceConfigPush parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static DeviceConfigPush parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream versions pass read errors through as IOException, separate from parse errors.
         */
        public static DeviceConfigPush parseFrom(InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static DeviceConfigPush parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * This reads a varint length prefix and then exactly that many bytes. That allows several
         * messages to be read one after another from one stream. If the stream is already at its
         * end, it returns null instead of throwing.
         */
        public static DeviceConfigPush parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static DeviceConfigPush parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static DeviceConfigPush parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static DeviceConfigPush parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Same as newBuilder(), so every new builder starts empty.
         */
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * The prototype is merged into an empty builder. Later changes to the builder do not
         * affect the prototype.
         */
        public static Builder newBuilder(DeviceConfigPush prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * The default instance has nothing to copy, so it gets a fresh builder and the merge is
         * skipped. Any other message is merged field by field into a new builder.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * The parent builder is told when this nested builder changes, so a containing builder can
         * mark itself dirty.
         */
        @java.lang.Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * This is the same instance every time. It is never null.
         */
        public static DeviceConfigPush getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DeviceConfigPush> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<DeviceConfigPush> getParserForType() {
            return PARSER;
        }

        @java.lang.Override
        public DeviceConfigPush getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

         /**
          * Mutable counterpart of DeviceConfigPush. It keeps the same field numbers and presence
          * rules.
          */
         public static final class Builder extends
                GeneratedMessageV3.Builder<Builder>
                implements DeviceConfigPushOrBuilder {
            /**
             * Holds the nested builder for alarmList, field 15, once one is asked for.
             */
            private SingleFieldBuilderV3<Settings.AlarmPush, Settings.AlarmPush.Builder, Settings.AlarmPushOrBuilder> alarmListBuilder_;
        }
    }

}
