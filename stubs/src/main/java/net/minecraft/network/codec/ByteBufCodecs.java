// Stand-in for Minecraft's net.minecraft.network.codec.ByteBufCodecs: plain, only what the mod uses.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public final class ByteBufCodecs {
    public static final int MAX_STRING_LENGTH = 32767;

    public static final StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        @Override
        public Integer decode(ByteBuf buffer) {
            int value = 0;
            for (int shift = 0; shift < 35; shift += 7) {
                byte b = buffer.readByte();
                value |= (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new IllegalStateException("VarInt too big");
        }

        @Override
        public void encode(ByteBuf buffer, Integer value) {
            int v = value;
            while ((v & ~0x7F) != 0) {
                buffer.writeByte((v & 0x7F) | 0x80);
                v >>>= 7;
            }
            buffer.writeByte(v);
        }
    };

    /**
     * Length faults throw IllegalStateException or IllegalArgumentException here, while Minecraft
     * throws netty's DecoderException or EncoderException.
     */
    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        @Override
        public String decode(ByteBuf buffer) {
            int length = VAR_INT.decode(buffer);
            if (length < 0 || length > MAX_STRING_LENGTH * 3) {
                throw new IllegalStateException("The received encoded string buffer length is not allowed: " + length);
            }
            if (length > buffer.readableBytes()) {
                throw new IllegalStateException("Not enough bytes in buffer, expected " + length + ", but got " + buffer.readableBytes());
            }
            String text = buffer.toString(buffer.readerIndex(), length, StandardCharsets.UTF_8);
            buffer.skipBytes(length);
            if (text.length() > MAX_STRING_LENGTH) {
                throw new IllegalStateException("The received string length is longer than maximum allowed (" + text.length() + " > " + MAX_STRING_LENGTH + ")");
            }
            return text;
        }

        @Override
        public void encode(ByteBuf buffer, String value) {
            if (value.length() > MAX_STRING_LENGTH) {
                throw new IllegalArgumentException("String too big (was " + value.length() + " characters, max " + MAX_STRING_LENGTH + ")");
            }
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            VAR_INT.encode(buffer, bytes.length);
            buffer.writeBytes(bytes);
        }
    };

    /**
     * No byte budget limits decoding here, while Minecraft caps a network compound at a fixed size
     * through an accounter.
     */
    public static final StreamCodec<ByteBuf, CompoundTag> COMPOUND_TAG = new StreamCodec<>() {
        @Override
        public CompoundTag decode(ByteBuf buffer) {
            try {
                byte id = buffer.readByte();
                if (id != Tag.TAG_COMPOUND) {
                    throw new IllegalStateException("Expected a compound tag, got tag type " + id);
                }
                return CompoundTag.read(new ByteBufInputStream(buffer));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        @Override
        public void encode(ByteBuf buffer, CompoundTag value) {
            try {
                buffer.writeByte(Tag.TAG_COMPOUND);
                value.write(new ByteBufOutputStream(buffer));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    };

    private ByteBufCodecs() {
    }

    public static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return codec -> new StreamCodec<>() {
            @Override
            public List<V> decode(B buffer) {
                int size = VAR_INT.decode(buffer);
                List<V> list = new ArrayList<>(Math.min(size, 65536));
                for (int i = 0; i < size; i++) {
                    list.add(codec.decode(buffer));
                }
                return list;
            }

            @Override
            public void encode(B buffer, List<V> value) {
                VAR_INT.encode(buffer, value.size());
                for (V element : value) {
                    codec.encode(buffer, element);
                }
            }
        };
    }
}
