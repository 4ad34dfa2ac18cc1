// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: plain, over a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.codec.ByteBufCodecs;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    public FriendlyByteBuf writeVarInt(int value) {
        ByteBufCodecs.VAR_INT.encode(this, value);
        return this;
    }

    public int readVarInt() {
        return ByteBufCodecs.VAR_INT.decode(this);
    }

    public FriendlyByteBuf writeUtf(String text) {
        ByteBufCodecs.STRING_UTF8.encode(this, text);
        return this;
    }

    public String readUtf() {
        return ByteBufCodecs.STRING_UTF8.decode(this);
    }

    /**
     * Null is neither written nor read back here, while Minecraft encodes a null tag as an end
     * byte.
     */
    public FriendlyByteBuf writeNbt(CompoundTag tag) {
        ByteBufCodecs.COMPOUND_TAG.encode(this, tag);
        return this;
    }

    public CompoundTag readNbt() {
        return ByteBufCodecs.COMPOUND_TAG.decode(this);
    }
}
