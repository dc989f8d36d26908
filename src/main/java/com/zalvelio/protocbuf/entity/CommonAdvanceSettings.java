/*
 * Holds three protobuf message types for device settings and the static file descriptor that
 * describes them. CommonDeviceDefaultSetPush carries a CommonDeviceSystemSet and a
 * CommonSportInfoSet alongside time, date-format and user-info fields. Each message parses itself
 * in a private stream constructor, offers read-only accessors, and writes only fields that are
 * present or hold a non-default value. Each message's Builder holds mutable state, keeping every
 * nested field either as a plain message or as a lazily created SingleFieldBuilderV3, and
 * buildPartial copies that state into a new immutable instance. All reflection and descriptor
 * access depends on the static initializer at the end, which fills the static descriptor fields
 * that every getDescriptor and accessor table reads.
 */
package com.zalvelio.protocbuf.entity;

import com.zalvelio.protocbuf.entity.AdvanceSettings.BackLightSet;
import com.zalvelio.protocbuf.entity.AdvanceSettings.BackLightSetOrBuilder;
import com.zalvelio.protocbuf.entity.AdvanceSettings.DTST;
import com.zalvelio.protocbuf.entity.AdvanceSettings.LangType;
import com.zalvelio.protocbuf.entity.AdvanceSettings.SensorType;
import com.zalvelio.protocbuf.entity.DeviceCommon.CommonSettingsPush;
import com.zalvelio.protocbuf.entity.DeviceCommon.CommonSettingsPushOrBuilder;
import com.zalvelio.protocbuf.entity.DeviceTime.SetDeviceTimePush;
import com.zalvelio.protocbuf.entity.DeviceTime.SetDeviceTimePushOrBuilder;
import com.zalvelio.protocbuf.entity.Settings.AlarmPush;
import com.zalvelio.protocbuf.entity.Settings.AlarmPushOrBuilder;
import com.zalvelio.protocbuf.entity.UserInfo.SetUserInfoPush;
import com.zalvelio.protocbuf.entity.UserInfo.SetUserInfoPushOrBuilder;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * Protobuf classes for {@code common_advance_settings.proto}
 * </p>
 */
public final class CommonAdvanceSettings {

	private CommonAdvanceSettings() {
	}

