package com.zalvelio.protocbuf.entity;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

public final class DeviceInfo {

    /**
     * Protobuf message that groups seven device settings, each held as a
     * DeviceCommon.CommonSettingsPush sub-message.
     */
    public static final class DeviceConfigPush extends
            GeneratedMessageV3 implements
            DeviceConfigPushOrBuilder {

        /**
         * Unset sub-messages stay null here. Readers are expected to substitute the default
         * instance rather than expose null.
         */
        private DeviceCommon.CommonSettingsPush nightSport_;
        private DeviceCommon.CommonSettingsPush doNotDisturb_;
        private DeviceCommon.CommonSettingsPush autoPage_;
        private DeviceCommon.CommonSettingsPush virtualRabbit_;
        private DeviceCommon.CommonSettingsPush setLap_;
        private DeviceCommon.CommonSettingsPush hrLowHigh_;
        private DeviceCommon.CommonSettingsPush sportTarget_;

        /**
         * Mutable builder for DeviceConfigPush. Each sub-message field has the same set of
         * accessors: has, get, set (from a value or from a builder), merge, clear, getBuilder,
         * getOrBuilder and a private field-builder factory.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                DeviceConfigPushOrBuilder {

            /**
             * Each sub-message below is kept in exactly one of two places: the plain field, or its
             * SingleFieldBuilderV3 once one exists. Every accessor checks the field builder first
             * and only uses the plain field while the field builder is null.
             */
            private DeviceCommon.CommonSettingsPush sportTarget_ = null;
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> sportTargetBuilder_;

            
            private DeviceCommon.CommonSettingsPush hrLowHigh_ = null;
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> hrLowHighBuilder_;

            
            private DeviceCommon.CommonSettingsPush setLap_ = null;
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> setLapBuilder_;

            
            private DeviceCommon.CommonSettingsPush virtualRabbit_ = null;
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> virtualRabbitBuilder_;

            
            private DeviceCommon.CommonSettingsPush autoPage_ = null;
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> autoPageBuilder_;

            
            private DeviceCommon.CommonSettingsPush doNotDisturb_ = null;
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> doNotDisturbBuilder_;

            
            private DeviceCommon.CommonSettingsPush nightSport_ = null;
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> nightSportBuilder_;

            
            public Builder setSportTarget(DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (sportTargetBuilder_ == null) {
                    // Stores a built snapshot. Later edits to builderForValue do not reach this
                    // builder.
                    sportTarget_ = builderForValue.build();
                    onChanged();
                } else {
                    sportTargetBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            
            public Builder mergeSportTarget(DeviceCommon.CommonSettingsPush value) {
                if (sportTargetBuilder_ == null) {
                    if (sportTarget_ != null) {
                        // An already present value is merged field by field into a copy;
                        // buildPartial() is used so the merged result is kept without a
                        // completeness check. Without an existing value, the argument is stored as
                        // is.
                        sportTarget_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(sportTarget_).mergeFrom(value).buildPartial();
                    } else {
                        sportTarget_ = value;
                    }
                    onChanged();
                } else {
                    sportTargetBuilder_.mergeFrom(value);
                }

                return this;
            }
            
            public Builder clearSportTarget() {
                if (sportTargetBuilder_ == null) {
                    sportTarget_ = null;
                    onChanged();
                } else {
                    // With a field builder in use, both holders are dropped so that
                    // hasSportTarget-style checks go back to false. This branch does not call
                    // onChanged().
                    sportTarget_ = null;
                    sportTargetBuilder_ = null;
                }

                return this;
            }
            
            public DeviceCommon.CommonSettingsPush.Builder getSportTargetBuilder() {
                
                // Marks the builder changed before handing out the nested builder, because the
                // caller may edit it directly and this builder would not otherwise see that edit.
                onChanged();
                return getSportTargetFieldBuilder().getBuilder();
            }

            /**
             * Never returns null. While a field builder is active it returns that builder's live
             * view; otherwise it returns the stored message or the default instance.
             */
            public DeviceCommon.CommonSettingsPushOrBuilder getSportTargetOrBuilder() {
                if (sportTargetBuilder_ != null) {
                    return sportTargetBuilder_.getMessageOrBuilder();
                } else {
                    return sportTarget_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : sportTarget_;
                }
            }
            
            /**
             * Lazily moves sportTarget from the plain field into a SingleFieldBuilderV3. It is
             * created once and reused until clearSportTarget() drops it.
             */
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getSportTargetFieldBuilder() {
                if (sportTargetBuilder_ == null) {
                    // Seeded with getSportTarget(), so an unset field starts from the default
                    // instance, not null. getParentForChildren() and isClean() tie the child
                    // builder's change tracking to this builder.
                    sportTargetBuilder_ = new SingleFieldBuilderV3<>(
                            getSportTarget(),
                            getParentForChildren(),
                            isClean());
                    // Null the plain field only after getSportTarget() has been passed to the
                    // field builder. From here on the field builder is the single holder of the
                    // value; keeping both would let reads and writes go to different copies.
                    sportTarget_ = null;
                }
                return sportTargetBuilder_;
            }

            
            /**
             * True as soon as a field builder exists, even if nothing was written to it. So
             * calling getHrLowHighBuilder() alone makes hasHrLowHigh() report true.
             */
            public boolean hasHrLowHigh() {
                return hrLowHighBuilder_ != null || hrLowHigh_ != null;
            }
            
            /**
             * Never returns null: an unset field reads as the default instance. Use hasHrLowHigh()
             * to tell unset from default.
             */
            public DeviceCommon.CommonSettingsPush getHrLowHigh() {
                if (hrLowHighBuilder_ == null) {
                    return hrLowHigh_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : hrLowHigh_;
                } else {
                    return hrLowHighBuilder_.getMessage();
                }
            }
            
            public Builder setHrLowHigh(DeviceCommon.CommonSettingsPush value) {
                if (hrLowHighBuilder_ == null) {
                    // This null check covers only the path without a field builder. Once a field
                    // builder exists, the value goes straight to setMessage().
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    hrLowHigh_ = value;
                    onChanged();
                } else {
                    hrLowHighBuilder_.setMessage(value);
                }

                return this;
            }
            
            public Builder setHrLowHigh(DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (hrLowHighBuilder_ == null) {
                    hrLowHigh_ = builderForValue.build();
                    onChanged();
                } else {
                    hrLowHighBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            
            public Builder mergeHrLowHigh(DeviceCommon.CommonSettingsPush value) {
                if (hrLowHighBuilder_ == null) {
                    if (hrLowHigh_ != null) {
                        hrLowHigh_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(hrLowHigh_).mergeFrom(value).buildPartial();
                    } else {
                        hrLowHigh_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder active, the merge happens inside it, so the plain field
                    // stays null.
                    hrLowHighBuilder_.mergeFrom(value);
                }

                return this;
            }
            
            public Builder clearHrLowHigh() {
                if (hrLowHighBuilder_ == null) {
                    hrLowHigh_ = null;
                    onChanged();
                } else {
                    hrLowHigh_ = null;
                    hrLowHighBuilder_ = null;
                }

                return this;
            }
            
            public DeviceCommon.CommonSettingsPush.Builder getHrLowHighBuilder() {
                
                // Marked changed before the nested builder is returned, because the caller may
                // edit it directly.
                onChanged();
                return getHrLowHighFieldBuilder().getBuilder();
            }

            public DeviceCommon.CommonSettingsPushOrBuilder getHrLowHighOrBuilder() {
                if (hrLowHighBuilder_ != null) {
                    return hrLowHighBuilder_.getMessageOrBuilder();
                } else {
                    return hrLowHigh_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : hrLowHigh_;
                }
            }
            
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getHrLowHighFieldBuilder() {
                if (hrLowHighBuilder_ == null) {
                    hrLowHighBuilder_ = new SingleFieldBuilderV3<>(
                            getHrLowHigh(),
                            getParentForChildren(),
                            isClean());
                    // Same handover as for sportTarget: the plain field is cleared only after its
                    // value has seeded the field builder.
                    hrLowHigh_ = null;
                }
                return hrLowHighBuilder_;
            }

            
            /**
             * Like hasHrLowHigh(), this is true once getSetLapBuilder() has created a field
             * builder.
             */
            public boolean hasSetLap() {
                return setLapBuilder_ != null || setLap_ != null;
            }
            
            public DeviceCommon.CommonSettingsPush getSetLap() {
                if (setLapBuilder_ == null) {
                    return setLap_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : setLap_;
                } else {
                    return setLapBuilder_.getMessage();
                }
            }
            
            public Builder setSetLap(DeviceCommon.CommonSettingsPush value) {
                if (setLapBuilder_ == null) {
                    // Null rejected only while no field builder exists.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    setLap_ = value;
                    onChanged();
                } else {
                    setLapBuilder_.setMessage(value);
                }

                return this;
            }
            
            public Builder setSetLap(DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (setLapBuilder_ == null) {
                    setLap_ = builderForValue.build();
                    onChanged();
                } else {
                    setLapBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            
            public Builder mergeSetLap(DeviceCommon.CommonSettingsPush value) {
                if (setLapBuilder_ == null) {
                    if (setLap_ != null) {
                        // Existing value is merged into a copy; without an existing value the
                        // argument is stored directly.
                        setLap_ = DeviceCommon.CommonSettingsPush.newBuilder(setLap_).mergeFrom(value).buildPartial();
                    } else {
                        setLap_ = value;
                    }
                    onChanged();
                } else {
                    setLapBuilder_.mergeFrom(value);
                }

                return this;
            }
            
            public Builder clearSetLap() {
                if (setLapBuilder_ == null) {
                    setLap_ = null;
                    onChanged();
                } else {
                    setLap_ = null;
                    setLapBuilder_ = null;
                }

                return this;
            }
            
            public DeviceCommon.CommonSettingsPush.Builder getSetLapBuilder() {
                
                onChanged();
                return getSetLapFieldBuilder().getBuilder();
            }

            public DeviceCommon.CommonSettingsPushOrBuilder getSetLapOrBuilder() {
                if (setLapBuilder_ != null) {
                    return setLapBuilder_.getMessageOrBuilder();
                } else {
                    return setLap_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : setLap_;
                }
            }
            
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getSetLapFieldBuilder() {
                if (setLapBuilder_ == null) {
                    setLapBuilder_ = new SingleFieldBuilderV3<>(
                            getSetLap(),
                            getParentForChildren(),
                            isClean());
                    // Field builder now owns setLap; the plain copy must stay null while it
                    // exists.
                    setLap_ = null;
                }
                return setLapBuilder_;
            }

            
            public boolean hasVirtualRabbit() {
                // Also true after getVirtualRabbitBuilder() alone, since that creates a field
                // builder.
                return virtualRabbitBuilder_ != null || virtualRabbit_ != null;
            }
            
            public DeviceCommon.CommonSettingsPush getVirtualRabbit() {
                if (virtualRabbitBuilder_ == null) {
                    return virtualRabbit_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : virtualRabbit_;
                } else {
                    return virtualRabbitBuilder_.getMessage();
                }
            }
            
            public Builder setVirtualRabbit(DeviceCommon.CommonSettingsPush value) {
                if (virtualRabbitBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    virtualRabbit_ = value;
                    onChanged();
                } else {
                    virtualRabbitBuilder_.setMessage(value);
                }

                return this;
            }
            
            public Builder setVirtualRabbit(DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (virtualRabbitBuilder_ == null) {
                    virtualRabbit_ = builderForValue.build();
                    onChanged();
                } else {
                    virtualRabbitBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            
            public Builder mergeVirtualRabbit(DeviceCommon.CommonSettingsPush value) {
                if (virtualRabbitBuilder_ == null) {
                    if (virtualRabbit_ != null) {
                        virtualRabbit_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(virtualRabbit_).mergeFrom(value).buildPartial();
                    } else {
                        virtualRabbit_ = value;
                    }
                    onChanged();
                } else {
                    virtualRabbitBuilder_.mergeFrom(value);
                }

                return this;
            }
            
            public Builder clearVirtualRabbit() {
                if (virtualRabbitBuilder_ == null) {
                    virtualRabbit_ = null;
                    onChanged();
                } else {
                    // Dropping the field builder returns this field to plain-field mode with no
                    // value.
                    virtualRabbit_ = null;
                    virtualRabbitBuilder_ = null;
                }

                return this;
            }
            
            public DeviceCommon.CommonSettingsPush.Builder getVirtualRabbitBuilder() {
                
                onChanged();
                return getVirtualRabbitFieldBuilder().getBuilder();
            }

            public DeviceCommon.CommonSettingsPushOrBuilder getVirtualRabbitOrBuilder() {
                if (virtualRabbitBuilder_ != null) {
                    return virtualRabbitBuilder_.getMessageOrBuilder();
                } else {
                    return virtualRabbit_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : virtualRabbit_;
                }
            }
            
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getVirtualRabbitFieldBuilder() {
                if (virtualRabbitBuilder_ == null) {
                    virtualRabbitBuilder_ = new SingleFieldBuilderV3<>(
                            getVirtualRabbit(),
                            getParentForChildren(),
                            isClean());
                    // Clearing the plain field keeps a single holder for virtualRabbit.
                    virtualRabbit_ = null;
                }
                return virtualRabbitBuilder_;
            }

            
            /**
             * Also true after getAutoPageBuilder() alone, since that creates a field builder.
             */
            public boolean hasAutoPage() {
                return autoPageBuilder_ != null || autoPage_ != null;
            }
            
            public DeviceCommon.CommonSettingsPush getAutoPage() {
                if (autoPageBuilder_ == null) {
                    return autoPage_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : autoPage_;
                } else {
                    return autoPageBuilder_.getMessage();
                }
            }
            
            public Builder setAutoPage(DeviceCommon.CommonSettingsPush value) {
                if (autoPageBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    autoPage_ = value;
                    onChanged();
                } else {
                    autoPageBuilder_.setMessage(value);
                }

                return this;
            }
            
            public Builder setAutoPage(DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (autoPageBuilder_ == null) {
                    autoPage_ = builderForValue.build();
                    onChanged();
                } else {
                    autoPageBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            
            public Builder mergeAutoPage(DeviceCommon.CommonSettingsPush value) {
                if (autoPageBuilder_ == null) {
                    // Merges into a copy of the current value so the stored message is not
                    // modified in place.
                    if (autoPage_ != null) {
                        autoPage_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(autoPage_).mergeFrom(value).buildPartial();
                    } else {
                        autoPage_ = value;
                    }
                    onChanged();
                } else {
                    autoPageBuilder_.mergeFrom(value);
                }

                return this;
            }
            
            public Builder clearAutoPage() {
                if (autoPageBuilder_ == null) {
                    autoPage_ = null;
                    onChanged();
                } else {
                    autoPage_ = null;
                    autoPageBuilder_ = null;
                }

                return this;
            }
            
            public DeviceCommon.CommonSettingsPush.Builder getAutoPageBuilder() {
                
                onChanged();
                return getAutoPageFieldBuilder().getBuilder();
            }

            public DeviceCommon.CommonSettingsPushOrBuilder getAutoPageOrBuilder() {
                if (autoPageBuilder_ != null) {
                    return autoPageBuilder_.getMessageOrBuilder();
                } else {
                    return autoPage_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : autoPage_;
                }
            }
            
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getAutoPageFieldBuilder() {
                if (autoPageBuilder_ == null) {
                    autoPageBuilder_ = new SingleFieldBuilderV3<>(
                            getAutoPage(),
                            getParentForChildren(),
                            isClean());
                    // After the handover, reads go through autoPageBuilder_ only.
                    autoPage_ = null;
                }
                return autoPageBuilder_;
            }

            
            /**
             * Also true after getDoNotDisturbBuilder() alone, since that creates a field builder.
             */
            public boolean hasDoNotDisturb() {
                return doNotDisturbBuilder_ != null || doNotDisturb_ != null;
            }
            
            public DeviceCommon.CommonSettingsPush getDoNotDisturb() {
                if (doNotDisturbBuilder_ == null) {
                    return doNotDisturb_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : doNotDisturb_;
                } else {
                    return doNotDisturbBuilder_.getMessage();
                }
            }
            
            public Builder setDoNotDisturb(DeviceCommon.CommonSettingsPush value) {
                if (doNotDisturbBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    doNotDisturb_ = value;
                    onChanged();
                } else {
                    doNotDisturbBuilder_.setMessage(value);
                }

                return this;
            }
            
            public Builder setDoNotDisturb(DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (doNotDisturbBuilder_ == null) {
                    doNotDisturb_ = builderForValue.build();
                    onChanged();
                } else {
                    doNotDisturbBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            
            public Builder mergeDoNotDisturb(DeviceCommon.CommonSettingsPush value) {
                if (doNotDisturbBuilder_ == null) {
                    if (doNotDisturb_ != null) {
                        doNotDisturb_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(doNotDisturb_).mergeFrom(value).buildPartial();
                    } else {
                        doNotDisturb_ = value;
                    }
                    onChanged();
                } else {
                    doNotDisturbBuilder_.mergeFrom(value);
                }

                return this;
            }
            
            public Builder clearDoNotDisturb() {
                if (doNotDisturbBuilder_ == null) {
                    doNotDisturb_ = null;
                    onChanged();
                } else {
                    // Both holders are reset, so hasDoNotDisturb() goes back to false.
                    doNotDisturb_ = null;
                    doNotDisturbBuilder_ = null;
                }

                return this;
            }
            
            public DeviceCommon.CommonSettingsPush.Builder getDoNotDisturbBuilder() {
                
                onChanged();
                return getDoNotDisturbFieldBuilder().getBuilder();
            }

            public DeviceCommon.CommonSettingsPushOrBuilder getDoNotDisturbOrBuilder() {
                if (doNotDisturbBuilder_ != null) {
                    return doNotDisturbBuilder_.getMessageOrBuilder();
                } else {
                    return doNotDisturb_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : doNotDisturb_;
                }
            }
            
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getDoNotDisturbFieldBuilder() {
                if (doNotDisturbBuilder_ == null) {
                    doNotDisturbBuilder_ = new SingleFieldBuilderV3<>(
                            getDoNotDisturb(),
                            getParentForChildren(),
                            isClean());
                    // After the handover, doNotDisturb lives only in doNotDisturbBuilder_.
                    doNotDisturb_ = null;
                }
                return doNotDisturbBuilder_;
            }

            
            /**
             * True when either holder is set, including an empty field builder.
             */
            public boolean hasNightSport() {
                return nightSportBuilder_ != null || nightSport_ != null;
            }

            /**
             * Falls back to the default instance, so callers never receive null.
             */
            public DeviceCommon.CommonSettingsPush getNightSport() {
                if (nightSportBuilder_ == null) {
                    return nightSport_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : nightSport_;
                } else {
                    return nightSportBuilder_.getMessage();
                }
            }
        }
    }
}
