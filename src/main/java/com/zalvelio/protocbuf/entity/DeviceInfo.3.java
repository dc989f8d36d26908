package com.zalvelio.protocbuf.entity;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;

public final class DeviceInfo {

    private static final Descriptors.Descriptor internal_static_EP_DeviceConfigPush_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_EP_DeviceConfigPush_fieldAccessorTable;

    /**
     * Immutable message holding two int scalars and fourteen nested settings messages. An absent
     * scalar reads as 0, and an absent nested message is held as null.
     */
    public static final class DeviceConfigPush extends GeneratedMessageV3 implements DeviceConfigPushOrBuilder {


        /**
         * Parses without checking required fields. build() and the typed parse methods add that
         * check on top.
         */
        private static final Parser<DeviceConfigPush> PARSER = new AbstractParser<DeviceConfigPush>() {
            @Override
            public DeviceConfigPush parsePartialFrom(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DeviceConfigPush(input, extensionRegistry);
            }
        };

        private int personInfoTimestamp_;
        private int deviceInfoVersion_;
        private DeviceCommon.CommonSettingsPush tempUnit_;
        private Settings.AlarmPush alarmList_;
        private DeviceCommon.CommonSettingsPush lockScreen_;
        private DeviceCommon.CommonSettingsPush powerSaving_;
        private DeviceCommon.CommonSettingsPush handSwitch_;
        private DeviceCommon.CommonSettingsPush btnVoice_;
        private DeviceCommon.CommonSettingsPush nightSport_;
        private DeviceCommon.CommonSettingsPush doNotDisturb_;
        private DeviceCommon.CommonSettingsPush autoPage_;
        private DeviceCommon.CommonSettingsPush virtualRabbit_;
        private DeviceCommon.CommonSettingsPush setLap_;
        private DeviceCommon.CommonSettingsPush hrLowHigh_;
        private DeviceCommon.CommonSettingsPush sportTarget_;
        private DeviceCommon.CommonSettingsPush userInfo_;

