package com.zalvelio.protocbuf.entity;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class DeviceInfo {
	// region DeviceContactInfoPush
	public static final class DeviceContactInfoPush extends GeneratedMessageV3 implements DeviceContactInfoPushOrBuilder {
		private static final long serialVersionUID = 0;
		public static final int INFOS_FIELD_NUMBER = 1;
		public static final int CONTACTS_FIELD_NUMBER = 2;
		private static final DeviceInfo.DeviceContactInfoPush DEFAULT_INSTANCE;
		private static final Parser<DeviceInfo.DeviceContactInfoPush> PARSER;
		private byte memoizedIsInitialized = -1;
		private LazyStringList infos_;
		private LazyStringList contacts_;

		private DeviceContactInfoPush(CodedInputStream co, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
			this();
			// bit 1: infos_ is a fresh mutable list, bit 2: contacts_ is a fresh mutable list
			int mutableBits = 0;
			boolean done = false;

			try {
				while (!done) {
					// Tag = field number << 3 | wire type, so 10 = (1 << 3) | 2 and 18 = (2 << 3)
					// | 2. Tag 0 means the input is exhausted.
					int tag = co.readTag();
					if (tag != 0) {
						String value;
						// field 1 (infos), length-delimited
						if (tag == 10) {
							// Throws InvalidProtocolBufferException on bytes that are not valid
							// UTF-8, so a message with a bad string fails as a whole.
							value = co.readStringRequireUtf8();
							// Both lists start as the shared LazyStringArrayList.EMPTY, so the
							// first occurrence of a field must swap in a private list before
							// adding to it.
							if ((mutableBits & 1) != 1) {
								this.infos_ = new LazyStringArrayList();
								mutableBits |= 1;
							}

							this.infos_.add(value);
							continue;
						}

						// field 2 (contacts), length-delimited
						if (tag == 18) {
							value = co.readStringRequireUtf8();
							if ((mutableBits & 2) != 2) {
								this.contacts_ = new LazyStringArrayList();
								mutableBits |= 2;
							}

							this.contacts_.add(value);
							continue;
						}

						// Unrecognised fields are skipped and dropped, not kept. A false return
						// means an end-group tag, which ends this message just like tag 0 at end
						// of input.
						if (co.skipField(tag)) {
							continue;
						}
					}

					done = true;
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
			} finally {
				// Runs even when parsing throws, so the partial message attached to the exception
				// also holds read-only lists and never a list the parser could still change.
				if ((mutableBits & 1) == 1) {
					this.infos_ = this.infos_.getUnmodifiableView();
				}

				if ((mutableBits & 2) == 2) {
					this.contacts_ = this.contacts_.getUnmodifiableView();
				}

				this.makeExtensionsImmutable();
			}
		}

		private DeviceContactInfoPush(GeneratedMessageV3.Builder<?> b) {
			super(b);
		}

		private DeviceContactInfoPush() {
			this.infos_ = LazyStringArrayList.EMPTY;
			this.contacts_ = LazyStringArrayList.EMPTY;
		}

		/**
		 * Unknown fields are never kept: the parser skips them and the builder's unknown-field
		 * setters do nothing.
		 */
		public final UnknownFieldSet getUnknownFields() {
			return UnknownFieldSet.getDefaultInstance();
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return DeviceInfo.internal_static_EP_DeviceContactInfoPush_descriptor;
		}

		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return DeviceInfo.internal_static_EP_DeviceContactInfoPush_fieldAccessorTable.ensureFieldAccessorsInitialized(DeviceInfo.DeviceContactInfoPush.class,
					DeviceInfo.DeviceContactInfoPush.Builder.class);
		}

		public ProtocolStringList getInfosList() {
			return this.infos_;
		}

		public int getInfosCount() {
			return this.infos_.size();
		}

		public String getInfos(int index) {
			return this.infos_.get(index);
		}

		public ByteString getInfosBytes(int index) {
			return this.infos_.getByteString(index);
		}

		public ProtocolStringList getContactsList() {
			return this.contacts_;
		}

		public int getContactsCount() {
			return this.contacts_.size();
		}

		public String getContacts(int index) {
			return this.contacts_.get(index);
		}

		public ByteString getContactsBytes(int index) {
			return this.contacts_.getByteString(index);
		}

		/**
		 * There are no required fields, so this can only ever become true. The byte starts at -1,
		 * meaning not yet checked.
		 */
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			} else if (isInitialized == 0) {
				return false;
			} else {
				memoizedIsInitialized = 1;
				return true;
			}
		}

		public void writeTo(CodedOutputStream c) throws IOException {
			int i;
			// getRaw returns the stored String or ByteString without converting it. Infos are
			// always written before contacts, in list order.
			for (i = 0; i < this.infos_.size(); ++i) {
				GeneratedMessageV3.writeString(c, 1, this.infos_.getRaw(i));
			}

			for (i = 0; i < this.contacts_.size(); ++i) {
				GeneratedMessageV3.writeString(c, 2, this.contacts_.getRaw(i));
			}

		}

		public int getSerializedSize() {
			// -1 means not yet computed. Caching is valid only because the message's lists cannot
			// change after construction.
			int size = memoizedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				int dataSize = 0;

				for (int i = 0; i < this.infos_.size(); ++i) {
					dataSize += computeStringSizeNoTag(this.infos_.getRaw(i));
				}

				size += dataSize;
				// Each element costs exactly one tag byte, because field numbers 1 and 2 both
				// encode to a one-byte tag. For example, infos = ["ab"] gives 1 tag + 1 length + 2
				// data = 4 bytes.
				size += 1 * this.getInfosList().size();
				dataSize = 0;

				for (int i = 0; i < this.contacts_.size(); ++i) {
					dataSize += computeStringSizeNoTag(this.contacts_.getRaw(i));
				}

				size += dataSize;
				size += 1 * this.getContactsList().size();
				memoizedSize = size;
				return size;
			}
		}

		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof DeviceInfo.DeviceContactInfoPush)) {
				// Another message type is compared by the generic descriptor-based equality rather
				// than treated as unequal right away.
				return super.equals(o);
			} else {
				DeviceInfo.DeviceContactInfoPush other = (DeviceInfo.DeviceContactInfoPush) o;
				return (!this.getInfosList().equals(other.getInfosList()) ? false : this.getContactsList().equals(other.getContactsList()));
			}
		}

		public int hashCode() {
			// 0 doubles as "not computed", so a hash that happens to be 0 is recomputed on every
			// call.
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			} else {
				int hash = 779 + getDescriptor().hashCode();
				// An empty list adds nothing to the hash, so a message with no infos hashes the
				// same whether the list is EMPTY or an empty private list.
				if (this.getInfosCount() > 0) {
					hash = 37 * hash + 1;
					hash = 53 * hash + this.getInfosList().hashCode();
				}

				if (this.getContactsCount() > 0) {
					hash = 37 * hash + 2;
					hash = 53 * hash + this.getContactsList().hashCode();
				}

				hash = 29 * hash + this.unknownFields.hashCode();
				memoizedHashCode = hash;
				return hash;
			}
		}

		public static DeviceInfo.DeviceContactInfoPush parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static DeviceInfo.DeviceContactInfoPush parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, registry);
		}

		public static DeviceInfo.DeviceContactInfoPush parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static DeviceInfo.DeviceContactInfoPush parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, registry);
		}

		public static DeviceInfo.DeviceContactInfoPush parseFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static DeviceInfo.DeviceContactInfoPush parseFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, registry);
		}

		public static DeviceInfo.DeviceContactInfoPush parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static DeviceInfo.DeviceContactInfoPush parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, registry);
		}

		public static DeviceInfo.DeviceContactInfoPush parseFrom(CodedInputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static DeviceInfo.DeviceContactInfoPush parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, registry);
		}

		public DeviceInfo.DeviceContactInfoPush.Builder newBuilderForType() {
			return newBuilder();
		}

		public static DeviceInfo.DeviceContactInfoPush.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static DeviceInfo.DeviceContactInfoPush.Builder newBuilder(DeviceInfo.DeviceContactInfoPush prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		public DeviceInfo.DeviceContactInfoPush.Builder toBuilder() {
			// The default instance holds only empty lists, so a fresh builder already equals it
			// and the merge is skipped.
			return this == DEFAULT_INSTANCE ? new DeviceInfo.DeviceContactInfoPush.Builder() : (new DeviceInfo.DeviceContactInfoPush.Builder()).mergeFrom(this);
		}

		protected DeviceInfo.DeviceContactInfoPush.Builder newBuilderForType(GeneratedMessageV3.BuilderParent b) {
			DeviceInfo.DeviceContactInfoPush.Builder builder = new DeviceInfo.DeviceContactInfoPush.Builder(b);
			return builder;
		}

		public static DeviceInfo.DeviceContactInfoPush getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<DeviceInfo.DeviceContactInfoPush> parser() {
			return PARSER;
		}

		public Parser<DeviceInfo.DeviceContactInfoPush> getParserForType() {
			return PARSER;
		}

		public DeviceInfo.DeviceContactInfoPush getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		static {
			// The default instance has both lists empty. PARSER builds every message through the
			// stream-parsing constructor.
			DEFAULT_INSTANCE = new DeviceInfo.DeviceContactInfoPush();
			PARSER = new AbstractParser<DeviceInfo.DeviceContactInfoPush>() {
				@Override
				public DeviceInfo.DeviceContactInfoPush parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
					return new DeviceInfo.DeviceContactInfoPush(input, registry);
				}
			};
		}

		public static final class Builder extends GeneratedMessageV3.Builder<DeviceInfo.DeviceContactInfoPush.Builder> implements DeviceInfo.DeviceContactInfoPushOrBuilder {
			/**
			 * Bit 1 set means infos_ is a private list this builder may change, and bit 2 the same
			 * for contacts_. A cleared bit means the list may be shared with EMPTY or with a built
			 * or merged message, so it must be copied before any change.
			 */
			private int bitField0_;
			private LazyStringList infos_;
			private LazyStringList contacts_;

			public static final Descriptors.Descriptor getDescriptor() {
				return DeviceInfo.internal_static_EP_DeviceContactInfoPush_descriptor;
			}

			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return DeviceInfo.internal_static_EP_DeviceContactInfoPush_fieldAccessorTable.ensureFieldAccessorsInitialized(DeviceInfo.DeviceContactInfoPush.class,
						DeviceInfo.DeviceContactInfoPush.Builder.class);
			}

			private Builder() {
				this.infos_ = LazyStringArrayList.EMPTY;
				this.contacts_ = LazyStringArrayList.EMPTY;
				this.maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent b) {
				super(b);
				this.infos_ = LazyStringArrayList.EMPTY;
				this.contacts_ = LazyStringArrayList.EMPTY;
				this.maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
				}

			}

			public DeviceInfo.DeviceContactInfoPush.Builder clear() {
				super.clear();
				this.infos_ = LazyStringArrayList.EMPTY;
				// -2 is ~1 and clears bit 1; -3 is ~2 and clears bit 2. The shared EMPTY list is
				// never owned.
				this.bitField0_ &= -2;
				this.contacts_ = LazyStringArrayList.EMPTY;
				this.bitField0_ &= -3;
				return this;
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return DeviceInfo.internal_static_EP_DeviceContactInfoPush_descriptor;
			}

			public DeviceInfo.DeviceContactInfoPush getDefaultInstanceForType() {
				return DeviceInfo.DeviceContactInfoPush.getDefaultInstance();
			}

			public DeviceInfo.DeviceContactInfoPush build() {
				DeviceInfo.DeviceContactInfoPush result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				} else {
					return result;
				}
			}

			public DeviceInfo.DeviceContactInfoPush buildPartial() {
				DeviceInfo.DeviceContactInfoPush result = new DeviceInfo.DeviceContactInfoPush(this);
				int fromBitField0 = this.bitField0_;
				// Freezes the private list and gives up ownership, so the built message and this
				// builder can share it. A later edit in the builder copies it first and leaves the
				// built message unchanged.
				if ((this.bitField0_ & 1) == 1) {
					this.infos_ = this.infos_.getUnmodifiableView();
					this.bitField0_ &= -2;
				}

				result.infos_ = this.infos_;
				if ((this.bitField0_ & 2) == 2) {
					this.contacts_ = this.contacts_.getUnmodifiableView();
					this.bitField0_ &= -3;
				}

				result.contacts_ = this.contacts_;
				this.onBuilt();
				return result;
			}

			public DeviceInfo.DeviceContactInfoPush.Builder clone() {
				return super.clone();
			}

			public DeviceInfo.DeviceContactInfoPush.Builder setField(Descriptors.FieldDescriptor f, Object v) {
				return super.setField(f, v);
			}

			public DeviceInfo.DeviceContactInfoPush.Builder clearField(Descriptors.FieldDescriptor f) {
				return super.clearField(f);
			}

			public DeviceInfo.DeviceContactInfoPush.Builder clearOneof(Descriptors.OneofDescriptor f) {
				return super.clearOneof(f);
			}

			public DeviceInfo.DeviceContactInfoPush.Builder setRepeatedField(Descriptors.FieldDescriptor f, int v, Object d) {
				return super.setRepeatedField(f, v, d);
			}

			public DeviceInfo.DeviceContactInfoPush.Builder addRepeatedField(Descriptors.FieldDescriptor f, Object v) {
				return super.addRepeatedField(f, v);
			}

			public DeviceInfo.DeviceContactInfoPush.Builder mergeFrom(Message other) {
				if (other instanceof DeviceInfo.DeviceContactInfoPush) {
					return this.mergeFrom((DeviceInfo.DeviceContactInfoPush) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public DeviceInfo.DeviceContactInfoPush.Builder mergeFrom(DeviceInfo.DeviceContactInfoPush other) {
				if (other == DeviceInfo.DeviceContactInfoPush.getDefaultInstance()) {
					return this;
				} else {
					if (!other.infos_.isEmpty()) {
						if (this.infos_.isEmpty()) {
							// When this builder holds no infos, it shares the other message's list
							// instead of copying it. The ownership bit is cleared, so the next
							// edit makes a copy.
							this.infos_ = other.infos_;
							this.bitField0_ &= -2;
						} else {
							// Otherwise the elements are appended after the existing ones.
							// Duplicates are kept and not merged.
							this.ensureInfosIsMutable();
							this.infos_.addAll(other.infos_);
						}

						this.onChanged();
					}

					if (!other.contacts_.isEmpty()) {
						if (this.contacts_.isEmpty()) {
							this.contacts_ = other.contacts_;
							this.bitField0_ &= -3;
						} else {
							this.ensureContactsIsMutable();
							this.contacts_.addAll(other.contacts_);
						}

						this.onChanged();
					}

					this.onChanged();
					return this;
				}
			}

			public final boolean isInitialized() {
				return true;
			}

			public DeviceInfo.DeviceContactInfoPush.Builder mergeFrom(CodedInputStream co, ExtensionRegistryLite ext) throws IOException {
				DeviceInfo.DeviceContactInfoPush parsedMessage = null;

				try {
					parsedMessage = DeviceInfo.DeviceContactInfoPush.PARSER.parsePartialFrom(co, ext);
				} catch (InvalidProtocolBufferException e) {
					// On a parse failure, whatever was read before the error is still merged into
					// this builder by the finally block, and then the original IOException is
					// rethrown if there was one.
					parsedMessage = (DeviceInfo.DeviceContactInfoPush) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}

				}

				return this;
			}

			/**
			 * Copy-on-write: the first change after building, merging or clearing copies the
			 * current list, so lists shared with other messages are never modified.
			 */
			private void ensureInfosIsMutable() {
				if ((this.bitField0_ & 1) != 1) {
					this.infos_ = new LazyStringArrayList(this.infos_);
					this.bitField0_ |= 1;
				}

			}

			/**
			 * Returns a read-only view, so callers cannot bypass the ownership bits by changing
			 * the builder's list directly.
			 */
			public ProtocolStringList getInfosList() {
				return this.infos_.getUnmodifiableView();
			}

			public int getInfosCount() {
				return this.infos_.size();
			}

			public String getInfos(int index) {
				return this.infos_.get(index);
			}

			public ByteString getInfosBytes(int index) {
				return this.infos_.getByteString(index);
			}

			public DeviceInfo.DeviceContactInfoPush.Builder setInfos(int index, String value) {
				// Null is rejected before the list is copied or changed, so a failed call leaves
				// the builder as it was.
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.ensureInfosIsMutable();
					this.infos_.set(index, value);
					this.onChanged();
					return this;
				}
			}

			public DeviceInfo.DeviceContactInfoPush.Builder addInfos(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.ensureInfosIsMutable();
					this.infos_.add(value);
					this.onChanged();
					return this;
				}
			}

			public DeviceInfo.DeviceContactInfoPush.Builder addAllInfos(Iterable<String> values) {
				this.ensureInfosIsMutable();
				AbstractMessageLite.Builder.addAll(values, this.infos_);
				this.onChanged();
				return this;
			}

			public DeviceInfo.DeviceContactInfoPush.Builder clearInfos() {
				// Switches back to the shared EMPTY list rather than clearing in place, because
				// the current list may belong to a built message.
				this.infos_ = LazyStringArrayList.EMPTY;
				this.bitField0_ &= -2;
				this.onChanged();
				return this;
			}

			public DeviceInfo.DeviceContactInfoPush.Builder addInfosBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					// Throws on invalid UTF-8 before the list is touched. Without this check, bad
					// bytes would only be caught when the message is parsed again.
					DeviceInfo.DeviceContactInfoPush.checkByteStringIsUtf8(value);
					this.ensureInfosIsMutable();
					this.infos_.add(value);
					this.onChanged();
					return this;
				}
			}

			private void ensureContactsIsMutable() {
				if ((this.bitField0_ & 2) != 2) {
					this.contacts_ = new LazyStringArrayList(this.contacts_);
					this.bitField0_ |= 2;
				}

			}

			public ProtocolStringList getContactsList() {
				return this.contacts_.getUnmodifiableView();
			}

			public int getContactsCount() {
				return this.contacts_.size();
			}

			public String getContacts(int index) {
				return this.contacts_.get(index);
			}

			public ByteString getContactsBytes(int index) {
				return this.contacts_.getByteString(index);
			}

			public DeviceInfo.DeviceContactInfoPush.Builder setContacts(int index, String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.ensureContactsIsMutable();
					this.contacts_.set(index, value);
					this.onChanged();
					return this;
				}
			}

			public DeviceInfo.DeviceContactInfoPush.Builder addContacts(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.ensureContactsIsMutable();
					this.contacts_.add(value);
					this.onChanged();
					return this;
				}
			}

			public DeviceInfo.DeviceContactInfoPush.Builder addAllContacts(Iterable<String> values) {
				this.ensureContactsIsMutable();
				AbstractMessageLite.Builder.addAll(values, this.contacts_);
				this.onChanged();
				return this;
			}

			public DeviceInfo.DeviceContactInfoPush.Builder clearContacts() {
				// Switches back to the shared EMPTY list rather than clearing in place, because
				// the current list may belong to a built message.
				this.contacts_ = LazyStringArrayList.EMPTY;
				this.bitField0_ &= -3;
				this.onChanged();
				return this;
			}

			public DeviceInfo.DeviceContactInfoPush.Builder addContactsBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					// Throws on invalid UTF-8 before the list is touched, the same rule as for
					// infos.
					DeviceInfo.DeviceContactInfoPush.checkByteStringIsUtf8(value);
					this.ensureContactsIsMutable();
					this.contacts_.add(value);
					this.onChanged();
					return this;
				}
			}

			/**
			 * Does nothing: unknown fields are never stored on this type.
			 */
			public final DeviceInfo.DeviceContactInfoPush.Builder setUnknownFields(UnknownFieldSet s) {
				return this;
			}

			public final DeviceInfo.DeviceContactInfoPush.Builder mergeUnknownFields(UnknownFieldSet a) {
				return this;
			}
		}
	}
	// endregion

	public interface DeviceContactInfoPushOrBuilder extends MessageOrBuilder {
		List<String> getInfosList();

		int getInfosCount();

		String getInfos(int index);

		ByteString getInfosBytes(int index);

		List<String> getContactsList();

		int getContactsCount();

		String getContacts(int index);

		ByteString getContactsBytes(int index);
	}

	private static final Descriptors.Descriptor internal_static_EP_DeviceContactInfoPush_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_EP_DeviceContactInfoPush_fieldAccessorTable;
	private static Descriptors.FileDescriptor descriptor;
}
