/*
 * Defines three protocol buffer message types for device settings, along with their builders and
 * parsers, and the static file descriptor that their reflection tables read from.
 * CommonDeviceDefaultSetPush nests a CommonDeviceSystemSet and a CommonSportInfoSet next to other
 * settings messages, so parsing, writing and merging recurse into those types. Each message is
 * fixed once it exists. Data enters either through the stream-parsing constructor, which each
 * type's PARSER runs, or through a Builder whose buildPartial copies its fields into a new
 * message. Descriptor lookups and accessor tables in every type depend on the static initializer
 * at the end of the outer class, which builds the file descriptor from its three dependencies.
 */
package com.zalvelio.protocbuf.entity;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

/**
 * Holds the three nested message types, their reflection tables and the shared file descriptor.
 * The private constructor below keeps this class from being instantiated.
 */
public final class DeviceCommonAdvanceSettings {
    private DeviceCommonAdvanceSettings() {}

    /**
     * Casts the full registry to its lite supertype and hands it to the overload below, so both
     * entry points do the same work.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * The body is empty, so registering with either registry type leaves the registry as it was.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}

    /**
     * Read-only contract shared by CommonDeviceDefaultSetPush and its Builder, so callers can read
     * the six fields from a finished message or from one still being assembled. Each message-typed
     * field has three readers. The has method reports presence. The get method returns a value
     * that the implementations here never leave null. The getXOrBuilder method returns a view
     * that, on a Builder, may be a live sub-builder.
     */
    public interface CommonDeviceDefaultSetPushOrBuilder
            extends // @@protoc_insertion_point(interface_extends:EP.CommonDeviceDefaultSetPush)
                    com.google.protobuf.MessageOrBuilder {

        /** .EP.CommonSettingsPush time_info = 1; */
        boolean hasTimeInfo();
        /** .EP.CommonSettingsPush time_info = 1; */
        DeviceCommon.CommonSettingsPush getTimeInfo();
        /** .EP.CommonSettingsPush time_info = 1; */
        DeviceCommon.CommonSettingsPushOrBuilder getTimeInfoOrBuilder();

        /** .EP.DTST date_show_type = 2; */
        int getDateShowTypeValue();
        /** .EP.DTST date_show_type = 2; */
        AdvanceSettings.DTST getDateShowType();

        /** .EP.CommonDeviceSystemSet device_sys_set = 3; */
        boolean hasDeviceSysSet();
        /** .EP.CommonDeviceSystemSet device_sys_set = 3; */
        CommonDeviceSystemSet getDeviceSysSet();
        /** .EP.CommonDeviceSystemSet device_sys_set = 3; */
        CommonDeviceSystemSetOrBuilder getDeviceSysSetOrBuilder();

        /** .EP.CommonSettingsPush user_info = 4; */
        boolean hasUserInfo();
        /** .EP.CommonSettingsPush user_info = 4; */
        DeviceCommon.CommonSettingsPush getUserInfo();
        /** .EP.CommonSettingsPush user_info = 4; */
        DeviceCommon.CommonSettingsPushOrBuilder getUserInfoOrBuilder();

        /** bool is_public_system = 5; */
        boolean getIsPublicSystem();

        /** .EP.CommonSportInfoSet sport_info_set = 6; */
        boolean hasSportInfoSet();
        /** .EP.CommonSportInfoSet sport_info_set = 6; */
        CommonSportInfoSet getSportInfoSet();
        /** .EP.CommonSportInfoSet sport_info_set = 6; */
        CommonSportInfoSetOrBuilder getSportInfoSetOrBuilder();
    }
    /** Protobuf type {@code EP.CommonDeviceDefaultSetPush} */
    public static final class CommonDeviceDefaultSetPush extends GeneratedMessageV3
            implements
            // @@protoc_insertion_point(message_implements:EP.CommonDeviceDefaultSetPush)
            CommonDeviceDefaultSetPushOrBuilder {
        /**
         * The message is fixed once constructed. Its fields are written only by the parsing
         * constructor and by Builder.buildPartial, and every reader below just returns them. This
         * is what lets getSerializedSize and hashCode cache their results.
         */
        private static final long serialVersionUID = 0L;
        // Use CommonDeviceDefaultSetPush.newBuilder() to construct.
        private CommonDeviceDefaultSetPush(GeneratedMessageV3.Builder<?> builder) {
            // Called from Builder.buildPartial. The base constructor takes the builder, and
            // buildPartial then assigns each field of the new object directly.
            super(builder);
        }
        /**
         * Leaves the four message fields null, meaning absent, and sets the scalars to zero and
         * false. This constructor builds DEFAULT_INSTANCE and is also the first step of the
         * parsing constructor.
         */
        private CommonDeviceDefaultSetPush() {
            dateShowType_ = 0;
            isPublicSystem_ = false;
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            // Always returns the shared empty set. This matches the parsing constructor below,
            // which skips tags it does not handle without recording them.
            return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }
        /**
         * Reads the wire format one tag at a time. A tag is the field number shifted left three
         * bits plus the wire type in the low three bits. So 10 = 1*8 + 2 is field 1 as a
         * length-delimited value, and 16 = 2*8 + 0 is field 2 as a varint. Fields may arrive in
         * any order, and the loop ends when readTag returns 0.
         */
        private CommonDeviceDefaultSetPush(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, or at the end of the current
                    // length limit when this message is nested inside another.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag not listed is skipped, including a known field number sent with
                        // an unexpected wire type. Placing default before the other labels does
                        // not change matching, since Java selects the case by value, not by
                        // position.
                        default:
                            {
                                // skipField returns false only for an end-group tag, which is then
                                // treated as the end of this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        case 10:
                            {
                                // When time_info appears more than once, the copies are merged
                                // rather than replaced. The value read so far becomes a builder,
                                // the new copy is read and merged on top, and the combined message
                                // becomes the field. On the first occurrence subBuilder stays
                                // null, so no merge happens.
                                DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
                                if (timeInfo_ != null) {
                                    subBuilder = timeInfo_.toBuilder();
                                }
                                timeInfo_ =
                                        input.readMessage(
                                                DeviceCommon.CommonSettingsPush.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(timeInfo_);
                                    // Uses buildPartial rather than build, so merging repeated
                                    // copies during a parse adds no initialization check.
                                    timeInfo_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        case 16:
                            {
                                // Tag 16 is field 2 as a varint. The raw number is stored
                                // unchanged, even if DTST has no constant for it, so it is written
                                // back out exactly as read. getDateShowType maps such numbers to
                                // UNRECOGNIZED.
                                int rawValue = input.readEnum();

                                dateShowType_ = rawValue;
                                break;
                            }
                        case 26:
                            {
                                // Tag 26 = 3*8 + 2 is the nested CommonDeviceSystemSet. An earlier
                                // copy is merged with it the same way as for time_info, and its
                                // own parsing constructor reads the embedded bytes.
                                CommonDeviceSystemSet.Builder subBuilder = null;
                                if (deviceSysSet_ != null) {
                                    subBuilder = deviceSysSet_.toBuilder();
                                }
                                deviceSysSet_ =
                                        input.readMessage(
                                                CommonDeviceSystemSet.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(deviceSysSet_);
                                    deviceSysSet_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        case 34:
                            {
                                // Tag 34 = 4*8 + 2 is user_info. It has the same message type as
                                // time_info and is read with the same parser, but it is stored in
                                // its own field.
                                DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
                                if (userInfo_ != null) {
                                    subBuilder = userInfo_.toBuilder();
                                }
                                userInfo_ =
                                        input.readMessage(
                                                DeviceCommon.CommonSettingsPush.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(userInfo_);
                                    userInfo_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        case 40:
                            {
                                // Tag 40 = 5*8 + 0 is a varint bool. A repeated occurrence simply
                                // overwrites the earlier one, so the last value in the input wins.
                                isPublicSystem_ = input.readBool();
                                break;
                            }
                        case 50:
                            {
                                // Tag 50 = 6*8 + 2 is the nested CommonSportInfoSet, read with
                                // that type's parser and merged with any earlier copy.
                                CommonSportInfoSet.Builder subBuilder = null;
                                if (sportInfoSet_ != null) {
                                    subBuilder = sportInfoSet_.toBuilder();
                                }
                                sportInfoSet_ =
                                        input.readMessage(
                                                CommonSportInfoSet.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(sportInfoSet_);
                                    sportInfoSet_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partly filled message travels with the exception, so Builder.mergeFrom can
                // still merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Plain I/O failures are wrapped so that parser callers see a single exception
                // type, again with the partial message attached.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // Sits in finally so it runs whether the parse completed or threw.
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            // Index 0 of the file's message types, set in the outer static initializer. Reading
            // this static field triggers that initializer if it has not run yet.
            return DeviceCommonAdvanceSettings.internal_static_EP_CommonDeviceDefaultSetPush_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized links the camel-case names listed in the outer
            // static initializer to methods of this class and its Builder by name. Renaming
            // getTimeInfo or setTimeInfo would therefore break reflective access such as getField
            // and setField.
            return DeviceCommonAdvanceSettings.internal_static_EP_CommonDeviceDefaultSetPush_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CommonDeviceDefaultSetPush.class, Builder.class);
        }

        /**
         * Field number constants match the tags in the parsing constructor (tag = number*8 + wire
         * type) and are mixed into hashCode.
         */
        public static final int TIME_INFO_FIELD_NUMBER = 1;
        /**
         * Null means time_info is absent. The getters below never expose that null.
         */
        private DeviceCommon.CommonSettingsPush timeInfo_;
        /** .EP.CommonSettingsPush time_info = 1; */
        public boolean hasTimeInfo() {
            return timeInfo_ != null;
        }
        /** .EP.CommonSettingsPush time_info = 1; */
        public DeviceCommon.CommonSettingsPush getTimeInfo() {
            // An absent field reads as the shared default CommonSettingsPush, so callers can chain
            // getters without null checks. They must use hasTimeInfo to tell an absent field from
            // an empty one.
            return timeInfo_ == null
                    ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                    : timeInfo_;
        }
        /** .EP.CommonSettingsPush time_info = 1; */
        public DeviceCommon.CommonSettingsPushOrBuilder getTimeInfoOrBuilder() {
            // A built message is already its own read-only view, so the OrBuilder getter just
            // returns the message.
            return getTimeInfo();
        }

        public static final int DATE_SHOW_TYPE_FIELD_NUMBER = 2;
        /**
         * Keeps the raw enum number rather than a DTST constant, so a number this code does not
         * know survives a parse and is written back unchanged.
         */
        private int dateShowType_;
        /** .EP.DTST date_show_type = 2; */
        public int getDateShowTypeValue() {
            return dateShowType_;
        }
        /** .EP.DTST date_show_type = 2; */
        public AdvanceSettings.DTST getDateShowType() {
            // valueOf returns null for a number with no DTST constant, and that case is reported
            // as UNRECOGNIZED. getDateShowTypeValue still returns the raw number.
            AdvanceSettings.DTST result =
                    AdvanceSettings.DTST.valueOf(dateShowType_);
            return result == null ? AdvanceSettings.DTST.UNRECOGNIZED : result;
        }

        public static final int DEVICE_SYS_SET_FIELD_NUMBER = 3;
        /**
         * Null means device_sys_set is absent. When set, it holds a finished
         * CommonDeviceSystemSet.
         */
        private CommonDeviceSystemSet deviceSysSet_;
        /** .EP.CommonDeviceSystemSet device_sys_set = 3; */
        public boolean hasDeviceSysSet() {
            return deviceSysSet_ != null;
        }
        /** .EP.CommonDeviceSystemSet device_sys_set = 3; */
        public CommonDeviceSystemSet getDeviceSysSet() {
            return deviceSysSet_ == null
                    ? CommonDeviceSystemSet.getDefaultInstance()
                    : deviceSysSet_;
        }
        /** .EP.CommonDeviceSystemSet device_sys_set = 3; */
        public CommonDeviceSystemSetOrBuilder getDeviceSysSetOrBuilder() {
            return getDeviceSysSet();
        }

        public static final int USER_INFO_FIELD_NUMBER = 4;
        /**
         * Null means user_info is absent. It is independent of time_info, though both hold the
         * same message type.
         */
        private DeviceCommon.CommonSettingsPush userInfo_;
        /** .EP.CommonSettingsPush user_info = 4; */
        public boolean hasUserInfo() {
            return userInfo_ != null;
        }
        /** .EP.CommonSettingsPush user_info = 4; */
        public DeviceCommon.CommonSettingsPush getUserInfo() {
            return userInfo_ == null
                    ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                    : userInfo_;
        }
        /** .EP.CommonSettingsPush user_info = 4; */
        public DeviceCommon.CommonSettingsPushOrBuilder getUserInfoOrBuilder() {
            return getUserInfo();
        }

        public static final int IS_PUBLIC_SYSTEM_FIELD_NUMBER = 5;
        /**
         * A plain bool with no presence tracking. Unset and false cannot be told apart, and
         * writeTo leaves false out.
         */
        private boolean isPublicSystem_;
        /** bool is_public_system = 5; */
        public boolean getIsPublicSystem() {
            return isPublicSystem_;
        }

        public static final int SPORT_INFO_SET_FIELD_NUMBER = 6;
        /**
         * Null means sport_info_set is absent.
         */
        private CommonSportInfoSet sportInfoSet_;
        /** .EP.CommonSportInfoSet sport_info_set = 6; */
        public boolean hasSportInfoSet() {
            return sportInfoSet_ != null;
        }
        /** .EP.CommonSportInfoSet sport_info_set = 6; */
        public CommonSportInfoSet getSportInfoSet() {
            return sportInfoSet_ == null
                    ? CommonSportInfoSet.getDefaultInstance()
                    : sportInfoSet_;
        }
        /** .EP.CommonSportInfoSet sport_info_set = 6; */
        public CommonSportInfoSetOrBuilder getSportInfoSetOrBuilder() {
            return getSportInfoSet();
        }

        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means initialized.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * No field of this message is checked, so the first call stores 1 and every call returns
         * true. Builder.build therefore never throws for this type.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in field-number order, and only when they differ from their defaults. Null
         * messages, a false bool and a date_show_type equal to DTST.Month_Day's number are left
         * out, so the default instance writes zero bytes. getSerializedSize applies the same
         * tests, and the two must stay in step because an enclosing message writes this one's
         * length before its bytes.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (timeInfo_ != null) {
                output.writeMessage(1, getTimeInfo());
            }
            // The enum is compared by raw number, so an unrecognized number is still written.
            if (dateShowType_ != AdvanceSettings.DTST.Month_Day.getNumber()) {
                output.writeEnum(2, dateShowType_);
            }
            if (deviceSysSet_ != null) {
                output.writeMessage(3, getDeviceSysSet());
            }
            if (userInfo_ != null) {
                output.writeMessage(4, getUserInfo());
            }
            if (isPublicSystem_ != false) {
                output.writeBool(5, isPublicSystem_);
            }
            if (sportInfoSet_ != null) {
                output.writeMessage(6, getSportInfoSet());
            }
        }

        /**
         * Returns the cached size when memoizedSize is not -1. The cache stays valid because no
         * field changes after construction.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (timeInfo_ != null) {
                // computeMessageSize counts the tag, the length varint and the nested bytes. For
                // example, a 5-byte nested message in field 1 adds 1 + 1 + 5 = 7.
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getTimeInfo());
            }
            // Same condition as in writeTo. The enum is sized as its one-byte tag plus the varint
            // of the raw number.
            if (dateShowType_ != AdvanceSettings.DTST.Month_Day.getNumber()) {
                size +=
                        com.google.protobuf.CodedOutputStream.computeEnumSize(
                                2, dateShowType_);
            }
            if (deviceSysSet_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getDeviceSysSet());
            }
            if (userInfo_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getUserInfo());
            }
            if (isPublicSystem_ != false) {
                // A true bool in field 5 adds 2 bytes: one for tag 40 and one for the value 1.
                size +=
                        com.google.protobuf.CodedOutputStream.computeBoolSize(
                                5, isPublicSystem_);
            }
            if (sportInfoSet_ != null) {
                size +=
                        com.google.protobuf.CodedOutputStream.computeMessageSize(
                                6, getSportInfoSet());
            }
            // Stored for later calls, including the size lookups made while this message is
            // written out.
            memoizedSize = size;
            return size;
        }

        /**
         * Compares field by field. For message fields, presence must match before values are
         * compared. So an absent time_info and a time_info set to an empty CommonSettingsPush are
         * unequal, even though both getTimeInfo calls return equal values.
         */
        @Override
        public boolean equals(final Object obj) {
            // Same object, so equal without further checks.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CommonDeviceDefaultSetPush)) {
                // Anything that is not this class goes to the base class's comparison.
                return super.equals(obj);
            }
            CommonDeviceDefaultSetPush other = (CommonDeviceDefaultSetPush) obj;

            boolean result = true;
            result = result && (hasTimeInfo() == other.hasTimeInfo());
            if (hasTimeInfo()) {
                result = result && getTimeInfo().equals(other.getTimeInfo());
            }
            // Raw enum numbers are compared, so two unrecognized values are equal only when their
            // numbers match.
            result = result && dateShowType_ == other.dateShowType_;
            result = result && (hasDeviceSysSet() == other.hasDeviceSysSet());
            if (hasDeviceSysSet()) {
                result = result && getDeviceSysSet().equals(other.getDeviceSysSet());
            }
            result = result && (hasUserInfo() == other.hasUserInfo());
            if (hasUserInfo()) {
                result = result && getUserInfo().equals(other.getUserInfo());
            }
            // Plain bools are compared directly, since they carry no presence.
            result = result && (getIsPublicSystem() == other.getIsPublicSystem());
            result = result && (hasSportInfoSet() == other.hasSportInfoSet());
            if (hasSportInfoSet()) {
                result = result && getSportInfoSet().equals(other.getSportInfoSet());
            }
            return result;
        }

        @Override
        public int hashCode() {
            // 0 marks the hash as not yet computed. A hash that works out to exactly 0 is
            // therefore recomputed on each call, but it is still correct.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts at 41 and folds in the descriptor's hash, giving 19*41 = 779 plus that hash.
            // Each later step multiplies by a fixed prime and adds, and int overflow wraps around.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Each present message field adds its field number and then its value's hash. So the
            // same value in time_info and in user_info changes the hash differently.
            if (hasTimeInfo()) {
                hash = (37 * hash) + TIME_INFO_FIELD_NUMBER;
                hash = (53 * hash) + getTimeInfo().hashCode();
            }
            // Scalar fields always contribute, even at their default values.
            hash = (37 * hash) + DATE_SHOW_TYPE_FIELD_NUMBER;
            hash = (53 * hash) + dateShowType_;
            if (hasDeviceSysSet()) {
                hash = (37 * hash) + DEVICE_SYS_SET_FIELD_NUMBER;
                hash = (53 * hash) + getDeviceSysSet().hashCode();
            }
            if (hasUserInfo()) {
                hash = (37 * hash) + USER_INFO_FIELD_NUMBER;
                hash = (53 * hash) + getUserInfo().hashCode();
            }
            hash = (37 * hash) + IS_PUBLIC_SYSTEM_FIELD_NUMBER;
            // hashBoolean turns the bool into an int for mixing.
            hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(getIsPublicSystem());
            if (hasSportInfoSet()) {
                hash = (37 * hash) + SPORT_INFO_SET_FIELD_NUMBER;
                hash = (53 * hash) + getSportInfoSet().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * All parse methods hand off to PARSER, which runs the parsing constructor. The byte-based
         * forms report bad input as InvalidProtocolBufferException.
         */
        public static CommonDeviceDefaultSetPush parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonDeviceDefaultSetPush parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonDeviceDefaultSetPush parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonDeviceDefaultSetPush parseFrom(
                byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream forms go through parseWithIOException, which lets a plain IOException from
         * the stream reach the caller instead of the wrapped parse exception.
         */
        public static CommonDeviceDefaultSetPush parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDeviceDefaultSetPush parseFrom(
                java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length first and then exactly that many bytes, so several messages can be
         * read one after another from the same stream.
         */
        public static CommonDeviceDefaultSetPush parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CommonDeviceDefaultSetPush parseDelimitedFrom(
                java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from an already open CodedInputStream, which keeps its own position and limits
         * across calls.
         */
        public static CommonDeviceDefaultSetPush parseFrom(
                com.google.protobuf.CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDeviceDefaultSetPush parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Instance form of newBuilder. The receiver's contents are not copied.
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // The default instance has nothing to copy, so toBuilder returns a fresh, empty
            // Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(
                CommonDeviceDefaultSetPush prototype) {
            // Starts empty and merges the prototype with the typed mergeFrom. Only what that merge
            // treats as set is copied: present messages, a true is_public_system and a nonzero
            // enum number.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            // Skips the merge for the default instance, since it has nothing to copy.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            // Creates a builder tied to a parent builder. Changes made here are reported to the
            // parent, so the enclosing message knows it must rebuild.
            Builder builder = new Builder(parent);
            return builder;
        }
        /** Protobuf type {@code EP.CommonDeviceDefaultSetPush} */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder>
                implements
                // @@protoc_insertion_point(builder_implements:EP.CommonDeviceDefaultSetPush)
                CommonDeviceDefaultSetPushOrBuilder {
            /**
             * Same descriptor as the message class. Both read it from the outer static
             * initializer.
             */
            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return DeviceCommonAdvanceSettings.internal_static_EP_CommonDeviceDefaultSetPush_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                // Builder side of the same accessor table, used when fields are set reflectively
                // by name.
                return DeviceCommonAdvanceSettings.internal_static_EP_CommonDeviceDefaultSetPush_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                CommonDeviceDefaultSetPush.class, Builder.class);
            }

            // Construct using
            // com.zalvelio.protocbuf.entity.DeviceCommonAdvanceSettings.CommonDeviceDefaultSetPush.newBuilder()
            private Builder() {
                // Reachable only through newBuilder and toBuilder. It starts with every field
                // absent or zero.
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                // With a parent, this builder reports its changes upward through onChanged.
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {}
            }

            /**
             * Returns the builder to the default state. For message fields, the field builder is
             * dropped rather than cleared. A sub-builder handed out earlier by getTimeInfoBuilder
             * or a sibling method is thereby detached, and its later edits no longer reach this
             * builder.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (timeInfoBuilder_ == null) {
                    timeInfo_ = null;
                } else {
                    timeInfo_ = null;
                    timeInfoBuilder_ = null;
                }
                // Zero is the cleared enum number, the same one the message's no-argument
                // constructor uses.
                dateShowType_ = 0;

                if (deviceSysSetBuilder_ == null) {
                    deviceSysSet_ = null;
                } else {
                    deviceSysSet_ = null;
                    deviceSysSetBuilder_ = null;
                }
                if (userInfoBuilder_ == null) {
                    userInfo_ = null;
                } else {
                    userInfo_ = null;
                    userInfoBuilder_ = null;
                }
                isPublicSystem_ = false;

                if (sportInfoSetBuilder_ == null) {
                    sportInfoSet_ = null;
                } else {
                    sportInfoSet_ = null;
                    sportInfoSetBuilder_ = null;
                }
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return DeviceCommonAdvanceSettings.internal_static_EP_CommonDeviceDefaultSetPush_descriptor;
            }

            @Override
            public CommonDeviceDefaultSetPush getDefaultInstanceForType() {
                return CommonDeviceDefaultSetPush.getDefaultInstance();
            }

            /**
             * Builds, then checks initialization. Since isInitialized always returns true here,
             * build and buildPartial give the same result.
             */
            @Override
            public CommonDeviceDefaultSetPush build() {
                CommonDeviceDefaultSetPush result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every field into a fresh message. A message field comes from its field
             * builder when one exists, otherwise from the plain field. The two never both hold a
             * value, because creating the field builder nulls the plain field.
             */
            @Override
            public CommonDeviceDefaultSetPush buildPartial() {
                // The builder-taking constructor sets no fields; the assignments below fill them
                // in.
                CommonDeviceDefaultSetPush result = new CommonDeviceDefaultSetPush(this);
                if (timeInfoBuilder_ == null) {
                    result.timeInfo_ = timeInfo_;
                } else {
                    // build() on the field builder yields a finished message. Later edits through
                    // the same sub-builder produce new messages and do not alter this result.
                    result.timeInfo_ = timeInfoBuilder_.build();
                }
                result.dateShowType_ = dateShowType_;
                if (deviceSysSetBuilder_ == null) {
                    result.deviceSysSet_ = deviceSysSet_;
                } else {
                    result.deviceSysSet_ = deviceSysSetBuilder_.build();
                }
                if (userInfoBuilder_ == null) {
                    result.userInfo_ = userInfo_;
                } else {
                    result.userInfo_ = userInfoBuilder_.build();
                }
                result.isPublicSystem_ = isPublicSystem_;
                if (sportInfoSetBuilder_ == null) {
                    result.sportInfoSet_ = sportInfoSet_;
                } else {
                    result.sportInfoSet_ = sportInfoSetBuilder_.build();
                }
                // onBuilt marks this builder clean, so its next change is reported to a parent
                // builder again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // clone copies this builder's state. This override and the ones below only narrow
                // the return type to Builder.
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                // Reflective setters route through the accessor table from
                // internalGetFieldAccessorTable and reach the typed setters by name.
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object value) {
                // None of the six fields is repeated, so these reflective repeated-field calls are
                // simply passed to the base class.
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // A message of this exact class takes the typed merge below. Any other Message
                // goes to the base class's reflective merge.
                if (other instanceof CommonDeviceDefaultSetPush) {
                    return mergeFrom((CommonDeviceDefaultSetPush) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges with proto3 rules. Each present message field is merged recursively into what
             * this builder already holds, and each scalar overwrites only when the other side's
             * value is not zero or false. For example, merging is_public_system false into a
             * builder holding true leaves it true, because false is never copied. To turn it off,
             * call setIsPublicSystem(false) or clearIsPublicSystem.
             */
            public Builder mergeFrom(CommonDeviceDefaultSetPush other) {
                // The default instance carries nothing to merge, so this returns early and does
                // not call onChanged.
                if (other == CommonDeviceDefaultSetPush.getDefaultInstance()) return this;
                if (other.hasTimeInfo()) {
                    mergeTimeInfo(other.getTimeInfo());
                }
                // The enum number is copied only when nonzero, so a zero in other cannot overwrite
                // a value already set here.
                if (other.dateShowType_ != 0) {
                    setDateShowTypeValue(other.getDateShowTypeValue());
                }
                if (other.hasDeviceSysSet()) {
                    mergeDeviceSysSet(other.getDeviceSysSet());
                }
                if (other.hasUserInfo()) {
                    mergeUserInfo(other.getUserInfo());
                }
                if (other.getIsPublicSystem() != false) {
                    setIsPublicSystem(other.getIsPublicSystem());
                }
                if (other.hasSportInfoSet()) {
                    mergeSportInfoSet(other.getSportInfoSet());
                }
                // One onChanged after all fields, even when every condition was false, so a parent
                // builder sees this builder as changed.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Matches the message's isInitialized: nothing is required, so a builder is always
                // complete.
                return true;
            }

            /**
             * Parses a whole message with PARSER and merges it into this builder. On a parse
             * error, the partial message is taken from the exception and still merged in the
             * finally block before the error is rethrown, so fields read before the failure are
             * kept.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                CommonDeviceDefaultSetPush parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage =
                            (CommonDeviceDefaultSetPush) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure came
                    // from the stream; otherwise it rethrows the parse exception itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * A message field has two possible homes. It lives in timeInfo_ until a nested builder
             * is requested, and from then on only in timeInfoBuilder_, which is created lazily and
             * nulls timeInfo_. Every accessor therefore checks the field builder first.
             */
            private DeviceCommon.CommonSettingsPush timeInfo_;
            private SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush,
                            DeviceCommon.CommonSettingsPush.Builder,
                            DeviceCommon.CommonSettingsPushOrBuilder>
                    timeInfoBuilder_;
            /** .EP.CommonSettingsPush time_info = 1; */
            public boolean hasTimeInfo() {
                // Present when either home holds something. Once a field builder exists, the field
                // counts as present even if nothing was set on it.
                return timeInfoBuilder_ != null || timeInfo_ != null;
            }
            /** .EP.CommonSettingsPush time_info = 1; */
            public DeviceCommon.CommonSettingsPush getTimeInfo() {
                if (timeInfoBuilder_ == null) {
                    return timeInfo_ == null
                            ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                            : timeInfo_;
                } else {
                    // With a field builder, getMessage returns its current message, building it
                    // from the sub-builder if that has been edited.
                    return timeInfoBuilder_.getMessage();
                }
            }
            /** .EP.CommonSettingsPush time_info = 1; */
            public Builder setTimeInfo(DeviceCommon.CommonSettingsPush value) {
                // Without a field builder, a null value is rejected here. With one, the value goes
                // to setMessage, which reports the change to this builder itself, so no separate
                // onChanged call is made.
                if (timeInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    timeInfo_ = value;
                    onChanged();
                } else {
                    timeInfoBuilder_.setMessage(value);
                }

                return this;
            }
            /** .EP.CommonSettingsPush time_info = 1; */
            public Builder setTimeInfo(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (timeInfoBuilder_ == null) {
                    // The given builder is built immediately, so later changes to it do not reach
                    // this field.
                    timeInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    timeInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /** .EP.CommonSettingsPush time_info = 1; */
            public Builder mergeTimeInfo(DeviceCommon.CommonSettingsPush value) {
                // With no current value, the argument is stored as is. Otherwise a new message is
                // built from the current one with the argument merged on top, following
                // CommonSettingsPush's merge.
                if (timeInfoBuilder_ == null) {
                    if (timeInfo_ != null) {
                        timeInfo_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(timeInfo_)
                                        .mergeFrom(value)
                                        .buildPartial();
                    } else {
                        timeInfo_ = value;
                    }
                    onChanged();
                } else {
                    timeInfoBuilder_.mergeFrom(value);
                }

                return this;
            }
            /** .EP.CommonSettingsPush time_info = 1; */
            public Builder clearTimeInfo() {
                // Nulling the plain field makes time_info absent. In the other branch, dropping
                // the field builder detaches any sub-builder handed out earlier, and its later
                // edits are ignored.
                if (timeInfoBuilder_ == null) {
                    timeInfo_ = null;
                    onChanged();
                } else {
                    timeInfo_ = null;
                    timeInfoBuilder_ = null;
                }

                return this;
            }
            /** .EP.CommonSettingsPush time_info = 1; */
            public DeviceCommon.CommonSettingsPush.Builder
                    getTimeInfoBuilder() {

                // Handing out a sub-builder makes time_info present even if nothing is set on it,
                // because the field builder starts from getTimeInfo(), which is the default
                // instance when the field is absent. Edits on the returned builder show up in
                // later getTimeInfo and buildPartial calls.
                onChanged();
                return getTimeInfoFieldBuilder().getBuilder();
            }
            /** .EP.CommonSettingsPush time_info = 1; */
            public DeviceCommon.CommonSettingsPushOrBuilder
                    getTimeInfoOrBuilder() {
                // On a builder this may return the live sub-builder rather than a message, so the
                // value seen can change after the call.
                if (timeInfoBuilder_ != null) {
                    return timeInfoBuilder_.getMessageOrBuilder();
                } else {
                    return timeInfo_ == null
                            ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                            : timeInfo_;
                }
            }
            /** .EP.CommonSettingsPush time_info = 1; */
            private SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush,
                            DeviceCommon.CommonSettingsPush.Builder,
                            DeviceCommon.CommonSettingsPushOrBuilder>
                    getTimeInfoFieldBuilder() {
                // Created on first use from the current value, with this builder as parent so that
                // edits propagate upward. isClean tells the field builder whether this builder has
                // unbuilt changes. timeInfo_ is then nulled so only the field builder owns the
                // value.
                if (timeInfoBuilder_ == null) {
                    timeInfoBuilder_ =
                            new SingleFieldBuilderV3<
                                            DeviceCommon.CommonSettingsPush,
                                            DeviceCommon.CommonSettingsPush.Builder,
                                            DeviceCommon.CommonSettingsPushOrBuilder>(
                                    getTimeInfo(), getParentForChildren(), isClean());
                    timeInfo_ = null;
                }
                return timeInfoBuilder_;
            }

            /**
             * Raw enum number. It is zero after construction and after clear.
             */
            private int dateShowType_ = 0;
            /** .EP.DTST date_show_type = 2; */
            public int getDateShowTypeValue() {
                return dateShowType_;
            }
            /** .EP.DTST date_show_type = 2; */
            public Builder setDateShowTypeValue(int value) {
                // Accepts any int, including numbers DTST has no constant for. getDateShowType
                // then reports UNRECOGNIZED, while the raw number is kept and written out.
                dateShowType_ = value;
                onChanged();
                return this;
            }
            /** .EP.DTST date_show_type = 2; */
            public AdvanceSettings.DTST getDateShowType() {
                // Same mapping as in the message: a number without a DTST constant reads as
                // UNRECOGNIZED.
                AdvanceSettings.DTST result =
                        AdvanceSettings.DTST.valueOf(dateShowType_);
                return result == null ? AdvanceSettings.DTST.UNRECOGNIZED : result;
            }
            /** .EP.DTST date_show_type = 2; */
            public Builder setDateShowType(AdvanceSettings.DTST value) {
                // A null constant is rejected; otherwise only its number is stored.
                if (value == null) {
                    throw new NullPointerException();
                }

                dateShowType_ = value.getNumber();
                onChanged();
                return this;
            }
            /** .EP.DTST date_show_type = 2; */
            public Builder clearDateShowType() {

                // Back to zero, the same number that mergeFrom treats as unset.
                dateShowType_ = 0;
                onChanged();
                return this;
            }

            /**
             * Same two-home scheme as time_info. The value lives in deviceSysSet_ until a field
             * builder is needed, and then in deviceSysSetBuilder_ alone.
             */
            private CommonDeviceSystemSet deviceSysSet_;
            private SingleFieldBuilderV3<
                            CommonDeviceSystemSet,
                            CommonDeviceSystemSet.Builder,
                            CommonDeviceSystemSetOrBuilder>
                    deviceSysSetBuilder_;
            /** .EP.CommonDeviceSystemSet device_sys_set = 3; */
            public boolean hasDeviceSysSet() {
                // Also true when an empty field builder exists, for instance right after
                // getDeviceSysSetBuilder.
                return deviceSysSetBuilder_ != null || deviceSysSet_ != null;
            }
            /** .EP.CommonDeviceSystemSet device_sys_set = 3; */
            public CommonDeviceSystemSet getDeviceSysSet() {
                if (deviceSysSetBuilder_ == null) {
                    return deviceSysSet_ == null
                            ? CommonDeviceSystemSet.getDefaultInstance()
                            : deviceSysSet_;
                } else {
                    // Reads through the field builder, which reflects any edits made on the
                    // sub-builder it handed out.
                    return deviceSysSetBuilder_.getMessage();
                }
            }
            /** .EP.CommonDeviceSystemSet device_sys_set = 3; */
            public Builder setDeviceSysSet(CommonDeviceSystemSet value) {
                // Replaces the whole value rather than merging. A null throws NullPointerException
                // when there is no field builder.
                if (deviceSysSetBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    deviceSysSet_ = value;
                    onChanged();
                } else {
                    deviceSysSetBuilder_.setMessage(value);
                }

                return this;
            }
            /** .EP.CommonDeviceSystemSet device_sys_set = 3; */
            public Builder setDeviceSysSet(
                    CommonDeviceSystemSet.Builder builderForValue) {
                // The builder argument is built now, so this stores a snapshot of its state at the
                // time of the call.
                if (deviceSysSetBuilder_ == null) {
                    deviceSysSet_ = builderForValue.build();
                    onChanged();
                } else {
                    deviceSysSetBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /** .EP.CommonDeviceSystemSet device_sys_set = 3; */
            public Builder mergeDeviceSysSet(CommonDeviceSystemSet value) {
                // Merging uses CommonDeviceSystemSet's typed mergeFrom. Inside it, booleans can
                // only be switched on and zero enum numbers are ignored, so merging cannot turn a
                // device switch off.
                if (deviceSysSetBuilder_ == null) {
                    if (deviceSysSet_ != null) {
                        deviceSysSet_ =
                                CommonDeviceSystemSet.newBuilder(
                                                deviceSysSet_)
                                        .mergeFrom(value)
                                        .buildPartial();
                    } else {
                        deviceSysSet_ = value;
                    }
                    onChanged();
                } else {
                    deviceSysSetBuilder_.mergeFrom(value);
                }

                return this;
            }
            /** .EP.CommonDeviceSystemSet device_sys_set = 3; */
            public Builder clearDeviceSysSet() {
                // Clears presence. When a field builder exists, dropping it detaches any
                // sub-builder already handed out.
                if (deviceSysSetBuilder_ == null) {
                    deviceSysSet_ = null;
                    onChanged();
                } else {
                    deviceSysSet_ = null;
                    deviceSysSetBuilder_ = null;
                }

                return this;
            }
            /** .EP.CommonDeviceSystemSet device_sys_set = 3; */
            public CommonDeviceSystemSet.Builder
                    getDeviceSysSetBuilder() {

                // Marks the builder changed before handing out the sub-builder, because edits made
                // on it later reach buildPartial.
                onChanged();
                return getDeviceSysSetFieldBuilder().getBuilder();
            }
            /** .EP.CommonDeviceSystemSet device_sys_set = 3; */
            public CommonDeviceSystemSetOrBuilder
                    getDeviceSysSetOrBuilder() {
                if (deviceSysSetBuilder_ != null) {
                    // May return the live sub-builder rather than a snapshot.
                    return deviceSysSetBuilder_.getMessageOrBuilder();
                } else {
                    return deviceSysSet_ == null
                            ? CommonDeviceSystemSet.getDefaultInstance()
                            : deviceSysSet_;
                }
            }
            /** .EP.CommonDeviceSystemSet device_sys_set = 3; */
            private SingleFieldBuilderV3<
                            CommonDeviceSystemSet,
                            CommonDeviceSystemSet.Builder,
                            CommonDeviceSystemSetOrBuilder>
                    getDeviceSysSetFieldBuilder() {
                // Lazily creates the field builder from the current value, then nulls
                // deviceSysSet_ so the value has a single owner.
                if (deviceSysSetBuilder_ == null) {
                    deviceSysSetBuilder_ =
                            new SingleFieldBuilderV3<
                                            CommonDeviceSystemSet,
                                            CommonDeviceSystemSet.Builder,
                                            CommonDeviceSystemSetOrBuilder>(
                                    getDeviceSysSet(), getParentForChildren(), isClean());
                    deviceSysSet_ = null;
                }
                return deviceSysSetBuilder_;
            }

            /**
             * A holder pair separate from time_info's, even though both fields share the
             * CommonSettingsPush type.
             */
            private DeviceCommon.CommonSettingsPush userInfo_;
            private SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush,
                            DeviceCommon.CommonSettingsPush.Builder,
                            DeviceCommon.CommonSettingsPushOrBuilder>
                    userInfoBuilder_;
            /** .EP.CommonSettingsPush user_info = 4; */
            public boolean hasUserInfo() {
                // Present when either the plain field or the field builder is set.
                return userInfoBuilder_ != null || userInfo_ != null;
            }
            /** .EP.CommonSettingsPush user_info = 4; */
            public DeviceCommon.CommonSettingsPush getUserInfo() {
                if (userInfoBuilder_ == null) {
                    return userInfo_ == null
                            ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                            : userInfo_;
                } else {
                    // Current message taken from the field builder.
                    return userInfoBuilder_.getMessage();
                }
            }
            /** .EP.CommonSettingsPush user_info = 4; */
            public Builder setUserInfo(DeviceCommon.CommonSettingsPush value) {
                // Null is rejected in the plain path, and onChanged notifies a parent builder, if
                // there is one.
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
            /** .EP.CommonSettingsPush user_info = 4; */
            public Builder setUserInfo(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (userInfoBuilder_ == null) {
                    // Stores a snapshot of builderForValue taken at this call.
                    userInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    userInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /** .EP.CommonSettingsPush user_info = 4; */
            public Builder mergeUserInfo(DeviceCommon.CommonSettingsPush value) {
                if (userInfoBuilder_ == null) {
                    // Merges into the existing value when there is one; otherwise the argument
                    // becomes the value.
                    if (userInfo_ != null) {
                        userInfo_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(userInfo_)
                                        .mergeFrom(value)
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
            /** .EP.CommonSettingsPush user_info = 4; */
            public Builder clearUserInfo() {
                // Clears user_info. The else branch also drops the field builder.
                if (userInfoBuilder_ == null) {
                    userInfo_ = null;
                    onChanged();
                } else {
                    userInfo_ = null;
                    userInfoBuilder_ = null;
                }

                return this;
            }
            /** .EP.CommonSettingsPush user_info = 4; */
            public DeviceCommon.CommonSettingsPush.Builder
                    getUserInfoBuilder() {

                // Returns a live sub-builder and makes user_info present.
                onChanged();
                return getUserInfoFieldBuilder().getBuilder();
            }
            /** .EP.CommonSettingsPush user_info = 4; */
            public DeviceCommon.CommonSettingsPushOrBuilder
                    getUserInfoOrBuilder() {
                // Returns the live view when a field builder exists, otherwise the stored message
                // or the default instance.
                if (userInfoBuilder_ != null) {
                    return userInfoBuilder_.getMessageOrBuilder();
                } else {
                    return userInfo_ == null
                            ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                            : userInfo_;
                }
            }
            /** .EP.CommonSettingsPush user_info = 4; */
            private SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush,
                            DeviceCommon.CommonSettingsPush.Builder,
                            DeviceCommon.CommonSettingsPushOrBuilder>
                    getUserInfoFieldBuilder() {
                // Built once from getUserInfo(), after which userInfo_ is nulled.
                if (userInfoBuilder_ == null) {
                    userInfoBuilder_ =
                            new SingleFieldBuilderV3<
                                            DeviceCommon.CommonSettingsPush,
                                            DeviceCommon.CommonSettingsPush.Builder,
                                            DeviceCommon.CommonSettingsPushOrBuilder>(
                                    getUserInfo(), getParentForChildren(), isClean());
                    userInfo_ = null;
                }
                return userInfoBuilder_;
            }

            /**
             * No presence tracking. false is both the default and the value that clear restores.
             */
            private boolean isPublicSystem_;
            /** bool is_public_system = 5; */
            public boolean getIsPublicSystem() {
                return isPublicSystem_;
            }
            /** bool is_public_system = 5; */
            public Builder setIsPublicSystem(boolean value) {

                // Stores the value as given. Setting false after true turns the flag off, which
                // mergeFrom cannot do.
                isPublicSystem_ = value;
                onChanged();
                return this;
            }
            /** bool is_public_system = 5; */
            public Builder clearIsPublicSystem() {

                // Same effect as setIsPublicSystem(false).
                isPublicSystem_ = false;
                onChanged();
                return this;
            }

            /**
             * Holder pair for the nested CommonSportInfoSet, following the same ownership rule as
             * the other message fields.
             */
            private CommonSportInfoSet sportInfoSet_;
            private SingleFieldBuilderV3<
                            CommonSportInfoSet,
                            CommonSportInfoSet.Builder,
                            CommonSportInfoSetOrBuilder>
                    sportInfoSetBuilder_;
            /** .EP.CommonSportInfoSet sport_info_set = 6; */
            public boolean hasSportInfoSet() {
                // Present if either holder is set.
                return sportInfoSetBuilder_ != null || sportInfoSet_ != null;
            }
            /** .EP.CommonSportInfoSet sport_info_set = 6; */
            public CommonSportInfoSet getSportInfoSet() {
                if (sportInfoSetBuilder_ == null) {
                    return sportInfoSet_ == null
                            ? CommonSportInfoSet.getDefaultInstance()
                            : sportInfoSet_;
                } else {
                    return sportInfoSetBuilder_.getMessage();
                }
            }
            /** .EP.CommonSportInfoSet sport_info_set = 6; */
            public Builder setSportInfoSet(CommonSportInfoSet value) {
                // Replaces the whole nested set. A null is rejected in the plain path.
                if (sportInfoSetBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    sportInfoSet_ = value;
                    onChanged();
                } else {
                    sportInfoSetBuilder_.setMessage(value);
                }

                return this;
            }
            /** .EP.CommonSportInfoSet sport_info_set = 6; */
            public Builder setSportInfoSet(
                    CommonSportInfoSet.Builder builderForValue) {
                // Builds builderForValue now, so its later edits are not seen here.
                if (sportInfoSetBuilder_ == null) {
                    sportInfoSet_ = builderForValue.build();
                    onChanged();
                } else {
                    sportInfoSetBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /** .EP.CommonSportInfoSet sport_info_set = 6; */
            public Builder mergeSportInfoSet(CommonSportInfoSet value) {
                // Combines with the current value through CommonSportInfoSet's typed mergeFrom,
                // which merges each of its present message fields recursively.
                if (sportInfoSetBuilder_ == null) {
                    if (sportInfoSet_ != null) {
                        sportInfoSet_ =
                                CommonSportInfoSet.newBuilder(sportInfoSet_)
                                        .mergeFrom(value)
                                        .buildPartial();
                    } else {
                        sportInfoSet_ = value;
                    }
                    onChanged();
                } else {
                    sportInfoSetBuilder_.mergeFrom(value);
                }

                return this;
            }
            /** .EP.CommonSportInfoSet sport_info_set = 6; */
            public Builder clearSportInfoSet() {
                // Makes sport_info_set absent and detaches any sub-builder handed out earlier.
                if (sportInfoSetBuilder_ == null) {
                    sportInfoSet_ = null;
                    onChanged();
                } else {
                    sportInfoSet_ = null;
                    sportInfoSetBuilder_ = null;
                }

                return this;
            }
            /** .EP.CommonSportInfoSet sport_info_set = 6; */
            public CommonSportInfoSet.Builder getSportInfoSetBuilder() {

                // Returns a live sub-builder. After this call, hasSportInfoSet returns true.
                onChanged();
                return getSportInfoSetFieldBuilder().getBuilder();
            }
            /** .EP.CommonSportInfoSet sport_info_set = 6; */
            public CommonSportInfoSetOrBuilder getSportInfoSetOrBuilder() {
                // Returns the live view or the stored value, never null.
                if (sportInfoSetBuilder_ != null) {
                    return sportInfoSetBuilder_.getMessageOrBuilder();
                } else {
                    return sportInfoSet_ == null
                            ? CommonSportInfoSet.getDefaultInstance()
                            : sportInfoSet_;
                }
            }
            /** .EP.CommonSportInfoSet sport_info_set = 6; */
            private SingleFieldBuilderV3<
                            CommonSportInfoSet,
                            CommonSportInfoSet.Builder,
                            CommonSportInfoSetOrBuilder>
                    getSportInfoSetFieldBuilder() {
                // The first call wraps the current value in a field builder and nulls
                // sportInfoSet_.
                if (sportInfoSetBuilder_ == null) {
                    sportInfoSetBuilder_ =
                            new SingleFieldBuilderV3<
                                            CommonSportInfoSet,
                                            CommonSportInfoSet.Builder,
                                            CommonSportInfoSetOrBuilder>(
                                    getSportInfoSet(), getParentForChildren(), isClean());
                    sportInfoSet_ = null;
                }
                return sportInfoSetBuilder_;
            }

            /**
             * Ignores the given set and returns this builder, consistent with getUnknownFields
             * always reporting none.
             */
            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            /**
             * Likewise merges nothing and returns this builder.
             */
            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            // @@protoc_insertion_point(builder_scope:EP.CommonDeviceDefaultSetPush)
        }

        // @@protoc_insertion_point(class_scope:EP.CommonDeviceDefaultSetPush)
        private static final CommonDeviceDefaultSetPush DEFAULT_INSTANCE;

        static {
            // Built once by the no-argument constructor, with every field absent or zero.
            // toBuilder and the typed mergeFrom compare against this object by identity, not by
            // equals.
            DEFAULT_INSTANCE = new CommonDeviceDefaultSetPush();
        }

        public static CommonDeviceDefaultSetPush getDefaultInstance() {
            // Shared empty message, and the starting point of newBuilder.
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser. parsePartialFrom runs the parsing constructor, and the AbstractParser
         * base supplies the byte array, ByteString, stream and delimited variants used by the
         * static parseFrom methods.
         */
        private static final com.google.protobuf.Parser<CommonDeviceDefaultSetPush> PARSER = new com.google.protobuf.AbstractParser<CommonDeviceDefaultSetPush>() {
            public CommonDeviceDefaultSetPush parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new CommonDeviceDefaultSetPush(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.Parser<CommonDeviceDefaultSetPush> parser() {
            // Gives direct access to the shared parser for code that reads this type.
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<CommonDeviceDefaultSetPush> getParserForType() {
            // Instance-level access to the same parser through the Message interface.
            return PARSER;
        }

        @Override
        public CommonDeviceDefaultSetPush getDefaultInstanceForType() {
            // The same object as the static getDefaultInstance.
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Read-only contract for the sport settings set, shared by the message and its Builder. All
     * six fields are messages, so each has a presence check, a getter that returns a default
     * instance when absent, and an OrBuilder view. Five fields use CommonSettingsPush and
     * alarm_set uses AlarmPush.
     */
    public interface CommonSportInfoSetOrBuilder
            extends // @@protoc_insertion_point(interface_extends:EP.CommonSportInfoSet)
                    com.google.protobuf.MessageOrBuilder {

        /** .EP.CommonSettingsPush sport_target = 1; */
        boolean hasSportTarget();
        /** .EP.CommonSettingsPush sport_target = 1; */
        DeviceCommon.CommonSettingsPush getSportTarget();
        /** .EP.CommonSettingsPush sport_target = 1; */
        DeviceCommon.CommonSettingsPushOrBuilder getSportTargetOrBuilder();

        /** .EP.CommonSettingsPush heart_rate_reminder = 2; */
        boolean hasHeartRateReminder();
        /** .EP.CommonSettingsPush heart_rate_reminder = 2; */
        DeviceCommon.CommonSettingsPush getHeartRateReminder();
        /** .EP.CommonSettingsPush heart_rate_reminder = 2; */
        DeviceCommon.CommonSettingsPushOrBuilder
                getHeartRateReminderOrBuilder();

        /** .EP.CommonSettingsPush set_lap = 3; */
        boolean hasSetLap();
        /** .EP.CommonSettingsPush set_lap = 3; */
        DeviceCommon.CommonSettingsPush getSetLap();
        /** .EP.CommonSettingsPush set_lap = 3; */
        DeviceCommon.CommonSettingsPushOrBuilder getSetLapOrBuilder();

        /** .EP.CommonSettingsPush sedentary_reminder = 4; */
        boolean hasSedentaryReminder();
        /** .EP.CommonSettingsPush sedentary_reminder = 4; */
        DeviceCommon.CommonSettingsPush getSedentaryReminder();
        /** .EP.CommonSettingsPush sedentary_reminder = 4; */
        DeviceCommon.CommonSettingsPushOrBuilder getSedentaryReminderOrBuilder();

        /** .EP.AlarmPush alarm_set = 5; */
        boolean hasAlarmSet();
        /** .EP.AlarmPush alarm_set = 5; */
        Settings.AlarmPush getAlarmSet();
        /** .EP.AlarmPush alarm_set = 5; */
        Settings.AlarmPushOrBuilder getAlarmSetOrBuilder();

        /** .EP.CommonSettingsPush virtual_rabbit = 6; */
        boolean hasVirtualRabbit();
        /** .EP.CommonSettingsPush virtual_rabbit = 6; */
        DeviceCommon.CommonSettingsPush getVirtualRabbit();
        /** .EP.CommonSettingsPush virtual_rabbit = 6; */
        DeviceCommon.CommonSettingsPushOrBuilder getVirtualRabbitOrBuilder();
    }
    /** Protobuf type {@code EP.CommonSportInfoSet} */
    public static final class CommonSportInfoSet extends GeneratedMessageV3
            implements
            // @@protoc_insertion_point(message_implements:EP.CommonSportInfoSet)
            CommonSportInfoSetOrBuilder {
        /**
         * Fixed once constructed, like the other messages here. With only message fields, the
         * default instance is the one with all six fields null.
         */
        private static final long serialVersionUID = 0L;
        // Use CommonSportInfoSet.newBuilder() to construct.
        private CommonSportInfoSet(GeneratedMessageV3.Builder<?> builder) {
            // Used by Builder.buildPartial, which then assigns the six fields.
            super(builder);
        }
        /**
         * Nothing to initialize: all six fields are references that start null, meaning absent.
         */
        private CommonSportInfoSet() {}

        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }
        /**
         * Parses the embedded or top-level bytes. Every handled tag has wire type 2,
         * length-delimited: 10, 18, 26, 34, 42 and 50 are fields 1 to 6 (for example 18 = 2*8 + 2
         * and 42 = 5*8 + 2). Other tags are skipped, and the loop ends at tag 0.
         */
        private CommonSportInfoSet(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            {
                                // False only for an end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        case 10:
                            {
                                // A second sport_target in the input is merged into the first
                                // rather than replacing it.
                                DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
                                if (sportTarget_ != null) {
                                    subBuilder = sportTarget_.toBuilder();
                                }
                                sportTarget_ =
                                        input.readMessage(
                                                DeviceCommon.CommonSettingsPush.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(sportTarget_);
                                    sportTarget_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        case 18:
                            {
                                // Tag 18 is heart_rate_reminder, merged with any earlier
                                // occurrence the same way.
                                DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
                                if (heartRateReminder_ != null) {
                                    subBuilder = heartRateReminder_.toBuilder();
                                }
                                heartRateReminder_ =
                                        input.readMessage(
                                                DeviceCommon.CommonSettingsPush.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(heartRateReminder_);
                                    heartRateReminder_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        case 26:
                            {
                                // Tag 26 is set_lap, merged with any earlier copy.
                                DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
                                if (setLap_ != null) {
                                    subBuilder = setLap_.toBuilder();
                                }
                                setLap_ =
                                        input.readMessage(
                                                DeviceCommon.CommonSettingsPush.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(setLap_);
                                    setLap_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        case 34:
                            {
                                // Tag 34 is sedentary_reminder, merged with any earlier copy.
                                DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
                                if (sedentaryReminder_ != null) {
                                    subBuilder = sedentaryReminder_.toBuilder();
                                }
                                sedentaryReminder_ =
                                        input.readMessage(
                                                DeviceCommon.CommonSettingsPush.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(sedentaryReminder_);
                                    sedentaryReminder_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        case 42:
                            {
                                // Tag 42 is alarm_set, the only field read with the AlarmPush
                                // parser instead of the CommonSettingsPush one.
                                Settings.AlarmPush.Builder subBuilder = null;
                                if (alarmSet_ != null) {
                                    subBuilder = alarmSet_.toBuilder();
                                }
                                alarmSet_ =
                                        input.readMessage(
                                                Settings.AlarmPush.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(alarmSet_);
                                    alarmSet_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        case 50:
                            {
                                // Tag 50 is virtual_rabbit, merged with any earlier copy.
                                DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
                                if (virtualRabbit_ != null) {
                                    subBuilder = virtualRabbit_.toBuilder();
                                }
                                virtualRabbit_ =
                                        input.readMessage(
                                                DeviceCommon.CommonSettingsPush.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(virtualRabbit_);
                                    virtualRabbit_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partial message goes with the exception so that a builder merge can keep
                // what was read.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Wraps other I/O errors into the parse exception type, with the partial message
                // attached.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike.
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            // Index 1 of the file's message types.
            return DeviceCommonAdvanceSettings.internal_static_EP_CommonSportInfoSet_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the six names from the outer static initializer to this class's accessors by
            // name.
            return DeviceCommonAdvanceSettings.internal_static_EP_CommonSportInfoSet_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(CommonSportInfoSet.class, Builder.class);
        }

        /**
         * This field number appears both in tag 10 and in hashCode.
         */
        public static final int SPORT_TARGET_FIELD_NUMBER = 1;
        /**
         * Null means absent; getSportTarget substitutes the default instance.
         */
        private DeviceCommon.CommonSettingsPush sportTarget_;
        /** .EP.CommonSettingsPush sport_target = 1; */
        public boolean hasSportTarget() {
            return sportTarget_ != null;
        }
        /** .EP.CommonSettingsPush sport_target = 1; */
        public DeviceCommon.CommonSettingsPush getSportTarget() {
            return sportTarget_ == null
                    ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                    : sportTarget_;
        }
        /** .EP.CommonSettingsPush sport_target = 1; */
        public DeviceCommon.CommonSettingsPushOrBuilder getSportTargetOrBuilder() {
            return getSportTarget();
        }

        public static final int HEART_RATE_REMINDER_FIELD_NUMBER = 2;
        /**
         * Null means heart_rate_reminder is absent.
         */
        private DeviceCommon.CommonSettingsPush heartRateReminder_;
        /** .EP.CommonSettingsPush heart_rate_reminder = 2; */
        public boolean hasHeartRateReminder() {
            return heartRateReminder_ != null;
        }
        /** .EP.CommonSettingsPush heart_rate_reminder = 2; */
        public DeviceCommon.CommonSettingsPush getHeartRateReminder() {
            return heartRateReminder_ == null
                    ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                    : heartRateReminder_;
        }
        /** .EP.CommonSettingsPush heart_rate_reminder = 2; */
        public DeviceCommon.CommonSettingsPushOrBuilder
                getHeartRateReminderOrBuilder() {
            return getHeartRateReminder();
        }

        public static final int SET_LAP_FIELD_NUMBER = 3;
        /**
         * Null means set_lap is absent.
         */
        private DeviceCommon.CommonSettingsPush setLap_;
        /** .EP.CommonSettingsPush set_lap = 3; */
        public boolean hasSetLap() {
            return setLap_ != null;
        }
        /** .EP.CommonSettingsPush set_lap = 3; */
        public DeviceCommon.CommonSettingsPush getSetLap() {
            return setLap_ == null
                    ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                    : setLap_;
        }
        /** .EP.CommonSettingsPush set_lap = 3; */
        public DeviceCommon.CommonSettingsPushOrBuilder getSetLapOrBuilder() {
            return getSetLap();
        }

        public static final int SEDENTARY_REMINDER_FIELD_NUMBER = 4;
        /**
         * Null means sedentary_reminder is absent.
         */
        private DeviceCommon.CommonSettingsPush sedentaryReminder_;
        /** .EP.CommonSettingsPush sedentary_reminder = 4; */
        public boolean hasSedentaryReminder() {
            return sedentaryReminder_ != null;
        }
        /** .EP.CommonSettingsPush sedentary_reminder = 4; */
        public DeviceCommon.CommonSettingsPush getSedentaryReminder() {
            return sedentaryReminder_ == null
                    ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                    : sedentaryReminder_;
        }
        /** .EP.CommonSettingsPush sedentary_reminder = 4; */
        public DeviceCommon.CommonSettingsPushOrBuilder getSedentaryReminderOrBuilder() {
            return getSedentaryReminder();
        }

        public static final int ALARM_SET_FIELD_NUMBER = 5;
        /**
         * Null means alarm_set is absent. Its type differs from that of the other five fields.
         */
        private Settings.AlarmPush alarmSet_;
        /** .EP.AlarmPush alarm_set = 5; */
        public boolean hasAlarmSet() {
            return alarmSet_ != null;
        }
        /** .EP.AlarmPush alarm_set = 5; */
        public Settings.AlarmPush getAlarmSet() {
            // Returns the default AlarmPush instance when the field is absent, never null.
            return alarmSet_ == null ? Settings.AlarmPush.getDefaultInstance() : alarmSet_;
        }
        /** .EP.AlarmPush alarm_set = 5; */
        public Settings.AlarmPushOrBuilder getAlarmSetOrBuilder() {
            return getAlarmSet();
        }

        public static final int VIRTUAL_RABBIT_FIELD_NUMBER = 6;
        /**
         * Null means virtual_rabbit is absent.
         */
        private DeviceCommon.CommonSettingsPush virtualRabbit_;
        /** .EP.CommonSettingsPush virtual_rabbit = 6; */
        public boolean hasVirtualRabbit() {
            return virtualRabbit_ != null;
        }
        /** .EP.CommonSettingsPush virtual_rabbit = 6; */
        public DeviceCommon.CommonSettingsPush getVirtualRabbit() {
            return virtualRabbit_ == null
                    ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                    : virtualRabbit_;
        }
        /** .EP.CommonSettingsPush virtual_rabbit = 6; */
        public DeviceCommon.CommonSettingsPushOrBuilder getVirtualRabbitOrBuilder() {
            return getVirtualRabbit();
        }

        /**
         * -1 until first checked, then 1.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Nothing required is checked, so this always ends up returning true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each present field in field-number order and nothing else, so an empty set writes
         * zero bytes. Inside CommonDeviceDefaultSetPush, a present but empty set still costs 2
         * bytes there: tag 50 and a zero length.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (sportTarget_ != null) {
                output.writeMessage(1, getSportTarget());
            }
            if (heartRateReminder_ != null) {
                output.writeMessage(2, getHeartRateReminder());
            }
            if (setLap_ != null) {
                output.writeMessage(3, getSetLap());
            }
            if (sedentaryReminder_ != null) {
                output.writeMessage(4, getSedentaryReminder());
            }
            if (alarmSet_ != null) {
                output.writeMessage(5, getAlarmSet());
            }
            if (virtualRabbit_ != null) {
                output.writeMessage(6, getVirtualRabbit());
            }
        }

        /**
         * Cached after the first call. The sum must use the same presence tests as writeTo.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (sportTarget_ != null) {
                // Each present field adds its tag, length and body. For example, a 10-byte
                // AlarmPush body in field 5 adds 1 + 1 + 10 = 12.
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getSportTarget());
            }
            if (heartRateReminder_ != null) {
                size +=
                        com.google.protobuf.CodedOutputStream.computeMessageSize(
                                2, getHeartRateReminder());
            }
            if (setLap_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getSetLap());
            }
            if (sedentaryReminder_ != null) {
                size +=
                        com.google.protobuf.CodedOutputStream.computeMessageSize(
                                4, getSedentaryReminder());
            }
            if (alarmSet_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getAlarmSet());
            }
            if (virtualRabbit_ != null) {
                size +=
                        com.google.protobuf.CodedOutputStream.computeMessageSize(
                                6, getVirtualRabbit());
            }
            // Cached. The message cannot change, so the value stays valid.
            memoizedSize = size;
            return size;
        }

        /**
         * The presence of each of the six fields must match, and values are compared only where
         * both sides have the field.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Other types use the base class comparison.
            if (!(obj instanceof CommonSportInfoSet)) {
                return super.equals(obj);
            }
            CommonSportInfoSet other = (CommonSportInfoSet) obj;

            boolean result = true;
            result = result && (hasSportTarget() == other.hasSportTarget());
            if (hasSportTarget()) {
                result = result && getSportTarget().equals(other.getSportTarget());
            }
            result = result && (hasHeartRateReminder() == other.hasHeartRateReminder());
            if (hasHeartRateReminder()) {
                result = result && getHeartRateReminder().equals(other.getHeartRateReminder());
            }
            result = result && (hasSetLap() == other.hasSetLap());
            if (hasSetLap()) {
                result = result && getSetLap().equals(other.getSetLap());
            }
            result = result && (hasSedentaryReminder() == other.hasSedentaryReminder());
            if (hasSedentaryReminder()) {
                result = result && getSedentaryReminder().equals(other.getSedentaryReminder());
            }
            result = result && (hasAlarmSet() == other.hasAlarmSet());
            if (hasAlarmSet()) {
                result = result && getAlarmSet().equals(other.getAlarmSet());
            }
            result = result && (hasVirtualRabbit() == other.hasVirtualRabbit());
            if (hasVirtualRabbit()) {
                result = result && getVirtualRabbit().equals(other.getVirtualRabbit());
            }
            // True only if every field passed both the presence test and the value test.
            return result;
        }

        @Override
        public int hashCode() {
            // 0 is the not-yet-computed marker.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Same mixing as the other messages. It starts at 41, then takes 19*41 + the
            // descriptor hash, then for each present field 37*hash + the field number and 53*hash
            // + the value's hash. Absent fields leave the hash unchanged.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasSportTarget()) {
                hash = (37 * hash) + SPORT_TARGET_FIELD_NUMBER;
                hash = (53 * hash) + getSportTarget().hashCode();
            }
            if (hasHeartRateReminder()) {
                hash = (37 * hash) + HEART_RATE_REMINDER_FIELD_NUMBER;
                hash = (53 * hash) + getHeartRateReminder().hashCode();
            }
            if (hasSetLap()) {
                hash = (37 * hash) + SET_LAP_FIELD_NUMBER;
                hash = (53 * hash) + getSetLap().hashCode();
            }
            if (hasSedentaryReminder()) {
                hash = (37 * hash) + SEDENTARY_REMINDER_FIELD_NUMBER;
                hash = (53 * hash) + getSedentaryReminder().hashCode();
            }
            if (hasAlarmSet()) {
                hash = (37 * hash) + ALARM_SET_FIELD_NUMBER;
                hash = (53 * hash) + getAlarmSet().hashCode();
            }
            if (hasVirtualRabbit()) {
                hash = (37 * hash) + VIRTUAL_RABBIT_FIELD_NUMBER;
                hash = (53 * hash) + getVirtualRabbit().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static CommonSportInfoSet parseFrom(com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Parses a complete message from a ByteString and throws on malformed input.
            return PARSER.parseFrom(data);
        }

        public static CommonSportInfoSet parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonSportInfoSet parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonSportInfoSet parseFrom(
                byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonSportInfoSet parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // The stream variants let a plain IOException through unchanged.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonSportInfoSet parseFrom(
                java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonSportInfoSet parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Length-prefixed variant, for reading several messages from one stream.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CommonSportInfoSet parseDelimitedFrom(
                java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonSportInfoSet parseFrom(com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            // Reads from a CodedInputStream starting at its current position.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonSportInfoSet parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            // Returns a new empty builder, whatever this instance holds.
            return newBuilder();
        }

        public static Builder newBuilder() {
            // The default instance's toBuilder returns a plain new Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CommonSportInfoSet prototype) {
            // An empty builder plus the typed merge of prototype, so each present field of
            // prototype is copied.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            // A non-default message is copied into the new builder by the typed mergeFrom.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            // A child builder that reports its changes to the given parent.
            Builder builder = new Builder(parent);
            return builder;
        }
        /** Protobuf type {@code EP.CommonSportInfoSet} */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder>
                implements
                // @@protoc_insertion_point(builder_implements:EP.CommonSportInfoSet)
                CommonSportInfoSetOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                // Descriptor shared with the message class.
                return DeviceCommonAdvanceSettings.internal_static_EP_CommonSportInfoSet_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                // Builder half of the reflection table.
                return DeviceCommonAdvanceSettings.internal_static_EP_CommonSportInfoSet_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                CommonSportInfoSet.class, Builder.class);
            }

            // Construct using com.zalvelio.protocbuf.entity.DeviceCommonAdvanceSettings.CommonSportInfoSet.newBuilder()
            private Builder() {
                // Fresh builder with all six fields absent.
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                // Reports changes upward to the given parent.
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {}
            }

            /**
             * Resets all six fields. Each field builder is discarded rather than cleared, so
             * sub-builders handed out before no longer affect this builder.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (sportTargetBuilder_ == null) {
                    sportTarget_ = null;
                } else {
                    sportTarget_ = null;
                    sportTargetBuilder_ = null;
                }
                if (heartRateReminderBuilder_ == null) {
                    heartRateReminder_ = null;
                } else {
                    heartRateReminder_ = null;
                    heartRateReminderBuilder_ = null;
                }
                if (setLapBuilder_ == null) {
                    setLap_ = null;
                } else {
                    setLap_ = null;
                    setLapBuilder_ = null;
                }
                if (sedentaryReminderBuilder_ == null) {
                    sedentaryReminder_ = null;
                } else {
                    sedentaryReminder_ = null;
                    sedentaryReminderBuilder_ = null;
                }
                if (alarmSetBuilder_ == null) {
                    alarmSet_ = null;
                } else {
                    alarmSet_ = null;
                    alarmSetBuilder_ = null;
                }
                if (virtualRabbitBuilder_ == null) {
                    virtualRabbit_ = null;
                } else {
                    virtualRabbit_ = null;
                    virtualRabbitBuilder_ = null;
                }
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                // Reads the descriptor from the outer class.
                return DeviceCommonAdvanceSettings.internal_static_EP_CommonSportInfoSet_descriptor;
            }

            @Override
            public CommonSportInfoSet getDefaultInstanceForType() {
                // The shared empty instance.
                return CommonSportInfoSet.getDefaultInstance();
            }

            /**
             * Never throws for missing fields, since isInitialized is always true here.
             */
            @Override
            public CommonSportInfoSet build() {
                CommonSportInfoSet result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Each field comes from its field builder if one was created, otherwise from the plain
             * reference, which is null when absent.
             */
            @Override
            public CommonSportInfoSet buildPartial() {
                CommonSportInfoSet result = new CommonSportInfoSet(this);
                if (sportTargetBuilder_ == null) {
                    result.sportTarget_ = sportTarget_;
                } else {
                    result.sportTarget_ = sportTargetBuilder_.build();
                }
                if (heartRateReminderBuilder_ == null) {
                    result.heartRateReminder_ = heartRateReminder_;
                } else {
                    result.heartRateReminder_ = heartRateReminderBuilder_.build();
                }
                if (setLapBuilder_ == null) {
                    result.setLap_ = setLap_;
                } else {
                    result.setLap_ = setLapBuilder_.build();
                }
                if (sedentaryReminderBuilder_ == null) {
                    result.sedentaryReminder_ = sedentaryReminder_;
                } else {
                    result.sedentaryReminder_ = sedentaryReminderBuilder_.build();
                }
                if (alarmSetBuilder_ == null) {
                    result.alarmSet_ = alarmSet_;
                } else {
                    result.alarmSet_ = alarmSetBuilder_.build();
                }
                if (virtualRabbitBuilder_ == null) {
                    result.virtualRabbit_ = virtualRabbit_;
                } else {
                    result.virtualRabbit_ = virtualRabbitBuilder_.build();
                }
                // Marks this builder as built, for a parent's change tracking.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // Copy of this builder; the override only narrows the return type.
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                // Reflective access, resolved by field name through the accessor table.
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object value) {
                // None of the six fields is repeated, so these calls are only passed to the base
                // class.
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // Typed merge for this class, reflective merge for any other Message.
                if (other instanceof CommonSportInfoSet) {
                    return mergeFrom((CommonSportInfoSet) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges each present field of other into this builder through the matching mergeX
             * method. Nested messages combine recursively, and fields absent in other leave
             * existing values alone.
             */
            public Builder mergeFrom(CommonSportInfoSet other) {
                // The default instance has no present fields, so nothing would change.
                if (other == CommonSportInfoSet.getDefaultInstance()) return this;
                if (other.hasSportTarget()) {
                    mergeSportTarget(other.getSportTarget());
                }
                if (other.hasHeartRateReminder()) {
                    mergeHeartRateReminder(other.getHeartRateReminder());
                }
                if (other.hasSetLap()) {
                    mergeSetLap(other.getSetLap());
                }
                if (other.hasSedentaryReminder()) {
                    mergeSedentaryReminder(other.getSedentaryReminder());
                }
                if (other.hasAlarmSet()) {
                    mergeAlarmSet(other.getAlarmSet());
                }
                if (other.hasVirtualRabbit()) {
                    mergeVirtualRabbit(other.getVirtualRabbit());
                }
                // Marks the builder changed once, at the end.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields, so the builder is always complete.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Parses and then merges, keeping a partial result on failure through the finally
                // block.
                CommonSportInfoSet parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (CommonSportInfoSet) e.getUnfinishedMessage();
                    // Rethrows the stream's own IOException when there was one.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Plain holder for sport_target until sportTargetBuilder_ is created. After that, only
             * the field builder holds the value.
             */
            private DeviceCommon.CommonSettingsPush sportTarget_;
            private SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush,
                            DeviceCommon.CommonSettingsPush.Builder,
                            DeviceCommon.CommonSettingsPushOrBuilder>
                    sportTargetBuilder_;
            /** .EP.CommonSettingsPush sport_target = 1; */
            public boolean hasSportTarget() {
                // Either holder counts as present.
                return sportTargetBuilder_ != null || sportTarget_ != null;
            }
            /** .EP.CommonSettingsPush sport_target = 1; */
            public DeviceCommon.CommonSettingsPush getSportTarget() {
                if (sportTargetBuilder_ == null) {
                    return sportTarget_ == null
                            ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                            : sportTarget_;
                } else {
                    // Current state of the field builder.
                    return sportTargetBuilder_.getMessage();
                }
            }
            /** .EP.CommonSettingsPush sport_target = 1; */
            public Builder setSportTarget(DeviceCommon.CommonSettingsPush value) {
                // Null throws in the plain path; in the field builder path, the builder reports
                // the change itself.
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
            /** .EP.CommonSettingsPush sport_target = 1; */
            public Builder setSportTarget(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                // builderForValue is built at once, so this stores a snapshot.
                if (sportTargetBuilder_ == null) {
                    sportTarget_ = builderForValue.build();
                    onChanged();
                } else {
                    sportTargetBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /** .EP.CommonSettingsPush sport_target = 1; */
            public Builder mergeSportTarget(DeviceCommon.CommonSettingsPush value) {
                // Combines with the current value when there is one, using CommonSettingsPush's
                // merge.
                if (sportTargetBuilder_ == null) {
                    if (sportTarget_ != null) {
                        sportTarget_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(sportTarget_)
                                        .mergeFrom(value)
                                        .buildPartial();
                    } else {
                        sportTarget_ = value;
                    }
                    onChanged();
                } else {
                    sportTargetBuilder_.mergeFrom(value);
                }

                return this;
            }
            /** .EP.CommonSettingsPush sport_target = 1; */
            public Builder clearSportTarget() {
                // Makes the field absent again. A dropped field builder detaches its sub-builder.
                if (sportTargetBuilder_ == null) {
                    sportTarget_ = null;
                    onChanged();
                } else {
                    sportTarget_ = null;
                    sportTargetBuilder_ = null;
                }

                return this;
            }
            /** .EP.CommonSettingsPush sport_target = 1; */
            public DeviceCommon.CommonSettingsPush.Builder
                    getSportTargetBuilder() {

                // Returns a live sub-builder and makes sport_target present.
                onChanged();
                return getSportTargetFieldBuilder().getBuilder();
            }
            /** .EP.CommonSettingsPush sport_target = 1; */
            public DeviceCommon.CommonSettingsPushOrBuilder
                    getSportTargetOrBuilder() {
                // Returns the live view when a field builder exists.
                if (sportTargetBuilder_ != null) {
                    return sportTargetBuilder_.getMessageOrBuilder();
                } else {
                    return sportTarget_ == null
                            ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                            : sportTarget_;
                }
            }
            /** .EP.CommonSettingsPush sport_target = 1; */
            private SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush,
                            DeviceCommon.CommonSettingsPush.Builder,
                            DeviceCommon.CommonSettingsPushOrBuilder>
                    getSportTargetFieldBuilder() {
                // Creates the field builder once from the current value, then nulls sportTarget_.
                if (sportTargetBuilder_ == null) {
                    sportTargetBuilder_ =
                            new SingleFieldBuilderV3<
                                            DeviceCommon.CommonSettingsPush,
                                            DeviceCommon.CommonSettingsPush.Builder,
                                            DeviceCommon.CommonSettingsPushOrBuilder>(
                                    getSportTarget(), getParentForChildren(), isClean());
                    sportTarget_ = null;
                }
                return sportTargetBuilder_;
            }

            /**
             * Holder pair for heart_rate_reminder, with the same ownership rule.
             */
            private DeviceCommon.CommonSettingsPush heartRateReminder_;
            private SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush,
                            DeviceCommon.CommonSettingsPush.Builder,
                            DeviceCommon.CommonSettingsPushOrBuilder>
                    heartRateReminderBuilder_;
            /** .EP.CommonSettingsPush heart_rate_reminder = 2; */
            public boolean hasHeartRateReminder() {
                // Present if either holder is set.
                return heartRateReminderBuilder_ != null || heartRateReminder_ != null;
            }
            /** .EP.CommonSettingsPush heart_rate_reminder = 2; */
            public DeviceCommon.CommonSettingsPush getHeartRateReminder() {
                if (heartRateReminderBuilder_ == null) {
                    return heartRateReminder_ == null
                            ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                            : heartRateReminder_;
                } else {
                    return heartRateReminderBuilder_.getMessage();
                }
            }
            /** .EP.CommonSettingsPush heart_rate_reminder = 2; */
            public Builder setHeartRateReminder(DeviceCommon.CommonSettingsPush value) {
                // Whole-value replacement. A null is rejected when there is no field builder.
                if (heartRateReminderBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    heartRateReminder_ = value;
                    onChanged();
                } else {
                    heartRateReminderBuilder_.setMessage(value);
                }

                return this;
            }
            /** .EP.CommonSettingsPush heart_rate_reminder = 2; */
            public Builder setHeartRateReminder(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                // Stores a snapshot of the passed builder.
                if (heartRateReminderBuilder_ == null) {
                    heartRateReminder_ = builderForValue.build();
                    onChanged();
                } else {
                    heartRateReminderBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /** .EP.CommonSettingsPush heart_rate_reminder = 2; */
            public Builder mergeHeartRateReminder(DeviceCommon.CommonSettingsPush value) {
                // Merges into the existing reminder, or adopts the argument when the field is
                // empty.
                if (heartRateReminderBuilder_ == null) {
                    if (heartRateReminder_ != null) {
                        heartRateReminder_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(heartRateReminder_)
                                        .mergeFrom(value)
                                        .buildPartial();
                    } else {
                        heartRateReminder_ = value;
                    }
                    onChanged();
                } else {
                    heartRateReminderBuilder_.mergeFrom(value);
                }

                return this;
            }
            /** .EP.CommonSettingsPush heart_rate_reminder = 2; */
            public Builder clearHeartRateReminder() {
                // Absent again, detaching any sub-builder handed out earlier.
                if (heartRateReminderBuilder_ == null) {
                    heartRateReminder_ = null;
                    onChanged();
                } else {
                    heartRateReminder_ = null;
                    heartRateReminderBuilder_ = null;
                }

                return this;
            }
            /** .EP.CommonSettingsPush heart_rate_reminder = 2; */
            public DeviceCommon.CommonSettingsPush.Builder
                    getHeartRateReminderBuilder() {

                // Returns a live sub-builder. The field counts as present from this call on.
                onChanged();
                return getHeartRateReminderFieldBuilder().getBuilder();
            }
            /** .EP.CommonSettingsPush heart_rate_reminder = 2; */
            public DeviceCommon.CommonSettingsPushOrBuilder
                    getHeartRateReminderOrBuilder() {
                // Returns a live view or the stored value.
                if (heartRateReminderBuilder_ != null) {
                    return heartRateReminderBuilder_.getMessageOrBuilder();
                } else {
                    return heartRateReminder_ == null
                            ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                            : heartRateReminder_;
                }
            }
            /** .EP.CommonSettingsPush heart_rate_reminder = 2; */
            private SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush,
                            DeviceCommon.CommonSettingsPush.Builder,
                            DeviceCommon.CommonSettingsPushOrBuilder>
                    getHeartRateReminderFieldBuilder() {
                // One-time creation from getHeartRateReminder(), then the plain field is nulled.
                if (heartRateReminderBuilder_ == null) {
                    heartRateReminderBuilder_ =
                            new SingleFieldBuilderV3<
                                            DeviceCommon.CommonSettingsPush,
                                            DeviceCommon.CommonSettingsPush.Builder,
                                            DeviceCommon.CommonSettingsPushOrBuilder>(
                                    getHeartRateReminder(), getParentForChildren(), isClean());
                    heartRateReminder_ = null;
                }
                return heartRateReminderBuilder_;
            }

            /**
             * Holder pair for set_lap.
             */
            private DeviceCommon.CommonSettingsPush setLap_;
            private SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush,
                            DeviceCommon.CommonSettingsPush.Builder,
                            DeviceCommon.CommonSettingsPushOrBuilder>
                    setLapBuilder_;
            /** .EP.CommonSettingsPush set_lap = 3; */
            public boolean hasSetLap() {
                // Present if either holder is set.
                return setLapBuilder_ != null || setLap_ != null;
            }
            /** .EP.CommonSettingsPush set_lap = 3; */
            public DeviceCommon.CommonSettingsPush getSetLap() {
                if (setLapBuilder_ == null) {
                    return setLap_ == null
                            ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                            : setLap_;
                } else {
                    return setLapBuilder_.getMessage();
                }
            }
            /** .EP.CommonSettingsPush set_lap = 3; */
            public Builder setSetLap(DeviceCommon.CommonSettingsPush value) {
                // Replaces set_lap. A null is rejected in the plain path.
                if (setLapBuilder_ == null) {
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
            /** .EP.CommonSettingsPush set_lap = 3; */
            public Builder setSetLap(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                // Snapshot of builderForValue.
                if (setLapBuilder_ == null) {
                    setLap_ = builderForValue.build();
                    onChanged();
                } else {
                    setLapBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /** .EP.CommonSettingsPush set_lap = 3; */
            public Builder mergeSetLap(DeviceCommon.CommonSettingsPush value) {
                // Recursive merge with the current set_lap, or plain adoption when it is empty.
                if (setLapBuilder_ == null) {
                    if (setLap_ != null) {
                        setLap_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(setLap_)
                                        .mergeFrom(value)
                                        .buildPartial();
                    } else {
                        setLap_ = value;
                    }
                    onChanged();
                } else {
                    setLapBuilder_.mergeFrom(value);
                }

                return this;
            }
            /** .EP.CommonSettingsPush set_lap = 3; */
            public Builder clearSetLap() {
                // Clears set_lap and drops any field builder.
                if (setLapBuilder_ == null) {
                    setLap_ = null;
                    onChanged();
                } else {
                    setLap_ = null;
                    setLapBuilder_ = null;
                }

                return this;
            }
            /** .EP.CommonSettingsPush set_lap = 3; */
            public DeviceCommon.CommonSettingsPush.Builder getSetLapBuilder() {

                // Returns a live sub-builder and makes set_lap present.
                onChanged();
                return getSetLapFieldBuilder().getBuilder();
            }
            /** .EP.CommonSettingsPush set_lap = 3; */
            public DeviceCommon.CommonSettingsPushOrBuilder getSetLapOrBuilder() {
                // Returns the live view or the stored value.
                if (setLapBuilder_ != null) {
                    return setLapBuilder_.getMessageOrBuilder();
                } else {
                    return setLap_ == null
                            ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                            : setLap_;
                }
            }
            /** .EP.CommonSettingsPush set_lap = 3; */
            private SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush,
                            DeviceCommon.CommonSettingsPush.Builder,
                            DeviceCommon.CommonSettingsPushOrBuilder>
                    getSetLapFieldBuilder() {
                // Field builder created on first use; setLap_ is nulled afterwards.
                if (setLapBuilder_ == null) {
                    setLapBuilder_ =
                            new SingleFieldBuilderV3<
                                            DeviceCommon.CommonSettingsPush,
                                            DeviceCommon.CommonSettingsPush.Builder,
                                            DeviceCommon.CommonSettingsPushOrBuilder>(
                                    getSetLap(), getParentForChildren(), isClean());
                    setLap_ = null;
                }
                return setLapBuilder_;
            }

            /**
             * Holder pair for sedentary_reminder.
             */
            private DeviceCommon.CommonSettingsPush sedentaryReminder_;
            private SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush,
                            DeviceCommon.CommonSettingsPush.Builder,
                            DeviceCommon.CommonSettingsPushOrBuilder>
                    sedentaryReminderBuilder_;
            /** .EP.CommonSettingsPush sedentary_reminder = 4; */
            public boolean hasSedentaryReminder() {
                // Present if either holder is set.
                return sedentaryReminderBuilder_ != null || sedentaryReminder_ != null;
            }
            /** .EP.CommonSettingsPush sedentary_reminder = 4; */
            public DeviceCommon.CommonSettingsPush getSedentaryReminder() {
                if (sedentaryReminderBuilder_ == null) {
                    return sedentaryReminder_ == null
                            ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                            : sedentaryReminder_;
                } else {
                    return sedentaryReminderBuilder_.getMessage();
                }
            }
            /** .EP.CommonSettingsPush sedentary_reminder = 4; */
            public Builder setSedentaryReminder(DeviceCommon.CommonSettingsPush value) {
                // Replaces the reminder. A null is rejected in the plain path.
                if (sedentaryReminderBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    sedentaryReminder_ = value;
                    onChanged();
                } else {
                    sedentaryReminderBuilder_.setMessage(value);
                }

                return this;
            }
            /** .EP.CommonSettingsPush sedentary_reminder = 4; */
            public Builder setSedentaryReminder(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                // Snapshot of builderForValue.
                if (sedentaryReminderBuilder_ == null) {
                    sedentaryReminder_ = builderForValue.build();
                    onChanged();
                } else {
                    sedentaryReminderBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /** .EP.CommonSettingsPush sedentary_reminder = 4; */
            public Builder mergeSedentaryReminder(DeviceCommon.CommonSettingsPush value) {
                // Recursive merge with the current value, or adoption when it is empty.
                if (sedentaryReminderBuilder_ == null) {
                    if (sedentaryReminder_ != null) {
                        sedentaryReminder_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(sedentaryReminder_)
                                        .mergeFrom(value)
                                        .buildPartial();
                    } else {
                        sedentaryReminder_ = value;
                    }
                    onChanged();
                } else {
                    sedentaryReminderBuilder_.mergeFrom(value);
                }

                return this;
            }
            /** .EP.CommonSettingsPush sedentary_reminder = 4; */
            public Builder clearSedentaryReminder() {
                // Clears the field and detaches any sub-builder.
                if (sedentaryReminderBuilder_ == null) {
                    sedentaryReminder_ = null;
                    onChanged();
                } else {
                    sedentaryReminder_ = null;
                    sedentaryReminderBuilder_ = null;
                }

                return this;
            }
            /** .EP.CommonSettingsPush sedentary_reminder = 4; */
            public DeviceCommon.CommonSettingsPush.Builder
                    getSedentaryReminderBuilder() {

                // Returns a live sub-builder and marks the field present.
                onChanged();
                return getSedentaryReminderFieldBuilder().getBuilder();
            }
            /** .EP.CommonSettingsPush sedentary_reminder = 4; */
            public DeviceCommon.CommonSettingsPushOrBuilder
                    getSedentaryReminderOrBuilder() {
                // Returns the live view or the stored value.
                if (sedentaryReminderBuilder_ != null) {
                    return sedentaryReminderBuilder_.getMessageOrBuilder();
                } else {
                    return sedentaryReminder_ == null
                            ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                            : sedentaryReminder_;
                }
            }
            /** .EP.CommonSettingsPush sedentary_reminder = 4; */
            private SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush,
                            DeviceCommon.CommonSettingsPush.Builder,
                            DeviceCommon.CommonSettingsPushOrBuilder>
                    getSedentaryReminderFieldBuilder() {
                // Field builder created once from the current value; the plain field is then
                // nulled.
                if (sedentaryReminderBuilder_ == null) {
                    sedentaryReminderBuilder_ =
                            new SingleFieldBuilderV3<
                                            DeviceCommon.CommonSettingsPush,
                                            DeviceCommon.CommonSettingsPush.Builder,
                                            DeviceCommon.CommonSettingsPushOrBuilder>(
                                    getSedentaryReminder(), getParentForChildren(), isClean());
                    sedentaryReminder_ = null;
                }
                return sedentaryReminderBuilder_;
            }

            /**
             * Holder pair for alarm_set, typed with AlarmPush and its builder rather than
             * CommonSettingsPush.
             */
            private Settings.AlarmPush alarmSet_;
            private SingleFieldBuilderV3<
                            Settings.AlarmPush,
                            Settings.AlarmPush.Builder,
                            Settings.AlarmPushOrBuilder>
                    alarmSetBuilder_;
            /** .EP.AlarmPush alarm_set = 5; */
            public boolean hasAlarmSet() {
                // Present if either holder is set.
                return alarmSetBuilder_ != null || alarmSet_ != null;
            }
            /** .EP.AlarmPush alarm_set = 5; */
            public Settings.AlarmPush getAlarmSet() {
                if (alarmSetBuilder_ == null) {
                    return alarmSet_ == null
                            ? Settings.AlarmPush.getDefaultInstance()
                            : alarmSet_;
                } else {
                    return alarmSetBuilder_.getMessage();
                }
            }
            /** .EP.AlarmPush alarm_set = 5; */
            public Builder setAlarmSet(Settings.AlarmPush value) {
                // Replaces alarm_set. A null is rejected in the plain path.
                if (alarmSetBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    alarmSet_ = value;
                    onChanged();
                } else {
                    alarmSetBuilder_.setMessage(value);
                }

                return this;
            }
            /** .EP.AlarmPush alarm_set = 5; */
            public Builder setAlarmSet(Settings.AlarmPush.Builder builderForValue) {
                // Snapshot of the given AlarmPush builder.
                if (alarmSetBuilder_ == null) {
                    alarmSet_ = builderForValue.build();
                    onChanged();
                } else {
                    alarmSetBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /** .EP.AlarmPush alarm_set = 5; */
            public Builder mergeAlarmSet(Settings.AlarmPush value) {
                // Combines with the current alarm through AlarmPush.newBuilder(...).mergeFrom, or
                // adopts the argument when the field is empty.
                if (alarmSetBuilder_ == null) {
                    if (alarmSet_ != null) {
                        alarmSet_ =
                                Settings.AlarmPush.newBuilder(alarmSet_)
                                        .mergeFrom(value)
                                        .buildPartial();
                    } else {
                        alarmSet_ = value;
                    }
                    onChanged();
                } else {
                    alarmSetBuilder_.mergeFrom(value);
                }

                return this;
            }
            /** .EP.AlarmPush alarm_set = 5; */
            public Builder clearAlarmSet() {
                // Clears alarm_set and detaches any sub-builder.
                if (alarmSetBuilder_ == null) {
                    alarmSet_ = null;
                    onChanged();
                } else {
                    alarmSet_ = null;
                    alarmSetBuilder_ = null;
                }

                return this;
            }
            /** .EP.AlarmPush alarm_set = 5; */
            public Settings.AlarmPush.Builder getAlarmSetBuilder() {

                // Returns a live AlarmPush sub-builder and makes alarm_set present.
                onChanged();
                return getAlarmSetFieldBuilder().getBuilder();
            }
            /** .EP.AlarmPush alarm_set = 5; */
            public Settings.AlarmPushOrBuilder getAlarmSetOrBuilder() {
                // Returns the live view or the stored AlarmPush.
                if (alarmSetBuilder_ != null) {
                    return alarmSetBuilder_.getMessageOrBuilder();
                } else {
                    return alarmSet_ == null
                            ? Settings.AlarmPush.getDefaultInstance()
                            : alarmSet_;
                }
            }
            /** .EP.AlarmPush alarm_set = 5; */
            private SingleFieldBuilderV3<
                            Settings.AlarmPush,
                            Settings.AlarmPush.Builder,
                            Settings.AlarmPushOrBuilder>
                    getAlarmSetFieldBuilder() {
                // Field builder created on first use from getAlarmSet(); alarmSet_ is nulled
                // afterwards.
                if (alarmSetBuilder_ == null) {
                    alarmSetBuilder_ =
                            new SingleFieldBuilderV3<
                                            Settings.AlarmPush,
                                            Settings.AlarmPush.Builder,
                                            Settings.AlarmPushOrBuilder>(
                                    getAlarmSet(), getParentForChildren(), isClean());
                    alarmSet_ = null;
                }
                return alarmSetBuilder_;
            }

            /**
             * Holder pair for virtual_rabbit.
             */
            private DeviceCommon.CommonSettingsPush virtualRabbit_;
            private SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush,
                            DeviceCommon.CommonSettingsPush.Builder,
                            DeviceCommon.CommonSettingsPushOrBuilder>
                    virtualRabbitBuilder_;
            /** .EP.CommonSettingsPush virtual_rabbit = 6; */
            public boolean hasVirtualRabbit() {
                // Present if either holder is set.
                return virtualRabbitBuilder_ != null || virtualRabbit_ != null;
            }
            /** .EP.CommonSettingsPush virtual_rabbit = 6; */
            public DeviceCommon.CommonSettingsPush getVirtualRabbit() {
                if (virtualRabbitBuilder_ == null) {
                    return virtualRabbit_ == null
                            ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                            : virtualRabbit_;
                } else {
                    return virtualRabbitBuilder_.getMessage();
                }
            }
            /** .EP.CommonSettingsPush virtual_rabbit = 6; */
            public Builder setVirtualRabbit(DeviceCommon.CommonSettingsPush value) {
                // Replaces virtual_rabbit. A null is rejected in the plain path.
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
            /** .EP.CommonSettingsPush virtual_rabbit = 6; */
            public Builder setVirtualRabbit(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                // Snapshot of builderForValue.
                if (virtualRabbitBuilder_ == null) {
                    virtualRabbit_ = builderForValue.build();
                    onChanged();
                } else {
                    virtualRabbitBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /** .EP.CommonSettingsPush virtual_rabbit = 6; */
            public Builder mergeVirtualRabbit(DeviceCommon.CommonSettingsPush value) {
                // Recursive merge with the current value, or adoption when it is empty.
                if (virtualRabbitBuilder_ == null) {
                    if (virtualRabbit_ != null) {
                        virtualRabbit_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(virtualRabbit_)
                                        .mergeFrom(value)
                                        .buildPartial();
                    } else {
                        virtualRabbit_ = value;
                    }
                    onChanged();
                } else {
                    virtualRabbitBuilder_.mergeFrom(value);
                }

                return this;
            }
            /** .EP.CommonSettingsPush virtual_rabbit = 6; */
            public Builder clearVirtualRabbit() {
                // Clears the field and drops any field builder.
                if (virtualRabbitBuilder_ == null) {
                    virtualRabbit_ = null;
                    onChanged();
                } else {
                    virtualRabbit_ = null;
                    virtualRabbitBuilder_ = null;
                }

                return this;
            }
            /** .EP.CommonSettingsPush virtual_rabbit = 6; */
            public DeviceCommon.CommonSettingsPush.Builder
                    getVirtualRabbitBuilder() {

                // Returns a live sub-builder and makes the field present.
                onChanged();
                return getVirtualRabbitFieldBuilder().getBuilder();
            }
            /** .EP.CommonSettingsPush virtual_rabbit = 6; */
            public DeviceCommon.CommonSettingsPushOrBuilder
                    getVirtualRabbitOrBuilder() {
                // Returns the live view or the stored value.
                if (virtualRabbitBuilder_ != null) {
                    return virtualRabbitBuilder_.getMessageOrBuilder();
                } else {
                    return virtualRabbit_ == null
                            ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                            : virtualRabbit_;
                }
            }
            /** .EP.CommonSettingsPush virtual_rabbit = 6; */
            private SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush,
                            DeviceCommon.CommonSettingsPush.Builder,
                            DeviceCommon.CommonSettingsPushOrBuilder>
                    getVirtualRabbitFieldBuilder() {
                // One-time creation of the field builder, then virtualRabbit_ is nulled.
                if (virtualRabbitBuilder_ == null) {
                    virtualRabbitBuilder_ =
                            new SingleFieldBuilderV3<
                                            DeviceCommon.CommonSettingsPush,
                                            DeviceCommon.CommonSettingsPush.Builder,
                                            DeviceCommon.CommonSettingsPushOrBuilder>(
                                    getVirtualRabbit(), getParentForChildren(), isClean());
                    virtualRabbit_ = null;
                }
                return virtualRabbitBuilder_;
            }

            /**
             * Ignores the given set and returns this builder, consistent with the message
             * reporting no unknown fields.
             */
            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            /**
             * Likewise merges nothing.
             */
            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            // @@protoc_insertion_point(builder_scope:EP.CommonSportInfoSet)
        }

        // @@protoc_insertion_point(class_scope:EP.CommonSportInfoSet)
        private static final CommonSportInfoSet DEFAULT_INSTANCE;

        static {
            // The message with all six fields null.
            DEFAULT_INSTANCE = new CommonSportInfoSet();
        }

        public static CommonSportInfoSet getDefaultInstance() {
            // Returned by CommonDeviceDefaultSetPush.getSportInfoSet when sport_info_set is
            // absent.
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser whose parsePartialFrom runs the parsing constructor above.
         */
        private static final com.google.protobuf.Parser<CommonSportInfoSet> PARSER = new com.google.protobuf.AbstractParser<CommonSportInfoSet>() {
            public CommonSportInfoSet parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new CommonSportInfoSet(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.Parser<CommonSportInfoSet> parser() {
            // Called by CommonDeviceDefaultSetPush's parsing constructor to read the nested
            // sport_info_set under tag 50.
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<CommonSportInfoSet> getParserForType() {
            // Same parser, reached through the Message interface.
            return PARSER;
        }

        @Override
        public CommonSportInfoSet getDefaultInstanceForType() {
            // Same object as getDefaultInstance.
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Read-only contract for device system settings, shared by the message and its Builder. It
     * covers six booleans and two enums without presence tracking, plus two message fields,
     * donot_disturb and back_light_set, which have has checks. Each enum has both a raw-number
     * getter and a typed getter.
     */
    public interface CommonDeviceSystemSetOrBuilder
            extends // @@protoc_insertion_point(interface_extends:EP.CommonDeviceSystemSet)
                    com.google.protobuf.MessageOrBuilder {

        /** bool open_bt = 1; */
        boolean getOpenBt();

        /** .EP.LangType lang_type = 2; */
        int getLangTypeValue();
        /** .EP.LangType lang_type = 2; */
        AdvanceSettings.LangType getLangType();

        /** bool open_glonass = 3; */
        boolean getOpenGlonass();

        /** bool open_btn_voice = 4; */
        boolean getOpenBtnVoice();

        /** bool open_lock = 5; */
        boolean getOpenLock();

        /** bool open_night_mode = 6; */
        boolean getOpenNightMode();

        /** .EP.CommonSettingsPush donot_disturb = 7; */
        boolean hasDonotDisturb();
        /** .EP.CommonSettingsPush donot_disturb = 7; */
        DeviceCommon.CommonSettingsPush getDonotDisturb();
        /** .EP.CommonSettingsPush donot_disturb = 7; */
        DeviceCommon.CommonSettingsPushOrBuilder getDonotDisturbOrBuilder();

        /** .EP.BackLightSet back_light_set = 8; */
        boolean hasBackLightSet();
        /** .EP.BackLightSet back_light_set = 8; */
        AdvanceSettings.BackLightSet getBackLightSet();
        /** .EP.BackLightSet back_light_set = 8; */
        AdvanceSettings.BackLightSetOrBuilder getBackLightSetOrBuilder();

        /** .EP.SensorType sensor_type = 9; */
        int getSensorTypeValue();
        /** .EP.SensorType sensor_type = 9; */
        AdvanceSettings.SensorType getSensorType();
    }
    /** Protobuf type {@code EP.CommonDeviceSystemSet} */
    public static final class CommonDeviceSystemSet extends GeneratedMessageV3
            implements
            // @@protoc_insertion_point(message_implements:EP.CommonDeviceSystemSet)
            CommonDeviceSystemSetOrBuilder {
        /**
         * Fixed once constructed. Only the two message fields can be absent; every other field
         * always has a value.
         */
        private static final long serialVersionUID = 0L;
        // Use CommonDeviceSystemSet.newBuilder() to construct.
        private CommonDeviceSystemSet(GeneratedMessageV3.Builder<?> builder) {
            // Used by Builder.buildPartial, which then assigns all nine fields.
            super(builder);
        }
        /**
         * Scalars start at false and enum number 0, and the two message fields stay null.
         */
        private CommonDeviceSystemSet() {
            openBt_ = false;
            langType_ = 0;
            openGlonass_ = false;
            openBtnVoice_ = false;
            openLock_ = false;
            openNightMode_ = false;
            sensorType_ = 0;
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }
        /**
         * Parses the nine fields. The varint tags are 8, 16, 24, 32, 40, 48 and 72, since field n
         * as a varint gives n*8. The length-delimited tags are 58 = 7*8 + 2 and 66 = 8*8 + 2. A
         * repeated scalar keeps the last value, and a repeated message merges.
         */
        private CommonDeviceSystemSet(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            {
                                // End-group tags stop the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        case 8:
                            {

                                // Tag 8 is open_bt as a varint bool; any nonzero varint reads as
                                // true.
                                openBt_ = input.readBool();
                                break;
                            }
                        case 16:
                            {
                                // Tag 16 is lang_type, kept as its raw number so unknown languages
                                // round-trip.
                                int rawValue = input.readEnum();

                                langType_ = rawValue;
                                break;
                            }
                        case 24:
                            {

                                // Tag 24 is open_glonass.
                                openGlonass_ = input.readBool();
                                break;
                            }
                        case 32:
                            {

                                // Tag 32 is open_btn_voice.
                                openBtnVoice_ = input.readBool();
                                break;
                            }
                        case 40:
                            {

                                // Tag 40 is open_lock.
                                openLock_ = input.readBool();
                                break;
                            }
                        case 48:
                            {

                                // Tag 48 is open_night_mode.
                                openNightMode_ = input.readBool();
                                break;
                            }
                        case 58:
                            {
                                // Tag 58 is donot_disturb. A second copy is merged into the first.
                                DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
                                if (donotDisturb_ != null) {
                                    subBuilder = donotDisturb_.toBuilder();
                                }
                                donotDisturb_ =
                                        input.readMessage(
                                                DeviceCommon.CommonSettingsPush.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(donotDisturb_);
                                    donotDisturb_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        case 66:
                            {
                                // Tag 66 is back_light_set, read with the BackLightSet parser and
                                // merged the same way.
                                AdvanceSettings.BackLightSet.Builder subBuilder = null;
                                if (backLightSet_ != null) {
                                    subBuilder = backLightSet_.toBuilder();
                                }
                                backLightSet_ =
                                        input.readMessage(
                                                AdvanceSettings.BackLightSet.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(backLightSet_);
                                    backLightSet_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        case 72:
                            {
                                // Tag 72 is sensor_type, stored as its raw number.
                                int rawValue = input.readEnum();

                                sensorType_ = rawValue;
                                break;
                            }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partial message is attached for builder merges.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Wraps stream errors into the parse exception type.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure.
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            // Index 2 of the file's message types.
            return DeviceCommonAdvanceSettings.internal_static_EP_CommonDeviceSystemSet_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the nine names to accessors by name.
            return DeviceCommonAdvanceSettings.internal_static_EP_CommonDeviceSystemSet_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(CommonDeviceSystemSet.class, Builder.class);
        }

        public static final int OPEN_BT_FIELD_NUMBER = 1;
        /**
         * No presence; false when unset.
         */
        private boolean openBt_;
        /** bool open_bt = 1; */
        public boolean getOpenBt() {
            return openBt_;
        }

        public static final int LANG_TYPE_FIELD_NUMBER = 2;
        /**
         * Raw number for lang_type. writeTo omits it when it equals LangType.Chinese's number.
         */
        private int langType_;
        /** .EP.LangType lang_type = 2; */
        public int getLangTypeValue() {
            return langType_;
        }
        /** .EP.LangType lang_type = 2; */
        public AdvanceSettings.LangType getLangType() {
            // Unknown numbers read as UNRECOGNIZED, while getLangTypeValue returns the raw number.
            AdvanceSettings.LangType result =
                    AdvanceSettings.LangType.valueOf(langType_);
            return result == null ? AdvanceSettings.LangType.UNRECOGNIZED : result;
        }

        public static final int OPEN_GLONASS_FIELD_NUMBER = 3;
        /**
         * Bool without presence, omitted from output when false.
         */
        private boolean openGlonass_;
        /** bool open_glonass = 3; */
        public boolean getOpenGlonass() {
            return openGlonass_;
        }

        public static final int OPEN_BTN_VOICE_FIELD_NUMBER = 4;
        private boolean openBtnVoice_;
        /** bool open_btn_voice = 4; */
        public boolean getOpenBtnVoice() {
            return openBtnVoice_;
        }

        public static final int OPEN_LOCK_FIELD_NUMBER = 5;
        private boolean openLock_;
        /** bool open_lock = 5; */
        public boolean getOpenLock() {
            return openLock_;
        }

        public static final int OPEN_NIGHT_MODE_FIELD_NUMBER = 6;
        private boolean openNightMode_;
        /** bool open_night_mode = 6; */
        public boolean getOpenNightMode() {
            return openNightMode_;
        }

        public static final int DONOT_DISTURB_FIELD_NUMBER = 7;
        /**
         * Null means donot_disturb is absent.
         */
        private DeviceCommon.CommonSettingsPush donotDisturb_;
        /** .EP.CommonSettingsPush donot_disturb = 7; */
        public boolean hasDonotDisturb() {
            return donotDisturb_ != null;
        }
        /** .EP.CommonSettingsPush donot_disturb = 7; */
        public DeviceCommon.CommonSettingsPush getDonotDisturb() {
            return donotDisturb_ == null
                    ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                    : donotDisturb_;
        }
        /** .EP.CommonSettingsPush donot_disturb = 7; */
        public DeviceCommon.CommonSettingsPushOrBuilder
                getDonotDisturbOrBuilder() {
            return getDonotDisturb();
        }

        public static final int BACK_LIGHT_SET_FIELD_NUMBER = 8;
        /**
         * Null means back_light_set is absent.
         */
        private AdvanceSettings.BackLightSet backLightSet_;
        /** .EP.BackLightSet back_light_set = 8; */
        public boolean hasBackLightSet() {
            return backLightSet_ != null;
        }
        /** .EP.BackLightSet back_light_set = 8; */
        public AdvanceSettings.BackLightSet getBackLightSet() {
            return backLightSet_ == null
                    ? AdvanceSettings.BackLightSet.getDefaultInstance()
                    : backLightSet_;
        }
        /** .EP.BackLightSet back_light_set = 8; */
        public AdvanceSettings.BackLightSetOrBuilder
                getBackLightSetOrBuilder() {
            return getBackLightSet();
        }

        public static final int SENSOR_TYPE_FIELD_NUMBER = 9;
        /**
         * Raw number for sensor_type. writeTo omits it when it equals
         * SensorType.Light_Heart_Rate's number.
         */
        private int sensorType_;
        /** .EP.SensorType sensor_type = 9; */
        public int getSensorTypeValue() {
            return sensorType_;
        }
        /** .EP.SensorType sensor_type = 9; */
        public AdvanceSettings.SensorType getSensorType() {
            // Unknown numbers read as UNRECOGNIZED.
            AdvanceSettings.SensorType result =
                    AdvanceSettings.SensorType.valueOf(sensorType_);
            return result == null ? AdvanceSettings.SensorType.UNRECOGNIZED : result;
        }

        /**
         * -1 until checked, then 1.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * No required fields, so this always returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes in field-number order, leaving out false booleans, absent messages and each enum
         * equal to its default constant's number. For example, a message with only open_lock set
         * writes two bytes: tag 40, then 1.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (openBt_ != false) {
                output.writeBool(1, openBt_);
            }
            // Compared to LangType.Chinese by raw number, so an unrecognized number is still
            // written.
            if (langType_ != AdvanceSettings.LangType.Chinese.getNumber()) {
                output.writeEnum(2, langType_);
            }
            if (openGlonass_ != false) {
                output.writeBool(3, openGlonass_);
            }
            if (openBtnVoice_ != false) {
                output.writeBool(4, openBtnVoice_);
            }
            if (openLock_ != false) {
                output.writeBool(5, openLock_);
            }
            if (openNightMode_ != false) {
                output.writeBool(6, openNightMode_);
            }
            if (donotDisturb_ != null) {
                output.writeMessage(7, getDonotDisturb());
            }
            if (backLightSet_ != null) {
                output.writeMessage(8, getBackLightSet());
            }
            // Skipped when the value equals SensorType.Light_Heart_Rate's number.
            if (sensorType_ != AdvanceSettings.SensorType.Light_Heart_Rate.getNumber()) {
                output.writeEnum(9, sensorType_);
            }
        }

        /**
         * Must use the same tests as writeTo; the result is cached after the first call.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (openBt_ != false) {
                // A true open_bt adds 2 bytes: tag 8 and the value 1.
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(1, openBt_);
            }
            if (langType_ != AdvanceSettings.LangType.Chinese.getNumber()) {
                // Enum size is one tag byte plus the varint of the raw number.
                size +=
                        com.google.protobuf.CodedOutputStream.computeEnumSize(2, langType_);
            }
            if (openGlonass_ != false) {
                size +=
                        com.google.protobuf.CodedOutputStream.computeBoolSize(3, openGlonass_);
            }
            if (openBtnVoice_ != false) {
                size +=
                        com.google.protobuf.CodedOutputStream.computeBoolSize(
                                4, openBtnVoice_);
            }
            if (openLock_ != false) {
                size +=
                        com.google.protobuf.CodedOutputStream.computeBoolSize(5, openLock_);
            }
            if (openNightMode_ != false) {
                size +=
                        com.google.protobuf.CodedOutputStream.computeBoolSize(
                                6, openNightMode_);
            }
            if (donotDisturb_ != null) {
                // Adds the tag byte, the length varint and the body for donot_disturb.
                size +=
                        com.google.protobuf.CodedOutputStream.computeMessageSize(
                                7, getDonotDisturb());
            }
            if (backLightSet_ != null) {
                size +=
                        com.google.protobuf.CodedOutputStream.computeMessageSize(
                                8, getBackLightSet());
            }
            if (sensorType_ != AdvanceSettings.SensorType.Light_Heart_Rate.getNumber()) {
                size +=
                        com.google.protobuf.CodedOutputStream.computeEnumSize(9, sensorType_);
            }
            // Cached for later calls.
            memoizedSize = size;
            return size;
        }

        /**
         * Booleans and enum numbers are compared directly. The two message fields are compared for
         * presence first and for value second.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CommonDeviceSystemSet)) {
                return super.equals(obj);
            }
            CommonDeviceSystemSet other = (CommonDeviceSystemSet) obj;

            boolean result = true;
            result = result && (getOpenBt() == other.getOpenBt());
            // Compares raw numbers, so two different unrecognized languages are unequal.
            result = result && langType_ == other.langType_;
            result = result && (getOpenGlonass() == other.getOpenGlonass());
            result = result && (getOpenBtnVoice() == other.getOpenBtnVoice());
            result = result && (getOpenLock() == other.getOpenLock());
            result = result && (getOpenNightMode() == other.getOpenNightMode());
            result = result && (hasDonotDisturb() == other.hasDonotDisturb());
            if (hasDonotDisturb()) {
                result = result && getDonotDisturb().equals(other.getDonotDisturb());
            }
            result = result && (hasBackLightSet() == other.hasBackLightSet());
            if (hasBackLightSet()) {
                result = result && getBackLightSet().equals(other.getBackLightSet());
            }
            result = result && sensorType_ == other.sensorType_;
            return result;
        }

        /**
         * Unlike in CommonSportInfoSet, most fields here always contribute. Every bool and both
         * enums are mixed in even at their defaults, and only the two message fields depend on
         * presence.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts at 41, then 19*41 = 779 plus the descriptor hash, then for each field 37*hash
            // + the field number and 53*hash + the value.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + OPEN_BT_FIELD_NUMBER;
            // hashBoolean maps the bool to an int for mixing.
            hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(getOpenBt());
            hash = (37 * hash) + LANG_TYPE_FIELD_NUMBER;
            hash = (53 * hash) + langType_;
            hash = (37 * hash) + OPEN_GLONASS_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(getOpenGlonass());
            hash = (37 * hash) + OPEN_BTN_VOICE_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(getOpenBtnVoice());
            hash = (37 * hash) + OPEN_LOCK_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(getOpenLock());
            hash = (37 * hash) + OPEN_NIGHT_MODE_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(getOpenNightMode());
            if (hasDonotDisturb()) {
                hash = (37 * hash) + DONOT_DISTURB_FIELD_NUMBER;
                hash = (53 * hash) + getDonotDisturb().hashCode();
            }
            if (hasBackLightSet()) {
                hash = (37 * hash) + BACK_LIGHT_SET_FIELD_NUMBER;
                hash = (53 * hash) + getBackLightSet().hashCode();
            }
            hash = (37 * hash) + SENSOR_TYPE_FIELD_NUMBER;
            hash = (53 * hash) + sensorType_;
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static CommonDeviceSystemSet parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Parses a full message from a ByteString, throwing on malformed input.
            return PARSER.parseFrom(data);
        }

        public static CommonDeviceSystemSet parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonDeviceSystemSet parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonDeviceSystemSet parseFrom(
                byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonDeviceSystemSet parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // The stream variants let a plain IOException through unchanged.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDeviceSystemSet parseFrom(
                java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonDeviceSystemSet parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Length-prefixed variant for several messages in one stream.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CommonDeviceSystemSet parseDelimitedFrom(
                java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonDeviceSystemSet parseFrom(
                com.google.protobuf.CodedInputStream input) throws java.io.IOException {
            // Reads from a CodedInputStream at its current position.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDeviceSystemSet parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            // Returns a new empty builder regardless of this instance.
            return newBuilder();
        }

        public static Builder newBuilder() {
            // The default instance's toBuilder returns a plain new Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CommonDeviceSystemSet prototype) {
            // An empty builder plus the typed merge, so only true booleans, nonzero enums and
            // present messages of prototype are copied.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            // Non-default messages are copied in by the typed mergeFrom.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            // A child builder that reports its changes to the given parent.
            Builder builder = new Builder(parent);
            return builder;
        }
        /** Protobuf type {@code EP.CommonDeviceSystemSet} */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder>
                implements
                // @@protoc_insertion_point(builder_implements:EP.CommonDeviceSystemSet)
                CommonDeviceSystemSetOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                // Same descriptor as the message class.
                return DeviceCommonAdvanceSettings.internal_static_EP_CommonDeviceSystemSet_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                // Builder half of the reflection table.
                return DeviceCommonAdvanceSettings.internal_static_EP_CommonDeviceSystemSet_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                CommonDeviceSystemSet.class, Builder.class);
            }

            // Construct using
            // com.zalvelio.protocbuf.entity.DeviceCommonAdvanceSettings.CommonDeviceSystemSet.newBuilder()
            private Builder() {
                // Fresh builder with all switches off and both messages absent.
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                // Reports changes to the parent.
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {}
            }

            /**
             * Resets the seven scalars and drops both field builders, detaching any sub-builders
             * handed out before.
             */
            @Override
            public Builder clear() {
                super.clear();
                openBt_ = false;

                // Zero enum number, which mergeFrom treats as unset.
                langType_ = 0;

                openGlonass_ = false;

                openBtnVoice_ = false;

                openLock_ = false;

                openNightMode_ = false;

                if (donotDisturbBuilder_ == null) {
                    donotDisturb_ = null;
                } else {
                    donotDisturb_ = null;
                    donotDisturbBuilder_ = null;
                }
                if (backLightSetBuilder_ == null) {
                    backLightSet_ = null;
                } else {
                    backLightSet_ = null;
                    backLightSetBuilder_ = null;
                }
                // Cleared sensor_type number.
                sensorType_ = 0;

                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                // Reads the descriptor from the outer class.
                return DeviceCommonAdvanceSettings.internal_static_EP_CommonDeviceSystemSet_descriptor;
            }

            @Override
            public CommonDeviceSystemSet getDefaultInstanceForType() {
                // The shared empty instance.
                return CommonDeviceSystemSet.getDefaultInstance();
            }

            @Override
            public CommonDeviceSystemSet build() {
                // Never throws, since isInitialized is always true.
                CommonDeviceSystemSet result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Scalars are copied directly. The two message fields come from their field builder
             * when one exists.
             */
            @Override
            public CommonDeviceSystemSet buildPartial() {
                CommonDeviceSystemSet result = new CommonDeviceSystemSet(this);
                result.openBt_ = openBt_;
                result.langType_ = langType_;
                result.openGlonass_ = openGlonass_;
                result.openBtnVoice_ = openBtnVoice_;
                result.openLock_ = openLock_;
                result.openNightMode_ = openNightMode_;
                if (donotDisturbBuilder_ == null) {
                    result.donotDisturb_ = donotDisturb_;
                } else {
                    result.donotDisturb_ = donotDisturbBuilder_.build();
                }
                if (backLightSetBuilder_ == null) {
                    result.backLightSet_ = backLightSet_;
                } else {
                    result.backLightSet_ = backLightSetBuilder_.build();
                }
                result.sensorType_ = sensorType_;
                // Marks the builder built, for a parent's change tracking.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // Only narrows the return type of the base clone.
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                // Reflective setter, resolved by field name through the accessor table.
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object value) {
                // No field here is repeated, so these calls only go to the base class.
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // Typed merge for this class, reflective merge otherwise.
                if (other instanceof CommonDeviceSystemSet) {
                    return mergeFrom((CommonDeviceSystemSet) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies only set values: booleans only when true and enums only when nonzero, so
             * merging can switch a feature on but never off. For example, merging open_lock false
             * into a builder where it is true leaves it true; use setOpenLock(false) or
             * clearOpenLock to turn it off. The two message fields merge recursively.
             */
            public Builder mergeFrom(CommonDeviceSystemSet other) {
                // Returns early for the default instance, without calling onChanged.
                if (other == CommonDeviceSystemSet.getDefaultInstance()) return this;
                if (other.getOpenBt() != false) {
                    setOpenBt(other.getOpenBt());
                }
                // A zero lang_type in other leaves this builder's value as it is.
                if (other.langType_ != 0) {
                    setLangTypeValue(other.getLangTypeValue());
                }
                if (other.getOpenGlonass() != false) {
                    setOpenGlonass(other.getOpenGlonass());
                }
                if (other.getOpenBtnVoice() != false) {
                    setOpenBtnVoice(other.getOpenBtnVoice());
                }
                if (other.getOpenLock() != false) {
                    setOpenLock(other.getOpenLock());
                }
                if (other.getOpenNightMode() != false) {
                    setOpenNightMode(other.getOpenNightMode());
                }
                if (other.hasDonotDisturb()) {
                    mergeDonotDisturb(other.getDonotDisturb());
                }
                if (other.hasBackLightSet()) {
                    mergeBackLightSet(other.getBackLightSet());
                }
                // Same rule for sensor_type: zero is never copied.
                if (other.sensorType_ != 0) {
                    setSensorTypeValue(other.getSensorTypeValue());
                }
                // One change notification after all fields are merged.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Nothing required, so the builder is always complete.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Parses and then merges, keeping a partial parse on failure through the finally
                // block.
                CommonDeviceSystemSet parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage =
                            (CommonDeviceSystemSet) e.getUnfinishedMessage();
                    // Rethrows the stream's IOException when there was one.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder copy of open_bt.
             */
            private boolean openBt_;
            /** bool open_bt = 1; */
            public boolean getOpenBt() {
                return openBt_;
            }
            /** bool open_bt = 1; */
            public Builder setOpenBt(boolean value) {

                // Any value can be set, including false, which mergeFrom never copies.
                openBt_ = value;
                onChanged();
                return this;
            }
            /** bool open_bt = 1; */
            public Builder clearOpenBt() {

                // Same as setOpenBt(false).
                openBt_ = false;
                onChanged();
                return this;
            }

            /**
             * Raw lang_type number, zero when fresh or cleared.
             */
            private int langType_ = 0;
            /** .EP.LangType lang_type = 2; */
            public int getLangTypeValue() {
                return langType_;
            }
            /** .EP.LangType lang_type = 2; */
            public Builder setLangTypeValue(int value) {
                // Accepts any number, whether or not LangType defines a constant for it.
                langType_ = value;
                onChanged();
                return this;
            }
            /** .EP.LangType lang_type = 2; */
            public AdvanceSettings.LangType getLangType() {
                // Numbers without a constant read as UNRECOGNIZED.
                AdvanceSettings.LangType result =
                        AdvanceSettings.LangType.valueOf(langType_);
                return result == null ? AdvanceSettings.LangType.UNRECOGNIZED : result;
            }
            /** .EP.LangType lang_type = 2; */
            public Builder setLangType(AdvanceSettings.LangType value) {
                // Null is rejected; otherwise the constant's number is stored.
                if (value == null) {
                    throw new NullPointerException();
                }

                langType_ = value.getNumber();
                onChanged();
                return this;
            }
            /** .EP.LangType lang_type = 2; */
            public Builder clearLangType() {

                // Back to zero, which mergeFrom treats as unset.
                langType_ = 0;
                onChanged();
                return this;
            }

            private boolean openGlonass_;
            /** bool open_glonass = 3; */
            public boolean getOpenGlonass() {
                return openGlonass_;
            }
            /** bool open_glonass = 3; */
            public Builder setOpenGlonass(boolean value) {

                // Stores the value as given, including false.
                openGlonass_ = value;
                onChanged();
                return this;
            }
            /** bool open_glonass = 3; */
            public Builder clearOpenGlonass() {

                // Same as setOpenGlonass(false).
                openGlonass_ = false;
                onChanged();
                return this;
            }

            private boolean openBtnVoice_;
            /** bool open_btn_voice = 4; */
            public boolean getOpenBtnVoice() {
                return openBtnVoice_;
            }
            /** bool open_btn_voice = 4; */
            public Builder setOpenBtnVoice(boolean value) {

                // Stores the value as given, including false.
                openBtnVoice_ = value;
                onChanged();
                return this;
            }
            /** bool open_btn_voice = 4; */
            public Builder clearOpenBtnVoice() {

                // Same as setOpenBtnVoice(false).
                openBtnVoice_ = false;
                onChanged();
                return this;
            }

            private boolean openLock_;
            /** bool open_lock = 5; */
            public boolean getOpenLock() {
                return openLock_;
            }
            /** bool open_lock = 5; */
            public Builder setOpenLock(boolean value) {

                // Stores the value as given, including false.
                openLock_ = value;
                onChanged();
                return this;
            }
            /** bool open_lock = 5; */
            public Builder clearOpenLock() {

                // Same as setOpenLock(false).
                openLock_ = false;
                onChanged();
                return this;
            }

            private boolean openNightMode_;
            /** bool open_night_mode = 6; */
            public boolean getOpenNightMode() {
                return openNightMode_;
            }
            /** bool open_night_mode = 6; */
            public Builder setOpenNightMode(boolean value) {

                // Stores the value as given, including false.
                openNightMode_ = value;
                onChanged();
                return this;
            }
            /** bool open_night_mode = 6; */
            public Builder clearOpenNightMode() {

                // Same as setOpenNightMode(false).
                openNightMode_ = false;
                onChanged();
                return this;
            }

            /**
             * Holder pair for donot_disturb, following the same ownership rule as the other
             * message fields.
             */
            private DeviceCommon.CommonSettingsPush donotDisturb_;
            private SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush,
                            DeviceCommon.CommonSettingsPush.Builder,
                            DeviceCommon.CommonSettingsPushOrBuilder>
                    donotDisturbBuilder_;
            /** .EP.CommonSettingsPush donot_disturb = 7; */
            public boolean hasDonotDisturb() {
                // Present if either holder is set.
                return donotDisturbBuilder_ != null || donotDisturb_ != null;
            }
            /** .EP.CommonSettingsPush donot_disturb = 7; */
            public DeviceCommon.CommonSettingsPush getDonotDisturb() {
                if (donotDisturbBuilder_ == null) {
                    return donotDisturb_ == null
                            ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                            : donotDisturb_;
                } else {
                    return donotDisturbBuilder_.getMessage();
                }
            }
            /** .EP.CommonSettingsPush donot_disturb = 7; */
            public Builder setDonotDisturb(DeviceCommon.CommonSettingsPush value) {
                // Replaces donot_disturb. A null is rejected in the plain path.
                if (donotDisturbBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    donotDisturb_ = value;
                    onChanged();
                } else {
                    donotDisturbBuilder_.setMessage(value);
                }

                return this;
            }
            /** .EP.CommonSettingsPush donot_disturb = 7; */
            public Builder setDonotDisturb(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                // Snapshot of builderForValue.
                if (donotDisturbBuilder_ == null) {
                    donotDisturb_ = builderForValue.build();
                    onChanged();
                } else {
                    donotDisturbBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /** .EP.CommonSettingsPush donot_disturb = 7; */
            public Builder mergeDonotDisturb(DeviceCommon.CommonSettingsPush value) {
                // Recursive merge with the current value, or adoption when it is empty.
                if (donotDisturbBuilder_ == null) {
                    if (donotDisturb_ != null) {
                        donotDisturb_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(donotDisturb_)
                                        .mergeFrom(value)
                                        .buildPartial();
                    } else {
                        donotDisturb_ = value;
                    }
                    onChanged();
                } else {
                    donotDisturbBuilder_.mergeFrom(value);
                }

                return this;
            }
            /** .EP.CommonSettingsPush donot_disturb = 7; */
            public Builder clearDonotDisturb() {
                // Clears the field and detaches any sub-builder.
                if (donotDisturbBuilder_ == null) {
                    donotDisturb_ = null;
                    onChanged();
                } else {
                    donotDisturb_ = null;
                    donotDisturbBuilder_ = null;
                }

                return this;
            }
            /** .EP.CommonSettingsPush donot_disturb = 7; */
            public DeviceCommon.CommonSettingsPush.Builder
                    getDonotDisturbBuilder() {

                // Returns a live sub-builder and makes donot_disturb present.
                onChanged();
                return getDonotDisturbFieldBuilder().getBuilder();
            }
            /** .EP.CommonSettingsPush donot_disturb = 7; */
            public DeviceCommon.CommonSettingsPushOrBuilder
                    getDonotDisturbOrBuilder() {
                // Returns the live view or the stored value.
                if (donotDisturbBuilder_ != null) {
                    return donotDisturbBuilder_.getMessageOrBuilder();
                } else {
                    return donotDisturb_ == null
                            ? DeviceCommon.CommonSettingsPush.getDefaultInstance()
                            : donotDisturb_;
                }
            }
            /** .EP.CommonSettingsPush donot_disturb = 7; */
            private SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush,
                            DeviceCommon.CommonSettingsPush.Builder,
                            DeviceCommon.CommonSettingsPushOrBuilder>
                    getDonotDisturbFieldBuilder() {
                // Field builder created on first use; donotDisturb_ is nulled afterwards.
                if (donotDisturbBuilder_ == null) {
                    donotDisturbBuilder_ =
                            new SingleFieldBuilderV3<
                                            DeviceCommon.CommonSettingsPush,
                                            DeviceCommon.CommonSettingsPush.Builder,
                                            DeviceCommon.CommonSettingsPushOrBuilder>(
                                    getDonotDisturb(), getParentForChildren(), isClean());
                    donotDisturb_ = null;
                }
                return donotDisturbBuilder_;
            }

            /**
             * Holder pair for back_light_set, typed with BackLightSet.
             */
            private AdvanceSettings.BackLightSet backLightSet_;
            private SingleFieldBuilderV3<
                            AdvanceSettings.BackLightSet,
                            AdvanceSettings.BackLightSet.Builder,
                            AdvanceSettings.BackLightSetOrBuilder>
                    backLightSetBuilder_;
            /** .EP.BackLightSet back_light_set = 8; */
            public boolean hasBackLightSet() {
                // Present if either holder is set.
                return backLightSetBuilder_ != null || backLightSet_ != null;
            }
            /** .EP.BackLightSet back_light_set = 8; */
            public AdvanceSettings.BackLightSet getBackLightSet() {
                if (backLightSetBuilder_ == null) {
                    return backLightSet_ == null
                            ? AdvanceSettings.BackLightSet.getDefaultInstance()
                            : backLightSet_;
                } else {
                    return backLightSetBuilder_.getMessage();
                }
            }
            /** .EP.BackLightSet back_light_set = 8; */
            public Builder setBackLightSet(AdvanceSettings.BackLightSet value) {
                // Replaces back_light_set. A null is rejected in the plain path.
                if (backLightSetBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    backLightSet_ = value;
                    onChanged();
                } else {
                    backLightSetBuilder_.setMessage(value);
                }

                return this;
            }
            /** .EP.BackLightSet back_light_set = 8; */
            public Builder setBackLightSet(
                    AdvanceSettings.BackLightSet.Builder builderForValue) {
                // Snapshot of the given BackLightSet builder.
                if (backLightSetBuilder_ == null) {
                    backLightSet_ = builderForValue.build();
                    onChanged();
                } else {
                    backLightSetBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /** .EP.BackLightSet back_light_set = 8; */
            public Builder mergeBackLightSet(AdvanceSettings.BackLightSet value) {
                // Combines with the current value through BackLightSet.newBuilder(...).mergeFrom,
                // or adopts the argument when the field is empty.
                if (backLightSetBuilder_ == null) {
                    if (backLightSet_ != null) {
                        backLightSet_ =
                                AdvanceSettings.BackLightSet.newBuilder(backLightSet_)
                                        .mergeFrom(value)
                                        .buildPartial();
                    } else {
                        backLightSet_ = value;
                    }
                    onChanged();
                } else {
                    backLightSetBuilder_.mergeFrom(value);
                }

                return this;
            }
            /** .EP.BackLightSet back_light_set = 8; */
            public Builder clearBackLightSet() {
                // Clears the field and drops any field builder.
                if (backLightSetBuilder_ == null) {
                    backLightSet_ = null;
                    onChanged();
                } else {
                    backLightSet_ = null;
                    backLightSetBuilder_ = null;
                }

                return this;
            }
            /** .EP.BackLightSet back_light_set = 8; */
            public AdvanceSettings.BackLightSet.Builder
                    getBackLightSetBuilder() {

                // Returns a live sub-builder and makes back_light_set present.
                onChanged();
                return getBackLightSetFieldBuilder().getBuilder();
            }
            /** .EP.BackLightSet back_light_set = 8; */
            public AdvanceSettings.BackLightSetOrBuilder
                    getBackLightSetOrBuilder() {
                // Returns the live view or the stored value.
                if (backLightSetBuilder_ != null) {
                    return backLightSetBuilder_.getMessageOrBuilder();
                } else {
                    return backLightSet_ == null
                            ? AdvanceSettings.BackLightSet.getDefaultInstance()
                            : backLightSet_;
                }
            }
            /** .EP.BackLightSet back_light_set = 8; */
            private SingleFieldBuilderV3<
                            AdvanceSettings.BackLightSet,
                            AdvanceSettings.BackLightSet.Builder,
                            AdvanceSettings.BackLightSetOrBuilder>
                    getBackLightSetFieldBuilder() {
                // One-time creation from getBackLightSet(), then backLightSet_ is nulled.
                if (backLightSetBuilder_ == null) {
                    backLightSetBuilder_ =
                            new SingleFieldBuilderV3<
                                            AdvanceSettings.BackLightSet,
                                            AdvanceSettings.BackLightSet.Builder,
                                            AdvanceSettings.BackLightSetOrBuilder>(
                                    getBackLightSet(), getParentForChildren(), isClean());
                    backLightSet_ = null;
                }
                return backLightSetBuilder_;
            }

            /**
             * Raw sensor_type number, zero when fresh or cleared.
             */
            private int sensorType_ = 0;
            /** .EP.SensorType sensor_type = 9; */
            public int getSensorTypeValue() {
                return sensorType_;
            }
            /** .EP.SensorType sensor_type = 9; */
            public Builder setSensorTypeValue(int value) {
                // Accepts any number, known to SensorType or not.
                sensorType_ = value;
                onChanged();
                return this;
            }
            /** .EP.SensorType sensor_type = 9; */
            public AdvanceSettings.SensorType getSensorType() {
                // Numbers without a constant read as UNRECOGNIZED.
                AdvanceSettings.SensorType result =
                        AdvanceSettings.SensorType.valueOf(sensorType_);
                return result == null ? AdvanceSettings.SensorType.UNRECOGNIZED : result;
            }
            /** .EP.SensorType sensor_type = 9; */
            public Builder setSensorType(AdvanceSettings.SensorType value) {
                // Null is rejected; otherwise the constant's number is stored.
                if (value == null) {
                    throw new NullPointerException();
                }

                sensorType_ = value.getNumber();
                onChanged();
                return this;
            }
            /** .EP.SensorType sensor_type = 9; */
            public Builder clearSensorType() {

                // Back to zero, which mergeFrom treats as unset.
                sensorType_ = 0;
                onChanged();
                return this;
            }

            /**
             * Ignores the given set and returns this builder, consistent with the message
             * reporting no unknown fields.
             */
            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            /**
             * Likewise merges nothing.
             */
            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            // @@protoc_insertion_point(builder_scope:EP.CommonDeviceSystemSet)
        }

        // @@protoc_insertion_point(class_scope:EP.CommonDeviceSystemSet)
        private static final CommonDeviceSystemSet DEFAULT_INSTANCE;

        static {
            // The message with all switches off, both enum numbers zero and both message fields
            // absent.
            DEFAULT_INSTANCE = new CommonDeviceSystemSet();
        }

        public static CommonDeviceSystemSet getDefaultInstance() {
            // Returned by CommonDeviceDefaultSetPush.getDeviceSysSet when device_sys_set is
            // absent.
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser whose parsePartialFrom runs the parsing constructor above.
         */
        private static final com.google.protobuf.Parser<CommonDeviceSystemSet> PARSER = new com.google.protobuf.AbstractParser<CommonDeviceSystemSet>() {
            public CommonDeviceSystemSet parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new CommonDeviceSystemSet(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.Parser<CommonDeviceSystemSet> parser() {
            // Called by CommonDeviceDefaultSetPush's parsing constructor to read device_sys_set
            // under tag 26.
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<CommonDeviceSystemSet> getParserForType() {
            // Same parser, reached through the Message interface.
            return PARSER;
        }

        @Override
        public CommonDeviceSystemSet getDefaultInstanceForType() {
            // Same object as getDefaultInstance.
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Descriptor and accessor table for each message, assigned once in the static initializer
     * below by position in the file's message list.
     */
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_EP_CommonDeviceDefaultSetPush_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_EP_CommonDeviceDefaultSetPush_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_EP_CommonSportInfoSet_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_EP_CommonSportInfoSet_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_EP_CommonDeviceSystemSet_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_EP_CommonDeviceSystemSet_fieldAccessorTable;

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        // Reading this triggers the static initializer on first use, so the returned descriptor is
        // already built.
        return descriptor;
    }

    /**
     * Set once, inside the assigner callback, while the static initializer builds the file.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        // Serialized file descriptor split across string literals. internalBuildGeneratedFileFrom
        // joins and parses it, so its escapes must stay byte-exact and it must not be edited by
        // hand.
        String[] descriptorData = {
            "\n$device_common_advance_settings.proto\022"
                    + "\002EP\032\016settings.proto\032\026advance_settings.pro"
                    + "to\032\023device_common.proto\"\221\002\n\032CommonDevic"
                    + "eDefaultSetPush\022)\n\ttime_info\030\001 \001(\0132\026.EP."
                    + "CommonSettingsPush\022 \n\016date_show_type\030\002 \001"
                    + "(\0162\010.EP.DTST\0221\n\016device_sys_set\030\003 \001(\0132\031."
                    + "EP.CommonDeviceSystemSet\022)\n\tuser_info\030\004"
                    + " \001(\0132\026.EP.CommonSettingsPush\022\030\n\020is_publ"
                    + "ic_system\030\005 \001(\010\022.\n\016sport_info_set\030\006 \001(\0132"
                    + "\026.EP.CommonSportInfoSet\"\246\002\n\022CommonSportIn"
                    + "foSet\022,\n\014sport_target\030\001 \001(\0132\026.EP.CommonS"
                    + "ettingsPush\0223\n\023heart_rate_reminder\030\002 \001(\013"
                    + "2\026.EP.CommonSettingsPush\022\'\n\007set_lap\030\003 \001("
                    + "\0132\026.EP.CommonSettingsPush\0222\n\022sedentary_r"
                    + "eminder\030\004 \001(\0132\026.EP.CommonSettingsPush\022 \n"
                    + "\talarm_set\030\005 \001(\0132\r.EP.AlarmPush\022.\n\016virtu"
                    + "al_rabbit\030\006 \001(\0132\026.EP.CommonSettingsPush\""
                    + "\241\002\n\025CommonDeviceSystemSet\022\017\n\007open_bt\030\001 \001"
                    + "(\010\022\037\n\tlang_type\030\002 \001(\0162\014.EP.LangType\022\024\n\014o"
                    + "pen_glonass\030\003 \001(\010\022\026\n\016open_btn_voice\030\004 \001("
                    + "\010\022\021\n\topen_lock\030\005 \001(\010\022\027\n\017open_night_mode\030"
                    + "\006 \001(\010\022-\n\rdonot_disturb\030\007 \001(\0132\026.EP.Commo"
                    + "nSettingsPush\022(\n\016back_light_set\030\010 \001(\0132\020."
                    + "EP.BackLightSet\022#\n\013sensor_type\030\t \001(\0162\016.E"
                    + "P.SensorTypeB\033\n\031com.ezon.protocbuf.entit"
                    + "yb\006proto3"
        };
        // Callback that receives the built FileDescriptor and stores it in descriptor. Returning
        // null supplies no extension registry.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the data and the descriptors of the three files it
        // depends on. Calling their getDescriptor methods here initializes those outer classes
        // first.
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[] {
                    Settings.getDescriptor(),
                    AdvanceSettings.getDescriptor(),
                    DeviceCommon.getDescriptor(),
                },
                assigner);
        // Message types are fetched by position. Indexes 0, 1 and 2 must match the order of the
        // messages in the descriptor data, which is the order the three nested classes rely on in
        // their getDescriptor methods.
        internal_static_EP_CommonDeviceDefaultSetPush_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The strings are camel-case field names in field-number order. The accessor table pairs
        // each name with the field at the same index and looks up methods such as getTimeInfo and
        // setTimeInfo by that name.
        internal_static_EP_CommonDeviceDefaultSetPush_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_EP_CommonDeviceDefaultSetPush_descriptor,
                        new java.lang.String[] {
                            "TimeInfo", "DateShowType", "DeviceSysSet", "UserInfo", "IsPublicSystem", "SportInfoSet",
                        });
        // Second message type, paired with the six CommonSportInfoSet field names.
        internal_static_EP_CommonSportInfoSet_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_EP_CommonSportInfoSet_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_EP_CommonSportInfoSet_descriptor,
                        new java.lang.String[] {
                            "SportTarget",
                            "HeartRateReminder",
                            "SetLap",
                            "SedentaryReminder",
                            "AlarmSet",
                            "VirtualRabbit",
                        });
        // Third message type, paired with the nine CommonDeviceSystemSet field names in
        // field-number order.
        internal_static_EP_CommonDeviceSystemSet_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_EP_CommonDeviceSystemSet_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_EP_CommonDeviceSystemSet_descriptor,
                        new java.lang.String[] {
                            "OpenBt",
                            "LangType",
                            "OpenGlonass",
                            "OpenBtnVoice",
                            "OpenLock",
                            "OpenNightMode",
                            "DonotDisturb",
                            "BackLightSet",
                            "SensorType",
                        });
        // Touches each dependency's descriptor again so those outer classes are fully initialized
        // once this one is.
        Settings.getDescriptor();
        AdvanceSettings.getDescriptor();
        DeviceCommon.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
