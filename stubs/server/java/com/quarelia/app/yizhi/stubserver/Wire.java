package com.quarelia.app.yizhi.stubserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app server's protobuf encoding. The app's reply classes (UserAccount,
 * FeedsListResponse, Protos.Response ...) can only be parsed, not built, so replies are written
 * field by field with the field numbers those classes parse. Requests are first parsed with the
 * app's own request class (see StubServer.decode); Fields then reads them by field number,
 * because several request classes have no getters.
 */
final class Wire {

    private Wire() {
    }

    /** A reply message under construction. */
    static final class Msg {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

        Msg str(int field, String value) {
            if (value == null) {
                return this;
            }
            try {
                out.writeString(field, value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        Msg i32(int field, int value) {
            try {
                out.writeInt32(field, value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        Msg i64(int field, long value) {
            try {
                out.writeInt64(field, value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        Msg bool(int field, boolean value) {
            try {
                out.writeBool(field, value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        Msg bytes(int field, ByteString value) {
            try {
                out.writeBytes(field, value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        Msg msg(int field, Msg value) {
            return bytes(field, value.toByteString());
        }

        ByteString toByteString() {
            try {
                out.flush();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return ByteString.copyFrom(bytes.toByteArray());
        }
    }

    /** The fields of a received message by number: varints as Long, length-delimited as ByteString. */
    static final class Fields {
        private final Map<Integer, List<Object>> values = new HashMap<>();

        Fields(ByteString data) throws IOException {
            CodedInputStream in = data.newCodedInput();
            while (true) {
                int tag = in.readTag();
                if (tag == 0) {
                    break;
                }
                int field = WireFormat.getTagFieldNumber(tag);
                Object value;
                switch (WireFormat.getTagWireType(tag)) {
                    case WireFormat.WIRETYPE_VARINT:
                        value = in.readInt64();
                        break;
                    case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                        value = in.readBytes();
                        break;
                    case WireFormat.WIRETYPE_FIXED64:
                        value = in.readFixed64();
                        break;
                    case WireFormat.WIRETYPE_FIXED32:
                        value = (long) in.readFixed32();
                        break;
                    default:
                        in.skipField(tag);
                        continue;
                }
                List<Object> list = values.get(field);
                if (list == null) {
                    list = new ArrayList<>();
                    values.put(field, list);
                }
                list.add(value);
            }
        }

        boolean has(int field) {
            return values.containsKey(field);
        }

        String str(int field) {
            List<Object> list = values.get(field);
            return list == null ? "" : ((ByteString) list.get(list.size() - 1)).toStringUtf8();
        }

        List<String> strs(int field) {
            List<String> result = new ArrayList<>();
            List<Object> list = values.get(field);
            if (list != null) {
                for (Object o : list) {
                    result.add(((ByteString) o).toStringUtf8());
                }
            }
            return result;
        }

        long num(int field) {
            List<Object> list = values.get(field);
            return list == null ? 0L : (Long) list.get(list.size() - 1);
        }

        boolean bool(int field) {
            return num(field) != 0;
        }

        ByteString bytes(int field) {
            List<Object> list = values.get(field);
            return list == null ? ByteString.EMPTY : (ByteString) list.get(list.size() - 1);
        }

        List<Fields> msgs(int field) throws IOException {
            List<Fields> result = new ArrayList<>();
            List<Object> list = values.get(field);
            if (list != null) {
                for (Object o : list) {
                    result.add(new Fields((ByteString) o));
                }
            }
            return result;
        }

        /** A repeated int64 field, packed or not. */
        List<Long> nums(int field) throws IOException {
            List<Long> result = new ArrayList<>();
            List<Object> list = values.get(field);
            if (list != null) {
                for (Object o : list) {
                    if (o instanceof Long) {
                        result.add((Long) o);
                    } else {
                        CodedInputStream in = ((ByteString) o).newCodedInput();
                        while (!in.isAtEnd()) {
                            result.add(in.readInt64());
                        }
                    }
                }
            }
            return result;
        }
    }
}
