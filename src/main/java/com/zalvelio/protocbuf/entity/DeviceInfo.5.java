package com.zalvelio.protocbuf.entity;
import com.google.protobuf.GeneratedMessageV3;

public final class DeviceInfo {
    /**
     * Immutable message holding seven settings sub-messages. Every field is a message type, so
     * whether a field is set is tracked by null rather than by a default value.
     */
    public static final class DeviceConfigPush extends GeneratedMessageV3 implements DeviceConfigPushOrBuilder {

        /**
         * Each sub-message field has two storage modes: a plain reference (the x_ field), or a
         * SingleFieldBuilderV3 (the xBuilder_ field) once a nested builder has been requested.
         * Only one of the pair holds the value at any time, and every accessor first checks which
         * mode is active.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements DeviceConfigPushOrBuilder {

            /**
             * Plain-mode storage; null means unset. It is reset to null as soon as
             * nightSportBuilder_ is created, so it must not be read directly while that builder
             * exists.
             */
            private DeviceCommon.CommonSettingsPush nightSport_ = null;
            /**
             * Created on demand by getNightSportFieldBuilder. Once non-null it owns the value, and
             * only clearNightSport drops it again.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
                    nightSportBuilder_;

            /**
             * <pre>
             * 夜间运动
             * </pre>
             *
             */
            public Builder setNightSport(DeviceCommon.CommonSettingsPush value) {
                // In plain mode nothing else would stop a null value. Storing null here would
                // silently mark the field unset instead of failing.
                if (nightSportBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    nightSport_ = value;
                    // Lets a parent builder that holds this builder as a nested builder mark
                    // itself changed.
                    onChanged();
                } else {
                    // In builder mode the field builder replaces its whole value and notifies the
                    // parent itself, so no onChanged call is made here.
                    nightSportBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <pre>
             * 夜间运动
             * </pre>
             *
             */
            public Builder setNightSport(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (nightSportBuilder_ == null) {
                    // build() throws if the passed builder is missing required fields, and a null
                    // builderForValue throws NullPointerException here. The field keeps the built
                    // message, so later edits to builderForValue are not seen.
                    nightSport_ = builderForValue.build();
                    onChanged();
                } else {
                    nightSportBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <pre>
             * 夜间运动
             * </pre>
             *
             */
            public Builder mergeNightSport(DeviceCommon.CommonSettingsPush value) {
                if (nightSportBuilder_ == null) {
                    if (nightSport_ != null) {
                        // Merging into an existing value goes through a temporary builder. Set
                        // scalar fields of value overwrite the current ones, repeated fields are
                        // appended and sub-messages merge recursively. buildPartial skips the
                        // required-field check, so a partially filled result can still be stored.
                        nightSport_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(nightSport_).mergeFrom(value).buildPartial();
                    } else {
                        // With nothing stored yet, merging equals setting, so value is kept as is
                        // without a copy.
                        nightSport_ = value;
                    }
                    onChanged();
                } else {
                    // The merge is applied to the nested builder in place, so a builder obtained
                    // earlier from getNightSportBuilder sees the merged fields.
                    nightSportBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <pre>
             * 夜间运动
             * </pre>
             *
             */
            public Builder clearNightSport() {
                // Both references must end up null, because presence is tested as builder != null
                // || value != null.
                if (nightSportBuilder_ == null) {
                    nightSport_ = null;
                    onChanged();
                } else {
                    nightSport_ = null;
                    // Dropping the field builder detaches any builder handed out by
                    // getNightSportBuilder. Edits made through it afterwards no longer reach this
                    // message.
                    nightSportBuilder_ = null;
                }

                return this;
            }
            /**
             * <pre>
             * 夜间运动
             * </pre>
             *
             */
            public DeviceCommon.CommonSettingsPush.Builder getNightSportBuilder() {

                // Calling this makes the field count as set even if nothing is edited afterwards,
                // since the field builder it creates counts as a value.
                onChanged();
                // The returned builder is live: edits to it change this field until the next
                // clearNightSport.
                return getNightSportFieldBuilder().getBuilder();
            }
            /**
             * <pre>
             * 夜间运动
             * </pre>
             *
             */
            @Override
            public DeviceCommon.CommonSettingsPushOrBuilder getNightSportOrBuilder() {
                // Never returns null. An unset field yields the default instance. In builder mode
                // the result is a view that follows later edits.
                if (nightSportBuilder_ != null) {
                    return nightSportBuilder_.getMessageOrBuilder();
                } else {
                    return nightSport_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : nightSport_;
                }
            }
            /**
             * <pre>
             * 夜间运动
             * </pre>
             *
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getNightSportFieldBuilder() {
                // Switches the field into builder mode on first use and does nothing on later
                // calls.
                if (nightSportBuilder_ == null) {
                    // Seeded with the current value, or the default instance when unset, so
                    // switching modes keeps the stored content. getParentForChildren links it so
                    // its edits reach this builder's parent, and isClean() passes on this
                    // builder's current changed state.
                    nightSportBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>(
                            getNightSport(),
                            getParentForChildren(),
                            isClean());
                    // Keeps the rule that only one of the pair holds the value. The getNightSport
                    // call above must run before this line, or the new builder would be seeded
                    // from an unset field.
                    nightSport_ = null;
                }
                return nightSportBuilder_;
            }


            private DeviceCommon.CommonSettingsPush btnVoice_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
                    btnVoiceBuilder_;
            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            @Override
            public boolean hasBtnVoice() {
                // The field builder counts as presence: after getBtnVoiceBuilder has been called
                // this returns true, even if the nested builder holds only default values.
                return btnVoiceBuilder_ != null || btnVoice_ != null;
            }
            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            @Override
            public DeviceCommon.CommonSettingsPush getBtnVoice() {
                // In builder mode the result is built from the nested builder's current state, so
                // it reflects edits made through getBtnVoiceBuilder.
                if (btnVoiceBuilder_ == null) {
                    return btnVoice_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : btnVoice_;
                } else {
                    return btnVoiceBuilder_.getMessage();
                }
            }
            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            public Builder setBtnVoice(DeviceCommon.CommonSettingsPush value) {
                // Same two-mode pattern as setNightSport: the explicit null check is needed only
                // in plain mode.
                if (btnVoiceBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    btnVoice_ = value;
                    onChanged();
                } else {
                    btnVoiceBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            public Builder setBtnVoice(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (btnVoiceBuilder_ == null) {
                    // A null builderForValue throws here, and an incomplete one makes build()
                    // throw before the field changes.
                    btnVoice_ = builderForValue.build();
                    onChanged();
                } else {
                    btnVoiceBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            public Builder mergeBtnVoice(DeviceCommon.CommonSettingsPush value) {
                if (btnVoiceBuilder_ == null) {
                    if (btnVoice_ != null) {
                        // Same merge rule as mergeNightSport. buildPartial lets a result without
                        // required fields be stored.
                        btnVoice_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(btnVoice_).mergeFrom(value).buildPartial();
                    } else {
                        btnVoice_ = value;
                    }
                    onChanged();
                } else {
                    btnVoiceBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            public Builder clearBtnVoice() {
                if (btnVoiceBuilder_ == null) {
                    btnVoice_ = null;
                    onChanged();
                } else {
                    // Both references are nulled so that hasBtnVoice turns false.
                    btnVoice_ = null;
                    btnVoiceBuilder_ = null;
                }

                return this;
            }
            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            public DeviceCommon.CommonSettingsPush.Builder getBtnVoiceBuilder() {

                // Marks the field as present from this call on, even if the returned builder is
                // never edited.
                onChanged();
                return getBtnVoiceFieldBuilder().getBuilder();
            }
            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            @Override
            public DeviceCommon.CommonSettingsPushOrBuilder getBtnVoiceOrBuilder() {
                if (btnVoiceBuilder_ != null) {
                    return btnVoiceBuilder_.getMessageOrBuilder();
                } else {
                    return btnVoice_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : btnVoice_;
                }
            }
            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getBtnVoiceFieldBuilder() {
                // Must read getBtnVoice before btnVoice_ is nulled below, or the seeded value
                // would be lost.
                if (btnVoiceBuilder_ == null) {
                    btnVoiceBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>(
                            getBtnVoice(),
                            getParentForChildren(),
                            isClean());
                    btnVoice_ = null;
                }
                return btnVoiceBuilder_;
            }


            private DeviceCommon.CommonSettingsPush handSwitch_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
                    handSwitchBuilder_;

            @Override
            public boolean hasHandSwitch() {
                // True while either the nested builder or the plain value exists. Requesting
                // getHandSwitchBuilder alone is enough to make this true.
                return handSwitchBuilder_ != null || handSwitch_ != null;
            }

            @Override
            public DeviceCommon.CommonSettingsPush getHandSwitch() {
                if (handSwitchBuilder_ == null) {
                    return handSwitch_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : handSwitch_;
                } else {
                    return handSwitchBuilder_.getMessage();
                }
            }

            /**
             * Rejects null in plain mode. Without the check the field would silently become unset.
             */
            public Builder setHandSwitch(DeviceCommon.CommonSettingsPush value) {
                if (handSwitchBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    handSwitch_ = value;
                    onChanged();
                } else {
                    handSwitchBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setHandSwitch(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (handSwitchBuilder_ == null) {
                    // Stores a snapshot. Later edits to builderForValue do not change this field.
                    handSwitch_ = builderForValue.build();
                    onChanged();
                } else {
                    handSwitchBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeHandSwitch(DeviceCommon.CommonSettingsPush value) {
                if (handSwitchBuilder_ == null) {
                    if (handSwitch_ != null) {
                        // An existing value is merged field by field rather than replaced. Only an
                        // unset field takes value as is.
                        handSwitch_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(handSwitch_).mergeFrom(value).buildPartial();
                    } else {
                        handSwitch_ = value;
                    }
                    onChanged();
                } else {
                    handSwitchBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearHandSwitch() {
                if (handSwitchBuilder_ == null) {
                    handSwitch_ = null;
                    onChanged();
                } else {
                    // After this, a builder returned earlier by getHandSwitchBuilder is detached
                    // and its edits are no longer seen.
                    handSwitch_ = null;
                    handSwitchBuilder_ = null;
                }

                return this;
            }

            public DeviceCommon.CommonSettingsPush.Builder getHandSwitchBuilder() {

                // Creates the nested builder if needed, which switches the field to builder mode
                // and makes hasHandSwitch true.
                onChanged();
                return getHandSwitchFieldBuilder().getBuilder();
            }

            @Override
            public DeviceCommon.CommonSettingsPushOrBuilder getHandSwitchOrBuilder() {
                if (handSwitchBuilder_ != null) {
                    return handSwitchBuilder_.getMessageOrBuilder();
                } else {
                    return handSwitch_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : handSwitch_;
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getHandSwitchFieldBuilder() {
                // The getHandSwitch call must stay ahead of the reset of handSwitch_ below, so the
                // current value seeds the builder.
                if (handSwitchBuilder_ == null) {
                    handSwitchBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>(
                            getHandSwitch(),
                            getParentForChildren(),
                            isClean());
                    handSwitch_ = null;
                }
                return handSwitchBuilder_;
            }


            private DeviceCommon.CommonSettingsPush powerSaving_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
                    powerSavingBuilder_;
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            @Override
            public boolean hasPowerSaving() {
                // Presence also counts the field builder, so calling getPowerSavingBuilder alone
                // makes this true.
                return powerSavingBuilder_ != null || powerSaving_ != null;
            }
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            @Override
            public DeviceCommon.CommonSettingsPush getPowerSaving() {
                if (powerSavingBuilder_ == null) {
                    return powerSaving_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : powerSaving_;
                } else {
                    return powerSavingBuilder_.getMessage();
                }
            }
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            public Builder setPowerSaving(DeviceCommon.CommonSettingsPush value) {
                // Same two-mode set as the other fields. Null is refused in plain mode instead of
                // being stored as unset.
                if (powerSavingBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    powerSaving_ = value;
                    onChanged();
                } else {
                    powerSavingBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            public Builder setPowerSaving(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (powerSavingBuilder_ == null) {
                    powerSaving_ = builderForValue.build();
                    onChanged();
                } else {
                    powerSavingBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            public Builder mergePowerSaving(DeviceCommon.CommonSettingsPush value) {
                if (powerSavingBuilder_ == null) {
                    // Merges into the existing value when one is stored, otherwise keeps value as
                    // is.
                    if (powerSaving_ != null) {
                        powerSaving_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(powerSaving_).mergeFrom(value).buildPartial();
                    } else {
                        powerSaving_ = value;
                    }
                    onChanged();
                } else {
                    powerSavingBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            public Builder clearPowerSaving() {
                if (powerSavingBuilder_ == null) {
                    powerSaving_ = null;
                    onChanged();
                } else {
                    // Both references are nulled so that the field reads as unset and
                    // getPowerSaving returns the default instance.
                    powerSaving_ = null;
                    powerSavingBuilder_ = null;
                }

                return this;
            }
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            public DeviceCommon.CommonSettingsPush.Builder getPowerSavingBuilder() {

                // Returns a live builder. The field counts as set from this call on.
                onChanged();
                return getPowerSavingFieldBuilder().getBuilder();
            }
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            @Override
            public DeviceCommon.CommonSettingsPushOrBuilder getPowerSavingOrBuilder() {
                if (powerSavingBuilder_ != null) {
                    return powerSavingBuilder_.getMessageOrBuilder();
                } else {
                    return powerSaving_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : powerSaving_;
                }
            }
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getPowerSavingFieldBuilder() {
                // Seeds the nested builder before powerSaving_ is nulled below. Swapping the two
                // steps would lose the stored value.
                if (powerSavingBuilder_ == null) {
                    powerSavingBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>(
                            getPowerSaving(),
                            getParentForChildren(),
                            isClean());
                    powerSaving_ = null;
                }
                return powerSavingBuilder_;
            }


            private DeviceCommon.CommonSettingsPush lockScreen_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
                    lockScreenBuilder_;
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            @Override
            public boolean hasLockScreen() {
                // True once either the plain value or the nested builder exists.
                return lockScreenBuilder_ != null || lockScreen_ != null;
            }
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            @Override
            public DeviceCommon.CommonSettingsPush getLockScreen() {
                if (lockScreenBuilder_ == null) {
                    return lockScreen_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : lockScreen_;
                } else {
                    return lockScreenBuilder_.getMessage();
                }
            }
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            public Builder setLockScreen(DeviceCommon.CommonSettingsPush value) {
                // Plain-mode null check. A stored null would read as unset rather than failing.
                if (lockScreenBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    lockScreen_ = value;
                    onChanged();
                } else {
                    lockScreenBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            public Builder setLockScreen(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (lockScreenBuilder_ == null) {
                    lockScreen_ = builderForValue.build();
                    onChanged();
                } else {
                    lockScreenBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            public Builder mergeLockScreen(DeviceCommon.CommonSettingsPush value) {
                if (lockScreenBuilder_ == null) {
                    // Merge keeps fields of the current value that value does not set.
                    if (lockScreen_ != null) {
                        lockScreen_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(lockScreen_).mergeFrom(value).buildPartial();
                    } else {
                        lockScreen_ = value;
                    }
                    onChanged();
                } else {
                    lockScreenBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            public Builder clearLockScreen() {
                if (lockScreenBuilder_ == null) {
                    lockScreen_ = null;
                    onChanged();
                } else {
                    // Drops the nested builder, so builders obtained before the clear no longer
                    // affect this field.
                    lockScreen_ = null;
                    lockScreenBuilder_ = null;
                }

                return this;
            }
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            public DeviceCommon.CommonSettingsPush.Builder getLockScreenBuilder() {

                // Switches the field into builder mode and marks it present.
                onChanged();
                return getLockScreenFieldBuilder().getBuilder();
            }
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            @Override
            public DeviceCommon.CommonSettingsPushOrBuilder getLockScreenOrBuilder() {
                if (lockScreenBuilder_ != null) {
                    return lockScreenBuilder_.getMessageOrBuilder();
                } else {
                    return lockScreen_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : lockScreen_;
                }
            }
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getLockScreenFieldBuilder() {
                // Reads getLockScreen before the plain reference is nulled, so the stored value
                // survives the switch.
                if (lockScreenBuilder_ == null) {
                    lockScreenBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>(
                            getLockScreen(),
                            getParentForChildren(),
                            isClean());
                    lockScreen_ = null;
                }
                return lockScreenBuilder_;
            }


            /**
             * This field holds a Settings.AlarmPush message rather than a CommonSettingsPush. The
             * two-mode storage rules are the same as for the other fields.
             */
            private Settings.AlarmPush alarmList_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    Settings.AlarmPush, Settings.AlarmPush.Builder, Settings.AlarmPushOrBuilder>
                    alarmListBuilder_;
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            @Override
            public boolean hasAlarmList() {
                // Presence includes the nested builder, so getAlarmListBuilder alone makes this
                // true.
                return alarmListBuilder_ != null || alarmList_ != null;
            }
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            @Override
            public Settings.AlarmPush getAlarmList() {
                if (alarmListBuilder_ == null) {
                    // Never null: an unset field returns the AlarmPush default instance.
                    return alarmList_ == null ? Settings.AlarmPush.getDefaultInstance() : alarmList_;
                } else {
                    return alarmListBuilder_.getMessage();
                }
            }
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            public Builder setAlarmList(Settings.AlarmPush value) {
                // Plain-mode null check. Without it a null would store as unset.
                if (alarmListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    alarmList_ = value;
                    onChanged();
                } else {
                    alarmListBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            public Builder setAlarmList(
                    Settings.AlarmPush.Builder builderForValue) {
                if (alarmListBuilder_ == null) {
                    // build() throws on a builder missing required fields. The stored value is a
                    // snapshot of builderForValue.
                    alarmList_ = builderForValue.build();
                    onChanged();
                } else {
                    alarmListBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            public Builder mergeAlarmList(Settings.AlarmPush value) {
                if (alarmListBuilder_ == null) {
                    if (alarmList_ != null) {
                        // Merges into the current alarm message. Repeated fields inside it are
                        // appended, not replaced.
                        alarmList_ =
                                Settings.AlarmPush.newBuilder(alarmList_).mergeFrom(value).buildPartial();
                    } else {
                        alarmList_ = value;
                    }
                    onChanged();
                } else {
                    alarmListBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            public Builder clearAlarmList() {
                if (alarmListBuilder_ == null) {
                    alarmList_ = null;
                    onChanged();
                } else {
                    // Nulls both references so that hasAlarmList becomes false.
                    alarmList_ = null;
                    alarmListBuilder_ = null;
                }

                return this;
            }
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            public Settings.AlarmPush.Builder getAlarmListBuilder() {

                // The returned builder stays live until clearAlarmList, and the field counts as
                // set from this call on.
                onChanged();
                return getAlarmListFieldBuilder().getBuilder();
            }
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            @Override
            public Settings.AlarmPushOrBuilder getAlarmListOrBuilder() {
                if (alarmListBuilder_ != null) {
                    return alarmListBuilder_.getMessageOrBuilder();
                } else {
                    return alarmList_ == null ?
                            Settings.AlarmPush.getDefaultInstance() : alarmList_;
                }
            }
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    Settings.AlarmPush, Settings.AlarmPush.Builder, Settings.AlarmPushOrBuilder>
            getAlarmListFieldBuilder() {
                if (alarmListBuilder_ == null) {
                    // Seeded from getAlarmList before alarmList_ is nulled, so the current value
                    // is kept.
                    alarmListBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            Settings.AlarmPush, Settings.AlarmPush.Builder, Settings.AlarmPushOrBuilder>(
                            getAlarmList(),
                            getParentForChildren(),
                            isClean());
                    alarmList_ = null;
                }
                return alarmListBuilder_;
            }


            private DeviceCommon.CommonSettingsPush tempUnit_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
                    tempUnitBuilder_;
            /**
             * <pre>
             * 温度单位
             * </pre>
             *
             */
            @Override
            public boolean hasTempUnit() {
                // True once either the plain value or the nested builder exists.
                return tempUnitBuilder_ != null || tempUnit_ != null;
            }
            /**
             * <pre>
             * 温度单位
             * </pre>
             *
             */
            @Override
            public DeviceCommon.CommonSettingsPush getTempUnit() {
                if (tempUnitBuilder_ == null) {
                    return tempUnit_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : tempUnit_;
                } else {
                    return tempUnitBuilder_.getMessage();
                }
            }
            /**
             * <pre>
             * 温度单位
             * </pre>
             *
             */
            public Builder setTempUnit(DeviceCommon.CommonSettingsPush value) {
                // Plain-mode null check. A stored null would read as unset.
                if (tempUnitBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    tempUnit_ = value;
                    onChanged();
                } else {
                    tempUnitBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <pre>
             * 温度单位
             * </pre>
             *
             */
            public Builder setTempUnit(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (tempUnitBuilder_ == null) {
                    // Stores a snapshot, so later edits to builderForValue are not seen.
                    tempUnit_ = builderForValue.build();
                    onChanged();
                } else {
                    tempUnitBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

        }

        /**
         * On the message, null in any of these fields means the setting is unset.
         */
        private DeviceCommon.CommonSettingsPush nightSport_;
        private DeviceCommon.CommonSettingsPush btnVoice_;
        private DeviceCommon.CommonSettingsPush handSwitch_;
        private DeviceCommon.CommonSettingsPush powerSaving_;
        private DeviceCommon.CommonSettingsPush lockScreen_;
        private Settings.AlarmPush alarmList_;
        private DeviceCommon.CommonSettingsPush tempUnit_;

    }
}
