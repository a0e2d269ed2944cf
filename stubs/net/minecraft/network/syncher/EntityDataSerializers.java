// Minecraft stand-in.
package net.minecraft.network.syncher;

public class EntityDataSerializers<T> {
    public static final EntityDataSerializers<Boolean> f_135035_ = new EntityDataSerializers<>();
    public static final EntityDataSerializers<Integer> f_135028_ = new EntityDataSerializers<>();
}
