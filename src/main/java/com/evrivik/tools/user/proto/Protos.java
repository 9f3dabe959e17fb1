package com.evrivik.tools.user.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Messages of the user service: the app, device and push profile sent by UserApi.submitProfile.
 *
 * Field numbers follow the order in which ProfileRequestTask sets the fields.
 */
public final class Protos {
  private Protos() {
  }

  public interface AppOrBuilder extends
      MessageLiteOrBuilder {
  }

  /**
   * The installed build.
   */
  public static final class App extends
      GeneratedMessageLite<App, App.Builder> implements
      AppOrBuilder {
    private App() {
      packageName_ = "";
      versionName_ = "";
      channel_ = "";
    }

    private int bitField0_;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
    private java.lang.String packageName_;

    /**
     * <code>optional string package_name = 1;</code>
     */
    public boolean hasPackageName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public java.lang.String getPackageName() {
      return packageName_;
    }

    private void setPackageName(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      packageName_ = value;
    }

    public static final int VERSION_NAME_FIELD_NUMBER = 2;
    private java.lang.String versionName_;

    /**
     * <code>optional string version_name = 2;</code>
     */
    public boolean hasVersionName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public java.lang.String getVersionName() {
      return versionName_;
    }

    private void setVersionName(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      versionName_ = value;
    }

    public static final int VERSION_CODE_FIELD_NUMBER = 3;
    private int versionCode_;

    /**
     * <code>optional int32 version_code = 3;</code>
     */
    public boolean hasVersionCode() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public int getVersionCode() {
      return versionCode_;
    }

    private void setVersionCode(int value) {
      bitField0_ |= 0x00000004;
      versionCode_ = value;
    }

    public static final int CHANNEL_FIELD_NUMBER = 4;
    private java.lang.String channel_;

    /**
     * <code>optional string channel = 4;</code>
     */
    public boolean hasChannel() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public java.lang.String getChannel() {
      return channel_;
    }

    private void setChannel(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      channel_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getPackageName());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getVersionName());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, versionCode_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getChannel());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeStringSize(1, getPackageName());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
            .computeStringSize(2, getVersionName());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
            .computeInt32Size(3, versionCode_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
            .computeStringSize(4, getChannel());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static App parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static App parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            App, Builder> implements
        AppOrBuilder {
      // Construct using App.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setPackageName(java.lang.String value) {
        copyOnWrite();
        instance.setPackageName(value);
        return this;
      }

      public Builder setVersionName(java.lang.String value) {
        copyOnWrite();
        instance.setVersionName(value);
        return this;
      }

      public Builder setVersionCode(int value) {
        copyOnWrite();
        instance.setVersionCode(value);
        return this;
      }

      public Builder setChannel(java.lang.String value) {
        copyOnWrite();
        instance.setChannel(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new App();
        }
        case IS_INITIALIZED: {
          // No required fields, and nested messages have none either.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          App other = (App) arg1;
          packageName_ = visitor.visitString(
              hasPackageName(), packageName_,
              other.hasPackageName(), other.packageName_);
          versionName_ = visitor.visitString(
              hasVersionName(), versionName_,
              other.hasVersionName(), other.versionName_);
          versionCode_ = visitor.visitInt(
              hasVersionCode(), versionCode_,
              other.hasVersionCode(), other.versionCode_);
          channel_ = visitor.visitString(
              hasChannel(), channel_,
              other.hasChannel(), other.channel_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000001;
                  packageName_ = s;
                  break;
                }
                case 18: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000002;
                  versionName_ = s;
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  versionCode_ = input.readInt32();
                  break;
                }
                case 34: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000008;
                  channel_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
          // parsing done: falls through to return the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (App.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<App>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final App DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new App();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static App getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<App> PARSER;

    public static Parser<App> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceOrBuilder extends
      MessageLiteOrBuilder {
  }

  /**
   * Device identifiers; empty values are sent as "".
   */
  public static final class Device extends
      GeneratedMessageLite<Device, Device.Builder> implements
      DeviceOrBuilder {
    private Device() {
      imei_ = "";
      imsi_ = "";
      systemVersion_ = "";
      mac_ = "";
      advertisingId_ = "";
      androidId_ = "";
      model_ = "";
    }

    private int bitField0_;
    public static final int IMEI_FIELD_NUMBER = 1;
    private java.lang.String imei_;

    /**
     * <code>optional string imei = 1;</code>
     */
    public boolean hasImei() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public java.lang.String getImei() {
      return imei_;
    }

    private void setImei(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      imei_ = value;
    }

    public static final int IMSI_FIELD_NUMBER = 2;
    private java.lang.String imsi_;

    /**
     * <code>optional string imsi = 2;</code>
     */
    public boolean hasImsi() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public java.lang.String getImsi() {
      return imsi_;
    }

    private void setImsi(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      imsi_ = value;
    }

    public static final int SYSTEM_VERSION_FIELD_NUMBER = 3;
    private java.lang.String systemVersion_;

    /**
     * <code>optional string system_version = 3;</code>
     */
    public boolean hasSystemVersion() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public java.lang.String getSystemVersion() {
      return systemVersion_;
    }

    private void setSystemVersion(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      systemVersion_ = value;
    }

    public static final int MAC_FIELD_NUMBER = 4;
    private java.lang.String mac_;

    /**
     * <code>optional string mac = 4;</code>
     */
    public boolean hasMac() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public java.lang.String getMac() {
      return mac_;
    }

    private void setMac(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      mac_ = value;
    }

    public static final int ADVERTISING_ID_FIELD_NUMBER = 5;
    private java.lang.String advertisingId_;

    /**
     * <code>optional string advertising_id = 5;</code>
     */
    public boolean hasAdvertisingId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public java.lang.String getAdvertisingId() {
      return advertisingId_;
    }

    private void setAdvertisingId(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      advertisingId_ = value;
    }

    public static final int ANDROID_ID_FIELD_NUMBER = 6;
    private java.lang.String androidId_;

    /**
     * <code>optional string android_id = 6;</code>
     */
    public boolean hasAndroidId() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public java.lang.String getAndroidId() {
      return androidId_;
    }

    private void setAndroidId(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      androidId_ = value;
    }

    public static final int MODEL_FIELD_NUMBER = 7;
    private java.lang.String model_;

    /**
     * <code>optional string model = 7;</code>
     */
    public boolean hasModel() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    public java.lang.String getModel() {
      return model_;
    }

    private void setModel(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      model_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getImei());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getImsi());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getSystemVersion());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getMac());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeString(5, getAdvertisingId());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(6, getAndroidId());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeString(7, getModel());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeStringSize(1, getImei());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
            .computeStringSize(2, getImsi());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
            .computeStringSize(3, getSystemVersion());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
            .computeStringSize(4, getMac());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
            .computeStringSize(5, getAdvertisingId());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
            .computeStringSize(6, getAndroidId());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
            .computeStringSize(7, getModel());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Device parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Device parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            Device, Builder> implements
        DeviceOrBuilder {
      // Construct using Device.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setImei(java.lang.String value) {
        copyOnWrite();
        instance.setImei(value);
        return this;
      }

      public Builder setImsi(java.lang.String value) {
        copyOnWrite();
        instance.setImsi(value);
        return this;
      }

      public Builder setSystemVersion(java.lang.String value) {
        copyOnWrite();
        instance.setSystemVersion(value);
        return this;
      }

      public Builder setMac(java.lang.String value) {
        copyOnWrite();
        instance.setMac(value);
        return this;
      }

      public Builder setAdvertisingId(java.lang.String value) {
        copyOnWrite();
        instance.setAdvertisingId(value);
        return this;
      }

      public Builder setAndroidId(java.lang.String value) {
        copyOnWrite();
        instance.setAndroidId(value);
        return this;
      }

      public Builder setModel(java.lang.String value) {
        copyOnWrite();
        instance.setModel(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Device();
        }
        case IS_INITIALIZED: {
          // No required fields, and nested messages have none either.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Device other = (Device) arg1;
          imei_ = visitor.visitString(
              hasImei(), imei_,
              other.hasImei(), other.imei_);
          imsi_ = visitor.visitString(
              hasImsi(), imsi_,
              other.hasImsi(), other.imsi_);
          systemVersion_ = visitor.visitString(
              hasSystemVersion(), systemVersion_,
              other.hasSystemVersion(), other.systemVersion_);
          mac_ = visitor.visitString(
              hasMac(), mac_,
              other.hasMac(), other.mac_);
          advertisingId_ = visitor.visitString(
              hasAdvertisingId(), advertisingId_,
              other.hasAdvertisingId(), other.advertisingId_);
          androidId_ = visitor.visitString(
              hasAndroidId(), androidId_,
              other.hasAndroidId(), other.androidId_);
          model_ = visitor.visitString(
              hasModel(), model_,
              other.hasModel(), other.model_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000001;
                  imei_ = s;
                  break;
                }
                case 18: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000002;
                  imsi_ = s;
                  break;
                }
                case 26: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000004;
                  systemVersion_ = s;
                  break;
                }
                case 34: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000008;
                  mac_ = s;
                  break;
                }
                case 42: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000010;
                  advertisingId_ = s;
                  break;
                }
                case 50: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000020;
                  androidId_ = s;
                  break;
                }
                case 58: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000040;
                  model_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
          // parsing done: falls through to return the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (Device.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Device>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Device DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new Device();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Device getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Device> PARSER;

    public static Parser<Device> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface GetuiOrBuilder extends
      MessageLiteOrBuilder {
  }

  /**
   * The push client registration.
   */
  public static final class Getui extends
      GeneratedMessageLite<Getui, Getui.Builder> implements
      GetuiOrBuilder {
    private Getui() {
      cid_ = "";
      appId_ = "";
      version_ = "";
      deviceId_ = "";
    }

    private int bitField0_;
    public static final int CID_FIELD_NUMBER = 1;
    private java.lang.String cid_;

    /**
     * <code>optional string cid = 1;</code>
     */
    public boolean hasCid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public java.lang.String getCid() {
      return cid_;
    }

    private void setCid(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      cid_ = value;
    }

    public static final int APP_ID_FIELD_NUMBER = 2;
    private java.lang.String appId_;

    /**
     * <code>optional string app_id = 2;</code>
     */
    public boolean hasAppId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public java.lang.String getAppId() {
      return appId_;
    }

    private void setAppId(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      appId_ = value;
    }

    public static final int VERSION_FIELD_NUMBER = 3;
    private java.lang.String version_;

    /**
     * <code>optional string version = 3;</code>
     */
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public java.lang.String getVersion() {
      return version_;
    }

    private void setVersion(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      version_ = value;
    }

    public static final int DEVICE_ID_FIELD_NUMBER = 4;
    private java.lang.String deviceId_;

    /**
     * <code>optional string device_id = 4;</code>
     */
    public boolean hasDeviceId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public java.lang.String getDeviceId() {
      return deviceId_;
    }

    private void setDeviceId(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      deviceId_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getCid());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getAppId());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getVersion());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getDeviceId());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeStringSize(1, getCid());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
            .computeStringSize(2, getAppId());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
            .computeStringSize(3, getVersion());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
            .computeStringSize(4, getDeviceId());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Getui parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Getui parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            Getui, Builder> implements
        GetuiOrBuilder {
      // Construct using Getui.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setCid(java.lang.String value) {
        copyOnWrite();
        instance.setCid(value);
        return this;
      }

      public Builder setAppId(java.lang.String value) {
        copyOnWrite();
        instance.setAppId(value);
        return this;
      }

      public Builder setVersion(java.lang.String value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }

      public Builder setDeviceId(java.lang.String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Getui();
        }
        case IS_INITIALIZED: {
          // No required fields, and nested messages have none either.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Getui other = (Getui) arg1;
          cid_ = visitor.visitString(
              hasCid(), cid_,
              other.hasCid(), other.cid_);
          appId_ = visitor.visitString(
              hasAppId(), appId_,
              other.hasAppId(), other.appId_);
          version_ = visitor.visitString(
              hasVersion(), version_,
              other.hasVersion(), other.version_);
          deviceId_ = visitor.visitString(
              hasDeviceId(), deviceId_,
              other.hasDeviceId(), other.deviceId_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000001;
                  cid_ = s;
                  break;
                }
                case 18: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000002;
                  appId_ = s;
                  break;
                }
                case 26: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000004;
                  version_ = s;
                  break;
                }
                case 34: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000008;
                  deviceId_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
          // parsing done: falls through to return the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (Getui.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Getui>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Getui DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new Getui();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Getui getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Getui> PARSER;

    public static Parser<Getui> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface UserRequestOrBuilder extends
      MessageLiteOrBuilder {
  }

  /**
   * The whole profile; userId is the install id.
   */
  public static final class UserRequest extends
      GeneratedMessageLite<UserRequest, UserRequest.Builder> implements
      UserRequestOrBuilder {
    private UserRequest() {
      userId_ = "";
    }

    private int bitField0_;
    public static final int APP_FIELD_NUMBER = 1;
    private App app_;

    /**
     * <code>optional App app = 1;</code>
     */
    public boolean hasApp() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public App getApp() {
      return app_ == null ? App.getDefaultInstance() : app_;
    }

    private void setApp(App value) {
      if (value == null) {
        throw new NullPointerException();
      }
      app_ = value;
      bitField0_ |= 0x00000001;
    }

    private void setApp(App.Builder builderForValue) {
      app_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }

    public static final int DEVICE_FIELD_NUMBER = 2;
    private Device device_;

    /**
     * <code>optional Device device = 2;</code>
     */
    public boolean hasDevice() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public Device getDevice() {
      return device_ == null ? Device.getDefaultInstance() : device_;
    }

    private void setDevice(Device value) {
      if (value == null) {
        throw new NullPointerException();
      }
      device_ = value;
      bitField0_ |= 0x00000002;
    }

    private void setDevice(Device.Builder builderForValue) {
      device_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }

    public static final int GETUI_FIELD_NUMBER = 3;
    private Getui getui_;

    /**
     * <code>optional Getui getui = 3;</code>
     */
    public boolean hasGetui() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public Getui getGetui() {
      return getui_ == null ? Getui.getDefaultInstance() : getui_;
    }

    private void setGetui(Getui value) {
      if (value == null) {
        throw new NullPointerException();
      }
      getui_ = value;
      bitField0_ |= 0x00000004;
    }

    private void setGetui(Getui.Builder builderForValue) {
      getui_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }

    public static final int USER_ID_FIELD_NUMBER = 4;
    private java.lang.String userId_;

    /**
     * <code>optional string user_id = 4;</code>
     */
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public java.lang.String getUserId() {
      return userId_;
    }

    private void setUserId(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      userId_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getApp());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getDevice());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getGetui());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getUserId());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeMessageSize(1, getApp());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
            .computeMessageSize(2, getDevice());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
            .computeMessageSize(3, getGetui());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
            .computeStringSize(4, getUserId());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static UserRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static UserRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            UserRequest, Builder> implements
        UserRequestOrBuilder {
      // Construct using UserRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setApp(App value) {
        copyOnWrite();
        instance.setApp(value);
        return this;
      }

      public Builder setApp(App.Builder builderForValue) {
        copyOnWrite();
        instance.setApp(builderForValue);
        return this;
      }

      public Builder setDevice(Device value) {
        copyOnWrite();
        instance.setDevice(value);
        return this;
      }

      public Builder setDevice(Device.Builder builderForValue) {
        copyOnWrite();
        instance.setDevice(builderForValue);
        return this;
      }

      public Builder setGetui(Getui value) {
        copyOnWrite();
        instance.setGetui(value);
        return this;
      }

      public Builder setGetui(Getui.Builder builderForValue) {
        copyOnWrite();
        instance.setGetui(builderForValue);
        return this;
      }

      public Builder setUserId(java.lang.String value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UserRequest();
        }
        case IS_INITIALIZED: {
          // No required fields, and nested messages have none either.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UserRequest other = (UserRequest) arg1;
          app_ = visitor.visitMessage(app_, other.app_);
          device_ = visitor.visitMessage(device_, other.device_);
          getui_ = visitor.visitMessage(getui_, other.getui_);
          userId_ = visitor.visitString(
              hasUserId(), userId_,
              other.hasUserId(), other.userId_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  App.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = app_.toBuilder();
                  }
                  app_ = input.readMessage(App.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(app_);
                    app_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                case 18: {
                  Device.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = device_.toBuilder();
                  }
                  device_ = input.readMessage(Device.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(device_);
                    device_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                case 26: {
                  Getui.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = getui_.toBuilder();
                  }
                  getui_ = input.readMessage(Getui.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(getui_);
                    getui_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
                case 34: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000008;
                  userId_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
          // parsing done: falls through to return the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (UserRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<UserRequest>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final UserRequest DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new UserRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static UserRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UserRequest> PARSER;

    public static Parser<UserRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface BindUserResponseOrBuilder extends
      MessageLiteOrBuilder {
  }

  /**
   * Reply to UserRequest. No caller reads its contents; whatever the server sends is kept as
   * unknown fields.
   */
  public static final class BindUserResponse extends
      GeneratedMessageLite<BindUserResponse, BindUserResponse.Builder> implements
      BindUserResponseOrBuilder {
    private BindUserResponse() {
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static BindUserResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static BindUserResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            BindUserResponse, Builder> implements
        BindUserResponseOrBuilder {
      // Construct using BindUserResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BindUserResponse();
        }
        case IS_INITIALIZED: {
          // No required fields, and nested messages have none either.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BindUserResponse other = (BindUserResponse) arg1;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
          // parsing done: falls through to return the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (BindUserResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<BindUserResponse>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final BindUserResponse DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new BindUserResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static BindUserResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<BindUserResponse> PARSER;

    public static Parser<BindUserResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