	/**
	 * Casts the full registry to its lite base type and delegates, so both overloads run the same
	 * body below.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	/**
	 * Adds nothing to the registry because these messages declare no extensions; callers can still
	 * use either overload without effect.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}
	
	/**
	 * Read contract shared by CommonDeviceDefaultSetPush and its Builder, so code that only reads
	 * can accept an immutable message or a builder still being filled. Each nested message field
	 * has a has method for presence, a getter that substitutes a default instance when absent, and
	 * an OrBuilder view. The date_show_type enum is exposed both as its raw int and as a DTST
	 * constant.
	 */
	public interface CommonDeviceDefaultSetPushOrBuilder extends
	// @@protoc_insertion_point(interface_extends:EP.CommonDeviceDefaultSetPush)
			MessageOrBuilder {

		/**
		 * <p>
		 * 同步本地时间
		 * </p>
		 * 
		 * <pre>
		 * 设备基本信息
		 * 同步本地时间
		 * </pre>
		 * 
		 * <code>optional .EP.SetDeviceTimePush time_info = 1;</code>
		 */
		boolean hasTimeInfo();

		/**
		 * <p>
		 * 同步本地时间
		 * </p>
		 * 
		 * <pre>
		 * 设备基本信息
		 * 同步本地时间
		 * </pre>
		 * 
		 * <code>optional .EP.SetDeviceTimePush time_info = 1;</code>
		 */
		SetDeviceTimePush getTimeInfo();

		/**
		 * <p>
		 * 同步本地时间
		 * </p>
		 * 
		 * <pre>
		 * 设备基本信息
		 * 同步本地时间
		 * </pre>
		 * 
		 * <code>optional .EP.SetDeviceTimePush time_info = 1;</code>
		 */
		SetDeviceTimePushOrBuilder getTimeInfoOrBuilder();

		/**
		 * <p>
		 * 时间，日期显示格式
		 * </p>
		 * 
		 * <pre>
		 * 时间，日期显示格式
		 * </pre>
		 * 
		 * <code>optional .EP.DTST date_show_type = 2;</code>
		 */
		int getDateShowTypeValue();

		/**
		 * <p>
		 * 时间，日期显示格式
		 * </p>
		 * 
		 * <pre>
		 * 时间，日期显示格式
		 * </pre>
		 * 
		 * <code>optional .EP.DTST date_show_type = 2;</code>
		 */
		DTST getDateShowType();

		/**
		 * <p>
		 * 设备系统设置
		 * </p>
		 * 
		 * <pre>
		 * 设备系统设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonDeviceSystemSet device_sys_set = 3;</code>
		 */
		boolean hasDeviceSysSet();

		/**
		 * <p>
		 * 设备系统设置
		 * </p>
		 * 
		 * <pre>
		 * 设备系统设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonDeviceSystemSet device_sys_set = 3;</code>
		 */
		CommonDeviceSystemSet getDeviceSysSet();

		/**
		 * <p>
		 * 设备系统设置
		 * </p>
		 * 
		 * <pre>
		 * 设备系统设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonDeviceSystemSet device_sys_set = 3;</code>
		 */
		CommonDeviceSystemSetOrBuilder getDeviceSysSetOrBuilder();

		/**
		 * <p>
		 * 用户信息显示
		 * </p>
		 * 
		 * <pre>
		 * 同步用户信息
		 * 用户信息显示
		 * </pre>
		 * 
		 * <code>optional .EP.SetUserInfoPush user_info = 4;</code>
		 */
		boolean hasUserInfo();

		/**
		 * <p>
		 * 用户信息显示
		 * </p>
		 * 
		 * <pre>
		 * 同步用户信息
		 * 用户信息显示
		 * </pre>
		 * 
		 * <code>optional .EP.SetUserInfoPush user_info = 4;</code>
		 */
		SetUserInfoPush getUserInfo();

		/**
		 * <p>
		 * 用户信息显示
		 * </p>
		 * 
		 * <pre>
		 * 同步用户信息
		 * 用户信息显示
		 * </pre>
		 * 
		 * <code>optional .EP.SetUserInfoPush user_info = 4;</code>
		 */
		SetUserInfoPushOrBuilder getUserInfoOrBuilder();

		/**
		 * <p>
		 * 是否是系统默认
		 * </p>
		 * 
		 * <pre>
		 * 是否是系统默认
		 * </pre>
		 * 
		 * <code>optional bool is_public_system = 5;</code>
		 */
		boolean getIsPublicSystem();

		/**
		 * <p>
		 * 运动参数设置
		 * </p>
		 * 
		 * <pre>
		 * 运动参数设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSportInfoSet sport_info_set = 6;</code>
		 */
		boolean hasSportInfoSet();

		/**
		 * <p>
		 * 运动参数设置
		 * </p>
		 * 
		 * <pre>
		 * 运动参数设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSportInfoSet sport_info_set = 6;</code>
		 */
		CommonSportInfoSet getSportInfoSet();

		/**
		 * <p>
		 * 运动参数设置
		 * </p>
		 * 
		 * <pre>
		 * 运动参数设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSportInfoSet sport_info_set = 6;</code>
		 */
		CommonSportInfoSetOrBuilder getSportInfoSetOrBuilder();
	}
	/**
	 * <p>
	 * Protobuf type {@code EP.CommonDeviceDefaultSetPush}
	 * </p>
	 */
	public static final class CommonDeviceDefaultSetPush extends GeneratedMessageV3 implements
	// @@protoc_insertion_point(message_implements:EP.CommonDeviceDefaultSetPush)
			CommonDeviceDefaultSetPushOrBuilder {
		private static final long serialVersionUID = 0L;
		// Use CommonDeviceDefaultSetPush.newBuilder() to construct.
		private CommonDeviceDefaultSetPush(GeneratedMessageV3.Builder<?> builder) {
			// Used only by Builder.buildPartial, which assigns every field on the new instance
			// right after this constructor returns.
			super(builder);
		}

		/**
		 * Sets the proto3 defaults: 0 for the enum number and false for the flag. The nested
		 * message fields stay null, which the has methods read as absent. Both DEFAULT_INSTANCE
		 * and the parsing constructor start from this state.
		 */
		private CommonDeviceDefaultSetPush() {
			dateShowType_ = 0;
			isPublicSystem_ = false;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return UnknownFieldSet.getDefaultInstance();
		}

		/**
		 * Parses one message from the stream. It reads tags until readTag returns 0 and dispatches
		 * on the whole tag value, which packs the field number and wire type as (number << 3) |
		 * type. A field that occurs more than once is either overwritten (scalars) or merged
		 * (messages).
		 */
		private CommonDeviceDefaultSetPush(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			this();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					// readTag returns 0 at the end of the input or at the end of the current
					// length-limited region, so this is the normal way out of the loop.
					case 0:
						done = true;
						break;
					// Any tag not matched below is skipped by skipField, including a known field
					// number that arrives with an unexpected wire type. A false return, given for
					// an end-group tag, also stops the loop.
					default: {
						if (!input.skipField(tag)) {
							done = true;
						}
						break;
					}
					// Tag 10 = (1 << 3) | 2, meaning field 1 (time_info) with the length-delimited
					// wire type.
					case 10: {
						SetDeviceTimePush.Builder subBuilder = null;
						// If time_info already appeared earlier in the same input, the new
						// occurrence is merged over the old one instead of replacing it. Scalars
						// set in the later copy win, and fields it leaves at default keep the
						// earlier values.
						if (timeInfo_ != null) {
							subBuilder = timeInfo_.toBuilder();
						}
						timeInfo_ = input.readMessage(SetDeviceTimePush.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(timeInfo_);
							// buildPartial is used because the merged result only needs assembling
							// here, not a required-field check.
							timeInfo_ = subBuilder.buildPartial();
						}

						break;
					}
					// Tag 16 = (2 << 3) | 0, meaning field 2 encoded as a varint.
					case 16: {
						int rawValue = input.readEnum();

						// The raw number is stored without checking it against DTST. A number that
						// has no constant is therefore kept, reported by getDateShowType as
						// UNRECOGNIZED, and written back out unchanged by writeTo.
						dateShowType_ = rawValue;
						break;
					}
					// Tag 26 = (3 << 3) | 2, the nested CommonDeviceSystemSet. Repeated
					// occurrences are merged the same way as time_info.
					case 26: {
						CommonDeviceSystemSet.Builder subBuilder = null;
						if (deviceSysSet_ != null) {
							subBuilder = deviceSysSet_.toBuilder();
						}
						deviceSysSet_ = input.readMessage(CommonDeviceSystemSet.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(deviceSysSet_);
							deviceSysSet_ = subBuilder.buildPartial();
						}

						break;
					}
					// Tag 34 = (4 << 3) | 2, the nested SetUserInfoPush for field 4.
					case 34: {
						SetUserInfoPush.Builder subBuilder = null;
						if (userInfo_ != null) {
							subBuilder = userInfo_.toBuilder();
						}
						userInfo_ = input.readMessage(SetUserInfoPush.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(userInfo_);
							userInfo_ = subBuilder.buildPartial();
						}

						break;
					}
					// Tag 40 = (5 << 3) | 0, the is_public_system varint. A later occurrence
					// simply overwrites an earlier one.
					case 40: {

						isPublicSystem_ = input.readBool();
						break;
					}
					// Tag 50 = (6 << 3) | 2, the nested CommonSportInfoSet for field 6.
					case 50: {
						CommonSportInfoSet.Builder subBuilder = null;
						if (sportInfoSet_ != null) {
							subBuilder = sportInfoSet_.toBuilder();
						}
						sportInfoSet_ = input.readMessage(CommonSportInfoSet.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(sportInfoSet_);
							sportInfoSet_ = subBuilder.buildPartial();
						}

						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches the partly filled message to the exception. Callers such as
				// Builder.mergeFrom below can then still use the fields that were read before the
				// failure.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Other I/O failures are wrapped so this constructor only throws
				// InvalidProtocolBufferException, again carrying the partial message.
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				makeExtensionsImmutable();
			}
		}

		/**
		 * Returns the descriptor that the outer class's static initializer takes from message
		 * index 0 of the file.
		 */
		public static final Descriptors.Descriptor getDescriptor() {
			return CommonAdvanceSettings.internal_static_EP_CommonDeviceDefaultSetPush_descriptor;
		}

		/**
		 * Binds the reflective accessor table to this class and its Builder on first use. The
		 * table derives method names from the camel-case names listed in the static initializer,
		 * so renaming an accessor breaks reflection-based access to that field.
		 */
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return internal_static_EP_CommonDeviceDefaultSetPush_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDeviceDefaultSetPush.class, Builder.class);
		}

		/**
		 * Field numbers match the tags parsed above. hashCode also mixes them in ahead of each
		 * field's value.
		 */
		public static final int TIME_INFO_FIELD_NUMBER = 1;
		/**
		 * Null means time_info was never set. The getters return the shared default instance
		 * instead of exposing null.
		 */
		private SetDeviceTimePush timeInfo_;

		/**
		 * <p>
		 * 同步本地时间
		 * </p>
		 * 
		 * <pre>
		 * 设备基本信息
		 * 同步本地时间
		 * </pre>
		 * 
		 * <code>optional .EP.SetDeviceTimePush time_info = 1;</code>
		 */
		public boolean hasTimeInfo() {
			// Presence is tracked only through nullness. A time_info explicitly set to an empty
			// SetDeviceTimePush still counts as present and is serialized as 2 bytes: tag 10 plus
			// a zero length.
			return timeInfo_ != null;
		}

		/**
		 * <p>
		 * 同步本地时间
		 * </p>
		 * 
		 * <pre>
		 * 设备基本信息
		 * 同步本地时间
		 * </pre>
		 * 
		 * <code>optional .EP.SetDeviceTimePush time_info = 1;</code>
		 */
		public SetDeviceTimePush getTimeInfo() {
			// Callers never receive null. An absent field reads as the default instance, so
			// hasTimeInfo is the only way to tell absent from empty.
			return timeInfo_ == null ? SetDeviceTimePush.getDefaultInstance() : timeInfo_;
		}

		/**
		 * <p>
		 * 同步本地时间
		 * </p>
		 * 
		 * <pre>
		 * 设备基本信息
		 * 同步本地时间
		 * </pre>
		 * 
		 * <code>optional .EP.SetDeviceTimePush time_info = 1;</code>
		 */
		public SetDeviceTimePushOrBuilder getTimeInfoOrBuilder() {
			// The immutable message serves as its own OrBuilder view, so no conversion is needed.
			return getTimeInfo();
		}

		public static final int DATE_SHOW_TYPE_FIELD_NUMBER = 2;
		/**
		 * Raw enum number as read from the wire or copied from a builder. It may be a number for
		 * which DTST has no constant.
		 */
		private int dateShowType_;

		/**
		 * <p>
		 * 时间，日期显示格式
		 * </p>
		 * 
		 * <pre>
		 * 时间，日期显示格式
		 * </pre>
		 * 
		 * <code>optional .EP.DTST date_show_type = 2;</code>
		 */
		public int getDateShowTypeValue() {
			return dateShowType_;
		}

		/**
		 * <p>
		 * 时间，日期显示格式
		 * </p>
		 * 
		 * <pre>
		 * 时间，日期显示格式
		 * </pre>
		 * 
		 * <code>optional .EP.DTST date_show_type = 2;</code>
		 */
		public DTST getDateShowType() {
			// valueOf(int) yields null for a number DTST has no constant for. That case maps to
			// UNRECOGNIZED so callers always get a non-null enum, while getDateShowTypeValue still
			// returns the real number.
			DTST result = DTST.valueOf(dateShowType_);
			return result == null ? DTST.UNRECOGNIZED : result;
		}

		public static final int DEVICE_SYS_SET_FIELD_NUMBER = 3;
		/**
		 * Null when device_sys_set was absent from the input or never set on the builder.
		 */
		private CommonDeviceSystemSet deviceSysSet_;

		/**
		 * <p>
		 * 设备系统设置
		 * </p>
		 * 
		 * <pre>
		 * 设备系统设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonDeviceSystemSet device_sys_set = 3;</code>
		 */
		public boolean hasDeviceSysSet() {
			// Nullness is the only presence signal. A present but empty CommonDeviceSystemSet
			// still returns true here.
			return deviceSysSet_ != null;
		}

		/**
		 * <p>
		 * 设备系统设置
		 * </p>
		 * 
		 * <pre>
		 * 设备系统设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonDeviceSystemSet device_sys_set = 3;</code>
		 */
		public CommonDeviceSystemSet getDeviceSysSet() {
			// Substitutes CommonDeviceSystemSet's default instance when absent, whose booleans are
			// all false and enums 0.
			return deviceSysSet_ == null ? CommonDeviceSystemSet.getDefaultInstance() : deviceSysSet_;
		}

		/**
		 * <p>
		 * 设备系统设置
		 * </p>
		 * 
		 * <pre>
		 * 设备系统设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonDeviceSystemSet device_sys_set = 3;</code>
		 */
		public CommonDeviceSystemSetOrBuilder getDeviceSysSetOrBuilder() {
			return getDeviceSysSet();
		}

		public static final int USER_INFO_FIELD_NUMBER = 4;
		/**
		 * Null when user_info was absent. The getters below return SetUserInfoPush's default
		 * instance instead.
		 */
		private SetUserInfoPush userInfo_;

		/**
		 * <p>
		 * 用户信息显示
		 * </p>
		 * 
		 * <pre>
		 * 同步用户信息
		 * 用户信息显示
		 * </pre>
		 * 
		 * <code>optional .EP.SetUserInfoPush user_info = 4;</code>
		 */
		public boolean hasUserInfo() {
			// True for any non-null value, including an empty SetUserInfoPush.
			return userInfo_ != null;
		}

		/**
		 * <p>
		 * 用户信息显示
		 * </p>
		 * 
		 * <pre>
		 * 同步用户信息
		 * 用户信息显示
		 * </pre>
		 * 
		 * <code>optional .EP.SetUserInfoPush user_info = 4;</code>
		 */
		public SetUserInfoPush getUserInfo() {
			return userInfo_ == null ? SetUserInfoPush.getDefaultInstance() : userInfo_;
		}

		/**
		 * <p>
		 * 用户信息显示
		 * </p>
		 * 
		 * <pre>
		 * 同步用户信息
		 * 用户信息显示
		 * </pre>
		 * 
		 * <code>optional .EP.SetUserInfoPush user_info = 4;</code>
		 */
		public SetUserInfoPushOrBuilder getUserInfoOrBuilder() {
			return getUserInfo();
		}

		public static final int IS_PUBLIC_SYSTEM_FIELD_NUMBER = 5;
		/**
		 * Plain boolean with no presence bit. False and not-set are indistinguishable, and false
		 * is never written to the wire.
		 */
		private boolean isPublicSystem_;

		/**
		 * <p>
		 * 是否是系统默认
		 * </p>
		 * 
		 * <pre>
		 * 是否是系统默认
		 * </pre>
		 * 
		 * <code>optional bool is_public_system = 5;</code>
		 */
		public boolean getIsPublicSystem() {
			return isPublicSystem_;
		}

		public static final int SPORT_INFO_SET_FIELD_NUMBER = 6;
		/**
		 * Null when sport_info_set was absent. Otherwise it holds the parsed or merged
		 * CommonSportInfoSet.
		 */
		private CommonSportInfoSet sportInfoSet_;

		/**
		 * <p>
		 * 运动参数设置
		 * </p>
		 * 
		 * <pre>
		 * 运动参数设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSportInfoSet sport_info_set = 6;</code>
		 */
		public boolean hasSportInfoSet() {
			// True whenever a CommonSportInfoSet was read or set, even one whose six nested fields
			// are all absent.
			return sportInfoSet_ != null;
		}

		/**
		 * <p>
		 * 运动参数设置
		 * </p>
		 * 
		 * <pre>
		 * 运动参数设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSportInfoSet sport_info_set = 6;</code>
		 */
		public CommonSportInfoSet getSportInfoSet() {
			return sportInfoSet_ == null ? CommonSportInfoSet.getDefaultInstance() : sportInfoSet_;
		}

		/**
		 * <p>
		 * 运动参数设置
		 * </p>
		 * 
		 * <pre>
		 * 运动参数设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSportInfoSet sport_info_set = 6;</code>
		 */
		public CommonSportInfoSetOrBuilder getSportInfoSetOrBuilder() {
			return getSportInfoSet();
		}

		/**
		 * Cache for isInitialized: -1 means not yet computed, 1 means initialized, 0 means not
		 * initialized.
		 */
		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			// No field here is required, so nothing can fail the check. The first call stores 1,
			// and every later call returns true at the first test.
			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Writes fields in ascending field-number order, skipping absent message fields and
		 * scalars at their default. getSerializedSize must apply exactly the same conditions, or
		 * length prefixes computed from it will disagree with the bytes written.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			if (timeInfo_ != null) {
				output.writeMessage(1, getTimeInfo());
			}
			// The enum is left out when it equals the number of DTST.Month_Day. A reader then sees
			// whatever default its own side assigns to the field.
			if (dateShowType_ != DTST.Month_Day.getNumber()) {
				output.writeEnum(2, dateShowType_);
			}
			if (deviceSysSet_ != null) {
				output.writeMessage(3, getDeviceSysSet());
			}
			if (userInfo_ != null) {
				output.writeMessage(4, getUserInfo());
			}
			// false is the proto3 default for bool, so only true is written: 1 tag byte (40) and 1
			// value byte.
			if (isPublicSystem_ != false) {
				output.writeBool(5, isPublicSystem_);
			}
			if (sportInfoSet_ != null) {
				output.writeMessage(6, getSportInfoSet());
			}
		}

		/**
		 * Mirrors writeTo field by field and caches the total in memoizedSize, where -1 means not
		 * yet computed. The cache cannot go stale because the message is immutable. Example: with
		 * only is_public_system true, the size is 1 tag byte plus 1 value byte, giving 2.
		 */
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1)
				return size;

			size = 0;
			if (timeInfo_ != null) {
				// computeMessageSize counts the tag, the varint length prefix and the nested
				// message's own serialized size. An empty nested message therefore still costs 2
				// bytes.
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getTimeInfo());
			}
			if (dateShowType_ != DTST.Month_Day.getNumber()) {
				// A negative raw number, which the builder's setDateShowTypeValue accepts, encodes
				// as a 10-byte varint. With its tag byte that adds 11 bytes.
				size += com.google.protobuf.CodedOutputStream.computeEnumSize(2, dateShowType_);
			}
			if (deviceSysSet_ != null) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getDeviceSysSet());
			}
			if (userInfo_ != null) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getUserInfo());
			}
			if (isPublicSystem_ != false) {
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(5, isPublicSystem_);
			}
			if (sportInfoSet_ != null) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, getSportInfoSet());
			}
			memoizedSize = size;
			return size;
		}

		/**
		 * Compares presence before content for each nested message, so an absent field never
		 * equals an explicitly set empty one. The enum is compared by raw number, so two different
		 * unrecognized numbers are unequal even though both read as UNRECOGNIZED.
		 */
		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			// An object of another type is passed to the base class's equality instead of
			// returning false directly.
			if (!(obj instanceof CommonDeviceDefaultSetPush)) {
				return super.equals(obj);
			}
			CommonDeviceDefaultSetPush other = (CommonDeviceDefaultSetPush) obj;

			boolean result = true;
			result = result && (hasTimeInfo() == other.hasTimeInfo());
			if (hasTimeInfo()) {
				result = result && getTimeInfo().equals(other.getTimeInfo());
			}
			result = result && dateShowType_ == other.dateShowType_;
			result = result && (hasDeviceSysSet() == other.hasDeviceSysSet());
			if (hasDeviceSysSet()) {
				result = result && getDeviceSysSet().equals(other.getDeviceSysSet());
			}
			result = result && (hasUserInfo() == other.hasUserInfo());
			if (hasUserInfo()) {
				result = result && getUserInfo().equals(other.getUserInfo());
			}
			result = result && (getIsPublicSystem() == other.getIsPublicSystem());
			result = result && (hasSportInfoSet() == other.hasSportInfoSet());
			if (hasSportInfoSet()) {
				result = result && getSportInfoSet().equals(other.getSportInfoSet());
			}
			return result;
		}

		/**
		 * Cached in memoizedHashCode, where 0 means not yet computed, so a hash that happens to be
		 * 0 is recomputed on every call. The seed 41 and the multipliers 19, 37 and 53 mix in the
		 * descriptor and then each field number and value in field order. Nested messages
		 * contribute only when present, matching equals, and int overflow simply wraps.
		 */
		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			if (hasTimeInfo()) {
				hash = (37 * hash) + TIME_INFO_FIELD_NUMBER;
				hash = (53 * hash) + getTimeInfo().hashCode();
			}
			// The enum and the boolean are mixed in unconditionally, since they have no presence
			// bit, each preceded by its field number.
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
			hash = (53 * hash) + Internal.hashBoolean(getIsPublicSystem());
			if (hasSportInfoSet()) {
				hash = (37 * hash) + SPORT_INFO_SET_FIELD_NUMBER;
				hash = (53 * hash) + getSportInfoSet().hashCode();
			}
			// The unknown-field set is mixed in last with multiplier 29.
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		/**
		 * Every parseFrom overload goes through PARSER, which runs the private stream constructor.
		 * The ByteString and byte-array forms throw InvalidProtocolBufferException when the input
		 * is malformed or truncated.
		 */
		public static CommonDeviceDefaultSetPush parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static CommonDeviceDefaultSetPush parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static CommonDeviceDefaultSetPush parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static CommonDeviceDefaultSetPush parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * parseWithIOException rethrows an underlying stream IOException as itself instead of
		 * wrapping it as a protocol-buffer exception.
		 */
		public static CommonDeviceDefaultSetPush parseFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static CommonDeviceDefaultSetPush parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix first and then parses exactly that many bytes, so several
		 * messages can follow each other on one stream.
		 */
		public static CommonDeviceDefaultSetPush parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static CommonDeviceDefaultSetPush parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static CommonDeviceDefaultSetPush parseFrom(CodedInputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static CommonDeviceDefaultSetPush parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			// Starting from DEFAULT_INSTANCE.toBuilder() yields an empty Builder, because
			// toBuilder skips the merge for the default instance.
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(CommonDeviceDefaultSetPush prototype) {
			// Copies the prototype's present nested fields and non-default scalars into a fresh
			// builder through mergeFrom.
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			// The default instance needs no merge, because a new Builder already holds every
			// default. Any other message has all its set fields merged into the new builder.
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		protected Builder newBuilderForType(BuilderParent parent) {
			// The parent builder is passed on so that changes made here can be reported to it when
			// this message is nested inside another builder.
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * <p>
		 * Protobuf type {@code EP.CommonDeviceDefaultSetPush}
		 * </p>
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
		// @@protoc_insertion_point(builder_implements:EP.CommonDeviceDefaultSetPush)
				CommonDeviceDefaultSetPushOrBuilder {
			/**
			 * Mutable counterpart of CommonDeviceDefaultSetPush. Each nested message field lives
			 * either in a plain field (such as timeInfo_) or, once a nested builder has been
			 * requested, in a SingleFieldBuilderV3 (such as timeInfoBuilder_), and never in both.
			 * Every accessor checks the builder form first, and buildPartial snapshots whichever
			 * form is active.
			 */
			public static final Descriptors.Descriptor getDescriptor() {
				return CommonAdvanceSettings.internal_static_EP_CommonDeviceDefaultSetPush_descriptor;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return internal_static_EP_CommonDeviceDefaultSetPush_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDeviceDefaultSetPush.class, Builder.class);
			}

			// Construct using CommonAdvanceSettings.CommonDeviceDefaultSetPush.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
				// Registers the parent so that change notifications from this builder propagate
				// upward when it is nested.
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
				}
			}

			/**
			 * Resets every field to its default and drops any nested field builders. Builders
			 * handed out earlier by getTimeInfoBuilder and similar methods no longer feed into
			 * this one.
			 */
			public Builder clear() {
				super.clear();
				if (timeInfoBuilder_ == null) {
					timeInfo_ = null;
				} else {
					timeInfo_ = null;
					timeInfoBuilder_ = null;
				}
				// 0 is the same enum default that the message's no-arg constructor uses.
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

			public Descriptors.Descriptor getDescriptorForType() {
				return CommonAdvanceSettings.internal_static_EP_CommonDeviceDefaultSetPush_descriptor;
			}

			public CommonDeviceDefaultSetPush getDefaultInstanceForType() {
				return CommonDeviceDefaultSetPush.getDefaultInstance();
			}

			/**
			 * isInitialized always returns true for this type, so build never throws and returns
			 * the same result as buildPartial.
			 */
			public CommonDeviceDefaultSetPush build() {
				CommonDeviceDefaultSetPush result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Creates the message through its builder constructor and copies each field into it.
			 * Active nested builders are built at this point, so later edits to them do not change
			 * the returned message.
			 */
			public CommonDeviceDefaultSetPush buildPartial() {
				CommonDeviceDefaultSetPush result = new CommonDeviceDefaultSetPush(this);
				if (timeInfoBuilder_ == null) {
					result.timeInfo_ = timeInfo_;
				} else {
					// build() on the nested field builder produces an immutable snapshot. A nested
					// builder that was requested but never edited yields the default instance,
					// which still counts as present.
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
				onBuilt();
				return result;
			}

			/**
			 * These overrides only narrow the base-class return type to Builder so chained calls
			 * keep this type. The actual work is done reflectively by the base class.
			 */
			public Builder clone() {
				return (Builder) super.clone();
			}

			public Builder setField(Descriptors.FieldDescriptor field, Object value) {
				return (Builder) super.setField(field, value);
			}

			public Builder clearField(Descriptors.FieldDescriptor field) {
				return (Builder) super.clearField(field);
			}

			public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
				return (Builder) super.clearOneof(oneof);
			}

			public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return (Builder) super.setRepeatedField(field, index, value);
			}

			public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return (Builder) super.addRepeatedField(field, value);
			}

			/**
			 * Takes the typed fast path when the other message is the same type. Any other message
			 * goes through the base class's descriptor-driven merge.
			 */
			public Builder mergeFrom(Message other) {
				if (other instanceof CommonDeviceDefaultSetPush) {
					return mergeFrom((CommonDeviceDefaultSetPush) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Merges field by field. Nested messages present in other are merged recursively, and
			 * scalars are copied only when other holds a non-default value, so a merge can never
			 * reset a field. Example: this builder has is_public_system true and other has false,
			 * so the result keeps true.
			 */
			public Builder mergeFrom(CommonDeviceDefaultSetPush other) {
				// Merging the default instance changes nothing, so the method returns early
				// without notifying listeners.
				if (other == CommonDeviceDefaultSetPush.getDefaultInstance())
					return this;
				if (other.hasTimeInfo()) {
					mergeTimeInfo(other.getTimeInfo());
				}
				// The raw number is tested against 0 and copied through the Value setter, so an
				// unrecognized number in other is carried over intact.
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
				onChanged();
				return this;
			}

			/**
			 * Always true because this type has no required fields.
			 */
			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Parses into a temporary message and merges it in. If parsing fails partway, the
			 * finally block still merges whatever was read before the exception is rethrown, so
			 * the builder can be left partly updated.
			 */
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				CommonDeviceDefaultSetPush parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					// The unfinished message is the one attached in the parsing constructor's
					// catch blocks. It is null if the failure happened before construction.
					parsedMessage = (CommonDeviceDefaultSetPush) e.getUnfinishedMessage();
					// unwrapIOException gives back the stream's own IOException when one caused
					// the failure, and otherwise the protocol-buffer exception itself.
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Plain form of time_info. It is null when unset or when timeInfoBuilder_ has taken
			 * over the value.
			 */
			private SetDeviceTimePush timeInfo_ = null;
			/**
			 * Created lazily by getTimeInfoFieldBuilder. Once non-null it owns the field's value,
			 * and timeInfo_ stays null.
			 */
			private com.google.protobuf.SingleFieldBuilderV3<SetDeviceTimePush, SetDeviceTimePush.Builder, SetDeviceTimePushOrBuilder> timeInfoBuilder_;

			/**
			 * <p>
			 * 同步本地时间
			 * </p>
			 * 
			 * <pre>
			 * 设备基本信息
			 * 同步本地时间
			 * </pre>
			 * 
			 * <code>optional .EP.SetDeviceTimePush time_info = 1;</code>
			 */
			public boolean hasTimeInfo() {
				// Treats the field as present as soon as a nested builder exists, even if nothing
				// was set on it. Calling getTimeInfoBuilder alone therefore makes the built
				// message carry an empty time_info.
				return timeInfoBuilder_ != null || timeInfo_ != null;
			}

			/**
			 * <p>
			 * 同步本地时间
			 * </p>
			 * 
			 * <pre>
			 * 设备基本信息
			 * 同步本地时间
			 * </pre>
			 * 
			 * <code>optional .EP.SetDeviceTimePush time_info = 1;</code>
			 */
			public SetDeviceTimePush getTimeInfo() {
				if (timeInfoBuilder_ == null) {
					// In plain mode an unset field reads as SetDeviceTimePush's default instance,
					// never null.
					return timeInfo_ == null ? SetDeviceTimePush.getDefaultInstance() : timeInfo_;
				} else {
					// In builder mode the current nested state is built into a message on each
					// call.
					return timeInfoBuilder_.getMessage();
				}
			}

			/**
			 * <p>
			 * 同步本地时间
			 * </p>
			 * 
			 * <pre>
			 * 设备基本信息
			 * 同步本地时间
			 * </pre>
			 * 
			 * <code>optional .EP.SetDeviceTimePush time_info = 1;</code>
			 */
			public Builder setTimeInfo(SetDeviceTimePush value) {
				// Null is rejected here only on the plain path. With a nested builder active, the
				// value is passed to that builder's setMessage instead.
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

			/**
			 * <p>
			 * 同步本地时间
			 * </p>
			 * 
			 * <pre>
			 * 设备基本信息
			 * 同步本地时间
			 * </pre>
			 * 
			 * <code>optional .EP.SetDeviceTimePush time_info = 1;</code>
			 */
			public Builder setTimeInfo(SetDeviceTimePush.Builder builderForValue) {
				if (timeInfoBuilder_ == null) {
					// The passed builder is built immediately, so later changes to builderForValue
					// do not reach this field.
					timeInfo_ = builderForValue.build();
					onChanged();
				} else {
					timeInfoBuilder_.setMessage(builderForValue.build());
				}

				return this;
			}

			/**
			 * <p>
			 * 同步本地时间
			 * </p>
			 * 
			 * <pre>
			 * 设备基本信息
			 * 同步本地时间
			 * </pre>
			 * 
			 * <code>optional .EP.SetDeviceTimePush time_info = 1;</code>
			 */
			public Builder mergeTimeInfo(SetDeviceTimePush value) {
				// With an existing value, copies it into a fresh SetDeviceTimePush builder, merges
				// value over it and keeps the partial result. With no existing value, value is
				// stored as given. With a nested builder active, the merge goes into that builder.
				if (timeInfoBuilder_ == null) {
					if (timeInfo_ != null) {
						timeInfo_ = SetDeviceTimePush.newBuilder(timeInfo_).mergeFrom(value).buildPartial();
					} else {
						timeInfo_ = value;
					}
					onChanged();
				} else {
					timeInfoBuilder_.mergeFrom(value);
				}

				return this;
			}

			/**
			 * <p>
			 * 同步本地时间
			 * </p>
			 * 
			 * <pre>
			 * 设备基本信息
			 * 同步本地时间
			 * </pre>
			 * 
			 * <code>optional .EP.SetDeviceTimePush time_info = 1;</code>
			 */
			public Builder clearTimeInfo() {
				// In builder mode, clearing discards the nested builder itself, which detaches any
				// SetDeviceTimePush.Builder handed out earlier.
				if (timeInfoBuilder_ == null) {
					timeInfo_ = null;
					onChanged();
				} else {
					timeInfo_ = null;
					timeInfoBuilder_ = null;
				}

				return this;
			}

			/**
			 * <p>
			 * 同步本地时间
			 * </p>
			 * 
			 * <pre>
			 * 设备基本信息
			 * 同步本地时间
			 * </pre>
			 * 
			 * <code>optional .EP.SetDeviceTimePush time_info = 1;</code>
			 */
			public SetDeviceTimePush.Builder getTimeInfoBuilder() {

				// Switches the field to builder mode. The returned builder stays linked to this
				// one, so edits made through it appear in the next buildPartial.
				onChanged();
				return getTimeInfoFieldBuilder().getBuilder();
			}

			/**
			 * <p>
			 * 同步本地时间
			 * </p>
			 * 
			 * <pre>
			 * 设备基本信息
			 * 同步本地时间
			 * </pre>
			 * 
			 * <code>optional .EP.SetDeviceTimePush time_info = 1;</code>
			 */
			public SetDeviceTimePushOrBuilder getTimeInfoOrBuilder() {
				// Returns the live builder's view when one exists, which avoids building a message
				// just to read it.
				if (timeInfoBuilder_ != null) {
					return timeInfoBuilder_.getMessageOrBuilder();
				} else {
					return timeInfo_ == null ? SetDeviceTimePush.getDefaultInstance() : timeInfo_;
				}
			}

			/**
			 * <p>
			 * 同步本地时间
			 * </p>
			 * 
			 * <pre>
			 * 设备基本信息
			 * 同步本地时间
			 * </pre>
			 * 
			 * <code>optional .EP.SetDeviceTimePush time_info = 1;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<SetDeviceTimePush, SetDeviceTimePush.Builder, SetDeviceTimePushOrBuilder> getTimeInfoFieldBuilder() {
				// Switches to builder mode only once. The nested builder starts from the current
				// value or the default instance and gets this builder as its parent for change
				// notification. The plain field is then nulled so only one form holds the value.
				if (timeInfoBuilder_ == null) {
					timeInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<SetDeviceTimePush, SetDeviceTimePush.Builder, SetDeviceTimePushOrBuilder>(getTimeInfo(), getParentForChildren(),
							isClean());
					timeInfo_ = null;
				}
				return timeInfoBuilder_;
			}

			/**
			 * Raw enum number, 0 until set, matching the message's no-arg constructor.
			 */
			private int dateShowType_ = 0;

			/**
			 * <p>
			 * 时间，日期显示格式
			 * </p>
			 * 
			 * <pre>
			 * 时间，日期显示格式
			 * </pre>
			 * 
			 * <code>optional .EP.DTST date_show_type = 2;</code>
			 */
			public int getDateShowTypeValue() {
				return dateShowType_;
			}

			/**
			 * <p>
			 * 时间，日期显示格式
			 * </p>
			 * 
			 * <pre>
			 * 时间，日期显示格式
			 * </pre>
			 * 
			 * <code>optional .EP.DTST date_show_type = 2;</code>
			 */
			public Builder setDateShowTypeValue(int value) {
				// Accepts any int, including numbers with no DTST constant; no range check is
				// made.
				dateShowType_ = value;
				onChanged();
				return this;
			}

			/**
			 * <p>
			 * 时间，日期显示格式
			 * </p>
			 * 
			 * <pre>
			 * 时间，日期显示格式
			 * </pre>
			 * 
			 * <code>optional .EP.DTST date_show_type = 2;</code>
			 */
			public DTST getDateShowType() {
				// Applies the same null-to-UNRECOGNIZED mapping as the message, so a number stored
				// by setDateShowTypeValue that has no constant still yields a non-null result.
				DTST result = DTST.valueOf(dateShowType_);
				return result == null ? DTST.UNRECOGNIZED : result;
			}

			/**
			 * <p>
			 * 时间，日期显示格式
			 * </p>
			 * 
			 * <pre>
			 * 时间，日期显示格式
			 * </pre>
			 * 
			 * <code>optional .EP.DTST date_show_type = 2;</code>
			 */
			public Builder setDateShowType(DTST value) {
				// Rejects null, then stores the constant's wire number.
				if (value == null) {
					throw new NullPointerException();
				}

				dateShowType_ = value.getNumber();
				onChanged();
				return this;
			}

			/**
			 * <p>
			 * 时间，日期显示格式
			 * </p>
			 * 
			 * <pre>
			 * 时间，日期显示格式
			 * </pre>
			 * 
			 * <code>optional .EP.DTST date_show_type = 2;</code>
			 */
			public Builder clearDateShowType() {

				// Resets to 0, the value writeTo compares against DTST.Month_Day to decide whether
				// to omit the field.
				dateShowType_ = 0;
				onChanged();
				return this;
			}

			/**
			 * Plain form of device_sys_set. It is null when unset or when deviceSysSetBuilder_ is
			 * active.
			 */
			private CommonDeviceSystemSet deviceSysSet_ = null;
			/**
			 * Lazily created nested builder for device_sys_set. Once it exists, accessors and
			 * buildPartial read from it instead of deviceSysSet_.
			 */
			private com.google.protobuf.SingleFieldBuilderV3<CommonDeviceSystemSet, CommonDeviceSystemSet.Builder, CommonDeviceSystemSetOrBuilder> deviceSysSetBuilder_;

			/**
			 * <p>
			 * 设备系统设置
			 * </p>
			 * 
			 * <pre>
			 * 设备系统设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonDeviceSystemSet device_sys_set = 3;</code>
			 */
			public boolean hasDeviceSysSet() {
				// True once either form exists, including a nested builder that was requested but
				// never edited.
				return deviceSysSetBuilder_ != null || deviceSysSet_ != null;
			}

			/**
			 * <p>
			 * 设备系统设置
			 * </p>
			 * 
			 * <pre>
			 * 设备系统设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonDeviceSystemSet device_sys_set = 3;</code>
			 */
			public CommonDeviceSystemSet getDeviceSysSet() {
				if (deviceSysSetBuilder_ == null) {
					// Plain mode falls back to the default instance when unset.
					return deviceSysSet_ == null ? CommonDeviceSystemSet.getDefaultInstance() : deviceSysSet_;
				} else {
					return deviceSysSetBuilder_.getMessage();
				}
			}

			/**
			 * <p>
			 * 设备系统设置
			 * </p>
			 * 
			 * <pre>
			 * 设备系统设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonDeviceSystemSet device_sys_set = 3;</code>
			 */
			public Builder setDeviceSysSet(CommonDeviceSystemSet value) {
				// In plain mode, null throws before anything changes. The new value replaces the
				// old one wholesale rather than merging.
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

			/**
			 * <p>
			 * 设备系统设置
			 * </p>
			 * 
			 * <pre>
			 * 设备系统设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonDeviceSystemSet device_sys_set = 3;</code>
			 */
			public Builder setDeviceSysSet(CommonDeviceSystemSet.Builder builderForValue) {
				if (deviceSysSetBuilder_ == null) {
					// Snapshots builderForValue now; later edits to that builder have no effect
					// here.
					deviceSysSet_ = builderForValue.build();
					onChanged();
				} else {
					deviceSysSetBuilder_.setMessage(builderForValue.build());
				}

				return this;
			}

			/**
			 * <p>
			 * 设备系统设置
			 * </p>
			 * 
			 * <pre>
			 * 设备系统设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonDeviceSystemSet device_sys_set = 3;</code>
			 */
			public Builder mergeDeviceSysSet(CommonDeviceSystemSet value) {
				if (deviceSysSetBuilder_ == null) {
					if (deviceSysSet_ != null) {
						// Field-wise merge of CommonDeviceSystemSet. Example: the existing value
						// has open_bt true and value has open_lock true with open_bt false. The
						// merged result has both true, because false is never copied over.
						deviceSysSet_ = CommonDeviceSystemSet.newBuilder(deviceSysSet_).mergeFrom(value).buildPartial();
					} else {
						// With nothing stored yet, the incoming message itself is kept; it is
						// immutable, so sharing it is fine.
						deviceSysSet_ = value;
					}
					onChanged();
				} else {
					deviceSysSetBuilder_.mergeFrom(value);
				}

				return this;
			}

			/**
			 * <p>
			 * 设备系统设置
			 * </p>
			 * 
			 * <pre>
			 * 设备系统设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonDeviceSystemSet device_sys_set = 3;</code>
			 */
			public Builder clearDeviceSysSet() {
				// In builder mode both forms are nulled, so the next read returns the default
				// instance and hasDeviceSysSet returns false.
				if (deviceSysSetBuilder_ == null) {
					deviceSysSet_ = null;
					onChanged();
				} else {
					deviceSysSet_ = null;
					deviceSysSetBuilder_ = null;
				}

				return this;
			}

			/**
			 * <p>
			 * 设备系统设置
			 * </p>
			 * 
			 * <pre>
			 * 设备系统设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonDeviceSystemSet device_sys_set = 3;</code>
			 */
			public CommonDeviceSystemSet.Builder getDeviceSysSetBuilder() {

				// Notifies first, then returns the linked nested builder. Edits made through it
				// reach the built message.
				onChanged();
				return getDeviceSysSetFieldBuilder().getBuilder();
			}

			/**
			 * <p>
			 * 设备系统设置
			 * </p>
			 * 
			 * <pre>
			 * 设备系统设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonDeviceSystemSet device_sys_set = 3;</code>
			 */
			public CommonDeviceSystemSetOrBuilder getDeviceSysSetOrBuilder() {
				// Prefers the live builder view; otherwise returns the stored message or the
				// default instance.
				if (deviceSysSetBuilder_ != null) {
					return deviceSysSetBuilder_.getMessageOrBuilder();
				} else {
					return deviceSysSet_ == null ? CommonDeviceSystemSet.getDefaultInstance() : deviceSysSet_;
				}
			}

			/**
			 * <p>
			 * 设备系统设置
			 * </p>
			 * 
			 * <pre>
			 * 设备系统设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonDeviceSystemSet device_sys_set = 3;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<CommonDeviceSystemSet, CommonDeviceSystemSet.Builder, CommonDeviceSystemSetOrBuilder> getDeviceSysSetFieldBuilder() {
				// Seeds the nested builder from the current value, then nulls deviceSysSet_ so the
				// builder is the only holder.
				if (deviceSysSetBuilder_ == null) {
					deviceSysSetBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<CommonDeviceSystemSet, CommonDeviceSystemSet.Builder, CommonDeviceSystemSetOrBuilder>(getDeviceSysSet(),
							getParentForChildren(), isClean());
					deviceSysSet_ = null;
				}
				return deviceSysSetBuilder_;
			}

			/**
			 * Plain form of user_info. It is null when unset or once userInfoBuilder_ exists.
			 */
			private SetUserInfoPush userInfo_ = null;
			/**
			 * Lazily created nested builder for user_info, parented to this builder.
			 */
			private com.google.protobuf.SingleFieldBuilderV3<SetUserInfoPush, SetUserInfoPush.Builder, SetUserInfoPushOrBuilder> userInfoBuilder_;

			/**
			 * <p>
			 * 用户信息显示
			 * </p>
			 * 
			 * <pre>
			 * 同步用户信息
			 * 用户信息显示
			 * </pre>
			 * 
			 * <code>optional .EP.SetUserInfoPush user_info = 4;</code>
			 */
			public boolean hasUserInfo() {
				// Reports presence if either form exists, so requesting getUserInfoBuilder alone
				// marks the field present.
				return userInfoBuilder_ != null || userInfo_ != null;
			}

			/**
			 * <p>
			 * 用户信息显示
			 * </p>
			 * 
			 * <pre>
			 * 同步用户信息
			 * 用户信息显示
			 * </pre>
			 * 
			 * <code>optional .EP.SetUserInfoPush user_info = 4;</code>
			 */
			public SetUserInfoPush getUserInfo() {
				// Reads the builder form first, because the plain field is nulled once the builder
				// exists.
				if (userInfoBuilder_ == null) {
					return userInfo_ == null ? SetUserInfoPush.getDefaultInstance() : userInfo_;
				} else {
					return userInfoBuilder_.getMessage();
				}
			}

			/**
			 * <p>
			 * 用户信息显示
			 * </p>
			 * 
			 * <pre>
			 * 同步用户信息
			 * 用户信息显示
			 * </pre>
			 * 
			 * <code>optional .EP.SetUserInfoPush user_info = 4;</code>
			 */
			public Builder setUserInfo(SetUserInfoPush value) {
				// Throws on null only in plain mode, leaving the field untouched.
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

			/**
			 * <p>
			 * 用户信息显示
			 * </p>
			 * 
			 * <pre>
			 * 同步用户信息
			 * 用户信息显示
			 * </pre>
			 * 
			 * <code>optional .EP.SetUserInfoPush user_info = 4;</code>
			 */
			public Builder setUserInfo(SetUserInfoPush.Builder builderForValue) {
				if (userInfoBuilder_ == null) {
					// builderForValue is built at this call; the caller may keep reusing it
					// without affecting this field.
					userInfo_ = builderForValue.build();
					onChanged();
				} else {
					userInfoBuilder_.setMessage(builderForValue.build());
				}

				return this;
			}

			/**
			 * <p>
			 * 用户信息显示
			 * </p>
			 * 
			 * <pre>
			 * 同步用户信息
			 * 用户信息显示
			 * </pre>
			 * 
			 * <code>optional .EP.SetUserInfoPush user_info = 4;</code>
			 */
			public Builder mergeUserInfo(SetUserInfoPush value) {
				if (userInfoBuilder_ == null) {
					if (userInfo_ != null) {
						// Merges value over a copy of the stored SetUserInfoPush and keeps the
						// partial result. The stored instance itself is never modified.
						userInfo_ = SetUserInfoPush.newBuilder(userInfo_).mergeFrom(value).buildPartial();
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
			 * <p>
			 * 用户信息显示
			 * </p>
			 * 
			 * <pre>
			 * 同步用户信息
			 * 用户信息显示
			 * </pre>
			 * 
			 * <code>optional .EP.SetUserInfoPush user_info = 4;</code>
			 */
			public Builder clearUserInfo() {
				// Clears both forms. A SetUserInfoPush.Builder obtained earlier no longer affects
				// this builder.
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
			 * <p>
			 * 用户信息显示
			 * </p>
			 * 
			 * <pre>
			 * 同步用户信息
			 * 用户信息显示
			 * </pre>
			 * 
			 * <code>optional .EP.SetUserInfoPush user_info = 4;</code>
			 */
			public SetUserInfoPush.Builder getUserInfoBuilder() {

				// Switching to builder mode makes hasUserInfo return true from now on, even if the
				// returned builder is never edited.
				onChanged();
				return getUserInfoFieldBuilder().getBuilder();
			}

			/**
			 * <p>
			 * 用户信息显示
			 * </p>
			 * 
			 * <pre>
			 * 同步用户信息
			 * 用户信息显示
			 * </pre>
			 * 
			 * <code>optional .EP.SetUserInfoPush user_info = 4;</code>
			 */
			public SetUserInfoPushOrBuilder getUserInfoOrBuilder() {
				// Returns the live nested builder as the OrBuilder view when one exists.
				if (userInfoBuilder_ != null) {
					return userInfoBuilder_.getMessageOrBuilder();
				} else {
					return userInfo_ == null ? SetUserInfoPush.getDefaultInstance() : userInfo_;
				}
			}

			/**
			 * <p>
			 * 用户信息显示
			 * </p>
			 * 
			 * <pre>
			 * 同步用户信息
			 * 用户信息显示
			 * </pre>
			 * 
			 * <code>optional .EP.SetUserInfoPush user_info = 4;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<SetUserInfoPush, SetUserInfoPush.Builder, SetUserInfoPushOrBuilder> getUserInfoFieldBuilder() {
				// Creates the nested builder once from the current value or the default instance,
				// then hands ownership to it.
				if (userInfoBuilder_ == null) {
					userInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<SetUserInfoPush, SetUserInfoPush.Builder, SetUserInfoPushOrBuilder>(getUserInfo(), getParentForChildren(),
							isClean());
					userInfo_ = null;
				}
				return userInfoBuilder_;
			}

			/**
			 * No presence tracking: false doubles as unset and is skipped by writeTo.
			 */
			private boolean isPublicSystem_;

			/**
			 * <p>
			 * 是否是系统默认
			 * </p>
			 * 
			 * <pre>
			 * 是否是系统默认
			 * </pre>
			 * 
			 * <code>optional bool is_public_system = 5;</code>
			 */
			public boolean getIsPublicSystem() {
				return isPublicSystem_;
			}

			/**
			 * <p>
			 * 是否是系统默认
			 * </p>
			 * 
			 * <pre>
			 * 是否是系统默认
			 * </pre>
			 * 
			 * <code>optional bool is_public_system = 5;</code>
			 */
			public Builder setIsPublicSystem(boolean value) {

				// Stores false as readily as true. Only mergeFrom skips a false value coming from
				// another message.
				isPublicSystem_ = value;
				onChanged();
				return this;
			}

			/**
			 * <p>
			 * 是否是系统默认
			 * </p>
			 * 
			 * <pre>
			 * 是否是系统默认
			 * </pre>
			 * 
			 * <code>optional bool is_public_system = 5;</code>
			 */
			public Builder clearIsPublicSystem() {

				// Back to false, the value writeTo leaves off the wire.
				isPublicSystem_ = false;
				onChanged();
				return this;
			}

			/**
			 * Plain form of sport_info_set. It is null when unset or when sportInfoSetBuilder_
			 * holds the value.
			 */
			private CommonSportInfoSet sportInfoSet_ = null;
			/**
			 * Lazily created nested builder for sport_info_set.
			 */
			private com.google.protobuf.SingleFieldBuilderV3<CommonSportInfoSet, CommonSportInfoSet.Builder, CommonSportInfoSetOrBuilder> sportInfoSetBuilder_;

			/**
			 * <p>
			 * 运动参数设置
			 * </p>
			 * 
			 * <pre>
			 * 运动参数设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSportInfoSet sport_info_set = 6;</code>
			 */
			public boolean hasSportInfoSet() {
				// Presence is true once either form exists.
				return sportInfoSetBuilder_ != null || sportInfoSet_ != null;
			}

			/**
			 * <p>
			 * 运动参数设置
			 * </p>
			 * 
			 * <pre>
			 * 运动参数设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSportInfoSet sport_info_set = 6;</code>
			 */
			public CommonSportInfoSet getSportInfoSet() {
				if (sportInfoSetBuilder_ == null) {
					// An unset field reads as CommonSportInfoSet's default instance, whose six
					// nested fields are all absent.
					return sportInfoSet_ == null ? CommonSportInfoSet.getDefaultInstance() : sportInfoSet_;
				} else {
					return sportInfoSetBuilder_.getMessage();
				}
			}

			/**
			 * <p>
			 * 运动参数设置
			 * </p>
			 * 
			 * <pre>
			 * 运动参数设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSportInfoSet sport_info_set = 6;</code>
			 */
			public Builder setSportInfoSet(CommonSportInfoSet value) {
				// Rejects null in plain mode and replaces any previous value without merging.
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

			/**
			 * <p>
			 * 运动参数设置
			 * </p>
			 * 
			 * <pre>
			 * 运动参数设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSportInfoSet sport_info_set = 6;</code>
			 */
			public Builder setSportInfoSet(CommonSportInfoSet.Builder builderForValue) {
				if (sportInfoSetBuilder_ == null) {
					// Takes a snapshot of builderForValue at the moment of the call.
					sportInfoSet_ = builderForValue.build();
					onChanged();
				} else {
					sportInfoSetBuilder_.setMessage(builderForValue.build());
				}

				return this;
			}

			/**
			 * <p>
			 * 运动参数设置
			 * </p>
			 * 
			 * <pre>
			 * 运动参数设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSportInfoSet sport_info_set = 6;</code>
			 */
			public Builder mergeSportInfoSet(CommonSportInfoSet value) {
				if (sportInfoSetBuilder_ == null) {
					if (sportInfoSet_ != null) {
						// Recursive merge: each of value's present nested settings is merged into
						// the matching setting of the stored copy. Absent ones leave the stored
						// settings as they were.
						sportInfoSet_ = CommonSportInfoSet.newBuilder(sportInfoSet_).mergeFrom(value).buildPartial();
					} else {
						sportInfoSet_ = value;
					}
					onChanged();
				} else {
					sportInfoSetBuilder_.mergeFrom(value);
				}

				return this;
			}

			/**
			 * <p>
			 * 运动参数设置
			 * </p>
			 * 
			 * <pre>
			 * 运动参数设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSportInfoSet sport_info_set = 6;</code>
			 */
			public Builder clearSportInfoSet() {
				// Drops the value and any nested builder, returning the field to absent.
				if (sportInfoSetBuilder_ == null) {
					sportInfoSet_ = null;
					onChanged();
				} else {
					sportInfoSet_ = null;
					sportInfoSetBuilder_ = null;
				}

				return this;
			}

			/**
			 * <p>
			 * 运动参数设置
			 * </p>
			 * 
			 * <pre>
			 * 运动参数设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSportInfoSet sport_info_set = 6;</code>
			 */
			public CommonSportInfoSet.Builder getSportInfoSetBuilder() {

				// The returned builder stays linked to this one until clear or clearSportInfoSet
				// drops it.
				onChanged();
				return getSportInfoSetFieldBuilder().getBuilder();
			}

			/**
			 * <p>
			 * 运动参数设置
			 * </p>
			 * 
			 * <pre>
			 * 运动参数设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSportInfoSet sport_info_set = 6;</code>
			 */
			public CommonSportInfoSetOrBuilder getSportInfoSetOrBuilder() {
				// Returns the builder view when active, otherwise the stored value or the default
				// instance.
				if (sportInfoSetBuilder_ != null) {
					return sportInfoSetBuilder_.getMessageOrBuilder();
				} else {
					return sportInfoSet_ == null ? CommonSportInfoSet.getDefaultInstance() : sportInfoSet_;
				}
			}

			/**
			 * <p>
			 * 运动参数设置
			 * </p>
			 * 
			 * <pre>
			 * 运动参数设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSportInfoSet sport_info_set = 6;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<CommonSportInfoSet, CommonSportInfoSet.Builder, CommonSportInfoSetOrBuilder> getSportInfoSetFieldBuilder() {
				// Moves the field into builder mode once, seeding from the current value and
				// nulling the plain field.
				if (sportInfoSetBuilder_ == null) {
					sportInfoSetBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<CommonSportInfoSet, CommonSportInfoSet.Builder, CommonSportInfoSetOrBuilder>(getSportInfoSet(),
							getParentForChildren(), isClean());
					sportInfoSet_ = null;
				}
				return sportInfoSetBuilder_;
			}

			public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
				return this;
			}

			public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
				return this;
			}

			// @@protoc_insertion_point(builder_scope:EP.CommonDeviceDefaultSetPush)
		}

		// @@protoc_insertion_point(class_scope:EP.CommonDeviceDefaultSetPush)
		private static final CommonDeviceDefaultSetPush DEFAULT_INSTANCE;
		static {
			// Built once with the no-arg constructor, so every field is at its default. toBuilder
			// and the typed mergeFrom compare against this exact instance by reference.
			DEFAULT_INSTANCE = new CommonDeviceDefaultSetPush();
		}

		public static CommonDeviceDefaultSetPush getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Single stateless parser shared by every parseFrom overload. Each call runs the stream
		 * constructor on a new instance.
		 */
		private static final Parser<CommonDeviceDefaultSetPush> PARSER = new AbstractParser<CommonDeviceDefaultSetPush>() {
			public CommonDeviceDefaultSetPush parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new CommonDeviceDefaultSetPush(input, extensionRegistry);
			}
		};

		/**
		 * Exposes PARSER so other code can read this type, for example as a nested field.
		 */
		public static Parser<CommonDeviceDefaultSetPush> parser() {
			return PARSER;
		}

		@Override
		public Parser<CommonDeviceDefaultSetPush> getParserForType() {
			return PARSER;
		}

		public CommonDeviceDefaultSetPush getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}


	/**
	 * Read contract for CommonDeviceSystemSet and its Builder. It covers six boolean switches, two
	 * enums readable as raw numbers or as LangType and SensorType constants, and two nested
	 * messages with presence.
	 */
	public interface CommonDeviceSystemSetOrBuilder extends
	// @@protoc_insertion_point(interface_extends:EP.CommonDeviceSystemSet)
			MessageOrBuilder {

		/**
		 * <p>
		 * 打开蓝牙
		 * </p>
		 * 
		 * <pre>
		 * 蓝牙设置
		 * 打开蓝牙
		 * </pre>
		 * 
		 * <code>optional bool open_bt = 1;</code>
		 */
		boolean getOpenBt();

		/**
		 * <p>
		 * 设备语言设置
		 * </p>
		 * 
		 * <pre>
		 * 设备语言设置
		 * </pre>
		 * 
		 * <code>optional .EP.LangType lang_type = 2;</code>
		 */
		int getLangTypeValue();

		/**
		 * <p>
		 * 设备语言设置
		 * </p>
		 * 
		 * <pre>
		 * 设备语言设置
		 * </pre>
		 * 
		 * <code>optional .EP.LangType lang_type = 2;</code>
		 */
		LangType getLangType();

		/**
		 * <p>
		 * 打开同步GPS卫星
		 * </p>
		 * 
		 * <pre>
		 * GPS设置
		 * 打开同步GPS卫星
		 * </pre>
		 * 
		 * <code>optional bool open_glonass = 3;</code>
		 */
		boolean getOpenGlonass();

		/**
		 * <p>
		 * 打开按电语音提示
		 * </p>
		 * 
		 * <pre>
		 * 打开按电语音提示
		 * </pre>
		 * 
		 * <code>optional bool open_btn_voice = 4;</code>
		 */
		boolean getOpenBtnVoice();

		/**
		 * <p>
		 * 打开锁定
		 * </p>
		 * 
		 * <pre>
		 * 打开锁定
		 * </pre>
		 * 
		 * <code>optional bool open_lock = 5;</code>
		 */
		boolean getOpenLock();

		/**
		 * <p>
		 * 打开夜间模式
		 * </p>
		 * 
		 * <pre>
		 * 打开夜间模式
		 * </pre>
		 * 
		 * <code>optional bool open_night_mode = 6;</code>
		 */
		boolean getOpenNightMode();

		/**
		 * <p>
		 * 免打扰设置
		 * </p>
		 * 
		 * <pre>
		 * 免打扰设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush donot_disturb = 7;</code>
		 */
		boolean hasDonotDisturb();

		/**
		 * <p>
		 * 免打扰设置
		 * </p>
		 * 
		 * <pre>
		 * 免打扰设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush donot_disturb = 7;</code>
		 */
		CommonSettingsPush getDonotDisturb();

		/**
		 * <p>
		 * 免打扰设置
		 * </p>
		 * 
		 * <pre>
		 * 免打扰设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush donot_disturb = 7;</code>
		 */
		CommonSettingsPushOrBuilder getDonotDisturbOrBuilder();

		/**
		 * <p>
		 * 背光设置
		 * </p>
		 * 
		 * <pre>
		 * 背光设置
		 * </pre>
		 * 
		 * <code>optional .EP.BackLightSet back_light_set = 8;</code>
		 */
		boolean hasBackLightSet();

		/**
		 * <p>
		 * 背光设置
		 * </p>
		 * 
		 * <pre>
		 * 背光设置
		 * </pre>
		 * 
		 * <code>optional .EP.BackLightSet back_light_set = 8;</code>
		 */
		BackLightSet getBackLightSet();

		/**
		 * <p>
		 * 背光设置
		 * </p>
		 * 
		 * <pre>
		 * 背光设置
		 * </pre>
		 * 
		 * <code>optional .EP.BackLightSet back_light_set = 8;</code>
		 */
		BackLightSetOrBuilder getBackLightSetOrBuilder();

		/**
		 * <p>
		 * 传感器类型
		 * </p>
		 * 
		 * <pre>
		 * 传感器类型
		 * </pre>
		 * 
		 * <code>optional .EP.SensorType sensor_type = 9;</code>
		 */
		int getSensorTypeValue();

		/**
		 * <p>
		 * 传感器类型
		 * </p>
		 * 
		 * <pre>
		 * 传感器类型
		 * </pre>
		 * 
		 * <code>optional .EP.SensorType sensor_type = 9;</code>
		 */
		SensorType getSensorType();
	}
	/**
	 * <p>
	 * Protobuf type {@code EP.CommonDeviceSystemSet}
	 * </p>
	 */
	public static final class CommonDeviceSystemSet extends GeneratedMessageV3 implements
	// @@protoc_insertion_point(message_implements:EP.CommonDeviceSystemSet)
			CommonDeviceSystemSetOrBuilder {
		private static final long serialVersionUID = 0L;

		// Use CommonDeviceSystemSet.newBuilder() to construct.
		private CommonDeviceSystemSet(GeneratedMessageV3.Builder<?> builder) {
			// Used only by Builder.buildPartial, which then assigns all nine fields on the new
			// instance.
			super(builder);
		}

		/**
		 * The six booleans start false and both enums at 0. The two nested messages stay null,
		 * meaning absent.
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
		public final UnknownFieldSet getUnknownFields() {
			return UnknownFieldSet.getDefaultInstance();
		}

		/**
		 * Follows the same tag loop as CommonDeviceDefaultSetPush. Fields 1 to 6 and 9 are varints
		 * (tags 8, 16, 24, 32, 40, 48, 72), and fields 7 and 8 are nested messages (tags 58 and
		 * 66).
		 */
		private CommonDeviceSystemSet(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			this();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						if (!input.skipField(tag)) {
							done = true;
						}
						break;
					}
					// Tag 8 = (1 << 3) | 0, open_bt. A repeated occurrence overwrites the earlier
					// value.
					case 8: {

						openBt_ = input.readBool();
						break;
					}
					case 16: {
						int rawValue = input.readEnum();

						// Stored as the raw number, so a language number LangType lacks is kept
						// and read back as UNRECOGNIZED.
						langType_ = rawValue;
						break;
					}
					// Tag 24 = (3 << 3) | 0, open_glonass.
					case 24: {

						openGlonass_ = input.readBool();
						break;
					}
					// Tag 32 = (4 << 3) | 0, open_btn_voice.
					case 32: {

						openBtnVoice_ = input.readBool();
						break;
					}
					// Tag 40 = (5 << 3) | 0, open_lock.
					case 40: {

						openLock_ = input.readBool();
						break;
					}
					// Tag 48 = (6 << 3) | 0, open_night_mode.
					case 48: {

						openNightMode_ = input.readBool();
						break;
					}
					// Tag 58 = (7 << 3) | 2, donot_disturb. A repeated occurrence is merged into
					// the earlier one rather than replacing it.
					case 58: {
						CommonSettingsPush.Builder subBuilder = null;
						if (donotDisturb_ != null) {
							subBuilder = donotDisturb_.toBuilder();
						}
						donotDisturb_ = input.readMessage(CommonSettingsPush.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(donotDisturb_);
							donotDisturb_ = subBuilder.buildPartial();
						}

						break;
					}
					// Tag 66 = (8 << 3) | 2, back_light_set, merged across occurrences in the same
					// way.
					case 66: {
						BackLightSet.Builder subBuilder = null;
						if (backLightSet_ != null) {
							subBuilder = backLightSet_.toBuilder();
						}
						backLightSet_ = input.readMessage(BackLightSet.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(backLightSet_);
							backLightSet_ = subBuilder.buildPartial();
						}

						break;
					}
					// Tag 72 = (9 << 3) | 0, sensor_type, stored raw like lang_type.
					case 72: {
						int rawValue = input.readEnum();

						sensorType_ = rawValue;
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// The partial message lets callers keep whatever switches were read before the
				// failure.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Wraps plain stream failures so only InvalidProtocolBufferException leaves the
				// constructor.
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			// This is message index 2 in the file, not 1; the static initializer assigns
			// CommonSportInfoSet to index 1.
			return CommonAdvanceSettings.internal_static_EP_CommonDeviceSystemSet_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			// Lazily binds the nine accessor names from the static initializer to this class and
			// its Builder.
			return internal_static_EP_CommonDeviceSystemSet_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDeviceSystemSet.class, Builder.class);
		}

		public static final int OPEN_BT_FIELD_NUMBER = 1;
		/**
		 * Boolean switches carry no presence bit: false and unset are the same value, and false is
		 * never written.
		 */
		private boolean openBt_;

		/**
		 * <p>
		 * 打开蓝牙
		 * </p>
		 * 
		 * <pre>
		 * 蓝牙设置
		 * 打开蓝牙
		 * </pre>
		 * 
		 * <code>optional bool open_bt = 1;</code>
		 */
		public boolean getOpenBt() {
			return openBt_;
		}

		public static final int LANG_TYPE_FIELD_NUMBER = 2;
		/**
		 * Raw LangType number. It may hold a number with no LangType constant.
		 */
		private int langType_;

		/**
		 * <p>
		 * 设备语言设置
		 * </p>
		 * 
		 * <pre>
		 * 设备语言设置
		 * </pre>
		 * 
		 * <code>optional .EP.LangType lang_type = 2;</code>
		 */
		public int getLangTypeValue() {
			return langType_;
		}

		/**
		 * <p>
		 * 设备语言设置
		 * </p>
		 * 
		 * <pre>
		 * 设备语言设置
		 * </pre>
		 * 
		 * <code>optional .EP.LangType lang_type = 2;</code>
		 */
		public LangType getLangType() {
			LangType result = LangType.valueOf(langType_);
			// A null result from valueOf means the number has no LangType constant; that case maps
			// to UNRECOGNIZED, while getLangTypeValue keeps the number.
			return result == null ? LangType.UNRECOGNIZED : result;
		}

		public static final int OPEN_GLONASS_FIELD_NUMBER = 3;
		private boolean openGlonass_;

		/**
		 * <p>
		 * 打开同步GPS卫星
		 * </p>
		 * 
		 * <pre>
		 * GPS设置
		 * 打开同步GPS卫星
		 * </pre>
		 * 
		 * <code>optional bool open_glonass = 3;</code>
		 */
		public boolean getOpenGlonass() {
			return openGlonass_;
		}

		public static final int OPEN_BTN_VOICE_FIELD_NUMBER = 4;
		private boolean openBtnVoice_;

		/**
		 * <p>
		 * 打开按电语音提示
		 * </p>
		 * 
		 * <pre>
		 * 打开按电语音提示
		 * </pre>
		 * 
		 * <code>optional bool open_btn_voice = 4;</code>
		 */
		public boolean getOpenBtnVoice() {
			return openBtnVoice_;
		}

		public static final int OPEN_LOCK_FIELD_NUMBER = 5;
		private boolean openLock_;

		/**
		 * <p>
		 * 打开锁定
		 * </p>
		 * 
		 * <pre>
		 * 打开锁定
		 * </pre>
		 * 
		 * <code>optional bool open_lock = 5;</code>
		 */
		public boolean getOpenLock() {
			return openLock_;
		}

		public static final int OPEN_NIGHT_MODE_FIELD_NUMBER = 6;
		private boolean openNightMode_;

		/**
		 * <p>
		 * 打开夜间模式
		 * </p>
		 * 
		 * <pre>
		 * 打开夜间模式
		 * </pre>
		 * 
		 * <code>optional bool open_night_mode = 6;</code>
		 */
		public boolean getOpenNightMode() {
			return openNightMode_;
		}

		public static final int DONOT_DISTURB_FIELD_NUMBER = 7;
		/**
		 * Null when donot_disturb is absent. The getter returns CommonSettingsPush's default
		 * instance instead.
		 */
		private CommonSettingsPush donotDisturb_;

		/**
		 * <p>
		 * 免打扰设置
		 * </p>
		 * 
		 * <pre>
		 * 免打扰设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush donot_disturb = 7;</code>
		 */
		public boolean hasDonotDisturb() {
			// Presence is tracked only for the two nested messages in this type, through nullness.
			return donotDisturb_ != null;
		}

		/**
		 * <p>
		 * 免打扰设置
		 * </p>
		 * 
		 * <pre>
		 * 免打扰设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush donot_disturb = 7;</code>
		 */
		public CommonSettingsPush getDonotDisturb() {
			return donotDisturb_ == null ? CommonSettingsPush.getDefaultInstance() : donotDisturb_;
		}

		/**
		 * <p>
		 * 免打扰设置
		 * </p>
		 * 
		 * <pre>
		 * 免打扰设置
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush donot_disturb = 7;</code>
		 */
		public CommonSettingsPushOrBuilder getDonotDisturbOrBuilder() {
			return getDonotDisturb();
		}

		public static final int BACK_LIGHT_SET_FIELD_NUMBER = 8;
		/**
		 * Null when back_light_set is absent.
		 */
		private BackLightSet backLightSet_;

		/**
		 * <p>
		 * 背光设置
		 * </p>
		 * 
		 * <pre>
		 * 背光设置
		 * </pre>
		 * 
		 * <code>optional .EP.BackLightSet back_light_set = 8;</code>
		 */
		public boolean hasBackLightSet() {
			return backLightSet_ != null;
		}

		/**
		 * <p>
		 * 背光设置
		 * </p>
		 * 
		 * <pre>
		 * 背光设置
		 * </pre>
		 * 
		 * <code>optional .EP.BackLightSet back_light_set = 8;</code>
		 */
		public BackLightSet getBackLightSet() {
			return backLightSet_ == null ? BackLightSet.getDefaultInstance() : backLightSet_;
		}

		/**
		 * <p>
		 * 背光设置
		 * </p>
		 * 
		 * <pre>
		 * 背光设置
		 * </pre>
		 * 
		 * <code>optional .EP.BackLightSet back_light_set = 8;</code>
		 */
		public BackLightSetOrBuilder getBackLightSetOrBuilder() {
			return getBackLightSet();
		}

		public static final int SENSOR_TYPE_FIELD_NUMBER = 9;
		/**
		 * Raw SensorType number, kept unchecked just like lang_type.
		 */
		private int sensorType_;

		/**
		 * <p>
		 * 传感器类型
		 * </p>
		 * 
		 * <pre>
		 * 传感器类型
		 * </pre>
		 * 
		 * <code>optional .EP.SensorType sensor_type = 9;</code>
		 */
		public int getSensorTypeValue() {
			return sensorType_;
		}

		/**
		 * <p>
		 * 传感器类型
		 * </p>
		 * 
		 * <pre>
		 * 传感器类型
		 * </pre>
		 * 
		 * <code>optional .EP.SensorType sensor_type = 9;</code>
		 */
		public SensorType getSensorType() {
			SensorType result = SensorType.valueOf(sensorType_);
			// Numbers without a SensorType constant read as UNRECOGNIZED; the raw value stays
			// available from getSensorTypeValue.
			return result == null ? SensorType.UNRECOGNIZED : result;
		}

		/**
		 * -1 means not yet computed, 1 means initialized. No field is required, so the value only
		 * ever becomes 1.
		 */
		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Writes fields 1 to 9 in order. A message with every switch false, both enums at their
		 * omitted values and no nested messages serializes to zero bytes.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			if (openBt_ != false) {
				output.writeBool(1, openBt_);
			}
			// lang_type is omitted when it equals the number of LangType.Chinese.
			if (langType_ != LangType.Chinese.getNumber()) {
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
			// sensor_type is omitted when it equals the number of SensorType.Light_Heart_Rate.
			if (sensorType_ != SensorType.Light_Heart_Rate.getNumber()) {
				output.writeEnum(9, sensorType_);
			}
		}

		/**
		 * Mirrors writeTo and caches the result in memoizedSize. Example: open_bt and open_lock
		 * true and nothing else gives 2 + 2 = 4 bytes, each made of a one-byte tag (8 or 40) and a
		 * one-byte value.
		 */
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1)
				return size;

			size = 0;
			if (openBt_ != false) {
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(1, openBt_);
			}
			if (langType_ != LangType.Chinese.getNumber()) {
				size += com.google.protobuf.CodedOutputStream.computeEnumSize(2, langType_);
			}
			if (openGlonass_ != false) {
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(3, openGlonass_);
			}
			if (openBtnVoice_ != false) {
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(4, openBtnVoice_);
			}
			if (openLock_ != false) {
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(5, openLock_);
			}
			if (openNightMode_ != false) {
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(6, openNightMode_);
			}
			if (donotDisturb_ != null) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, getDonotDisturb());
			}
			if (backLightSet_ != null) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(8, getBackLightSet());
			}
			if (sensorType_ != SensorType.Light_Heart_Rate.getNumber()) {
				size += com.google.protobuf.CodedOutputStream.computeEnumSize(9, sensorType_);
			}
			memoizedSize = size;
			return size;
		}

		/**
		 * Scalars and both enum numbers are compared directly; the two nested messages are
		 * compared by presence first and then by content.
		 */
		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof CommonDeviceSystemSet)) {
				// Other types go to the base class's equality.
				return super.equals(obj);
			}
			CommonDeviceSystemSet other = (CommonDeviceSystemSet) obj;

			boolean result = true;
			result = result && (getOpenBt() == other.getOpenBt());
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
		 * Every boolean and both enum numbers are mixed in unconditionally, each preceded by its
		 * field number. Only donot_disturb and back_light_set depend on presence. The result is
		 * cached in memoizedHashCode, with 0 meaning not yet computed.
		 */
		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			hash = (37 * hash) + OPEN_BT_FIELD_NUMBER;
			hash = (53 * hash) + Internal.hashBoolean(getOpenBt());
			hash = (37 * hash) + LANG_TYPE_FIELD_NUMBER;
			hash = (53 * hash) + langType_;
			hash = (37 * hash) + OPEN_GLONASS_FIELD_NUMBER;
			hash = (53 * hash) + Internal.hashBoolean(getOpenGlonass());
			hash = (37 * hash) + OPEN_BTN_VOICE_FIELD_NUMBER;
			hash = (53 * hash) + Internal.hashBoolean(getOpenBtnVoice());
			hash = (37 * hash) + OPEN_LOCK_FIELD_NUMBER;
			hash = (53 * hash) + Internal.hashBoolean(getOpenLock());
			hash = (37 * hash) + OPEN_NIGHT_MODE_FIELD_NUMBER;
			hash = (53 * hash) + Internal.hashBoolean(getOpenNightMode());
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

		/**
		 * Parsing entry points mirror those of CommonDeviceDefaultSetPush and all go through this
		 * type's PARSER.
		 */
		public static CommonDeviceSystemSet parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static CommonDeviceSystemSet parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static CommonDeviceSystemSet parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static CommonDeviceSystemSet parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static CommonDeviceSystemSet parseFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static CommonDeviceSystemSet parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Reads one varint length prefix, then exactly that many bytes for one message.
		 */
		public static CommonDeviceSystemSet parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static CommonDeviceSystemSet parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static CommonDeviceSystemSet parseFrom(CodedInputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static CommonDeviceSystemSet parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			// Yields an empty Builder, because toBuilder skips merging for the default instance.
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(CommonDeviceSystemSet prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			// Any non-default message is copied into the new builder through mergeFrom, field by
			// field.
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		protected Builder newBuilderForType(BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * <p>
		 * Protobuf type {@code EP.CommonDeviceSystemSet}
		 * </p>
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
		// @@protoc_insertion_point(builder_implements:EP.CommonDeviceSystemSet)
				CommonDeviceSystemSetOrBuilder {
			/**
			 * Mutable counterpart of CommonDeviceSystemSet. The scalars are plain fields, while
			 * donot_disturb and back_light_set each live either in a plain field or in a lazily
			 * created SingleFieldBuilderV3, never both.
			 */
			public static final Descriptors.Descriptor getDescriptor() {
				return CommonAdvanceSettings.internal_static_EP_CommonDeviceSystemSet_descriptor;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return internal_static_EP_CommonDeviceSystemSet_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDeviceSystemSet.class, Builder.class);
			}

			// Construct using CommonAdvanceSettings.CommonDeviceSystemSet.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
				}
			}

			/**
			 * Resets all six switches, both enums and both nested fields, dropping any nested
			 * builders handed out earlier.
			 */
			public Builder clear() {
				super.clear();
				openBt_ = false;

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
				sensorType_ = 0;

				return this;
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return CommonAdvanceSettings.internal_static_EP_CommonDeviceSystemSet_descriptor;
			}

			public CommonDeviceSystemSet getDefaultInstanceForType() {
				return CommonDeviceSystemSet.getDefaultInstance();
			}

			/**
			 * Never throws for this type, since isInitialized always returns true.
			 */
			public CommonDeviceSystemSet build() {
				CommonDeviceSystemSet result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Scalars are copied directly; only donot_disturb and back_light_set need the
			 * plain-or-builder choice.
			 */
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
				onBuilt();
				return result;
			}

			public Builder clone() {
				return (Builder) super.clone();
			}

			public Builder setField(Descriptors.FieldDescriptor field, Object value) {
				return (Builder) super.setField(field, value);
			}

			public Builder clearField(Descriptors.FieldDescriptor field) {
				return (Builder) super.clearField(field);
			}

			public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
				return (Builder) super.clearOneof(oneof);
			}

			public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return (Builder) super.setRepeatedField(field, index, value);
			}

			public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return (Builder) super.addRepeatedField(field, value);
			}

			/**
			 * Uses the typed merge for CommonDeviceSystemSet and the reflective base-class merge
			 * for anything else.
			 */
			public Builder mergeFrom(Message other) {
				if (other instanceof CommonDeviceSystemSet) {
					return mergeFrom((CommonDeviceSystemSet) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Copies only true switches and non-zero enum numbers from other, and merges its
			 * present nested messages. Example: this has open_bt true and lang_type 3, other has
			 * open_bt false and lang_type 0; the result keeps open_bt true and lang_type 3.
			 */
			public Builder mergeFrom(CommonDeviceSystemSet other) {
				// Merging the default instance is a no-op and skips onChanged.
				if (other == CommonDeviceSystemSet.getDefaultInstance())
					return this;
				if (other.getOpenBt() != false) {
					setOpenBt(other.getOpenBt());
				}
				// Compared as a raw number against 0 and copied through setLangTypeValue, so an
				// unrecognized number in other survives the merge.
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
				// sensor_type follows the same rule: copied only when non-zero, and copied raw.
				if (other.sensorType_ != 0) {
					setSensorTypeValue(other.getSensorTypeValue());
				}
				onChanged();
				return this;
			}

			/**
			 * Always true because no field is required.
			 */
			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Parses into a temporary message and merges it. On failure, the fields already read
			 * are merged in the finally block before the exception propagates.
			 */
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				CommonDeviceSystemSet parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (CommonDeviceSystemSet) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Builder copy of open_bt, false until set.
			 */
			private boolean openBt_;

			/**
			 * <p>
			 * 打开蓝牙
			 * </p>
			 * 
			 * <pre>
			 * 蓝牙设置
			 * 打开蓝牙
			 * </pre>
			 * 
			 * <code>optional bool open_bt = 1;</code>
			 */
			public boolean getOpenBt() {
				return openBt_;
			}

			/**
			 * <p>
			 * 打开蓝牙
			 * </p>
			 * 
			 * <pre>
			 * 蓝牙设置
			 * 打开蓝牙
			 * </pre>
			 * 
			 * <code>optional bool open_bt = 1;</code>
			 */
			public Builder setOpenBt(boolean value) {

				// Stores false as readily as true; only mergeFrom skips false values.
				openBt_ = value;
				onChanged();
				return this;
			}

			/**
			 * <p>
			 * 打开蓝牙
			 * </p>
			 * 
			 * <pre>
			 * 蓝牙设置
			 * 打开蓝牙
			 * </pre>
			 * 
			 * <code>optional bool open_bt = 1;</code>
			 */
			public Builder clearOpenBt() {

				openBt_ = false;
				onChanged();
				return this;
			}

			/**
			 * Raw LangType number, 0 until set.
			 */
			private int langType_ = 0;

			/**
			 * <p>
			 * 设备语言设置
			 * </p>
			 * 
			 * <pre>
			 * 设备语言设置
			 * </pre>
			 * 
			 * <code>optional .EP.LangType lang_type = 2;</code>
			 */
			public int getLangTypeValue() {
				return langType_;
			}

			/**
			 * <p>
			 * 设备语言设置
			 * </p>
			 * 
			 * <pre>
			 * 设备语言设置
			 * </pre>
			 * 
			 * <code>optional .EP.LangType lang_type = 2;</code>
			 */
			public Builder setLangTypeValue(int value) {
				// Accepts any int, without checking it against LangType.
				langType_ = value;
				onChanged();
				return this;
			}

			/**
			 * <p>
			 * 设备语言设置
			 * </p>
			 * 
			 * <pre>
			 * 设备语言设置
			 * </pre>
			 * 
			 * <code>optional .EP.LangType lang_type = 2;</code>
			 */
			public LangType getLangType() {
				// Maps numbers without a LangType constant to UNRECOGNIZED.
				LangType result = LangType.valueOf(langType_);
				return result == null ? LangType.UNRECOGNIZED : result;
			}

			/**
			 * <p>
			 * 设备语言设置
			 * </p>
			 * 
			 * <pre>
			 * 设备语言设置
			 * </pre>
			 * 
			 * <code>optional .EP.LangType lang_type = 2;</code>
			 */
			public Builder setLangType(LangType value) {
				// Rejects null and stores the constant's number.
				if (value == null) {
					throw new NullPointerException();
				}

				langType_ = value.getNumber();
				onChanged();
				return this;
			}

			/**
			 * <p>
			 * 设备语言设置
			 * </p>
			 * 
			 * <pre>
			 * 设备语言设置
			 * </pre>
			 * 
			 * <code>optional .EP.LangType lang_type = 2;</code>
			 */
			public Builder clearLangType() {

				// Resets to 0, matching the message default.
				langType_ = 0;
				onChanged();
				return this;
			}

			/**
			 * Builder copy of open_glonass; like every switch, it has no separate presence state.
			 */
			private boolean openGlonass_;

			/**
			 * <p>
			 * 打开同步GPS卫星
			 * </p>
			 * 
			 * <pre>
			 * GPS设置
			 * 打开同步GPS卫星
			 * </pre>
			 * 
			 * <code>optional bool open_glonass = 3;</code>
			 */
			public boolean getOpenGlonass() {
				return openGlonass_;
			}

			/**
			 * <p>
			 * 打开同步GPS卫星
			 * </p>
			 * 
			 * <pre>
			 * GPS设置
			 * 打开同步GPS卫星
			 * </pre>
			 * 
			 * <code>optional bool open_glonass = 3;</code>
			 */
			public Builder setOpenGlonass(boolean value) {

				// Assigned as given and then reported through onChanged to any parent builder.
				openGlonass_ = value;
				onChanged();
				return this;
			}

			/**
			 * <p>
			 * 打开同步GPS卫星
			 * </p>
			 * 
			 * <pre>
			 * GPS设置
			 * 打开同步GPS卫星
			 * </pre>
			 * 
			 * <code>optional bool open_glonass = 3;</code>
			 */
			public Builder clearOpenGlonass() {

				openGlonass_ = false;
				onChanged();
				return this;
			}

			/**
			 * Builder copy of open_btn_voice.
			 */
			private boolean openBtnVoice_;

			/**
			 * <p>
			 * 打开按电语音提示
			 * </p>
			 * 
			 * <pre>
			 * 打开按电语音提示
			 * </pre>
			 * 
			 * <code>optional bool open_btn_voice = 4;</code>
			 */
			public boolean getOpenBtnVoice() {
				return openBtnVoice_;
			}

			/**
			 * <p>
			 * 打开按电语音提示
			 * </p>
			 * 
			 * <pre>
			 * 打开按电语音提示
			 * </pre>
			 * 
			 * <code>optional bool open_btn_voice = 4;</code>
			 */
			public Builder setOpenBtnVoice(boolean value) {

				openBtnVoice_ = value;
				onChanged();
				return this;
			}

			/**
			 * <p>
			 * 打开按电语音提示
			 * </p>
			 * 
			 * <pre>
			 * 打开按电语音提示
			 * </pre>
			 * 
			 * <code>optional bool open_btn_voice = 4;</code>
			 */
			public Builder clearOpenBtnVoice() {

				openBtnVoice_ = false;
				onChanged();
				return this;
			}

			/**
			 * Builder copy of open_lock.
			 */
			private boolean openLock_;

			/**
			 * <p>
			 * 打开锁定
			 * </p>
			 * 
			 * <pre>
			 * 打开锁定
			 * </pre>
			 * 
			 * <code>optional bool open_lock = 5;</code>
			 */
			public boolean getOpenLock() {
				return openLock_;
			}

			/**
			 * <p>
			 * 打开锁定
			 * </p>
			 * 
			 * <pre>
			 * 打开锁定
			 * </pre>
			 * 
			 * <code>optional bool open_lock = 5;</code>
			 */
			public Builder setOpenLock(boolean value) {

				openLock_ = value;
				onChanged();
				return this;
			}

			/**
			 * <p>
			 * 打开锁定
			 * </p>
			 * 
			 * <pre>
			 * 打开锁定
			 * </pre>
			 * 
			 * <code>optional bool open_lock = 5;</code>
			 */
			public Builder clearOpenLock() {

				openLock_ = false;
				onChanged();
				return this;
			}

			/**
			 * Builder copy of open_night_mode.
			 */
			private boolean openNightMode_;

			/**
			 * <p>
			 * 打开夜间模式
			 * </p>
			 * 
			 * <pre>
			 * 打开夜间模式
			 * </pre>
			 * 
			 * <code>optional bool open_night_mode = 6;</code>
			 */
			public boolean getOpenNightMode() {
				return openNightMode_;
			}

			/**
			 * <p>
			 * 打开夜间模式
			 * </p>
			 * 
			 * <pre>
			 * 打开夜间模式
			 * </pre>
			 * 
			 * <code>optional bool open_night_mode = 6;</code>
			 */
			public Builder setOpenNightMode(boolean value) {

				openNightMode_ = value;
				onChanged();
				return this;
			}

			/**
			 * <p>
			 * 打开夜间模式
			 * </p>
			 * 
			 * <pre>
			 * 打开夜间模式
			 * </pre>
			 * 
			 * <code>optional bool open_night_mode = 6;</code>
			 */
			public Builder clearOpenNightMode() {

				openNightMode_ = false;
				onChanged();
				return this;
			}

			/**
			 * Plain form of donot_disturb. It is null when unset or once donotDisturbBuilder_
			 * exists.
			 */
			private CommonSettingsPush donotDisturb_ = null;
			/**
			 * Lazily created nested builder for donot_disturb.
			 */
			private com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder> donotDisturbBuilder_;

			/**
			 * <p>
			 * 免打扰设置
			 * </p>
			 * 
			 * <pre>
			 * 免打扰设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush donot_disturb = 7;</code>
			 */
			public boolean hasDonotDisturb() {
				// Present once either form exists, so requesting the nested builder alone makes
				// the built message carry an empty donot_disturb.
				return donotDisturbBuilder_ != null || donotDisturb_ != null;
			}

			/**
			 * <p>
			 * 免打扰设置
			 * </p>
			 * 
			 * <pre>
			 * 免打扰设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush donot_disturb = 7;</code>
			 */
			public CommonSettingsPush getDonotDisturb() {
				if (donotDisturbBuilder_ == null) {
					// Plain mode returns the stored value or CommonSettingsPush's default
					// instance.
					return donotDisturb_ == null ? CommonSettingsPush.getDefaultInstance() : donotDisturb_;
				} else {
					return donotDisturbBuilder_.getMessage();
				}
			}

			/**
			 * <p>
			 * 免打扰设置
			 * </p>
			 * 
			 * <pre>
			 * 免打扰设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush donot_disturb = 7;</code>
			 */
			public Builder setDonotDisturb(CommonSettingsPush value) {
				// Null is rejected only on the plain path; in builder mode the value goes to
				// setMessage.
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

			/**
			 * <p>
			 * 免打扰设置
			 * </p>
			 * 
			 * <pre>
			 * 免打扰设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush donot_disturb = 7;</code>
			 */
			public Builder setDonotDisturb(CommonSettingsPush.Builder builderForValue) {
				if (donotDisturbBuilder_ == null) {
					// builderForValue is built immediately, fixing the value at this call.
					donotDisturb_ = builderForValue.build();
					onChanged();
				} else {
					donotDisturbBuilder_.setMessage(builderForValue.build());
				}

				return this;
			}

			/**
			 * <p>
			 * 免打扰设置
			 * </p>
			 * 
			 * <pre>
			 * 免打扰设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush donot_disturb = 7;</code>
			 */
			public Builder mergeDonotDisturb(CommonSettingsPush value) {
				if (donotDisturbBuilder_ == null) {
					if (donotDisturb_ != null) {
						// Merges value over a copy of the stored CommonSettingsPush; the stored
						// instance itself is not modified.
						donotDisturb_ = CommonSettingsPush.newBuilder(donotDisturb_).mergeFrom(value).buildPartial();
					} else {
						donotDisturb_ = value;
					}
					onChanged();
				} else {
					donotDisturbBuilder_.mergeFrom(value);
				}

				return this;
			}

			/**
			 * <p>
			 * 免打扰设置
			 * </p>
			 * 
			 * <pre>
			 * 免打扰设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush donot_disturb = 7;</code>
			 */
			public Builder clearDonotDisturb() {
				// Returns the field to absent and detaches any nested builder handed out earlier.
				if (donotDisturbBuilder_ == null) {
					donotDisturb_ = null;
					onChanged();
				} else {
					donotDisturb_ = null;
					donotDisturbBuilder_ = null;
				}

				return this;
			}

			/**
			 * <p>
			 * 免打扰设置
			 * </p>
			 * 
			 * <pre>
			 * 免打扰设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush donot_disturb = 7;</code>
			 */
			public CommonSettingsPush.Builder getDonotDisturbBuilder() {

				// Switches to builder mode; edits made through the returned builder appear in the
				// next buildPartial.
				onChanged();
				return getDonotDisturbFieldBuilder().getBuilder();
			}

			/**
			 * <p>
			 * 免打扰设置
			 * </p>
			 * 
			 * <pre>
			 * 免打扰设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush donot_disturb = 7;</code>
			 */
			public CommonSettingsPushOrBuilder getDonotDisturbOrBuilder() {
				// Reads the live builder view when one exists.
				if (donotDisturbBuilder_ != null) {
					return donotDisturbBuilder_.getMessageOrBuilder();
				} else {
					return donotDisturb_ == null ? CommonSettingsPush.getDefaultInstance() : donotDisturb_;
				}
			}

			/**
			 * <p>
			 * 免打扰设置
			 * </p>
			 * 
			 * <pre>
			 * 免打扰设置
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush donot_disturb = 7;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder> getDonotDisturbFieldBuilder() {
				// Seeds the nested builder from the current value, parents it to this builder, and
				// nulls the plain field.
				if (donotDisturbBuilder_ == null) {
					donotDisturbBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder>(getDonotDisturb(),
							getParentForChildren(), isClean());
					donotDisturb_ = null;
				}
				return donotDisturbBuilder_;
			}

			/**
			 * Plain form of back_light_set. It is null when unset or once backLightSetBuilder_
			 * exists.
			 */
			private BackLightSet backLightSet_ = null;
			/**
			 * Lazily created nested builder for back_light_set.
			 */
			private com.google.protobuf.SingleFieldBuilderV3<BackLightSet, BackLightSet.Builder, BackLightSetOrBuilder> backLightSetBuilder_;

			/**
			 * <p>
			 * 背光设置
			 * </p>
			 * 
			 * <pre>
			 * 背光设置
			 * </pre>
			 * 
			 * <code>optional .EP.BackLightSet back_light_set = 8;</code>
			 */
			public boolean hasBackLightSet() {
				// Presence covers both the plain and the builder form.
				return backLightSetBuilder_ != null || backLightSet_ != null;
			}

			/**
			 * <p>
			 * 背光设置
			 * </p>
			 * 
			 * <pre>
			 * 背光设置
			 * </pre>
			 * 
			 * <code>optional .EP.BackLightSet back_light_set = 8;</code>
			 */
			public BackLightSet getBackLightSet() {
				if (backLightSetBuilder_ == null) {
					// An unset field reads as BackLightSet's default instance.
					return backLightSet_ == null ? BackLightSet.getDefaultInstance() : backLightSet_;
				} else {
					return backLightSetBuilder_.getMessage();
				}
			}

			/**
			 * <p>
			 * 背光设置
			 * </p>
			 * 
			 * <pre>
			 * 背光设置
			 * </pre>
			 * 
			 * <code>optional .EP.BackLightSet back_light_set = 8;</code>
			 */
			public Builder setBackLightSet(BackLightSet value) {
				// Throws on null only in plain mode, and replaces the value without merging.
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

			/**
			 * <p>
			 * 背光设置
			 * </p>
			 * 
			 * <pre>
			 * 背光设置
			 * </pre>
			 * 
			 * <code>optional .EP.BackLightSet back_light_set = 8;</code>
			 */
			public Builder setBackLightSet(BackLightSet.Builder builderForValue) {
				if (backLightSetBuilder_ == null) {
					// Builds builderForValue now, so later edits to it are not seen here.
					backLightSet_ = builderForValue.build();
					onChanged();
				} else {
					backLightSetBuilder_.setMessage(builderForValue.build());
				}

				return this;
			}

			/**
			 * <p>
			 * 背光设置
			 * </p>
			 * 
			 * <pre>
			 * 背光设置
			 * </pre>
			 * 
			 * <code>optional .EP.BackLightSet back_light_set = 8;</code>
			 */
			public Builder mergeBackLightSet(BackLightSet value) {
				if (backLightSetBuilder_ == null) {
					if (backLightSet_ != null) {
						// Merges value over a copy of the stored BackLightSet, leaving the
						// original intact.
						backLightSet_ = BackLightSet.newBuilder(backLightSet_).mergeFrom(value).buildPartial();
					} else {
						backLightSet_ = value;
					}
					onChanged();
				} else {
					backLightSetBuilder_.mergeFrom(value);
				}

				return this;
			}

			/**
			 * <p>
			 * 背光设置
			 * </p>
			 * 
			 * <pre>
			 * 背光设置
			 * </pre>
			 * 
			 * <code>optional .EP.BackLightSet back_light_set = 8;</code>
			 */
			public Builder clearBackLightSet() {
				// In builder mode, both forms are dropped and the earlier nested builder is
				// detached.
				if (backLightSetBuilder_ == null) {
					backLightSet_ = null;
					onChanged();
				} else {
					backLightSet_ = null;
					backLightSetBuilder_ = null;
				}

				return this;
			}

			/**
			 * <p>
			 * 背光设置
			 * </p>
			 * 
			 * <pre>
			 * 背光设置
			 * </pre>
			 * 
			 * <code>optional .EP.BackLightSet back_light_set = 8;</code>
			 */
			public BackLightSet.Builder getBackLightSetBuilder() {

				// Notifies, then returns the linked nested BackLightSet.Builder.
				onChanged();
				return getBackLightSetFieldBuilder().getBuilder();
			}

			/**
			 * <p>
			 * 背光设置
			 * </p>
			 * 
			 * <pre>
			 * 背光设置
			 * </pre>
			 * 
			 * <code>optional .EP.BackLightSet back_light_set = 8;</code>
			 */
			public BackLightSetOrBuilder getBackLightSetOrBuilder() {
				// Prefers the live nested builder's view.
				if (backLightSetBuilder_ != null) {
					return backLightSetBuilder_.getMessageOrBuilder();
				} else {
					return backLightSet_ == null ? BackLightSet.getDefaultInstance() : backLightSet_;
				}
			}

			/**
			 * <p>
			 * 背光设置
			 * </p>
			 * 
			 * <pre>
			 * 背光设置
			 * </pre>
			 * 
			 * <code>optional .EP.BackLightSet back_light_set = 8;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<BackLightSet, BackLightSet.Builder, BackLightSetOrBuilder> getBackLightSetFieldBuilder() {
				// Hands ownership of the value to a new nested builder once, then nulls
				// backLightSet_.
				if (backLightSetBuilder_ == null) {
					backLightSetBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<BackLightSet, BackLightSet.Builder, BackLightSetOrBuilder>(getBackLightSet(), getParentForChildren(),
							isClean());
					backLightSet_ = null;
				}
				return backLightSetBuilder_;
			}

			/**
			 * Raw SensorType number, 0 until set.
			 */
			private int sensorType_ = 0;

			/**
			 * <p>
			 * 传感器类型
			 * </p>
			 * 
			 * <pre>
			 * 传感器类型
			 * </pre>
			 * 
			 * <code>optional .EP.SensorType sensor_type = 9;</code>
			 */
			public int getSensorTypeValue() {
				return sensorType_;
			}

			/**
			 * <p>
			 * 传感器类型
			 * </p>
			 * 
			 * <pre>
			 * 传感器类型
			 * </pre>
			 * 
			 * <code>optional .EP.SensorType sensor_type = 9;</code>
			 */
			public Builder setSensorTypeValue(int value) {
				// Stores any int without checking it against SensorType.
				sensorType_ = value;
				onChanged();
				return this;
			}

			/**
			 * <p>
			 * 传感器类型
			 * </p>
			 * 
			 * <pre>
			 * 传感器类型
			 * </pre>
			 * 
			 * <code>optional .EP.SensorType sensor_type = 9;</code>
			 */
			public SensorType getSensorType() {
				// Numbers without a SensorType constant read as UNRECOGNIZED.
				SensorType result = SensorType.valueOf(sensorType_);
				return result == null ? SensorType.UNRECOGNIZED : result;
			}

			/**
			 * <p>
			 * 传感器类型
			 * </p>
			 * 
			 * <pre>
			 * 传感器类型
			 * </pre>
			 * 
			 * <code>optional .EP.SensorType sensor_type = 9;</code>
			 */
			public Builder setSensorType(SensorType value) {
				// Null is rejected; otherwise the constant's wire number is stored.
				if (value == null) {
					throw new NullPointerException();
				}

				sensorType_ = value.getNumber();
				onChanged();
				return this;
			}

			/**
			 * <p>
			 * 传感器类型
			 * </p>
			 * 
			 * <pre>
			 * 传感器类型
			 * </pre>
			 * 
			 * <code>optional .EP.SensorType sensor_type = 9;</code>
			 */
			public Builder clearSensorType() {

				// Resets to 0, the message default.
				sensorType_ = 0;
				onChanged();
				return this;
			}

			public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
				return this;
			}

			public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
				return this;
			}

			// @@protoc_insertion_point(builder_scope:EP.CommonDeviceSystemSet)
		}

		// @@protoc_insertion_point(class_scope:EP.CommonDeviceSystemSet)
		private static final CommonDeviceSystemSet DEFAULT_INSTANCE;
		static {
			// All-default instance, compared by reference in toBuilder and the typed mergeFrom.
			DEFAULT_INSTANCE = new CommonDeviceSystemSet();
		}

		public static CommonDeviceSystemSet getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Shared stateless parser. CommonDeviceDefaultSetPush reads its field 3 through parser()
		 * below.
		 */
		private static final Parser<CommonDeviceSystemSet> PARSER = new AbstractParser<CommonDeviceSystemSet>() {
			public CommonDeviceSystemSet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new CommonDeviceSystemSet(input, extensionRegistry);
			}
		};

		public static Parser<CommonDeviceSystemSet> parser() {
			return PARSER;
		}

		@Override
		public Parser<CommonDeviceSystemSet> getParserForType() {
			return PARSER;
		}

		public CommonDeviceSystemSet getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}


	/**
	 * Read contract for CommonSportInfoSet and its Builder. All six fields are nested messages
	 * with presence: five of type CommonSettingsPush and one AlarmPush.
	 */
	public interface CommonSportInfoSetOrBuilder extends
	// @@protoc_insertion_point(interface_extends:EP.CommonSportInfoSet)
			MessageOrBuilder {

		/**
		 * <p>
		 * 运动目标
		 * </p>
		 * 
		 * <pre>
		 * CommonSportInfoSet  ---&gt; 运动参数设置
		 * 运动目标
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush sport_target = 1;</code>
		 */
		boolean hasSportTarget();

		/**
		 * <p>
		 * 运动目标
		 * </p>
		 * 
		 * <pre>
		 * CommonSportInfoSet  ---&gt; 运动参数设置
		 * 运动目标
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush sport_target = 1;</code>
		 */
		CommonSettingsPush getSportTarget();

		/**
		 * <p>
		 * 运动目标
		 * </p>
		 * 
		 * <pre>
		 * CommonSportInfoSet  ---&gt; 运动参数设置
		 * 运动目标
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush sport_target = 1;</code>
		 */
		CommonSettingsPushOrBuilder getSportTargetOrBuilder();

		/**
		 * <p>
		 * 心率提醒
		 * </p>
		 * 
		 * <pre>
		 * 心率提醒
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush heart_rate_reminder = 2;</code>
		 */
		boolean hasHeartRateReminder();

		/**
		 * <p>
		 * 心率提醒
		 * </p>
		 * 
		 * <pre>
		 * 心率提醒
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush heart_rate_reminder = 2;</code>
		 */
		CommonSettingsPush getHeartRateReminder();

		/**
		 * <p>
		 * 心率提醒
		 * </p>
		 * 
		 * <pre>
		 * 心率提醒
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush heart_rate_reminder = 2;</code>
		 */
		CommonSettingsPushOrBuilder getHeartRateReminderOrBuilder();

		/**
		 * <p>
		 * 分段距离
		 * </p>
		 * 
		 * <pre>
		 * 分段距离
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush set_lap = 3;</code>
		 */
		boolean hasSetLap();

		/**
		 * <p>
		 * 分段距离
		 * </p>
		 * 
		 * <pre>
		 * 分段距离
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush set_lap = 3;</code>
		 */
		CommonSettingsPush getSetLap();

		/**
		 * <p>
		 * 分段距离
		 * </p>
		 * 
		 * <pre>
		 * 分段距离
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush set_lap = 3;</code>
		 */
		CommonSettingsPushOrBuilder getSetLapOrBuilder();

		/**
		 * <p>
		 * 久坐提醒
		 * </p>
		 * 
		 * <pre>
		 * 久坐提醒
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush sedentary_reminder = 4;</code>
		 */
		boolean hasSedentaryReminder();

		/**
		 * <p>
		 * 久坐提醒
		 * </p>
		 * 
		 * <pre>
		 * 久坐提醒
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush sedentary_reminder = 4;</code>
		 */
		CommonSettingsPush getSedentaryReminder();

		/**
		 * <p>
		 * 久坐提醒
		 * </p>
		 * 
		 * <pre>
		 * 久坐提醒
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush sedentary_reminder = 4;</code>
		 */
		CommonSettingsPushOrBuilder getSedentaryReminderOrBuilder();

		/**
		 * <p>
		 * 闹钟设置
		 * </p>
		 * 
		 * <pre>
		 * 闹钟设置
		 * </pre>
		 * 
		 * <code>optional .EP.AlarmPush alarm_set = 5;</code>
		 */
		boolean hasAlarmSet();

		/**
		 * <p>
		 * 闹钟设置
		 * </p>
		 * 
		 * <pre>
		 * 闹钟设置
		 * </pre>
		 * 
		 * <code>optional .EP.AlarmPush alarm_set = 5;</code>
		 */
		AlarmPush getAlarmSet();

		/**
		 * <p>
		 * 闹钟设置
		 * </p>
		 * 
		 * <pre>
		 * 闹钟设置
		 * </pre>
		 * 
		 * <code>optional .EP.AlarmPush alarm_set = 5;</code>
		 */
		AlarmPushOrBuilder getAlarmSetOrBuilder();

		/**
		 * <p>
		 * 虚拟搭档
		 * </p>
		 * 
		 * <pre>
		 * 虚拟搭档
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush virtual_rabbit = 6;</code>
		 */
		boolean hasVirtualRabbit();

		/**
		 * <p>
		 * 虚拟搭档
		 * </p>
		 * 
		 * <pre>
		 * 虚拟搭档
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush virtual_rabbit = 6;</code>
		 */
		CommonSettingsPush getVirtualRabbit();

		/**
		 * <p>
		 * 虚拟搭档
		 * </p>
		 * 
		 * <pre>
		 * 虚拟搭档
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush virtual_rabbit = 6;</code>
		 */
		CommonSettingsPushOrBuilder getVirtualRabbitOrBuilder();
	}
	/**
	 * <p>
	 * Protobuf type {@code EP.CommonSportInfoSet}
	 * </p>
	 */
	public static final class CommonSportInfoSet extends GeneratedMessageV3 implements
	// @@protoc_insertion_point(message_implements:EP.CommonSportInfoSet)
			CommonSportInfoSetOrBuilder {
		private static final long serialVersionUID = 0L;

		// Use CommonSportInfoSet.newBuilder() to construct.
		private CommonSportInfoSet(GeneratedMessageV3.Builder<?> builder) {
			// Used only by Builder.buildPartial, which assigns all six fields afterwards.
			super(builder);
		}

		/**
		 * No scalar fields exist, so there is nothing to set; all six message fields start null,
		 * meaning absent.
		 */
		private CommonSportInfoSet() {
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return UnknownFieldSet.getDefaultInstance();
		}

		/**
		 * Every field is a nested message, so all six tags use wire type 2: 10, 18, 26, 34, 42 and
		 * 50 for fields 1 to 6. Any field seen twice is merged rather than replaced.
		 */
		private CommonSportInfoSet(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			this();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						if (!input.skipField(tag)) {
							done = true;
						}
						break;
					}
					// Tag 10 = (1 << 3) | 2, sport_target.
					case 10: {
						CommonSettingsPush.Builder subBuilder = null;
						if (sportTarget_ != null) {
							subBuilder = sportTarget_.toBuilder();
						}
						sportTarget_ = input.readMessage(CommonSettingsPush.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(sportTarget_);
							sportTarget_ = subBuilder.buildPartial();
						}

						break;
					}
					// Tag 18 = (2 << 3) | 2, heart_rate_reminder. It is parsed with the same
					// CommonSettingsPush parser as four of the other fields.
					case 18: {
						CommonSettingsPush.Builder subBuilder = null;
						if (heartRateReminder_ != null) {
							subBuilder = heartRateReminder_.toBuilder();
						}
						heartRateReminder_ = input.readMessage(CommonSettingsPush.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(heartRateReminder_);
							heartRateReminder_ = subBuilder.buildPartial();
						}

						break;
					}
					// Tag 26 = (3 << 3) | 2, set_lap.
					case 26: {
						CommonSettingsPush.Builder subBuilder = null;
						if (setLap_ != null) {
							subBuilder = setLap_.toBuilder();
						}
						setLap_ = input.readMessage(CommonSettingsPush.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(setLap_);
							setLap_ = subBuilder.buildPartial();
						}

						break;
					}
					// Tag 34 = (4 << 3) | 2, sedentary_reminder.
					case 34: {
						CommonSettingsPush.Builder subBuilder = null;
						if (sedentaryReminder_ != null) {
							subBuilder = sedentaryReminder_.toBuilder();
						}
						sedentaryReminder_ = input.readMessage(CommonSettingsPush.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(sedentaryReminder_);
							sedentaryReminder_ = subBuilder.buildPartial();
						}

						break;
					}
					// Tag 42 = (5 << 3) | 2, alarm_set, the only field read with AlarmPush's
					// parser.
					case 42: {
						AlarmPush.Builder subBuilder = null;
						if (alarmSet_ != null) {
							subBuilder = alarmSet_.toBuilder();
						}
						alarmSet_ = input.readMessage(AlarmPush.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(alarmSet_);
							alarmSet_ = subBuilder.buildPartial();
						}

						break;
					}
					// Tag 50 = (6 << 3) | 2, virtual_rabbit.
					case 50: {
						CommonSettingsPush.Builder subBuilder = null;
						if (virtualRabbit_ != null) {
							subBuilder = virtualRabbit_.toBuilder();
						}
						virtualRabbit_ = input.readMessage(CommonSettingsPush.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(virtualRabbit_);
							virtualRabbit_ = subBuilder.buildPartial();
						}

						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Lets callers recover the settings parsed before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			// Message index 1 of the file, between the other two types.
			return CommonAdvanceSettings.internal_static_EP_CommonSportInfoSet_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return internal_static_EP_CommonSportInfoSet_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonSportInfoSet.class, Builder.class);
		}

		public static final int SPORT_TARGET_FIELD_NUMBER = 1;
		/**
		 * Null when sport_target is absent.
		 */
		private CommonSettingsPush sportTarget_;

		/**
		 * <p>
		 * 运动目标
		 * </p>
		 * 
		 * <pre>
		 * CommonSportInfoSet  ---&gt; 运动参数设置
		 * 运动目标
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush sport_target = 1;</code>
		 */
		public boolean hasSportTarget() {
			// Nullness is the only presence signal for each of the six fields.
			return sportTarget_ != null;
		}

		/**
		 * <p>
		 * 运动目标
		 * </p>
		 * 
		 * <pre>
		 * CommonSportInfoSet  ---&gt; 运动参数设置
		 * 运动目标
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush sport_target = 1;</code>
		 */
		public CommonSettingsPush getSportTarget() {
			// Substitutes CommonSettingsPush's default instance when absent.
			return sportTarget_ == null ? CommonSettingsPush.getDefaultInstance() : sportTarget_;
		}

		/**
		 * <p>
		 * 运动目标
		 * </p>
		 * 
		 * <pre>
		 * CommonSportInfoSet  ---&gt; 运动参数设置
		 * 运动目标
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush sport_target = 1;</code>
		 */
		public CommonSettingsPushOrBuilder getSportTargetOrBuilder() {
			return getSportTarget();
		}

		public static final int HEART_RATE_REMINDER_FIELD_NUMBER = 2;
		/**
		 * Null when heart_rate_reminder is absent.
		 */
		private CommonSettingsPush heartRateReminder_;

		/**
		 * <p>
		 * 心率提醒
		 * </p>
		 * 
		 * <pre>
		 * 心率提醒
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush heart_rate_reminder = 2;</code>
		 */
		public boolean hasHeartRateReminder() {
			return heartRateReminder_ != null;
		}

		/**
		 * <p>
		 * 心率提醒
		 * </p>
		 * 
		 * <pre>
		 * 心率提醒
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush heart_rate_reminder = 2;</code>
		 */
		public CommonSettingsPush getHeartRateReminder() {
			return heartRateReminder_ == null ? CommonSettingsPush.getDefaultInstance() : heartRateReminder_;
		}

		/**
		 * <p>
		 * 心率提醒
		 * </p>
		 * 
		 * <pre>
		 * 心率提醒
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush heart_rate_reminder = 2;</code>
		 */
		public CommonSettingsPushOrBuilder getHeartRateReminderOrBuilder() {
			return getHeartRateReminder();
		}

		public static final int SET_LAP_FIELD_NUMBER = 3;
		/**
		 * Null when set_lap is absent.
		 */
		private CommonSettingsPush setLap_;

		/**
		 * <p>
		 * 分段距离
		 * </p>
		 * 
		 * <pre>
		 * 分段距离
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush set_lap = 3;</code>
		 */
		public boolean hasSetLap() {
			return setLap_ != null;
		}

		/**
		 * <p>
		 * 分段距离
		 * </p>
		 * 
		 * <pre>
		 * 分段距离
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush set_lap = 3;</code>
		 */
		public CommonSettingsPush getSetLap() {
			return setLap_ == null ? CommonSettingsPush.getDefaultInstance() : setLap_;
		}

		/**
		 * <p>
		 * 分段距离
		 * </p>
		 * 
		 * <pre>
		 * 分段距离
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush set_lap = 3;</code>
		 */
		public CommonSettingsPushOrBuilder getSetLapOrBuilder() {
			return getSetLap();
		}

		public static final int SEDENTARY_REMINDER_FIELD_NUMBER = 4;
		/**
		 * Null when sedentary_reminder is absent.
		 */
		private CommonSettingsPush sedentaryReminder_;

		/**
		 * <p>
		 * 久坐提醒
		 * </p>
		 * 
		 * <pre>
		 * 久坐提醒
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush sedentary_reminder = 4;</code>
		 */
		public boolean hasSedentaryReminder() {
			return sedentaryReminder_ != null;
		}

		/**
		 * <p>
		 * 久坐提醒
		 * </p>
		 * 
		 * <pre>
		 * 久坐提醒
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush sedentary_reminder = 4;</code>
		 */
		public CommonSettingsPush getSedentaryReminder() {
			return sedentaryReminder_ == null ? CommonSettingsPush.getDefaultInstance() : sedentaryReminder_;
		}

		/**
		 * <p>
		 * 久坐提醒
		 * </p>
		 * 
		 * <pre>
		 * 久坐提醒
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush sedentary_reminder = 4;</code>
		 */
		public CommonSettingsPushOrBuilder getSedentaryReminderOrBuilder() {
			return getSedentaryReminder();
		}

		public static final int ALARM_SET_FIELD_NUMBER = 5;
		/**
		 * Null when alarm_set is absent. This is the only field typed AlarmPush.
		 */
		private AlarmPush alarmSet_;

		/**
		 * <p>
		 * 闹钟设置
		 * </p>
		 * 
		 * <pre>
		 * 闹钟设置
		 * </pre>
		 * 
		 * <code>optional .EP.AlarmPush alarm_set = 5;</code>
		 */
		public boolean hasAlarmSet() {
			return alarmSet_ != null;
		}

		/**
		 * <p>
		 * 闹钟设置
		 * </p>
		 * 
		 * <pre>
		 * 闹钟设置
		 * </pre>
		 * 
		 * <code>optional .EP.AlarmPush alarm_set = 5;</code>
		 */
		public AlarmPush getAlarmSet() {
			// Falls back to AlarmPush's default instance.
			return alarmSet_ == null ? AlarmPush.getDefaultInstance() : alarmSet_;
		}

		/**
		 * <p>
		 * 闹钟设置
		 * </p>
		 * 
		 * <pre>
		 * 闹钟设置
		 * </pre>
		 * 
		 * <code>optional .EP.AlarmPush alarm_set = 5;</code>
		 */
		public AlarmPushOrBuilder getAlarmSetOrBuilder() {
			return getAlarmSet();
		}

		public static final int VIRTUAL_RABBIT_FIELD_NUMBER = 6;
		/**
		 * Null when virtual_rabbit is absent.
		 */
		private CommonSettingsPush virtualRabbit_;

		/**
		 * <p>
		 * 虚拟搭档
		 * </p>
		 * 
		 * <pre>
		 * 虚拟搭档
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush virtual_rabbit = 6;</code>
		 */
		public boolean hasVirtualRabbit() {
			return virtualRabbit_ != null;
		}

		/**
		 * <p>
		 * 虚拟搭档
		 * </p>
		 * 
		 * <pre>
		 * 虚拟搭档
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush virtual_rabbit = 6;</code>
		 */
		public CommonSettingsPush getVirtualRabbit() {
			return virtualRabbit_ == null ? CommonSettingsPush.getDefaultInstance() : virtualRabbit_;
		}

		/**
		 * <p>
		 * 虚拟搭档
		 * </p>
		 * 
		 * <pre>
		 * 虚拟搭档
		 * </pre>
		 * 
		 * <code>optional .EP.CommonSettingsPush virtual_rabbit = 6;</code>
		 */
		public CommonSettingsPushOrBuilder getVirtualRabbitOrBuilder() {
			return getVirtualRabbit();
		}

		/**
		 * -1 means not yet computed; with no required fields it becomes 1 on the first call.
		 */
		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Only present fields are written, in field order. An empty CommonSportInfoSet serializes
		 * to zero bytes.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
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
		 * Cached in memoizedSize. Example: with only heart_rate_reminder present and itself empty,
		 * the size is 1 tag byte (18) plus 1 length byte (0), giving 2 bytes.
		 */
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1)
				return size;

			size = 0;
			if (sportTarget_ != null) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getSportTarget());
			}
			if (heartRateReminder_ != null) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getHeartRateReminder());
			}
			if (setLap_ != null) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getSetLap());
			}
			if (sedentaryReminder_ != null) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getSedentaryReminder());
			}
			if (alarmSet_ != null) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getAlarmSet());
			}
			if (virtualRabbit_ != null) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, getVirtualRabbit());
			}
			memoizedSize = size;
			return size;
		}

		/**
		 * Compares each of the six fields by presence first, then by content, so an absent field
		 * never equals a present empty one.
		 */
		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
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
			return result;
		}

		/**
		 * Each field contributes its number and hash only when present, matching equals. The
		 * cached value uses 0 to mean not yet computed.
		 */
		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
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

		/**
		 * Entry points for parsing this type on its own; all route through PARSER.
		 */
		public static CommonSportInfoSet parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static CommonSportInfoSet parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static CommonSportInfoSet parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static CommonSportInfoSet parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static CommonSportInfoSet parseFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static CommonSportInfoSet parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix and then exactly that many bytes.
		 */
		public static CommonSportInfoSet parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static CommonSportInfoSet parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static CommonSportInfoSet parseFrom(CodedInputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static CommonSportInfoSet parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			// Yields an empty Builder, since toBuilder skips the merge for DEFAULT_INSTANCE.
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(CommonSportInfoSet prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			// Non-default messages are merged into a new Builder field by field.
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		protected Builder newBuilderForType(BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * <p>
		 * Protobuf type {@code EP.CommonSportInfoSet}
		 * </p>
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
		// @@protoc_insertion_point(builder_implements:EP.CommonSportInfoSet)
				CommonSportInfoSetOrBuilder {
			/**
			 * Builder for CommonSportInfoSet. Each of the six nested fields is held either as a
			 * plain message or in its own lazily created SingleFieldBuilderV3, never both.
			 */
			public static final Descriptors.Descriptor getDescriptor() {
				return CommonAdvanceSettings.internal_static_EP_CommonSportInfoSet_descriptor;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return internal_static_EP_CommonSportInfoSet_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonSportInfoSet.class, Builder.class);
			}

			// Construct using CommonAdvanceSettings.CommonSportInfoSet.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
				}
			}

			/**
			 * Nulls all six fields and drops their nested builders, detaching any nested builders
			 * handed out earlier.
			 */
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

			public Descriptors.Descriptor getDescriptorForType() {
				return CommonAdvanceSettings.internal_static_EP_CommonSportInfoSet_descriptor;
			}

			public CommonSportInfoSet getDefaultInstanceForType() {
				return CommonSportInfoSet.getDefaultInstance();
			}

			/**
			 * Never throws here, because isInitialized always returns true.
			 */
			public CommonSportInfoSet build() {
				CommonSportInfoSet result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Snapshots each of the six fields from whichever form is active; nested builders are
			 * built at this point.
			 */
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
				onBuilt();
				return result;
			}

			public Builder clone() {
				return (Builder) super.clone();
			}

			public Builder setField(Descriptors.FieldDescriptor field, Object value) {
				return (Builder) super.setField(field, value);
			}

			public Builder clearField(Descriptors.FieldDescriptor field) {
				return (Builder) super.clearField(field);
			}

			public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
				return (Builder) super.clearOneof(oneof);
			}

			public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return (Builder) super.setRepeatedField(field, index, value);
			}

			public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return (Builder) super.addRepeatedField(field, value);
			}

			/**
			 * Typed merge for CommonSportInfoSet; other message types go to the base class.
			 */
			public Builder mergeFrom(Message other) {
				if (other instanceof CommonSportInfoSet) {
					return mergeFrom((CommonSportInfoSet) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Merges each present field of other into the matching field here. Absent fields in
			 * other leave this builder's values alone, so merging cannot clear a setting.
			 */
			public Builder mergeFrom(CommonSportInfoSet other) {
				// Merging the default instance returns at once without notifying listeners.
				if (other == CommonSportInfoSet.getDefaultInstance())
					return this;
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
				onChanged();
				return this;
			}

			/**
			 * Always true because no field is required.
			 */
			public final boolean isInitialized() {
				return true;
			}

			/**
			 * On a parse failure, the partially read message is still merged in the finally block
			 * before the exception is rethrown.
			 */
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				CommonSportInfoSet parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (CommonSportInfoSet) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Plain form of sport_target. It is null when unset or once sportTargetBuilder_
			 * exists.
			 */
			private CommonSettingsPush sportTarget_ = null;
			/**
			 * Lazily created nested builder for sport_target.
			 */
			private com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder> sportTargetBuilder_;

			/**
			 * <p>
			 * 运动目标
			 * </p>
			 * 
			 * <pre>
			 * CommonSportInfoSet  ---&gt; 运动参数设置
			 * 运动目标
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sport_target = 1;</code>
			 */
			public boolean hasSportTarget() {
				// Present once either form exists, even if the nested builder was never edited.
				return sportTargetBuilder_ != null || sportTarget_ != null;
			}

			/**
			 * <p>
			 * 运动目标
			 * </p>
			 * 
			 * <pre>
			 * CommonSportInfoSet  ---&gt; 运动参数设置
			 * 运动目标
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sport_target = 1;</code>
			 */
			public CommonSettingsPush getSportTarget() {
				// Reads the builder form first, because the plain field is null in builder mode.
				if (sportTargetBuilder_ == null) {
					return sportTarget_ == null ? CommonSettingsPush.getDefaultInstance() : sportTarget_;
				} else {
					return sportTargetBuilder_.getMessage();
				}
			}

			/**
			 * <p>
			 * 运动目标
			 * </p>
			 * 
			 * <pre>
			 * CommonSportInfoSet  ---&gt; 运动参数设置
			 * 运动目标
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sport_target = 1;</code>
			 */
			public Builder setSportTarget(CommonSettingsPush value) {
				// Null is rejected only on the plain path.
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

			/**
			 * <p>
			 * 运动目标
			 * </p>
			 * 
			 * <pre>
			 * CommonSportInfoSet  ---&gt; 运动参数设置
			 * 运动目标
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sport_target = 1;</code>
			 */
			public Builder setSportTarget(CommonSettingsPush.Builder builderForValue) {
				if (sportTargetBuilder_ == null) {
					// Builds builderForValue immediately, fixing the value at this call.
					sportTarget_ = builderForValue.build();
					onChanged();
				} else {
					sportTargetBuilder_.setMessage(builderForValue.build());
				}

				return this;
			}

			/**
			 * <p>
			 * 运动目标
			 * </p>
			 * 
			 * <pre>
			 * CommonSportInfoSet  ---&gt; 运动参数设置
			 * 运动目标
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sport_target = 1;</code>
			 */
			public Builder mergeSportTarget(CommonSettingsPush value) {
				if (sportTargetBuilder_ == null) {
					if (sportTarget_ != null) {
						// Merges value over a copy of the stored CommonSettingsPush; the stored
						// instance is left unchanged.
						sportTarget_ = CommonSettingsPush.newBuilder(sportTarget_).mergeFrom(value).buildPartial();
					} else {
						sportTarget_ = value;
					}
					onChanged();
				} else {
					sportTargetBuilder_.mergeFrom(value);
				}

				return this;
			}

			/**
			 * <p>
			 * 运动目标
			 * </p>
			 * 
			 * <pre>
			 * CommonSportInfoSet  ---&gt; 运动参数设置
			 * 运动目标
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sport_target = 1;</code>
			 */
			public Builder clearSportTarget() {
				// Returns the field to absent; in builder mode it also detaches the earlier nested
				// builder.
				if (sportTargetBuilder_ == null) {
					sportTarget_ = null;
					onChanged();
				} else {
					sportTarget_ = null;
					sportTargetBuilder_ = null;
				}

				return this;
			}

			/**
			 * <p>
			 * 运动目标
			 * </p>
			 * 
			 * <pre>
			 * CommonSportInfoSet  ---&gt; 运动参数设置
			 * 运动目标
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sport_target = 1;</code>
			 */
			public CommonSettingsPush.Builder getSportTargetBuilder() {

				// Switches to builder mode so edits through the returned builder reach the next
				// buildPartial.
				onChanged();
				return getSportTargetFieldBuilder().getBuilder();
			}

			/**
			 * <p>
			 * 运动目标
			 * </p>
			 * 
			 * <pre>
			 * CommonSportInfoSet  ---&gt; 运动参数设置
			 * 运动目标
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sport_target = 1;</code>
			 */
			public CommonSettingsPushOrBuilder getSportTargetOrBuilder() {
				if (sportTargetBuilder_ != null) {
					return sportTargetBuilder_.getMessageOrBuilder();
				} else {
					return sportTarget_ == null ? CommonSettingsPush.getDefaultInstance() : sportTarget_;
				}
			}

			/**
			 * <p>
			 * 运动目标
			 * </p>
			 * 
			 * <pre>
			 * CommonSportInfoSet  ---&gt; 运动参数设置
			 * 运动目标
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sport_target = 1;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder> getSportTargetFieldBuilder() {
				// Creates the nested builder once from the current value and nulls sportTarget_.
				if (sportTargetBuilder_ == null) {
					sportTargetBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder>(getSportTarget(),
							getParentForChildren(), isClean());
					sportTarget_ = null;
				}
				return sportTargetBuilder_;
			}

			/**
			 * Plain form of heart_rate_reminder.
			 */
			private CommonSettingsPush heartRateReminder_ = null;
			/**
			 * Lazily created nested builder for heart_rate_reminder.
			 */
			private com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder> heartRateReminderBuilder_;

			/**
			 * <p>
			 * 心率提醒
			 * </p>
			 * 
			 * <pre>
			 * 心率提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush heart_rate_reminder = 2;</code>
			 */
			public boolean hasHeartRateReminder() {
				// Presence covers both forms.
				return heartRateReminderBuilder_ != null || heartRateReminder_ != null;
			}

			/**
			 * <p>
			 * 心率提醒
			 * </p>
			 * 
			 * <pre>
			 * 心率提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush heart_rate_reminder = 2;</code>
			 */
			public CommonSettingsPush getHeartRateReminder() {
				if (heartRateReminderBuilder_ == null) {
					return heartRateReminder_ == null ? CommonSettingsPush.getDefaultInstance() : heartRateReminder_;
				} else {
					return heartRateReminderBuilder_.getMessage();
				}
			}

			/**
			 * <p>
			 * 心率提醒
			 * </p>
			 * 
			 * <pre>
			 * 心率提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush heart_rate_reminder = 2;</code>
			 */
			public Builder setHeartRateReminder(CommonSettingsPush value) {
				// Throws on null in plain mode; in builder mode it delegates to setMessage.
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

			/**
			 * <p>
			 * 心率提醒
			 * </p>
			 * 
			 * <pre>
			 * 心率提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush heart_rate_reminder = 2;</code>
			 */
			public Builder setHeartRateReminder(CommonSettingsPush.Builder builderForValue) {
				if (heartRateReminderBuilder_ == null) {
					heartRateReminder_ = builderForValue.build();
					onChanged();
				} else {
					heartRateReminderBuilder_.setMessage(builderForValue.build());
				}

				return this;
			}

			/**
			 * <p>
			 * 心率提醒
			 * </p>
			 * 
			 * <pre>
			 * 心率提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush heart_rate_reminder = 2;</code>
			 */
			public Builder mergeHeartRateReminder(CommonSettingsPush value) {
				if (heartRateReminderBuilder_ == null) {
					if (heartRateReminder_ != null) {
						// Merges value over a copy of the stored heart_rate_reminder, leaving the
						// original intact.
						heartRateReminder_ = CommonSettingsPush.newBuilder(heartRateReminder_).mergeFrom(value).buildPartial();
					} else {
						heartRateReminder_ = value;
					}
					onChanged();
				} else {
					heartRateReminderBuilder_.mergeFrom(value);
				}

				return this;
			}

			/**
			 * <p>
			 * 心率提醒
			 * </p>
			 * 
			 * <pre>
			 * 心率提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush heart_rate_reminder = 2;</code>
			 */
			public Builder clearHeartRateReminder() {
				// Drops the value and any nested builder.
				if (heartRateReminderBuilder_ == null) {
					heartRateReminder_ = null;
					onChanged();
				} else {
					heartRateReminder_ = null;
					heartRateReminderBuilder_ = null;
				}

				return this;
			}

			/**
			 * <p>
			 * 心率提醒
			 * </p>
			 * 
			 * <pre>
			 * 心率提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush heart_rate_reminder = 2;</code>
			 */
			public CommonSettingsPush.Builder getHeartRateReminderBuilder() {

				// Returns the linked nested builder after notifying listeners.
				onChanged();
				return getHeartRateReminderFieldBuilder().getBuilder();
			}

			/**
			 * <p>
			 * 心率提醒
			 * </p>
			 * 
			 * <pre>
			 * 心率提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush heart_rate_reminder = 2;</code>
			 */
			public CommonSettingsPushOrBuilder getHeartRateReminderOrBuilder() {
				if (heartRateReminderBuilder_ != null) {
					return heartRateReminderBuilder_.getMessageOrBuilder();
				} else {
					return heartRateReminder_ == null ? CommonSettingsPush.getDefaultInstance() : heartRateReminder_;
				}
			}

			/**
			 * <p>
			 * 心率提醒
			 * </p>
			 * 
			 * <pre>
			 * 心率提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush heart_rate_reminder = 2;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder> getHeartRateReminderFieldBuilder() {
				// Seeds the nested builder from the current value, then hands ownership to it.
				if (heartRateReminderBuilder_ == null) {
					heartRateReminderBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder>(
							getHeartRateReminder(), getParentForChildren(), isClean());
					heartRateReminder_ = null;
				}
				return heartRateReminderBuilder_;
			}

			/**
			 * Plain form of set_lap.
			 */
			private CommonSettingsPush setLap_ = null;
			/**
			 * Lazily created nested builder for set_lap.
			 */
			private com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder> setLapBuilder_;

			/**
			 * <p>
			 * 分段距离
			 * </p>
			 * 
			 * <pre>
			 * 分段距离
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush set_lap = 3;</code>
			 */
			public boolean hasSetLap() {
				// Present once either form exists.
				return setLapBuilder_ != null || setLap_ != null;
			}

			/**
			 * <p>
			 * 分段距离
			 * </p>
			 * 
			 * <pre>
			 * 分段距离
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush set_lap = 3;</code>
			 */
			public CommonSettingsPush getSetLap() {
				if (setLapBuilder_ == null) {
					return setLap_ == null ? CommonSettingsPush.getDefaultInstance() : setLap_;
				} else {
					return setLapBuilder_.getMessage();
				}
			}

			/**
			 * <p>
			 * 分段距离
			 * </p>
			 * 
			 * <pre>
			 * 分段距离
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush set_lap = 3;</code>
			 */
			public Builder setSetLap(CommonSettingsPush value) {
				// Null is rejected only when no nested builder is active.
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

			/**
			 * <p>
			 * 分段距离
			 * </p>
			 * 
			 * <pre>
			 * 分段距离
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush set_lap = 3;</code>
			 */
			public Builder setSetLap(CommonSettingsPush.Builder builderForValue) {
				if (setLapBuilder_ == null) {
					setLap_ = builderForValue.build();
					onChanged();
				} else {
					setLapBuilder_.setMessage(builderForValue.build());
				}

				return this;
			}

			/**
			 * <p>
			 * 分段距离
			 * </p>
			 * 
			 * <pre>
			 * 分段距离
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush set_lap = 3;</code>
			 */
			public Builder mergeSetLap(CommonSettingsPush value) {
				if (setLapBuilder_ == null) {
					if (setLap_ != null) {
						// Merges value over a copy of the stored set_lap value.
						setLap_ = CommonSettingsPush.newBuilder(setLap_).mergeFrom(value).buildPartial();
					} else {
						setLap_ = value;
					}
					onChanged();
				} else {
					setLapBuilder_.mergeFrom(value);
				}

				return this;
			}

			/**
			 * <p>
			 * 分段距离
			 * </p>
			 * 
			 * <pre>
			 * 分段距离
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush set_lap = 3;</code>
			 */
			public Builder clearSetLap() {
				// Clears set_lap in whichever form it is held.
				if (setLapBuilder_ == null) {
					setLap_ = null;
					onChanged();
				} else {
					setLap_ = null;
					setLapBuilder_ = null;
				}

				return this;
			}

			/**
			 * <p>
			 * 分段距离
			 * </p>
			 * 
			 * <pre>
			 * 分段距离
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush set_lap = 3;</code>
			 */
			public CommonSettingsPush.Builder getSetLapBuilder() {

				// Puts set_lap into builder mode and returns the linked builder.
				onChanged();
				return getSetLapFieldBuilder().getBuilder();
			}

			/**
			 * <p>
			 * 分段距离
			 * </p>
			 * 
			 * <pre>
			 * 分段距离
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush set_lap = 3;</code>
			 */
			public CommonSettingsPushOrBuilder getSetLapOrBuilder() {
				if (setLapBuilder_ != null) {
					return setLapBuilder_.getMessageOrBuilder();
				} else {
					return setLap_ == null ? CommonSettingsPush.getDefaultInstance() : setLap_;
				}
			}

			/**
			 * <p>
			 * 分段距离
			 * </p>
			 * 
			 * <pre>
			 * 分段距离
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush set_lap = 3;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder> getSetLapFieldBuilder() {
				// Moves set_lap into a nested builder once, then nulls the plain field.
				if (setLapBuilder_ == null) {
					setLapBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder>(getSetLap(), getParentForChildren(),
							isClean());
					setLap_ = null;
				}
				return setLapBuilder_;
			}

			/**
			 * Plain form of sedentary_reminder.
			 */
			private CommonSettingsPush sedentaryReminder_ = null;
			/**
			 * Lazily created nested builder for sedentary_reminder.
			 */
			private com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder> sedentaryReminderBuilder_;

			/**
			 * <p>
			 * 久坐提醒
			 * </p>
			 * 
			 * <pre>
			 * 久坐提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sedentary_reminder = 4;</code>
			 */
			public boolean hasSedentaryReminder() {
				// Present once either form exists.
				return sedentaryReminderBuilder_ != null || sedentaryReminder_ != null;
			}

			/**
			 * <p>
			 * 久坐提醒
			 * </p>
			 * 
			 * <pre>
			 * 久坐提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sedentary_reminder = 4;</code>
			 */
			public CommonSettingsPush getSedentaryReminder() {
				if (sedentaryReminderBuilder_ == null) {
					return sedentaryReminder_ == null ? CommonSettingsPush.getDefaultInstance() : sedentaryReminder_;
				} else {
					return sedentaryReminderBuilder_.getMessage();
				}
			}

			/**
			 * <p>
			 * 久坐提醒
			 * </p>
			 * 
			 * <pre>
			 * 久坐提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sedentary_reminder = 4;</code>
			 */
			public Builder setSedentaryReminder(CommonSettingsPush value) {
				// Null is rejected on the plain path only.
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

			/**
			 * <p>
			 * 久坐提醒
			 * </p>
			 * 
			 * <pre>
			 * 久坐提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sedentary_reminder = 4;</code>
			 */
			public Builder setSedentaryReminder(CommonSettingsPush.Builder builderForValue) {
				if (sedentaryReminderBuilder_ == null) {
					sedentaryReminder_ = builderForValue.build();
					onChanged();
				} else {
					sedentaryReminderBuilder_.setMessage(builderForValue.build());
				}

				return this;
			}

			/**
			 * <p>
			 * 久坐提醒
			 * </p>
			 * 
			 * <pre>
			 * 久坐提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sedentary_reminder = 4;</code>
			 */
			public Builder mergeSedentaryReminder(CommonSettingsPush value) {
				if (sedentaryReminderBuilder_ == null) {
					if (sedentaryReminder_ != null) {
						// Merges value over a copy of the stored sedentary_reminder.
						sedentaryReminder_ = CommonSettingsPush.newBuilder(sedentaryReminder_).mergeFrom(value).buildPartial();
					} else {
						sedentaryReminder_ = value;
					}
					onChanged();
				} else {
					sedentaryReminderBuilder_.mergeFrom(value);
				}

				return this;
			}

			/**
			 * <p>
			 * 久坐提醒
			 * </p>
			 * 
			 * <pre>
			 * 久坐提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sedentary_reminder = 4;</code>
			 */
			public Builder clearSedentaryReminder() {
				// Clears sedentary_reminder and detaches any nested builder.
				if (sedentaryReminderBuilder_ == null) {
					sedentaryReminder_ = null;
					onChanged();
				} else {
					sedentaryReminder_ = null;
					sedentaryReminderBuilder_ = null;
				}

				return this;
			}

			/**
			 * <p>
			 * 久坐提醒
			 * </p>
			 * 
			 * <pre>
			 * 久坐提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sedentary_reminder = 4;</code>
			 */
			public CommonSettingsPush.Builder getSedentaryReminderBuilder() {

				// Returns the linked nested builder for sedentary_reminder.
				onChanged();
				return getSedentaryReminderFieldBuilder().getBuilder();
			}

			/**
			 * <p>
			 * 久坐提醒
			 * </p>
			 * 
			 * <pre>
			 * 久坐提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sedentary_reminder = 4;</code>
			 */
			public CommonSettingsPushOrBuilder getSedentaryReminderOrBuilder() {
				if (sedentaryReminderBuilder_ != null) {
					return sedentaryReminderBuilder_.getMessageOrBuilder();
				} else {
					return sedentaryReminder_ == null ? CommonSettingsPush.getDefaultInstance() : sedentaryReminder_;
				}
			}

			/**
			 * <p>
			 * 久坐提醒
			 * </p>
			 * 
			 * <pre>
			 * 久坐提醒
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush sedentary_reminder = 4;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder> getSedentaryReminderFieldBuilder() {
				// Creates the nested builder once and nulls sedentaryReminder_.
				if (sedentaryReminderBuilder_ == null) {
					sedentaryReminderBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder>(
							getSedentaryReminder(), getParentForChildren(), isClean());
					sedentaryReminder_ = null;
				}
				return sedentaryReminderBuilder_;
			}

			/**
			 * Plain form of alarm_set, typed AlarmPush rather than CommonSettingsPush.
			 */
			private AlarmPush alarmSet_ = null;
			/**
			 * Lazily created nested builder for alarm_set.
			 */
			private com.google.protobuf.SingleFieldBuilderV3<AlarmPush, AlarmPush.Builder, AlarmPushOrBuilder> alarmSetBuilder_;

			/**
			 * <p>
			 * 闹钟设置
			 * </p>
			 * 
			 * <pre>
			 * 闹钟设置
			 * </pre>
			 * 
			 * <code>optional .EP.AlarmPush alarm_set = 5;</code>
			 */
			public boolean hasAlarmSet() {
				// Present once either form exists.
				return alarmSetBuilder_ != null || alarmSet_ != null;
			}

			/**
			 * <p>
			 * 闹钟设置
			 * </p>
			 * 
			 * <pre>
			 * 闹钟设置
			 * </pre>
			 * 
			 * <code>optional .EP.AlarmPush alarm_set = 5;</code>
			 */
			public AlarmPush getAlarmSet() {
				if (alarmSetBuilder_ == null) {
					// An unset alarm_set reads as AlarmPush's default instance.
					return alarmSet_ == null ? AlarmPush.getDefaultInstance() : alarmSet_;
				} else {
					return alarmSetBuilder_.getMessage();
				}
			}

			/**
			 * <p>
			 * 闹钟设置
			 * </p>
			 * 
			 * <pre>
			 * 闹钟设置
			 * </pre>
			 * 
			 * <code>optional .EP.AlarmPush alarm_set = 5;</code>
			 */
			public Builder setAlarmSet(AlarmPush value) {
				// Null is rejected on the plain path only.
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

			/**
			 * <p>
			 * 闹钟设置
			 * </p>
			 * 
			 * <pre>
			 * 闹钟设置
			 * </pre>
			 * 
			 * <code>optional .EP.AlarmPush alarm_set = 5;</code>
			 */
			public Builder setAlarmSet(AlarmPush.Builder builderForValue) {
				if (alarmSetBuilder_ == null) {
					alarmSet_ = builderForValue.build();
					onChanged();
				} else {
					alarmSetBuilder_.setMessage(builderForValue.build());
				}

				return this;
			}

			/**
			 * <p>
			 * 闹钟设置
			 * </p>
			 * 
			 * <pre>
			 * 闹钟设置
			 * </pre>
			 * 
			 * <code>optional .EP.AlarmPush alarm_set = 5;</code>
			 */
			public Builder mergeAlarmSet(AlarmPush value) {
				if (alarmSetBuilder_ == null) {
					if (alarmSet_ != null) {
						// Merges value over a copy of the stored AlarmPush, using AlarmPush's own
						// merge rules.
						alarmSet_ = AlarmPush.newBuilder(alarmSet_).mergeFrom(value).buildPartial();
					} else {
						alarmSet_ = value;
					}
					onChanged();
				} else {
					alarmSetBuilder_.mergeFrom(value);
				}

				return this;
			}

			/**
			 * <p>
			 * 闹钟设置
			 * </p>
			 * 
			 * <pre>
			 * 闹钟设置
			 * </pre>
			 * 
			 * <code>optional .EP.AlarmPush alarm_set = 5;</code>
			 */
			public Builder clearAlarmSet() {
				// Clears alarm_set and detaches any nested AlarmPush.Builder handed out earlier.
				if (alarmSetBuilder_ == null) {
					alarmSet_ = null;
					onChanged();
				} else {
					alarmSet_ = null;
					alarmSetBuilder_ = null;
				}

				return this;
			}

			/**
			 * <p>
			 * 闹钟设置
			 * </p>
			 * 
			 * <pre>
			 * 闹钟设置
			 * </pre>
			 * 
			 * <code>optional .EP.AlarmPush alarm_set = 5;</code>
			 */
			public AlarmPush.Builder getAlarmSetBuilder() {

				// Returns a linked AlarmPush.Builder whose edits flow into buildPartial.
				onChanged();
				return getAlarmSetFieldBuilder().getBuilder();
			}

			/**
			 * <p>
			 * 闹钟设置
			 * </p>
			 * 
			 * <pre>
			 * 闹钟设置
			 * </pre>
			 * 
			 * <code>optional .EP.AlarmPush alarm_set = 5;</code>
			 */
			public AlarmPushOrBuilder getAlarmSetOrBuilder() {
				if (alarmSetBuilder_ != null) {
					return alarmSetBuilder_.getMessageOrBuilder();
				} else {
					return alarmSet_ == null ? AlarmPush.getDefaultInstance() : alarmSet_;
				}
			}

			/**
			 * <p>
			 * 闹钟设置
			 * </p>
			 * 
			 * <pre>
			 * 闹钟设置
			 * </pre>
			 * 
			 * <code>optional .EP.AlarmPush alarm_set = 5;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<AlarmPush, AlarmPush.Builder, AlarmPushOrBuilder> getAlarmSetFieldBuilder() {
				// Creates the nested builder once and nulls alarmSet_.
				if (alarmSetBuilder_ == null) {
					alarmSetBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<AlarmPush, AlarmPush.Builder, AlarmPushOrBuilder>(getAlarmSet(), getParentForChildren(), isClean());
					alarmSet_ = null;
				}
				return alarmSetBuilder_;
			}

			/**
			 * Plain form of virtual_rabbit.
			 */
			private CommonSettingsPush virtualRabbit_ = null;
			/**
			 * Lazily created nested builder for virtual_rabbit.
			 */
			private com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder> virtualRabbitBuilder_;

			/**
			 * <p>
			 * 虚拟搭档
			 * </p>
			 * 
			 * <pre>
			 * 虚拟搭档
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush virtual_rabbit = 6;</code>
			 */
			public boolean hasVirtualRabbit() {
				// Present once either form exists.
				return virtualRabbitBuilder_ != null || virtualRabbit_ != null;
			}

			/**
			 * <p>
			 * 虚拟搭档
			 * </p>
			 * 
			 * <pre>
			 * 虚拟搭档
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush virtual_rabbit = 6;</code>
			 */
			public CommonSettingsPush getVirtualRabbit() {
				if (virtualRabbitBuilder_ == null) {
					return virtualRabbit_ == null ? CommonSettingsPush.getDefaultInstance() : virtualRabbit_;
				} else {
					return virtualRabbitBuilder_.getMessage();
				}
			}

			/**
			 * <p>
			 * 虚拟搭档
			 * </p>
			 * 
			 * <pre>
			 * 虚拟搭档
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush virtual_rabbit = 6;</code>
			 */
			public Builder setVirtualRabbit(CommonSettingsPush value) {
				// Null is rejected on the plain path only.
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

			/**
			 * <p>
			 * 虚拟搭档
			 * </p>
			 * 
			 * <pre>
			 * 虚拟搭档
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush virtual_rabbit = 6;</code>
			 */
			public Builder setVirtualRabbit(CommonSettingsPush.Builder builderForValue) {
				if (virtualRabbitBuilder_ == null) {
					virtualRabbit_ = builderForValue.build();
					onChanged();
				} else {
					virtualRabbitBuilder_.setMessage(builderForValue.build());
				}

				return this;
			}

			/**
			 * <p>
			 * 虚拟搭档
			 * </p>
			 * 
			 * <pre>
			 * 虚拟搭档
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush virtual_rabbit = 6;</code>
			 */
			public Builder mergeVirtualRabbit(CommonSettingsPush value) {
				if (virtualRabbitBuilder_ == null) {
					if (virtualRabbit_ != null) {
						// Merges value over a copy of the stored virtual_rabbit.
						virtualRabbit_ = CommonSettingsPush.newBuilder(virtualRabbit_).mergeFrom(value).buildPartial();
					} else {
						virtualRabbit_ = value;
					}
					onChanged();
				} else {
					virtualRabbitBuilder_.mergeFrom(value);
				}

				return this;
			}

			/**
			 * <p>
			 * 虚拟搭档
			 * </p>
			 * 
			 * <pre>
			 * 虚拟搭档
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush virtual_rabbit = 6;</code>
			 */
			public Builder clearVirtualRabbit() {
				// Clears virtual_rabbit in whichever form it is held.
				if (virtualRabbitBuilder_ == null) {
					virtualRabbit_ = null;
					onChanged();
				} else {
					virtualRabbit_ = null;
					virtualRabbitBuilder_ = null;
				}

				return this;
			}

			/**
			 * <p>
			 * 虚拟搭档
			 * </p>
			 * 
			 * <pre>
			 * 虚拟搭档
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush virtual_rabbit = 6;</code>
			 */
			public CommonSettingsPush.Builder getVirtualRabbitBuilder() {

				// Returns the linked nested builder for virtual_rabbit.
				onChanged();
				return getVirtualRabbitFieldBuilder().getBuilder();
			}

			/**
			 * <p>
			 * 虚拟搭档
			 * </p>
			 * 
			 * <pre>
			 * 虚拟搭档
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush virtual_rabbit = 6;</code>
			 */
			public CommonSettingsPushOrBuilder getVirtualRabbitOrBuilder() {
				if (virtualRabbitBuilder_ != null) {
					return virtualRabbitBuilder_.getMessageOrBuilder();
				} else {
					return virtualRabbit_ == null ? CommonSettingsPush.getDefaultInstance() : virtualRabbit_;
				}
			}

			/**
			 * <p>
			 * 虚拟搭档
			 * </p>
			 * 
			 * <pre>
			 * 虚拟搭档
			 * </pre>
			 * 
			 * <code>optional .EP.CommonSettingsPush virtual_rabbit = 6;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder> getVirtualRabbitFieldBuilder() {
				// Creates the nested builder once and nulls virtualRabbit_.
				if (virtualRabbitBuilder_ == null) {
					virtualRabbitBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<CommonSettingsPush, CommonSettingsPush.Builder, CommonSettingsPushOrBuilder>(getVirtualRabbit(),
							getParentForChildren(), isClean());
					virtualRabbit_ = null;
				}
				return virtualRabbitBuilder_;
			}

			public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
				return this;
			}

			public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
				return this;
			}

			// @@protoc_insertion_point(builder_scope:EP.CommonSportInfoSet)
		}

		// @@protoc_insertion_point(class_scope:EP.CommonSportInfoSet)
		private static final CommonSportInfoSet DEFAULT_INSTANCE;
		static {
			// All six fields are null here; the has methods read this as every setting absent.
			DEFAULT_INSTANCE = new CommonSportInfoSet();
		}

		public static CommonSportInfoSet getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Shared stateless parser. CommonDeviceDefaultSetPush reads its field 6 through parser()
		 * below.
		 */
		private static final Parser<CommonSportInfoSet> PARSER = new AbstractParser<CommonSportInfoSet>() {
			public CommonSportInfoSet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new CommonSportInfoSet(input, extensionRegistry);
			}
		};

		public static Parser<CommonSportInfoSet> parser() {
			return PARSER;
		}

		@Override
		public Parser<CommonSportInfoSet> getParserForType() {
			return PARSER;
		}

		public CommonSportInfoSet getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}

	/**
	 * Assigned once by the static initializer below. Each message class's getDescriptor and
	 * accessor-table methods read these fields.
	 */
	private static final Descriptors.Descriptor internal_static_EP_CommonDeviceDefaultSetPush_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_EP_CommonDeviceDefaultSetPush_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_EP_CommonDeviceSystemSet_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_EP_CommonDeviceSystemSet_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_EP_CommonSportInfoSet_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_EP_CommonSportInfoSet_fieldAccessorTable;

	/**
	 * Returns the file descriptor that the assigner stored during static initialization.
	 */
	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;
	static {
		// Serialized descriptor of the whole file, split into concatenated string pieces. It is
		// consumed only by internalBuildGeneratedFileFrom and must stay consistent with the field
		// numbers, types and message order that the classes above assume.
		String[] descriptorData = { "\n\035common_advance_settings.proto\022\002EP\032\021de" + "vice_time.proto\032\017user_info.proto\032\016settin" + "gs.proto\032\026advance_settings.proto\032\023device"
				+ "_common.proto\"\215\002\n\032CommonDeviceDefaultSe" + "tPush\022(\n\ttime_info\030\001 \001(\0132\025.EP.SetDeviceT" + "imePush\022 \n\016date_show_type\030\002 \001(\0162\010.EP.DTST"
				+ "\0221\n\016device_sys_set\030\003 \001(\0132\031.EP.CommonDeviceSystemSet\022&\n\tuser_info\030\004 \001(\0132\023.EP.Se" + "tUserInfoPush\022\030\n\020is_public_system\030\005 \001(\010\022"
				+ ".\n\016sport_info_set\030\006 \001(\0132\026.EP.CommonSport" + "InfoSet\"\246\002\n\022CommonSportInfoSet\022,\n\014sport_"
				+ "target\030\001 \001(\0132\026.EP.CommonSettingsPush\0223\n\023h" + "eart_rate_reminder\030\002 \001(\0132\026.EP.CommonSett"
				+ "ingsPush\022'\n\007set_lap\030\003 \001(\0132\026.EP.CommonSett" + "ingsPush\0222\n\022sedentary_reminder\030\004 \001(\0132\026.EP"
				+ ".CommonSettingsPush\022 \n\talarm_set\030\005 \001(\0132\r" + ".EP.AlarmPush\022.\n\016virtual_rabbit\030\006 \001(\0132\026."
				+ "EP.CommonSettingsPush\"\241\002\n\025CommonDeviceSy" + "stemSet\022\017\n\007open_bt\030\001 \001(\010\022\037\n\tlang_type\030\002 "
				+ "\001(\0162\014.EP.LangType\022\024\n\014open_glonass\030\003 \001(\010\022\026\n" + "\016open_btn_voice\030\004 \001(\010\022\021\n\topen_lock\030\005 \001(\010"
				+ "\022\027\n\017open_night_mode\030\006 \001(\010\022-\n\rdonot_disturb\030\007 \001(\0132\026.EP.CommonSettingsPush\022(\n\016back"
				+ "_light_set\030\010 \001(\0132\020.EP.BackLightSet\022#\n\013sen" + "sor_type\030\t \001(\0162\016.EP.SensorTypeB\033\n\031com.ezo" + "n.protocbuf.entityb\006proto3" };
		// Callback through which the library passes back the built file descriptor. It stores that
		// descriptor in the static field and returns null because there are no extensions to
		// register.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				CommonAdvanceSettings.descriptor = root;
				return null;
			}
		};
		// Builds the file descriptor from the serialized data, resolving its type references
		// against the descriptors of the five dependency classes listed here.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] { com.zalvelio.protocbuf.entity.DeviceTime.getDescriptor(), com.zalvelio.protocbuf.entity.UserInfo.getDescriptor(), com.zalvelio.protocbuf.entity.Settings.getDescriptor(),
						com.zalvelio.protocbuf.entity.AdvanceSettings.getDescriptor(), com.zalvelio.protocbuf.entity.DeviceCommon.getDescriptor(), }, assigner);
		// Message order in the file is 0 for CommonDeviceDefaultSetPush, 1 for CommonSportInfoSet
		// and 2 for CommonDeviceSystemSet. Using the wrong index would bind another type's
		// descriptor to a class.
		internal_static_EP_CommonDeviceDefaultSetPush_descriptor = getDescriptor().getMessageTypes().get(0);
		// One camel-case name per field, in field-number order. The accessor table derives method
		// names from them, such as getTimeInfo, hasTimeInfo and setTimeInfo.
		internal_static_EP_CommonDeviceDefaultSetPush_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_EP_CommonDeviceDefaultSetPush_descriptor, new String[] { "TimeInfo" ,  
				"DateShowType" , "DeviceSysSet" , "UserInfo" ,  "IsPublicSystem" , "SportInfoSet" , 
		});
		internal_static_EP_CommonSportInfoSet_descriptor = getDescriptor().getMessageTypes().get(1);
		// Names for the six nested fields of CommonSportInfoSet, in field-number order.
		internal_static_EP_CommonSportInfoSet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_EP_CommonSportInfoSet_descriptor, new String[] { 
				"SportTarget" ,  "HeartRateReminder" ,  "SetLap" ,  "SedentaryReminder" ,  "AlarmSet" , "VirtualRabbit" , 
		});
		internal_static_EP_CommonDeviceSystemSet_descriptor = getDescriptor().getMessageTypes().get(2);
		// Names for the nine fields of CommonDeviceSystemSet, in field-number order.
		internal_static_EP_CommonDeviceSystemSet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_EP_CommonDeviceSystemSet_descriptor, new String[] {   
				"OpenBt" ,  "LangType" , "OpenGlonass" ,  "OpenBtnVoice" , "OpenLock" , "OpenNightMode"  , "DonotDisturb" , "BackLightSet" , "SensorType" ,
		});
		// Reads each dependency's descriptor again and discards the results.
		com.zalvelio.protocbuf.entity.DeviceTime.getDescriptor();
		com.zalvelio.protocbuf.entity.UserInfo.getDescriptor();
		com.zalvelio.protocbuf.entity.Settings.getDescriptor();
		com.zalvelio.protocbuf.entity.AdvanceSettings.getDescriptor();
		com.zalvelio.protocbuf.entity.DeviceCommon.getDescriptor();
	}
}
