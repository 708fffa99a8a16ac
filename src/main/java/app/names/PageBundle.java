/*
 * Holds a protobuf message with four fields (byte key, page count, nested header, nested footer)
 * and moves it between memory and the binary wire format. Bytes are read by the PARSER, whose
 * parsing constructor loops over tags and fills the fields. The Builder collects values and
 * produces immutable instances through buildPartial. writeTo and getSerializedSize must skip
 * exactly the same default values, because the size they report is the number of bytes written.
 * The descriptor and field accessor table come from CacheProto, which backs reflection-based
 * access such as setField.
 */
package app.names;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class PageBundle extends GeneratedMessageV3 implements MessageOrBuilder {

	/**
	 * Shared empty instance with an empty key, a page count of zero and no header or footer;
	 * toBuilder and mergeFromPage treat it as "nothing to copy" by identity.
	 */
	private static final PageBundle defaultInstance = new PageBundle();

	/**
	 * Cache for isInitialized, where -1 means not yet computed, 1 true and 0 false.
	 */
	private byte memoizedIsInitialized = -1;

	public static final Descriptors.Descriptor getDescriptor() {
		return CacheProto.pageBundleDescriptor;
	}

	public static Builder newBuilder() {
		return defaultInstance.toBuilder();
	}

	public static PageBundle getDefaultInstance() {
		return defaultInstance;
	}

	@Override
	public PageBundle getDefaultInstanceForType() {
		return defaultInstance;
	}

	private ByteString key;

	public ByteString getKey() {
		return this.key;
	}

	private int pageCount;

	public int getPageCount() {
		return this.pageCount;
	}

	private Header header;

	public Header getHeader() {
		// Never returns null: when no header was set, callers get the default Header, so hasHeader
		// is the only way to tell absence from an empty header.
		return this.header == null ? Header.getDefaultInstance() : this.header;
	}

	public boolean hasHeader() {
		return this.header != null;
	}

	private TextRecord footer;

	public TextRecord getFooter() {
		return this.footer == null ? TextRecord.getDefaultInstance() : this.footer;
	}

	public boolean hasFooter() {
		return this.footer != null;
	}

	/**
	 * Only the default instance and newInstance use this constructor; starting from an empty key
	 * keeps getKey non-null for messages parsed without field 1.
	 */
	private PageBundle() {
		this.key = ByteString.EMPTY;
	}

	/**
	 * Leaves every field at its Java default; buildPartial assigns them right after this call.
	 */
	private PageBundle(GeneratedMessageV3.Builder<?> builder) {
		super(builder);
	}

	/**
	 * Parses one message from the stream, where later occurrences of a scalar field overwrite
	 * earlier ones and repeated nested messages are merged.
	 */
	private PageBundle(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		this();

		// A null registry fails at once with a NullPointerException, before any bytes are
		// consumed.
		if (extensionRegistry == null) {
			throw null;
		}

		Header.Builder headerBuilder;
		TextRecord.Builder footerBuilder;
		UnknownFieldSet.Builder unknownFieldSetBuilder = UnknownFieldSet
				.newBuilder();
		boolean done = false;
		try {
			while (!done) {
				try {
					// tag = (field number << 3) | wire type; 0 marks the end of input
					final int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					// 10 is (1 << 3) | 2, the key as a length-delimited byte field.
					case 10: {
						this.key = input.readBytes();
						break;
					}
					// 16 is (2 << 3) | 0, the page count as a varint.
					case 16: {
						this.pageCount = input.readInt32();
						break;
					}
					// 26 is (3 << 3) | 2; when the header appears twice, the earlier value is
					// turned back into a builder and the new one is merged on top, so fields set
					// only in the first copy survive.
					case 26: {
						headerBuilder = (header != null) ? header.toBuilder() : null;
						this.header = input.readMessage(Header.parser(), extensionRegistry);
						if (headerBuilder != null) {
							headerBuilder.mergeFromHeader(this.header);
							this.header = headerBuilder.buildPartial();
						}
						break;
					}
					// 34 is (4 << 3) | 2, handled the same way as the header so a repeated footer
					// is merged rather than replaced.
					case 34: {
						footerBuilder = (footer != null) ? footer.toBuilder() : null;
						this.footer = input.readMessage(TextRecord.parser(), extensionRegistry);
						if (footerBuilder != null) {
							footerBuilder.mergeFromRecord(this.footer);
							this.footer = footerBuilder.buildPartial();
						}
						break;
					}
					// Unknown tags are kept so they are written out again by writeTo; a false
					// return (such as an end-group tag) stops the loop.
					default: {
						if (!parseUnknownField(input, unknownFieldSetBuilder, extensionRegistry, tag))
							done = true;
						break;
					}
					}
				} catch (InvalidProtocolBufferException e) {
					// The partly filled message is attached so callers such as Builder.mergeFrom
					// can still recover what was read before the error.
					throw e.setUnfinishedMessage(this);
				} catch (java.io.IOException e) {
					throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
				}
			}
		} finally {
			// Runs on error too, so a partial message handed out with an exception still carries
			// the unknown fields read so far.
			this.unknownFields = unknownFieldSetBuilder.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return CacheProto.pageBundleFieldAccessorTable
				.ensureFieldAccessorsInitialized(PageBundle.class, Builder.class);
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		// Other message types go to the reflection-based comparison in the superclass.
		if (!(obj instanceof PageBundle)) {
			return super.equals(obj);
		}
		PageBundle other = (PageBundle) obj;
		boolean result = true;
		result = result && getKey().equals(other.getKey());
		result = result && (getPageCount() == other.getPageCount());
		// Comparing presence first makes an absent header differ from an explicitly set empty
		// header, matching what hasHeader reports.
		result = result && (hasHeader() == other.hasHeader());
		if (hasHeader()) {
			result = result && getHeader().equals(other.getHeader());
		}
		result = result && (hasFooter() == other.hasFooter());
		if (hasFooter()) {
			result = result && getFooter().equals(other.getFooter());
		}
		result = result && unknownFields.equals(other.unknownFields);
		return result;
	}

	@Override
	protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
		return new PageBundle();
	}

	/**
	 * The result is cached in memoizedHashCode, which is safe because the message is immutable
	 * after it is built; a computed hash of exactly 0 is not recognised as cached and is computed
	 * again on each call.
	 */
	@Override
	public int hashCode() {
		if (memoizedHashCode != 0)
			return memoizedHashCode;
		int hash = 779;
		hash = hash * 37 + getDescriptor().hashCode();
		// Each field mixes its field number (times 37) and then its value (times 53), so the same
		// value in different fields gives different hashes.
		hash = hash * 37 + 1;
		hash = hash * 53 + getKey().hashCode();
		hash = hash * 37 + 2;
		hash = hash * 53 + getPageCount();
		// Like equals, the header and footer count only when present.
		if (hasHeader()) {
			hash = hash * 37 + 3;
			hash = hash * 53 + getHeader().hashCode();
		}
		if (hasFooter()) {
			hash = hash * 37 + 4;
			hash = hash * 53 + getFooter().hashCode();
		}
		hash = hash * 29 + unknownFields.hashCode();
		return memoizedHashCode = hash;
	}

	@Override
	public Parser<PageBundle> getParserForType() {
		return (Parser<PageBundle>) PageBundle.PARSER;
	}

	@Override
	public Builder newBuilderForType() {
		return newBuilder();
	}

	@Override
	protected Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
		final Builder builder = new Builder(parent);
		return builder;
	}

	/**
	 * The default instance yields a plain new builder and skips a merge that would copy nothing.
	 */
	@Override
	public Builder toBuilder() {
		Builder builder;
		if (this == defaultInstance)
			builder = new Builder();
		else
			builder = new Builder().mergeFromPage(this);
		return builder;
	}

	/**
	 * No field is required, so the answer is always true; the cache only skips the checks after
	 * the first call.
	 */
	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		}
		if (isInitialized == 0) {
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(final CodedOutputStream output) throws IOException {
		if (!this.key.isEmpty()) {
			output.writeBytes(1, this.key);
		}
		if (this.pageCount != 0) {
			output.writeInt32(2, this.pageCount);
		}
		if (this.header != null) {
			output.writeMessage(3, getHeader());
		}
		if (this.footer != null) {
			output.writeMessage(4, getFooter());
		}
		unknownFields.writeTo(output);
	}

	/**
	 * Cached in memoizedSize, where -1 means not yet computed; the conditions must stay identical
	 * to writeTo or the reported size would not match the bytes produced.
	 */
	@Override
	public int getSerializedSize() {
		int size = this.memoizedSize;
		if (size != -1)
			return size;
		size = 0;
		if (!this.key.isEmpty()) {
			size += CodedOutputStream.computeBytesSize(1, this.key);
		}
		if (this.pageCount != 0) {
			// For example a page count of 5 costs 2 bytes (one tag byte and one varint byte),
			// while a negative count costs 11, because int32 values below zero are encoded as
			// 10-byte varints.
			size += CodedOutputStream.computeInt32Size(2, this.pageCount);
		}
		if (this.header != null) {
			size += CodedOutputStream.computeMessageSize(3, getHeader());
		}
		if (this.footer != null) {
			size += CodedOutputStream.computeMessageSize(4, getFooter());
		}
		size += unknownFields.getSerializedSize();
		return this.memoizedSize = size;
	}

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	/**
	 * Mutable counterpart of the message; each nested field is held either directly as a value or,
	 * after its getXBuilder call, by a SingleFieldBuilderV3 that then owns it.
	 */
	public static final class Builder
			extends GeneratedMessageV3.Builder<Builder>
			implements MessageOrBuilder {

		private ByteString key;

		/**
		 * Rejects null with a NullPointerException; use clearKey to go back to the empty key.
		 */
		public Builder setKey(final ByteString value) {
			if (value == null) {
				throw null;
			}
			this.key = value;
			onChanged();
			return this;
		}

		private int pageCount;

		public Builder setPageCount(final int value) {
			this.pageCount = value;
			onChanged();
			return this;
		}

		private Header header;
		private SingleFieldBuilderV3<Header, Header.Builder, MessageOrBuilder> headerBuilder;

		/**
		 * Combines a new header with an existing one field by field instead of replacing it; with
		 * no header yet, the value is taken as it is.
		 */
		public Builder mergeHeader(final Header value) {
			if (this.headerBuilder == null) {
				if (this.header != null) {
					this.header = Header.newBuilderFrom(this.header)
							.mergeFromHeader(value).buildPartial();
				} else
					this.header = value;
				onChanged();
			} else
				this.headerBuilder.mergeFrom(value);
			return this;
		}

		private TextRecord footer;
		private SingleFieldBuilderV3<TextRecord, TextRecord.Builder, MessageOrBuilder> footerBuilder;

		public Builder mergeFooter(final TextRecord value) {
			if (this.footerBuilder == null) {
				if (this.footer != null) {
					this.footer = TextRecord.newBuilder(this.footer)
							.mergeFromRecord(value).buildPartial();
				} else
					this.footer = value;
				onChanged();
			} else
				this.footerBuilder.mergeFrom(value);
			return this;
		}

		public ByteString getKey() {
			return this.key;
		}

		public Builder clearKey() {
			this.key = ByteString.EMPTY;
			onChanged();
			return this;
		}

		public int getPageCount() {
			return this.pageCount;
		}

		public Builder clearPageCount() {
			this.pageCount = 0;
			onChanged();
			return this;
		}

		public boolean hasHeader() {
			// Either holder counts, since only one of them is in use at a time.
			return this.headerBuilder != null || this.header != null;
		}

		public Header getHeader() {
			if (this.headerBuilder != null) {
				return this.headerBuilder.getMessage();
			}
			return this.header == null ? Header.getDefaultInstance() : this.header;
		}

		/**
		 * Replaces the header outright, unlike mergeHeader.
		 */
		public Builder setHeader(final Header value) {
			if (this.headerBuilder == null) {
				if (value == null) {
					throw null;
				}
				this.header = value;
				onChanged();
			} else
				this.headerBuilder.setMessage(value);
			return this;
		}

		/**
		 * Resetting both holders is needed because either one may hold the current value.
		 */
		public Builder clearHeader() {
			this.header = null;
			this.headerBuilder = null;
			onChanged();
			return this;
		}

		/**
		 * getHeader must run before the plain field is cleared, because it supplies the starting
		 * value for the nested builder; from then on edits go through that builder and the plain
		 * field stays null.
		 */
		public Header.Builder getHeaderBuilder() {
			if (this.headerBuilder == null) {
				this.headerBuilder = new SingleFieldBuilderV3<>(getHeader(), getParentForChildren(), isClean());
				this.header = null;
			}
			onChanged();
			return this.headerBuilder.getBuilder();
		}

		public boolean hasFooter() {
			return this.footerBuilder != null || this.footer != null;
		}

		public TextRecord getFooter() {
			if (this.footerBuilder != null) {
				return this.footerBuilder.getMessage();
			}
			return this.footer == null ? TextRecord.getDefaultInstance() : this.footer;
		}

		public Builder setFooter(final TextRecord value) {
			if (this.footerBuilder == null) {
				if (value == null) {
					throw null;
				}
				this.footer = value;
				onChanged();
			} else
				this.footerBuilder.setMessage(value);
			return this;
		}

		public Builder clearFooter() {
			this.footer = null;
			this.footerBuilder = null;
			onChanged();
			return this;
		}

		/**
		 * Same hand-over as getHeaderBuilder: the current footer seeds the nested builder and the
		 * plain field is cleared.
		 */
		public TextRecord.Builder getFooterBuilder() {
			if (this.footerBuilder == null) {
				this.footerBuilder = new SingleFieldBuilderV3<>(getFooter(), getParentForChildren(), isClean());
				this.footer = null;
			}
			onChanged();
			return this.footerBuilder.getBuilder();
		}

		private Builder() {
			this.key = ByteString.EMPTY;

			initFields();
		}

		private Builder(final GeneratedMessageV3.BuilderParent parent) {
			super(parent);
			this.key = ByteString.EMPTY;

			initFields();
		}

		private void initFields() {
			if (GeneratedMessageV3.alwaysUseFieldBuilders) {
				// no nested field builders are created eagerly
			}
		}

		@Override
		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return CacheProto.pageBundleFieldAccessorTable
					.ensureFieldAccessorsInitialized(PageBundle.class, Builder.class);
		}

		@Override
		public final boolean isInitialized() {
			return true;
		}

		@Override
		public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
			return (Builder) super.mergeUnknownFields(unknownFields);
		}

		@Override
		public Builder setField(final Descriptors.FieldDescriptor field, final Object newValue) {
			return (Builder) super.setField(field, newValue);
		}

		@Override
		public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
			return (Builder) super.addRepeatedField(field, value);
		}

		@Override
		public Builder clone() {
			return (Builder) super.clone();
		}

		@Override
		public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
			return (Builder) super.setUnknownFields(unknownFields);
		}

		/**
		 * The check cannot fail because nothing is required, so build and buildPartial return the
		 * same result here.
		 */
		@Override
		public PageBundle build() {
			final PageBundle result = buildPartial();
			if (!result.isInitialized()) {
				throw AbstractMessage.Builder.newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Copies the builder state into a new message; a nested builder is built at this point, so
		 * later edits to the builder do not change the returned message's header or footer.
		 */
		@Override
		public PageBundle buildPartial() {
			final PageBundle result = new PageBundle(this);
			result.key = this.key;
			result.pageCount = this.pageCount;
			result.header = ((this.headerBuilder == null) ? this.header
					: ((SingleFieldBuilderV3<Header, Header.Builder, MessageOrBuilder>) this.headerBuilder)
							.build());
			result.footer = ((this.footerBuilder == null) ? this.footer
					: ((SingleFieldBuilderV3<TextRecord, TextRecord.Builder, MessageOrBuilder>) this.footerBuilder)
							.build());
			onBuilt();
			return result;
		}

		@Override
		public Builder mergeFrom(final Message other) {
			if (other instanceof PageBundle) {
				return mergeFromPage((PageBundle) other);
			}
			return (Builder) super.mergeFrom(other);
		}

		/**
		 * Fields from other overwrite this builder's values only when they differ from the
		 * defaults, so a zero page count in other leaves the current count unchanged.
		 */
		public Builder mergeFromPage(final PageBundle other) {
			if (other == PageBundle.getDefaultInstance()) {
				return this;
			}
			if (other.getKey() != ByteString.EMPTY) {
				setKey(other.getKey());
			}
			if (other.getPageCount() != 0) {
				setPageCount(other.getPageCount());
			}
			if (other.hasHeader()) {
				mergeHeader(other.getHeader());
			}
			if (other.hasFooter()) {
				mergeFooter(other.getFooter());
			}
			mergeUnknownFields(other.unknownFields);
			onChanged();
			return this;
		}

		/**
		 * When parsing fails part-way, the fields already read are still merged into this builder
		 * before the underlying IOException is rethrown.
		 */
		@Override
		public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
				throws IOException {
			PageBundle parsedMessage = null;
			try {
				parsedMessage = PageBundle.PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (PageBundle) e.getUnfinishedMessage();
				throw e.unwrapIOException();
			} finally {
				if (parsedMessage != null) {
					mergeFromPage(parsedMessage);
				}
			}
			return this;
		}

		@Override
		public PageBundle getDefaultInstanceForType() {
			return PageBundle.getDefaultInstance();
		}

		@Override
		public Descriptors.Descriptor getDescriptorForType() {
			return CacheProto.pageBundleDescriptor;
		}
	}

	/**
	 * Every parse entry point ends in the parsing constructor, which fills the fields straight
	 * from the stream without using a builder.
	 */
	private static final Parser<PageBundle> PARSER = new AbstractParser<PageBundle>() {

		@Override
		public PageBundle parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new PageBundle(input, extensionRegistry);
		}
	};

}