        /**
         * Mutable builder for DeviceConfigPush. Each message field is held either directly in its
         * plain field or, once requested, through its SingleFieldBuilderV3, never both at once.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DeviceConfigPushOrBuilder {

            private int personInfoTimestamp_;

            private int deviceInfoVersion_;

            private DeviceCommon.CommonSettingsPush userInfo_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> userInfoBuilder_;

            private DeviceCommon.CommonSettingsPush sportTarget_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> sportTargetBuilder_;

            private DeviceCommon.CommonSettingsPush hrLowHigh_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> hrLowHighBuilder_;

            private DeviceCommon.CommonSettingsPush setLap_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> setLapBuilder_;

            private DeviceCommon.CommonSettingsPush virtualRabbit_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> virtualRabbitBuilder_;

            private DeviceCommon.CommonSettingsPush autoPage_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> autoPageBuilder_;

            private DeviceCommon.CommonSettingsPush doNotDisturb_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> doNotDisturbBuilder_;

            private DeviceCommon.CommonSettingsPush nightSport_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> nightSportBuilder_;

            private DeviceCommon.CommonSettingsPush btnVoice_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> btnVoiceBuilder_;

            private DeviceCommon.CommonSettingsPush handSwitch_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> handSwitchBuilder_;

            private DeviceCommon.CommonSettingsPush powerSaving_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> powerSavingBuilder_;

            private DeviceCommon.CommonSettingsPush lockScreen_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> lockScreenBuilder_;

            private Settings.AlarmPush alarmList_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    Settings.AlarmPush, Settings.AlarmPush.Builder, Settings.AlarmPushOrBuilder> alarmListBuilder_;

            private DeviceCommon.CommonSettingsPush tempUnit_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> tempUnitBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return DeviceInfo.internal_static_EP_DeviceConfigPush_descriptor;
            }

            /**
             * Reflection accessors are bound lazily on first use and shared by the message and
             * builder classes.
             */
            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return DeviceInfo.internal_static_EP_DeviceConfigPush_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(DeviceInfo.DeviceConfigPush.class,
                                DeviceInfo.DeviceConfigPush.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                personInfoTimestamp_ = 0;
                deviceInfoVersion_ = 0;
                // When a field builder exists it is dropped, not cleared. A builder handed out
                // earlier by getUserInfoBuilder no longer affects this message, and the next call
                // creates a fresh one.
                if (userInfoBuilder_ == null) {
                    userInfo_ = null;
                } else {
                    userInfo_ = null;
                    userInfoBuilder_ = null;
                }
                if (sportTargetBuilder_ == null) {
                    sportTarget_ = null;
                } else {
                    sportTarget_ = null;
                    sportTargetBuilder_ = null;
                }
                if (hrLowHighBuilder_ == null) {
                    hrLowHigh_ = null;
                } else {
                    hrLowHigh_ = null;
                    hrLowHighBuilder_ = null;
                }
                if (setLapBuilder_ == null) {
                    setLap_ = null;
                } else {
                    setLap_ = null;
                    setLapBuilder_ = null;
                }
                if (virtualRabbitBuilder_ == null) {
                    virtualRabbit_ = null;
                } else {
                    virtualRabbit_ = null;
                    virtualRabbitBuilder_ = null;
                }
                if (autoPageBuilder_ == null) {
                    autoPage_ = null;
                } else {
                    autoPage_ = null;
                    autoPageBuilder_ = null;
                }
                if (doNotDisturbBuilder_ == null) {
                    doNotDisturb_ = null;
                } else {
                    doNotDisturb_ = null;
                    doNotDisturbBuilder_ = null;
                }
                if (nightSportBuilder_ == null) {
                    nightSport_ = null;
                } else {
                    nightSport_ = null;
                    nightSportBuilder_ = null;
                }
                if (btnVoiceBuilder_ == null) {
                    btnVoice_ = null;
                } else {
                    btnVoice_ = null;
                    btnVoiceBuilder_ = null;
                }
                if (handSwitchBuilder_ == null) {
                    handSwitch_ = null;
                } else {
                    handSwitch_ = null;
                    handSwitchBuilder_ = null;
                }
                if (powerSavingBuilder_ == null) {
                    powerSaving_ = null;
                } else {
                    powerSaving_ = null;
                    powerSavingBuilder_ = null;
                }
                if (lockScreenBuilder_ == null) {
                    lockScreen_ = null;
                } else {
                    lockScreen_ = null;
                    lockScreenBuilder_ = null;
                }
                if (alarmListBuilder_ == null) {
                    alarmList_ = null;
                } else {
                    alarmList_ = null;
                    alarmListBuilder_ = null;
                }
                if (tempUnitBuilder_ == null) {
                    tempUnit_ = null;
                } else {
                    tempUnit_ = null;
                    tempUnitBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return DeviceInfo.internal_static_EP_DeviceConfigPush_descriptor;
            }

            @Override
            public DeviceConfigPush getDefaultInstanceForType() {
                return DeviceConfigPush.getDefaultInstance();
            }

            /**
             * Unlike buildPartial, this refuses to return a message that is missing required
             * fields and throws instead.
             */
            @Override
            public DeviceConfigPush build() {
                DeviceConfigPush result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DeviceConfigPush buildPartial() {
                DeviceConfigPush result = new DeviceConfigPush(this);
                result.personInfoTimestamp_ = personInfoTimestamp_;
                result.deviceInfoVersion_ = deviceInfoVersion_;
                // Reads the value from wherever it currently lives: the field builder if one was
                // created, otherwise the plain field. A null here stays null in the result, and
                // the message's getter presents that as the default instance.
                if (userInfoBuilder_ == null) {
                    result.userInfo_ = userInfo_;
                } else {
                    result.userInfo_ = userInfoBuilder_.build();
                }
                if (sportTargetBuilder_ == null) {
                    result.sportTarget_ = sportTarget_;
                } else {
                    result.sportTarget_ = sportTargetBuilder_.build();
                }
                if (hrLowHighBuilder_ == null) {
                    result.hrLowHigh_ = hrLowHigh_;
                } else {
                    result.hrLowHigh_ = hrLowHighBuilder_.build();
                }
                if (setLapBuilder_ == null) {
                    result.setLap_ = setLap_;
                } else {
                    result.setLap_ = setLapBuilder_.build();
                }
                if (virtualRabbitBuilder_ == null) {
                    result.virtualRabbit_ = virtualRabbit_;
                } else {
                    result.virtualRabbit_ = virtualRabbitBuilder_.build();
                }
                if (autoPageBuilder_ == null) {
                    result.autoPage_ = autoPage_;
                } else {
                    result.autoPage_ = autoPageBuilder_.build();
                }
                if (doNotDisturbBuilder_ == null) {
                    result.doNotDisturb_ = doNotDisturb_;
                } else {
                    result.doNotDisturb_ = doNotDisturbBuilder_.build();
                }
                if (nightSportBuilder_ == null) {
                    result.nightSport_ = nightSport_;
                } else {
                    result.nightSport_ = nightSportBuilder_.build();
                }
                if (btnVoiceBuilder_ == null) {
                    result.btnVoice_ = btnVoice_;
                } else {
                    result.btnVoice_ = btnVoiceBuilder_.build();
                }
                if (handSwitchBuilder_ == null) {
                    result.handSwitch_ = handSwitch_;
                } else {
                    result.handSwitch_ = handSwitchBuilder_.build();
                }
                if (powerSavingBuilder_ == null) {
                    result.powerSaving_ = powerSaving_;
                } else {
                    result.powerSaving_ = powerSavingBuilder_.build();
                }
                if (lockScreenBuilder_ == null) {
                    result.lockScreen_ = lockScreen_;
                } else {
                    result.lockScreen_ = lockScreenBuilder_.build();
                }
                if (alarmListBuilder_ == null) {
                    result.alarmList_ = alarmList_;
                } else {
                    result.alarmList_ = alarmListBuilder_.build();
                }
                if (tempUnitBuilder_ == null) {
                    result.tempUnit_ = tempUnit_;
                } else {
                    result.tempUnit_ = tempUnitBuilder_.build();
                }
                // Marks the builder as built, so later changes are reported again to a parent
                // builder if there is one.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // The cast is safe because super.clone() returns an instance of this same class.
                return (DeviceConfigPush.Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, java.lang.Object value) {
                return (DeviceConfigPush.Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (DeviceConfigPush.Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (DeviceConfigPush.Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field, int index, Object value) {
                return (DeviceConfigPush.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field, java.lang.Object value) {
                return (DeviceConfigPush.Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A message of the same type takes the typed path below. Any other Message falls
                // back to the library's descriptor-based merge.
                if (other instanceof DeviceConfigPush) {
                    return mergeFrom((DeviceConfigPush) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DeviceInfo.DeviceConfigPush other) {
                // Identity check against the shared default instance. Merging it would change
                // nothing, so onChanged is skipped as well.
                if (other == DeviceConfigPush.getDefaultInstance()) {
                    return this;
                }
                // Scalars have no presence, so zero means unset. A zero in other never overwrites
                // a value here. For example, a timestamp of 5 here merged with 0 stays 5, while 0
                // here merged with 7 becomes 7.
                if (other.getPersonInfoTimestamp() != 0) {
                    setPersonInfoTimestamp(other.getPersonInfoTimestamp());
                }
                if (other.getDeviceInfoVersion() != 0) {
                    setDeviceInfoVersion(other.getDeviceInfoVersion());
                }
                // Message fields are merged field by field, not replaced, and only when other
                // actually carries them.
                if (other.hasUserInfo()) {
                    mergeUserInfo(other.getUserInfo());
                }
                if (other.hasSportTarget()) {
                    mergeSportTarget(other.getSportTarget());
                }
                if (other.hasHrLowHigh()) {
                    mergeHrLowHigh(other.getHrLowHigh());
                }
                if (other.hasSetLap()) {
                    mergeSetLap(other.getSetLap());
                }
                if (other.hasVirtualRabbit()) {
                    mergeVirtualRabbit(other.getVirtualRabbit());
                }
                if (other.hasAutoPage()) {
                    mergeAutoPage(other.getAutoPage());
                }
                if (other.hasDoNotDisturb()) {
                    mergeDoNotDisturb(other.getDoNotDisturb());
                }
                if (other.hasNightSport()) {
                    mergeNightSport(other.getNightSport());
                }
                if (other.hasBtnVoice()) {
                    mergeBtnVoice(other.getBtnVoice());
                }
                if (other.hasHandSwitch()) {
                    mergeHandSwitch(other.getHandSwitch());
                }
                if (other.hasPowerSaving()) {
                    mergePowerSaving(other.getPowerSaving());
                }
                if (other.hasLockScreen()) {
                    mergeLockScreen(other.getLockScreen());
                }
                if (other.hasAlarmList()) {
                    mergeAlarmList(other.getAlarmList());
                }
                if (other.hasTempUnit()) {
                    mergeTempUnit(other.getTempUnit());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Starts as null, so a failure that yields no unfinished message merges nothing.
                DeviceConfigPush parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is taken from the exception before rethrowing, so
                    // the finally block below has something to merge. Without this assignment a
                    // truncated stream would discard every field read before the error.
                    parsedMessage = (DeviceConfigPush) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // Whatever was parsed before a failure is still merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @java.lang.Override
            public int getPersonInfoTimestamp() {
                return personInfoTimestamp_;
            }

            /**
             * Any int is accepted, but a value of 0 is treated as unset by mergeFrom.
             */
            public Builder setPersonInfoTimestamp(int value) {
                personInfoTimestamp_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to 0, which is the same state as never having been set.
             */
            public Builder clearPersonInfoTimestamp() {
                personInfoTimestamp_ = 0;
                onChanged();
                return this;
            }

            @java.lang.Override
            public int getDeviceInfoVersion() {
                return deviceInfoVersion_;
            }

            public Builder setDeviceInfoVersion(int value) {
                deviceInfoVersion_ = value;
                onChanged();
                return this;
            }

            public Builder clearDeviceInfoVersion() {
                deviceInfoVersion_ = 0;
                onChanged();
                return this;
            }

            @java.lang.Override
            public boolean hasUserInfo() {
                // Presence is true if either holder is set. A field builder counts as present even
                // when it holds only default values.
                return userInfoBuilder_ != null || userInfo_ != null;
            }

            @java.lang.Override
            public DeviceCommon.CommonSettingsPush getUserInfo() {
                if (userInfoBuilder_ == null) {
                    // Never returns null. An unset field reads as the default instance, so callers
                    // need hasUserInfo() to tell unset from empty.
                    return userInfo_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : userInfo_;
                }
                return userInfoBuilder_.getMessage();
            }

            public Builder setUserInfo(DeviceCommon.CommonSettingsPush value) {
                // Null is rejected right away on the direct path. On the field-builder path, the
                // field builder reports the change itself, so onChanged is not called here.
                if (userInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    userInfo_ = value;
                    onChanged();
                } else {
                    userInfoBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setUserInfo(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (userInfoBuilder_ == null) {
                    // build() on the nested builder throws if that message is missing required
                    // fields. The builder's later changes are not reflected here.
                    userInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    userInfoBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeUserInfo(DeviceCommon.CommonSettingsPush value) {
                if (userInfoBuilder_ == null) {
                    if (userInfo_ != null) {
                        // The stored message is never changed in place. A new one is built from
                        // old plus value. buildPartial is used so that merging cannot throw for
                        // unset required fields.
                        userInfo_ = DeviceCommon.CommonSettingsPush.newBuilder(userInfo_).mergeFrom(value)
                                .buildPartial();
                    } else {
                        userInfo_ = value;
                    }
                    onChanged();
                } else {
                    userInfoBuilder_.mergeFrom(value);
                }
                return this;
            }

            /**
             * Both holders are reset, so hasUserInfo() is false afterwards.
             */
            public Builder clearUserInfo() {
                if (userInfoBuilder_ == null) {
                    userInfo_ = null;
                    onChanged();
                } else {
                    userInfo_ = null;
                    userInfoBuilder_ = null;
                }
                return this;
            }

            /**
             * Asking for the nested builder counts as setting the field. After this call
             * hasUserInfo() is true even if nothing is edited, and edits made through the returned
             * builder show up in this builder.
             */
            public DeviceCommon.CommonSettingsPush.Builder getUserInfoBuilder() {
                onChanged();
                return getUserInfoFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public DeviceCommon.CommonSettingsPushOrBuilder getUserInfoOrBuilder() {
                // With a field builder present, this returns its live view instead of building a
                // message on every read.
                if (userInfoBuilder_ != null) {
                    return userInfoBuilder_.getMessageOrBuilder();
                }
                return userInfo_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : userInfo_;
            }

            /**
             * Creates the field builder on first use, seeded with the current value or the default
             * instance. From then on the builder owns the value, and userInfo_ is nulled so the
             * two never disagree. Every accessor checks userInfoBuilder_ first for this reason.
             */
            private SingleFieldBuilderV3<DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> getUserInfoFieldBuilder() {
                if (userInfoBuilder_ == null) {
                    // isClean() tells the new field builder whether this builder already has
                    // unreported changes, so later edits are passed up to the parent correctly.
                    userInfoBuilder_ = new SingleFieldBuilderV3<>(getUserInfo(), getParentForChildren(), isClean());
                    userInfo_ = null;
                }
                return userInfoBuilder_;
            }

            @java.lang.Override
            public boolean hasSportTarget() {
                return sportTargetBuilder_ != null || sportTarget_ != null;
            }

            @java.lang.Override
            public DeviceCommon.CommonSettingsPush getSportTarget() {
                if (sportTargetBuilder_ == null) {
                    return sportTarget_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : sportTarget_;
                }
                return sportTargetBuilder_.getMessage();
            }

            /**
             * Same rules as the userInfo accessors: the direct path rejects null and marks this
             * builder changed. Once a field builder exists, the value is stored there instead.
             */
            public Builder setSportTarget(DeviceCommon.CommonSettingsPush value) {
                if (sportTargetBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    sportTarget_ = value;
                    onChanged();
                } else {
                    sportTargetBuilder_.setMessage(value);
                }
                return this;
            }
        }
    }
}
